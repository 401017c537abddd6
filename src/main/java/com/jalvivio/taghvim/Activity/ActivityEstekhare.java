/*
 * Shows the entry screen for the estekhare: once the layout is bound and its text views are
 * styled, tapping llEstekhare opens ActivityEstekhareResult with a fade, and the title back image
 * closes the screen.
 */
package com.jalvivio.taghvim.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.databinding.ActivityEstekhareBinding;

public class ActivityEstekhare extends ActivityParent {
    ActivityEstekhareBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this,R.layout.activity_estekhare);
        // Runs after setContentView because it styles the text views it finds under the window's
        // decor view, and those exist only once the layout is set.
        prepareViews();
        root.llEstekhare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityEstekhare.this,ActivityEstekhareResult.class));
                // Replaces the default activity transition with the fade pair used here.
                overridePendingTransition(R.anim.fade_in_splash,R.anim.fade_out_splash);
            }
        });
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
