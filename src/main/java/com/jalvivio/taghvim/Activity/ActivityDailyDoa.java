/*
 * Shows randomly picked sayings, each with a name, text, picture and share link, and randomly
 * picked hadith texts, both in the same ListView. onCreate binds the layout first. prepareViews
 * then builds both adapters from Utils data and attaches the sayings one. setViewFunctions wires
 * the two title tabs to swap the ListView adapter and restyle the titles. The adapters are kept in
 * fields, so switching tabs reuses the same random picks instead of drawing again.
 */
package com.jalvivio.taghvim.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.Ahadis;
import com.jalvivio.taghvim.constructor.SokhanBozorgan;
import com.jalvivio.taghvim.databinding.ActivityDailyDoaBinding;
import com.jalvivio.taghvim.util.CircleTransform;
import com.jalvivio.taghvim.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ActivityDailyDoa extends ActivityParent {


    /**
     * prepareViews and setViewFunctions reach their views through this binding, so it must be set
     * before they run.
     */
    ActivityDailyDoaBinding root;
    sokhanItemAdapter sokhanAdapter;
    hadisItemAdapter hadisAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_daily_doa);
        prepareViews();
        setViewFunctions();
        setUI();
    }


    @Override
    protected void prepareViews() {
        super.prepareViews();

        ArrayList<SokhanBozorgan> arrSokhan = new ArrayList<>();
        List<SokhanBozorgan> sokhanan = Utils.getInstance().getSokhanan();
        int randIndex;
        // Draws random entries with repeats. For size 10, the loop runs 8 times and picks indexes
        // 0 to 9. Two or fewer entries leave the list empty.
        for(int i=1; i<sokhanan.size() - 1; i++) {
            randIndex = (int)(Math.random() * sokhanan.size());
            arrSokhan.add(sokhanan.get(randIndex));
        }

        // The sayings adapter is attached at once, so sayings are what the list shows first.
        sokhanAdapter = new sokhanItemAdapter(this, arrSokhan);
        root.lstContent.setAdapter(sokhanAdapter);


        ArrayList<String> arrHadis = new ArrayList<>();
        List<Ahadis> ahadis = Utils.getInstance().getAhadis();
        // Same draw with repeats for hadith, keeping only each entry's text.
        for(int i=1; i<ahadis.size() - 1; i++) {
            randIndex = (int)(Math.random() * ahadis.size());
            arrHadis.add(ahadis.get(randIndex).getHadis());
        }

        // The hadith adapter is only built here; it is attached when the hadith title is tapped.
        hadisAdapter = new hadisItemAdapter(this, arrHadis);


    }


    /**
     * Row adapter for sayings: it reuses a recycled row when given one and otherwise inflates
     * sokhan_list_item. It then fills in the name, text and picture and hooks up sharing.
     */
    public class sokhanItemAdapter extends ArrayAdapter<SokhanBozorgan> {
        public sokhanItemAdapter(Context context, ArrayList<SokhanBozorgan> items) {
            super(context, R.layout.sokhan_list_item, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SokhanBozorgan item = getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.sokhan_list_item, parent, false);
            }

            TextView txtName = convertView.findViewById(R.id.txtName);
            TextView txtMatn = convertView.findViewById(R.id.txtMatn);
            TextView txtShare = convertView.findViewById(R.id.txtShare);
            ImageView imgMan = convertView.findViewById(R.id.imgMan);
            ImageView imgShare = convertView.findViewById(R.id.imgShare);

            Utils.getInstance().prepareTextView(txtName);
            Utils.getInstance().prepareTextView(txtShare);
            Utils.getInstance().prepareTextView(txtMatn);

            txtMatn.setText(item.getMatn());
            txtName.setText(item.getName());

            // Picasso loads the picture from the app's assets by its file name and passes it
            // through CircleTransform before showing it.
            Picasso.get()
                    .load("file:///android_asset/" + item.getPicName())
                    .transform(new CircleTransform())
                    .into(imgMan);

            // The listener is set again on every bind, replacing the one a recycled row carried,
            // so sharing sends this position's text.
            txtShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A plain-text ACTION_SEND wrapped in a chooser lets the user pick the
                    // receiving app.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    share.putExtra(Intent.EXTRA_TEXT, item.getMatn());

                    startActivity(Intent.createChooser(share, "اشتراک گذاری"));

                }
            });

            // Return the completed view to render on screen
            return convertView;
        }
    }


    /**
     * Row adapter for hadith strings, with the same recycling and share pattern as the sayings
     * adapter but text only.
     */
    public class hadisItemAdapter extends ArrayAdapter< String > {
        public hadisItemAdapter(Context context, ArrayList< String > items) {
            super(context, R.layout.hadis_list_item, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String item = getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.hadis_list_item, parent, false);
            }

            TextView txtHadis = convertView.findViewById(R.id.txtHadis);
            TextView txtShare = convertView.findViewById(R.id.txtShare);

            Utils.getInstance().prepareTextView(txtHadis);
            Utils.getInstance().prepareTextView(txtShare);

            txtHadis.setText(item);

            txtShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    share.putExtra(Intent.EXTRA_TEXT, item);

                    startActivity(Intent.createChooser(share, "اشتراک گذاری"));

                }
            });

            // Return the completed view to render on screen
            return convertView;
        }
    }



    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        // Tapping a title swaps the ListView's adapter and marks that title active with the
        // highlight color and the higher elevation.
        root.llHadisTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.lstContent.setAdapter(hadisAdapter);
                root.txtHadisTitle.setTextColor(Color.parseColor("#035789"));
                root.txtSokhanTitle.setTextColor(Color.parseColor("#686868"));

                // View.setElevation exists from API 21, so older devices get only the color
                // change.
                if(Build.VERSION.SDK_INT >= 21) {
                    root.txtSokhanTitle.setElevation(5);
                    root.txtHadisTitle.setElevation(10);
                }

            }
        });

        root.llSokhanTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.lstContent.setAdapter(sokhanAdapter);
                root.txtSokhanTitle.setTextColor(Color.parseColor("#035789"));
                root.txtHadisTitle.setTextColor(Color.parseColor("#686868"));

                if(Build.VERSION.SDK_INT >= 21) {
                    root.txtHadisTitle.setElevation(5);
                    root.txtSokhanTitle.setElevation(10);
                }
            }
        });

        // The back image closes the screen.
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
