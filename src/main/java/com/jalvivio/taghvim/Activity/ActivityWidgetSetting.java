/*
 * Lets the user pick one of four color schemes for the home-screen widget, preview it on a mock
 * widget layout and save it. mPlan holds an unsaved choice, with 0 meaning none. setUI paints the
 * preview from mPlan or, when mPlan is 0, from the stored "widget_color_plan", which defaults to
 * 3. The four checkbox listeners uncheck the other boxes, set mPlan and repaint; the save button
 * writes mPlan, shows a toast and broadcasts an update to the AppWidget2 instances.
 */
package com.jalvivio.taghvim.Activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.AppWidget2;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.databinding.ActivityWidgetSettingBinding;

public class ActivityWidgetSetting extends AppCompatActivity {

    ActivityWidgetSettingBinding root;
    /**
     * Plan chosen on this screen but not yet saved, from 1 to 4; 0 means nothing is pending, and
     * writeUI resets it to 0 after saving.
     */
    int mPlan=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root=DataBindingUtil.setContentView(this,R.layout.activity_widget_setting);
        assignViews();
        prepareViews();
        setViewFunctions();
        setUI();
    }

    private void assignViews(){

    }
    private void prepareViews(){

    }
    private void setViewFunctions(){
        // Checking a box unchecks the other three, records its plan and repaints the preview.
        // setUI then calls setChecked(true) on the same box, which is already checked, so no
        // listener fires again. Unchecking a box changes nothing else, and mPlan keeps its value.
        root.chbPlan1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbPlan2.setChecked(false);
                    root.chbPlan3.setChecked(false);
                    root.chbPlan4.setChecked(false);
                    mPlan=1;
                    setUI();
                }
            }
        });
        root.chbPlan2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbPlan1.setChecked(false);
                    root.chbPlan3.setChecked(false);
                    root.chbPlan4.setChecked(false);
                    mPlan=2;
                    setUI();
                }
            }
        });
        root.chbPlan3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbPlan2.setChecked(false);
                    root.chbPlan1.setChecked(false);
                    root.chbPlan4.setChecked(false);
                    mPlan=3;
                    setUI();
                }
            }
        });
        root.chbPlan4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbPlan2.setChecked(false);
                    root.chbPlan3.setChecked(false);
                    root.chbPlan1.setChecked(false);
                    mPlan=4;
                    setUI();
                }
            }
        });

        root.fabSetWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeUI();
            }
        });
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setUI(){
        // A pending choice takes precedence over the stored plan; with nothing pending and no
        // stored value, plan 3 is shown. A stored value outside 1 to 4 reaches the empty default
        // branch and leaves the preview untouched.
        int plan=mPlan==0? App.preferences.getInt("widget_color_plan",3):mPlan;
        switch (plan){
            case 1:{
                root.llWidgwtBackGround.setBackgroundColor(Color.parseColor("#ffffff"));
                root.txtMonasebat.setTextColor(Color.parseColor("#045788"));
                root.txtPersianDate.setTextColor(Color.parseColor("#045788"));
                root.txtQamariDate.setTextColor(Color.parseColor("#8e8e8e"));
                root.txtHadis.setTextColor(Color.parseColor("#8e8e8e"));
                root.imgCalendarCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.calendar_circle_ic_blue));
                root.imgTickCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.tick_circle_blue));
                root.txtWidgetDevider.setBackground(ContextCompat.getDrawable(App.context,R.drawable.shadow_gray_gradiant));
                // The listeners are attached before onCreate calls this method, so if this changes
                // the box's state, its listener fires, sets mPlan to this plan and repaints once
                // more.
                root.chbPlan1.setChecked(true);
                break;
            }
            case 2:{
                root.llWidgwtBackGround.setBackgroundColor(Color.parseColor("#339814"));
                root.txtMonasebat.setTextColor(Color.parseColor("#fcff00"));
                root.txtPersianDate.setTextColor(Color.parseColor("#fcff00"));
                root.txtQamariDate.setTextColor(Color.parseColor("#ffffff"));
                root.txtHadis.setTextColor(Color.parseColor("#ffffff"));
                root.imgCalendarCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.calendar_circle_ic_yellow1));
                root.imgTickCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.tick_circle_yellow));
                root.txtWidgetDevider.setBackground(ContextCompat.getDrawable(App.context,R.drawable.shadow_green_gradiant));
                root.chbPlan2.setChecked(true);

                break;
            }
            case 3:{
                root.llWidgwtBackGround.setBackgroundColor(Color.parseColor("#146e90"));
                root.txtMonasebat.setTextColor(Color.parseColor("#00fffc"));
                root.txtPersianDate.setTextColor(Color.parseColor("#00fffc"));
                root.txtQamariDate.setTextColor(Color.parseColor("#ffffff"));
                root.txtHadis.setTextColor(Color.parseColor("#ffffff"));
                root.imgCalendarCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.calendar_circle_ic_green));
                root.imgTickCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.tick_circle_green));
                root.txtWidgetDevider.setBackground(ContextCompat.getDrawable(App.context,R.drawable.shadow_white_blue));
                root.chbPlan3.setChecked(true);
                break;
            }
            case 4:{
                root.llWidgwtBackGround.setBackgroundColor(Color.parseColor("#580dc8"));
                root.txtMonasebat.setTextColor(Color.parseColor("#fcff00"));
                root.txtPersianDate.setTextColor(Color.parseColor("#fcff00"));
                root.txtQamariDate.setTextColor(Color.parseColor("#ffffff"));
                root.txtHadis.setTextColor(Color.parseColor("#ffffff"));
                root.imgCalendarCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.calendar_circle_ic_yellow2));
                root.imgTickCircle.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.tick_circle_yellow));
                root.txtWidgetDevider.setBackground(ContextCompat.getDrawable(App.context,R.drawable.shadow_violet_gradiant));
                root.chbPlan4.setChecked(true);
                break;
            }
            default:{
                break;
            }

        }

    }

    private void writeUI(){
        // With mPlan at 0 the press does nothing: no write, no toast and no broadcast.
        if(mPlan==0)
            return;
        SharedPreferences.Editor editor=App.preferences.edit();
        editor.putInt("widget_color_plan",mPlan);
        editor.apply();
        Toast.makeText(this, "رنگبندی جدید انتخاب شد.", Toast.LENGTH_SHORT).show();
        updateWidget();
        // The reset means a second press without a new pick saves nothing. The preview keeps the
        // plan just stored, which setUI now reads from preferences.
        mPlan=0;
    }

    private void updateWidget(){
        // An explicit intent aimed at AppWidget2, carrying the standard update action and the ids
        // of all its placed widgets, so only that receiver gets the broadcast.
        Intent updateIntent = new Intent(this, AppWidget2.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] idArray = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), AppWidget2.class));
        // The array is empty when no widget has been placed.
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idArray);
        sendBroadcast(updateIntent);

    }

}
