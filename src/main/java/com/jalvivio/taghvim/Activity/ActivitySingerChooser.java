/*
 * Shows twelve numbered entries, each with two tappable labels that open ActivitySinger with the
 * entry's number as the "type" extra. On each creation it also checks for bank.db under
 * App.DIR_SQL; if the file is missing, it asks whether to download it, and declining closes the
 * screen. Accepting starts App.downloadBank and shows a progress dialog, while a Timer task sizes
 * the temp copy for the bar and waits for the final file. When the file appears, the dialog is
 * cancelled, which finishes the activity, and a delayed task opens the database into App.bank,
 * deleting the file if opening throws.
 */
package com.jalvivio.taghvim.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends ActivityParent, whose prepareViews is called as the last step of onCreate after all
 * listeners and the download check are set up.
 */
public class ActivitySingerChooser extends ActivityParent {
    // Polls for bank.db while the download dialog shows; cancelled in onDestroy.
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer_chooser);

        // Each of the twelve entries has a number label (txtSingerN) and a name label
        // (txtSingerNameN). Both get a listener with the same type value, so tapping either label
        // of an entry opens ActivitySinger the same way.
        TextView txtSinger1 = findViewById(R.id.txtSinger1);
        TextView txtSingerName1 = findViewById(R.id.txtSingerName1);
        TextView txtSinger2 = findViewById(R.id.txtSinger2);
        TextView txtSingerName2 = findViewById(R.id.txtSingerName2);
        TextView txtSinger3 = findViewById(R.id.txtSinger3);
        TextView txtSingerName3 = findViewById(R.id.txtSingerName3);
        TextView txtSinger4 = findViewById(R.id.txtSinger4);
        TextView txtSingerName4 = findViewById(R.id.txtSingerName4);
        TextView txtSinger5 = findViewById(R.id.txtSinger5);
        TextView txtSingerName5 = findViewById(R.id.txtSingerName5);
        TextView txtSinger6 = findViewById(R.id.txtSinger6);
        TextView txtSingerName6 = findViewById(R.id.txtSingerName6);
        TextView txtSinger7 = findViewById(R.id.txtSinger7);
        TextView txtSingerName7 = findViewById(R.id.txtSingerName7);
        TextView txtSinger8 = findViewById(R.id.txtSinger8);
        TextView txtSingerName8 = findViewById(R.id.txtSingerName8);
        TextView txtSinger9 = findViewById(R.id.txtSinger9);
        TextView txtSingerName9 = findViewById(R.id.txtSingerName9);
        TextView txtSinger10 = findViewById(R.id.txtSinger10);
        TextView txtSingerName10 = findViewById(R.id.txtSingerName10);
        TextView txtSinger11 = findViewById(R.id.txtSinger11);
        TextView txtSingerName11 = findViewById(R.id.txtSingerName11);
        TextView txtSinger12 = findViewById(R.id.txtSinger12);
        TextView txtSingerName12 = findViewById(R.id.txtSingerName12);

        ImageView imgTitleBack = findViewById(R.id.imgTitleBack);

        // The title back icon only finishes this activity; it does not touch the timer, which
        // onDestroy cancels.
        imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One Intent is shared by all 24 entry listeners. putExtra replaces any earlier "type"
        // value, so each tap writes its own number just before startActivity. For example, tapping
        // txtSinger3 after txtSinger1 sends 3, not 1.
        final Intent intent = new Intent(this,ActivitySinger.class);
        txtSinger1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        txtSingerName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        txtSinger2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        txtSingerName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        txtSinger3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        txtSingerName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });

        txtSinger4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        txtSingerName4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });

        txtSinger5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });
        txtSingerName5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });

        txtSinger6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",6);
                startActivity(intent);
            }
        });
        txtSingerName6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",6);
                startActivity(intent);
            }
        });

        txtSinger7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",7);
                startActivity(intent);
            }
        });
        txtSingerName7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",7);
                startActivity(intent);
            }
        });

        txtSinger8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",8);
                startActivity(intent);
            }
        });
        txtSingerName8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",8);
                startActivity(intent);
            }
        });

        txtSinger9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",9);
                startActivity(intent);
            }
        });
        txtSingerName9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",9);
                startActivity(intent);
            }
        });

        txtSinger10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",10);
                startActivity(intent);
            }
        });
        txtSingerName10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",10);
                startActivity(intent);
            }
        });

        txtSinger11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",11);
                startActivity(intent);
            }
        });
        txtSingerName11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",11);
                startActivity(intent);
            }
        });

        txtSinger12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",12);
                startActivity(intent);
            }
        });
        txtSingerName12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("type",12);
                startActivity(intent);
            }
        });

        // Built by string concatenation, so App.DIR_SQL must already end with a path separator for
        // this to point inside that directory.
        final File file = new File(App.DIR_SQL + "bank.db");
        // The check runs on every onCreate, so a file deleted after a failed open brings the
        // prompt back on the next visit. The dialog is made non-cancelable, so the user must pick
        // one of the two buttons. show() does not block, so prepareViews below runs whether or not
        // the prompt appears.
        if (!file.exists())
            new AlertDialog.Builder(this)
                    .setMessage("برای استفاده از ادعیه باید پایگاه داده آن را با حجم ۸ مگابایت دانلود کنید.")
                    .setPositiveButton("بله دانلود کن", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without a connection the activity closes at once and no download or
                            // timer is started, so onDestroy finds timer still null.
                            if (!App.IsInternetConnected()) {
                                Toast.makeText(ActivitySingerChooser.this, "ارتباط با اینترنت برقرار نمی باشد", Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                            // The transfer itself is left to App; from here on this method only
                            // reports progress and reacts when the file shows up.
                            App.downloadBank();

                            final ProgressDialog progressDialog = new ProgressDialog(ActivitySingerChooser.this);
                            progressDialog.setMessage("در حال دانلود پایگاه داده...");
                            // A bar, so the estimated percentage shows.
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            // Any way the progress dialog closes, whether by back or by the
                            // cancel() in the timer task, ends this activity too.
                            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            // Touch-outside is disabled. The dialog closes when the file appears, or
                            // on back, leaving App's download to go on.
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setCancelable(true);
                            // A max of 100 matches the percentage computed from the temp file's
                            // size in the timer task.
                            progressDialog.setMax(100);
                            progressDialog.show();

                            // Poll every 5 seconds until the database file is in place
                            timer = new Timer();
                            // A delay of 0 makes the first check run immediately, with later
                            // checks following at 5000 ms. The task runs on the Timer's own
                            // background thread, which is why the success path hands its dialog
                            // and database work to runOnUiThread.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // App's download writes bank.db. This activity only watches
                                    // for the file to appear in App.DIR_SQL.
                                    if (file.exists()) {
                                        // TimerTask.cancel stops only this task's future runs. The
                                        // Timer object stays alive until onDestroy calls
                                        // timer.cancel.
                                        cancel();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Cancelling fires the dismiss listener, so the
                                                // activity finishes here. The Handler post below is
                                                // queued on the main looper regardless and runs
                                                // 20000 ms later, after the activity has already
                                                // finished.
                                                progressDialog.cancel();
                                                // The open is skipped when App.bank already holds a
                                                // handle, so a second pass through this path never
                                                // replaces an existing database object.
                                                if (App.bank == null)
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Passing null as the cursor factory makes SQLite
                                                                // use its default cursor. openOrCreateDatabase
                                                                // creates an empty database if the path does not
                                                                // exist by then.
                                                                App.bank = SQLiteDatabase.openOrCreateDatabase(App.DIR_SQL + "bank.db", null);
                                                            } catch (Exception e) {
                                                                // Deleting the file on any open failure makes the
                                                                // exists check in onCreate fail next time, so the
                                                                // user is offered the download again rather than
                                                                // being left with an unreadable file.
                                                                file.delete();
                                                                Toast.makeText(ActivitySingerChooser.this, "پایگاه داده آسیب دیده است و باید مجددا دانلود شود", Toast.LENGTH_SHORT).show();
                                                                finish();
                                                            }
                                                        }
                                                    }, 20000);
                                            }
                                        });
                                    } else {
                                        // While the final file is absent, progress is estimated
                                        // from the partial copy in App.DIR_TEMP; if that file does
                                        // not exist yet, the bar keeps its previous value.
                                        File temp = new File(App.DIR_TEMP + "bank.db");
                                        if (temp.exists()) {
                                            long downloadedBytes = temp.length();
                                            // Multiplying before dividing keeps the integer
                                            // percentage from truncating to 0, and the long type
                                            // comes from File.length. For example, 2471396 bytes
                                            // gives 2471396 * 100 / 4942792 = 50.
                                            progressDialog.setProgress((int) ((downloadedBytes * 100) / (4942792)));
                                        }
                                    }
                                }
                            }, 0, 5000);
                        }
                    })
                    .setNegativeButton("خیر دانلود نمی کنم", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the screen without starting the download, so the
                            // entries are never usable while bank.db is missing unless the user
                            // agrees.
                            finish();
                        }
                    }).setCancelable(false).create().show();
        // Runs in both paths, whether or not the download prompt was shown.
        prepareViews();
    }

    @Override
    protected void onDestroy() {
        // timer stays null when the file already existed, the user declined, or there was no
        // connection. Cancelling it otherwise stops the polling task and lets the Timer thread end
        // so it does not outlive the activity.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
