/*
 * Counts taps on a tally screen. Each tap on glZekr raises an in-memory counter and shows it in
 * txtZekrCount, formatted through Utils with the digits picked by preferredDigits. txtResetSalavat
 * sets the counter back to zero, and imgTitleBack closes the screen. onCreate binds the layout
 * before the three setup hooks, since every listener reaches its views through root.
 */
package com.jalvivio.taghvim.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.databinding.ActivitySalavatBinding;
import com.jalvivio.taghvim.utils.Utils;

public class ActivitySalavat extends ActivityParent {

    ActivitySalavatBinding root;

    /**
     * Held only in this instance and never saved, so the tally starts from zero whenever the
     * screen is created anew.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this , R.layout.activity_salavat);

        assignViews();
        prepareViews();
        setViewFunctions();

    }

    @Override
    protected void assignViews() {
        super.assignViews();
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        root.glZekr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                root.txtZekrCount.setText(Utils.getInstance().formatNumber(count, Utils.getInstance().preferredDigits(App.context)));
            }
        });

        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        root.txtResetSalavat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset writes the display as well as the field, so the view shows the formatted
                // zero at once rather than the last tally.
                count = 0;
                root.txtZekrCount.setText(Utils.getInstance().formatNumber(count, Utils.getInstance().preferredDigits(App.context)));
            }
        });


    }
}
