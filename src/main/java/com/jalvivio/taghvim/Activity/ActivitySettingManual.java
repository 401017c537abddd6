/*
 * Lets the user switch prayer-call and pre-call alerts and two notifications on or off, and choose
 * a minute offset and a reciter sound for each call; every choice goes straight into
 * App.preferences. setUI loads the saved states after setViewFunctions has attached the listeners,
 * and each row's enabled state follows its switch. Choosing a reciter goes through
 * downloadAzanSounds. If the mp3 is already in App.DIR_DOA, the choice is saved at once; otherwise
 * a download is queued into App.DIR_TEMP, and its callbacks move the file, mark it in the tbazan
 * table, save the choice and open ActivityPlayer. The static progressDialog and onDownload are
 * shared by that static method, its callbacks and onDestroy, which also runs the Statics alarm
 * checks when the screen closes.
 */
package com.jalvivio.taghvim.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.databinding.ActivitySettingManualBinding;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;

import java.io.File;
import java.io.IOException;

public class ActivitySettingManual extends ActivityParent {

    /**
     * Static, so one flag covers every instance and the static download path; it is set and
     * cleared only inside downloadAzanSounds and its callbacks.
     */
    public static boolean onDownload = false;

    // The running download's dialog. It belongs to the screen that showed it, which dismisses and
    // drops it when destroyed, so the download's callbacks leave it alone from then on.
    static ProgressDialog progressDialog;

    /**
     * Assigned in onCreate before any hook runs; every view below is reached through it.
     */
    ActivitySettingManualBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = DataBindingUtil.setContentView(this, R.layout.activity_setting_manual);

        assignViews();
        prepareViews();
        setViewFunctions();
        // setUI runs last so that its setChecked calls pass through the listeners attached above:
        // a switch whose loaded value differs from its current state fires its listener, which
        // stores that same value back and sets its row's enabled state.
        setUI();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One editor is captured by every listener and picker below; each one puts its key and
        // writes straight away, so no edit waits between taps.
        final SharedPreferences.Editor editor = App.preferences.edit();

        root.swAzanSobh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A disabled row does not deliver clicks, so the reciter picker for this call can
                // only be opened while its switch is on.
                root.llMoazzenSobh.setEnabled(isChecked);
                editor.putBoolean("azan_sobh_switch", isChecked);
                // apply queues the write to disk asynchronously, while commit writes synchronously
                // and returns a result that is ignored here.
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swAzanZohr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                root.llMoazzenZohr.setEnabled(isChecked);
                editor.putBoolean("azan_zohr_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swAzanMaghreb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                root.llMoazzenMaghreb.setEnabled(isChecked);
                // The maghreb rows store under keys spelled maghrib, so setUI and the reciter key
                // moazzen_maghrib use that spelling too.
                editor.putBoolean("azan_maghrib_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swPreAzanSobh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The minute row is usable only while its pre-call switch is on, the same pairing
                // as the call switches use with the reciter rows.
                root.llPreSobhTime.setEnabled(isChecked);
                editor.putBoolean("hoshdar_sobh_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swPreAzanZohr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                root.llPreZohrTime.setEnabled(isChecked);
                editor.putBoolean("hoshdar_zohr_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swPreAzanMaghreb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                root.llPreMaghrebTime.setEnabled(isChecked);
                editor.putBoolean("hoshdar_maghrib_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swToloo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                root.llTolooTime.setEnabled(isChecked);
                editor.putBoolean("hoshdar_toloo_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swNimeShab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                root.llNimeShabTime.setEnabled(isChecked);
                editor.putBoolean("hoshdar_shab_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        // The two notification switches have no dependent row, so they only store their flag.
        root.swDateNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("notification_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.swTextNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("notification_text_switch", isChecked);
                editor.apply();
                editor.apply();
                editor.commit();
                editor.commit();
            }
        });


        root.llMoazzenSobh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is a file name such as "3.mp3"; dropping its last four
                // characters leaves "3", the 1-based reciter number, and the default "0.mp3" gives
                // 0.
                String fullName = App.preferences.getString("moazzen_sobh", "0.mp3");
                final int index = Integer.parseInt(fullName.substring(0, fullName.length() - 4));
                // The checked row is index - 1, so "3.mp3" marks row 2, and the default gives -1,
                // which leaves no row checked.
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.moazzen_title, index - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // List rows are 0-based while reciter numbers and file names are
                                // 1-based: tapping row 0 picks 1.mp3.
                                int moazzenNumber = which + 1;
                                // True only when the file is already on disk, in which case
                                // downloadAzanSounds has already saved the preference and the
                                // player opens now; when a download is queued instead,
                                // onDownloadComplete opens the player.
                                if (downloadAzanSounds(moazzenNumber + "", ActivitySettingManual.this, "moazzen_sobh")) {

                                    Intent intent = new Intent(ActivitySettingManual.this, ActivityPlayer.class);
                                    intent.putExtra("key", "moazzen_sobh");
                                    intent.putExtra("value", (moazzenNumber) + ".mp3");
                                    // The title comes from the same array the picker lists, at the
                                    // row the user tapped.
                                    intent.putExtra("itemName", getResources().getStringArray(R.array.moazzen_title)[moazzenNumber - 1]);
                                    ActivitySettingManual.this.startActivity(intent);
                                }

                                // The picker closes whether the file was present or a download was
                                // queued; the progress dialog is a separate window.
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llMoazzenZohr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as llMoazzenSobh, reading and saving under moazzen_zohr.
                String fullName = App.preferences.getString("moazzen_zohr", "0.mp3");
                final int index = Integer.parseInt(fullName.substring(0, fullName.length() - 4));
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.moazzen_title, index - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int moazzenNumber = which + 1;
                                if (downloadAzanSounds(moazzenNumber + "", ActivitySettingManual.this, "moazzen_zohr")) {

                                    Intent intent = new Intent(ActivitySettingManual.this, ActivityPlayer.class);
                                    intent.putExtra("key", "moazzen_zohr");
                                    intent.putExtra("value", (moazzenNumber) + ".mp3");
                                    intent.putExtra("itemName", getResources().getStringArray(R.array.moazzen_title)[moazzenNumber - 1]);
                                    ActivitySettingManual.this.startActivity(intent);
                                }

                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llMoazzenMaghreb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as llMoazzenSobh, under moazzen_maghrib.
                String fullName = App.preferences.getString("moazzen_maghrib", "0.mp3");
                final int index = Integer.parseInt(fullName.substring(0, fullName.length() - 4));
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.moazzen_title, index - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int moazzenNumber = which + 1;
                                if (downloadAzanSounds(moazzenNumber + "", ActivitySettingManual.this, "moazzen_maghrib")) {

                                    Intent intent = new Intent(ActivitySettingManual.this, ActivityPlayer.class);
                                    intent.putExtra("key", "moazzen_maghrib");
                                    intent.putExtra("value", (moazzenNumber) + ".mp3");
                                    intent.putExtra("itemName", getResources().getStringArray(R.array.moazzen_title)[moazzenNumber - 1]);
                                    ActivitySettingManual.this.startActivity(intent);
                                }

                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llPreSobhTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is a 1-based position kept as a string; the default "1" becomes
                // index 0, the first row, and a stored "5" checks row 4.
                int index = Integer.parseInt(App.preferences.getString("hoshdar_sobh_minute", "1"));
                index--;
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.pref_minute_list_values, index, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves the 1-based position of the tapped row rather than its
                                // text, e.g. row 4 saves "5", matching how the index is read back
                                // above.
                                editor.putString("hoshdar_sobh_minute", (which + 1) + "");
                                editor.apply();
                                editor.apply();
                                editor.commit();
                                editor.commit();
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llTolooTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as llPreSobhTime, using hoshdar_toloo_minute.
                int index = Integer.parseInt(App.preferences.getString("hoshdar_toloo_minute", "1"));
                index--;
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.pref_minute_list_values, index, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editor.putString("hoshdar_toloo_minute", (which + 1) + "");
                                editor.apply();
                                editor.apply();
                                editor.commit();
                                editor.commit();
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llNimeShabTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as llPreSobhTime, using hoshdar_shab_minute.
                int index = Integer.parseInt(App.preferences.getString("hoshdar_shab_minute", "1"));
                index--;
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.pref_minute_list_values, index, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editor.putString("hoshdar_shab_minute", (which + 1) + "");
                                editor.apply();
                                editor.apply();
                                editor.commit();
                                editor.commit();

                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llPreZohrTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as llPreSobhTime, using hoshdar_zohr_minute.
                int index = Integer.parseInt(App.preferences.getString("hoshdar_zohr_minute", "1"));
                index--;
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.pref_minute_list_values, index, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editor.putString("hoshdar_zohr_minute", (which + 1) + "");
                                editor.apply();
                                editor.apply();
                                editor.commit();
                                editor.commit();
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });


        root.llPreMaghrebTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as llPreSobhTime, using hoshdar_maghrib_minute.
                int index = Integer.parseInt(App.preferences.getString("hoshdar_maghrib_minute", "1"));
                index--;
                new AlertDialog.Builder(ActivitySettingManual.this)
                        .setSingleChoiceItems(R.array.pref_minute_list_values, index, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editor.putString("hoshdar_maghrib_minute", (which + 1) + "");
                                editor.apply();
                                editor.apply();
                                editor.commit();
                                editor.commit();
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });

    }

    @Override
    protected void setUI() {
        super.setUI();

        // Defaults apply when a key has never been saved: the date notification and the zohr and
        // maghrib calls start on, and every other switch starts off.
        root.swDateNotification.setChecked(App.preferences.getBoolean("notification_switch", true));
        root.swTextNotification.setChecked(App.preferences.getBoolean("notification_text_switch", false));
        root.swAzanSobh.setChecked(App.preferences.getBoolean("azan_sobh_switch", false));
        root.swToloo.setChecked(App.preferences.getBoolean("hoshdar_toloo_switch", false));
        root.swAzanZohr.setChecked(App.preferences.getBoolean("azan_zohr_switch", true));
        root.swAzanMaghreb.setChecked(App.preferences.getBoolean("azan_maghrib_switch", true));
        root.swNimeShab.setChecked(App.preferences.getBoolean("hoshdar_shab_switch", false));
        root.swPreAzanSobh.setChecked(App.preferences.getBoolean("hoshdar_sobh_switch", false));
        root.swPreAzanZohr.setChecked(App.preferences.getBoolean("hoshdar_zohr_switch", false));
        root.swPreAzanMaghreb.setChecked(App.preferences.getBoolean("hoshdar_maghrib_switch", false));

        // Needed besides the listeners: setChecked fires a listener only when the state changes,
        // so a switch that already matches its stored value would leave its row's enabled state as
        // the layout set it.
        root.llPreSobhTime.setEnabled(root.swPreAzanSobh.isChecked());
        root.llMoazzenSobh.setEnabled(root.swAzanSobh.isChecked());

        root.llPreZohrTime.setEnabled(root.swPreAzanZohr.isChecked());
        root.llMoazzenZohr.setEnabled(root.swAzanZohr.isChecked());

        root.llPreMaghrebTime.setEnabled(root.swPreAzanMaghreb.isChecked());
        root.llMoazzenMaghreb.setEnabled(root.swAzanMaghreb.isChecked());

        root.llTolooTime.setEnabled(root.swToloo.isChecked());

        root.llNimeShabTime.setEnabled(root.swNimeShab.isChecked());
    }

    // Returns true only when the sound file is already on disk; otherwise starts an asynchronous download.
    public static boolean downloadAzanSounds(final String id, final Context context, final String key) {

        // Raised on entry and lowered by the early returns and by the completion and failure
        // callbacks below.
        onDownload = true;

        // A file in App.DIR_DOA is a finished one, because downloads land in App.DIR_TEMP and
        // reach this folder only in onDownloadComplete; in that case the choice is saved under key
        // before returning.
        if (new File(App.DIR_DOA + id + ".mp3").exists()) {

            final SharedPreferences.Editor editor = App.preferences.edit();
            editor.putString(key, id + ".mp3");
            editor.apply();
            editor.apply();
            editor.commit();
            editor.commit();
            onDownload = false;
            return true;
        }

        // Without a connection neither the file nor the preference changes; the two toasts are
        // queued one after the other.
        if (!App.IsInternetConnected()) {
            Toast.makeText(App.context, "ارتباط با اینترنت برقرار نیست", Toast.LENGTH_SHORT).show();
            Toast.makeText(App.context, "تغییر موذن به دلیل دانلود نشدن فایل صوتی انجام نشد", Toast.LENGTH_SHORT).show();
            onDownload = false;
            return false;
        }

        // Built with the caller's context, so the dialog belongs to that screen's window; the
        // static field lets the callbacks and onDestroy reach it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال دانلود فایل اذان. لطفا صبور باشید...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        // This later setCancelable(false) is the one in effect, so a touch outside does not close
        // the dialog and the back key is left to the key listener below.
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog and cancels every request queued in
                // App.downloadManager, not only this one.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    progressDialog.dismiss();
                    App.downloadManager.cancelAll();
                }
                // Returning true for every key consumes it, so the dialog's own key handling never
                // runs while it is showing.
                return true;
            }
        });
        progressDialog.show();

        String where = "id = ?";
        // The id is bound as a query argument rather than joined into the SQL text.
        String[] whereArgs = {id + ""};

        Cursor cursor = App.azanBank.rawQuery("SELECT * FROM tbazan WHERE " + where, whereArgs);
        // Only the first row is read, so tbazan must hold a row for this id; its link column is
        // the source URL.
        cursor.moveToPosition(0);


        DownloadRequest downloadRequest;
        DefaultRetryPolicy downloadRetryPolicy = new DefaultRetryPolicy();
        Uri downloadUri = Uri.parse(cursor.getString(cursor.getColumnIndex("link")));
        // The row's id column equals the id that selected it, so this path is App.DIR_TEMP + id +
        // ".mp3", the same one the callbacks later move or delete.
        Uri destinationUri = Uri.parse(App.DIR_TEMP + cursor.getInt(cursor.getColumnIndex("id")) + ".mp3");

        downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(downloadRetryPolicy)
                .setDownloadContext(App.DIR_TEMP + cursor.getInt(cursor.getColumnIndex("id")) + ".mp3")
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        try {
                            // Order matters: move the file, mark the row exist = 1, then save the
                            // preference and open the player. If the move throws IOException, all
                            // later steps are skipped and the preference keeps its old value; the
                            // dialog closes and a toast says the download failed.
                            Statics.CutFile(App.DIR_TEMP + id + ".mp3", App.DIR_DOA + id + ".mp3");
                            // exist = 1 records in the table that the file for this id now sits in
                            // App.DIR_DOA; id is bound as a parameter.
                            App.azanBank.execSQL("UPDATE tbazan SET exist = 1 WHERE id = ?", new Object[]{id});
                            if (progressDialog != null) progressDialog.dismiss();

                            SharedPreferences.Editor editor = App.preferences.edit();
                            editor.putString(key, id + ".mp3");
                            editor.apply();
                            editor.apply();
                            editor.commit();
                            editor.commit();

                            Intent intent = new Intent(App.context, ActivityPlayer.class);
                            intent.putExtra("key", key);
                            intent.putExtra("value", id + ".mp3");
                            // id is the 1-based reciter number, so id "3" takes the title at index
                            // 2, the row picked in the list.
                            String itemName = App.context.getResources().getStringArray(R.array.moazzen_title)[Integer.parseInt(id) - 1];

                            // App.context is not an Activity, and starting an activity from
                            // outside an Activity needs FLAG_ACTIVITY_NEW_TASK; this also lets the
                            // player open after the settings screen has closed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("itemName", itemName);
                            App.context.startActivity(intent);

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (progressDialog != null) progressDialog.dismiss();
                            Toast.makeText(App.context, "خطا در دانلود فایل اذان, مجدد تلاش کنید.", Toast.LENGTH_SHORT).show();
                        }

                        // Reached after both the success path and the IOException path, so the
                        // flag drops either way.
                        onDownload = false;
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {

                        try {
                            // Removing the partial temp file means a later download of this id
                            // starts from nothing; the preference and the exist column keep their
                            // old values.
                            File fl = new File(App.DIR_TEMP + id + ".mp3");
                            fl.delete();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The null check skips the dialog once onDestroy has cleared the field.
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(App.context, "خطا در دانلود فایل اذان, مجدد تلاش کنید.", Toast.LENGTH_SHORT).show();
                        onDownload = false;
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                        // Progress runs 0 to 100, matching setMax(100). The dialog is shown again
                        // if it is no longer showing, unless its screen has gone.
                        if (progressDialog == null) return;
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        progressDialog.setProgress(progress);

                    }
                });

        // Queues the request and returns at once; the callbacks run later, after this method has
        // already returned false.
        App.downloadManager.add(downloadRequest);

        try {
            // Every value needed from the cursor has already been copied into the request, and the
            // callbacks use id rather than the cursor, so closing it here leaves the download
            // unaffected.
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // false tells the caller not to open the player; onDownloadComplete does that if the
        // download succeeds.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Runs every time this screen closes, so the two Statics alarm checks run after the
        // switches and minutes saved here.
        Statics.checkPreAzanAndSetAlarm();
        Statics.checkAzanAndSetAlarm();
        // Dismissing before super.onDestroy keeps the dialog window from outliving its activity,
        // and clearing the field makes any later callback skip the dialog.
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
        super.onDestroy();
    }
}
