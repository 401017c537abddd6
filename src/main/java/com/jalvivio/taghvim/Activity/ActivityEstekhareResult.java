/*
 * Draws one random row from the estekh table of App.estekhareBank and shows its Arabic text and
 * its translation. A summary below them gives the row's name, marriage, trade, sura and formatted
 * verse number, and the emoji image changes when the general column holds a given text. The query,
 * the reads and the close all happen once in onCreate, and both back controls just finish the
 * screen.
 */
package com.jalvivio.taghvim.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.databinding.ActivityEstekhareResultBinding;
import com.jalvivio.taghvim.utils.Utils;

public class ActivityEstekhareResult extends ActivityParent {
    ActivityEstekhareResultBinding root;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this,R.layout.activity_estekhare_result);
        prepareViews();

        Cursor cursor = App.estekhareBank.rawQuery("SELECT * FROM estekh",null);
        // Math.random() is in [0, 1), so the position runs from 0 to 299; for example, 0.5 gives
        // row 150.
        cursor.moveToPosition((int)(300*Math.random()));
        root.txtArabic.setText(cursor.getString(cursor.getColumnIndex("ara")));
        root.txtTranslate.setText(cursor.getString(cursor.getColumnIndex("per")));
        int ayehNumber = cursor.getInt(cursor.getColumnIndex("ayeh"));
        String sureh = cursor.getString(cursor.getColumnIndex("sore"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String general = cursor.getString(cursor.getColumnIndex("general"));
        String marriage = cursor.getString(cursor.getColumnIndex("marriage"));
        String trade = cursor.getString(cursor.getColumnIndex("trade"));
        // Every column is read into locals before this close, because the cursor can't be read
        // afterwards.
        cursor.close();
        if(general.contains("نده"))
            root.imgEmoji.setImageDrawable(ContextCompat.getDrawable(App.context,R.drawable.emoji_not_happy));
        // The verse number is shown in whatever digit style preferredDigits picks for App.context.
        String formattedAyeh = Utils.getInstance().formatNumber(ayehNumber,Utils.getInstance().preferredDigits(App.context));
        root.txtInfo.setText("نتیجه استخاره : "+name+"\n" +
                "ازدواج : "+marriage+"\n" +
                "تجارت : "+trade+"\n" +
                "سوره : "+sureh+"\n" +
                "آیه : "+formattedAyeh+"\n");

        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        root.txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
