/*
 * Shows the share screen and wires its two buttons: one passes Utils a text made of the share
 * string and the app's store page link, the other closes the screen.
 */
package com.jalvivio.taghvim.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.databinding.ActivityShareBinding;
import com.jalvivio.taghvim.utils.Utils;

/**
 * Shares the app's store link through a chooser.
 */
public class ActivityShare extends ActivityParent {

    ActivityShareBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setViewFunctions runs, because both listeners reach
        // their buttons through root.
        root = DataBindingUtil.setContentView(this, R.layout.activity_share);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void setViewFunctions() {
        root.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link ends with getPackageName(), so it always points at the installed
                // package.
                Utils.getInstance().shareTextAs(ActivityShare.this, getString(R.string.share_text)
                        + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            }
        });
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
