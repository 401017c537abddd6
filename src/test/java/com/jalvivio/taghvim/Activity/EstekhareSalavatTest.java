/*
 * Robolectric tests of the estekhare screens and the salavat counter. The first test taps
 * repeatedly to draw results, opens each started ActivityEstekhareResult, and checks the shown
 * verse number and face against the matching row of App.estekhareBank. The second counts taps on
 * the zekr area and checks the reset.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EstekhareSalavatTest {

    /** Each tap draws a row; the face is the unhappy one exactly when the row's general text says "نده". */
    @Test
    public void tapOpensResultWithVerseInPreferredDigitsAndFaceOfItsGeneralText() {
        ActivityEstekhare start = Robolectric.buildActivity(ActivityEstekhare.class, new Intent()).setup().get();
        // seen[0] records a happy face and seen[1] an unhappy one. Tapping stops once both have
        // appeared, or after 60 taps.
        boolean[] seen = new boolean[2];
        for (int i = 0; i < 60 && !(seen[0] && seen[1]); i++) {
            start.root.llEstekhare.performClick();
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(ActivityEstekhareResult.class.getName(), next.getComponent().getClassName());
            ActivityEstekhareResult result = Robolectric.buildActivity(ActivityEstekhareResult.class, next).setup().get();
            String ara = result.root.txtArabic.getText().toString();
            // The shown Arabic text is the lookup key into the bank. If no row matches,
            // moveToFirst returns false and the assertion reports that text.
            try (Cursor row = App.estekhareBank.rawQuery("SELECT ayeh, general FROM estekh WHERE ara = ?", new String[]{ara})) {
                assertTrue(ara, row.moveToFirst());
                String ayeh = Utils.getInstance().formatNumber(row.getInt(0), Utils.getInstance().preferredDigits(App.context));
                // The info text must end with the verse number in the preferred digits, followed
                // by a newline.
                assertTrue(result.root.txtInfo.getText().toString().endsWith("آیه : " + ayeh + "\n"));
                boolean unhappy = row.getString(1).contains("نده");
                // The face comes from the row's general text: the unhappy drawable appears exactly
                // when that text contains "نده".
                assertEquals(ara, unhappy, shadowOf(result.root.imgEmoji.getDrawable()).getCreatedFromResId() == R.drawable.emoji_not_happy);
                seen[unhappy ? 1 : 0] = true;
            }
        }
        // The test fails if 60 taps never drew both kinds of result.
        assertTrue(seen[0] && seen[1]);
    }

    @Test
    public void threeTapsCountThreeAndResetShowsZero() {
        ActivitySalavat activity = Robolectric.buildActivity(ActivitySalavat.class, new Intent()).setup().get();
        for (int i = 0; i < 3; i++) {
            activity.root.glZekr.performClick();
        }
        // The count is shown in Persian digits.
        assertEquals("۳", activity.root.txtZekrCount.getText().toString());
        activity.root.txtResetSalavat.performClick();
        assertEquals("۰", activity.root.txtZekrCount.getText().toString());
    }
}
