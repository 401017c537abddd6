/*
 * A Robolectric test of ActivityDailyDoa. It checks that the list opens on sayings, that tapping
 * the hadith title swaps in the hadith adapter, and that sharing a hadith opens a chooser carrying
 * its text. Row texts are checked only for membership in the full lists from Utils, so the test
 * does not depend on which entry comes first.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.Ahadis;
import com.jalvivio.taghvim.constructor.SokhanBozorgan;
import com.jalvivio.taghvim.utils.Utils;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyDoaTest {

    @Test
    public void sayingsFillHadithTitleSwapsToHadithsAndShareGoesToChooser() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityDailyDoa activity = Robolectric.buildActivity(ActivityDailyDoa.class, new Intent()).setup().get();
        // Idling lets the list lay out its rows. Before that, getChildAt(0) has no child to
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        // The test compares the activity's own adapter fields with the list's current adapter to
        // tell which content is shown.
        assertSame(activity.sokhanAdapter, activity.root.lstContent.getAdapter());
        assertTrue(activity.sokhanAdapter.getCount() > 0);
        List<String> sayings = new ArrayList<>();
        for (SokhanBozorgan sokhan : Utils.getInstance().getSokhanan()) {
            sayings.add(sokhan.getMatn());
        }
        View row = activity.root.lstContent.getChildAt(0);
        // The first row only has to hold one of the known sayings.
        assertTrue(sayings.contains(((TextView) row.findViewById(R.id.txtMatn)).getText().toString()));

        activity.root.llHadisTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.hadisAdapter, activity.root.lstContent.getAdapter());
        List<String> hadiths = new ArrayList<>();
        for (Ahadis hadis : Utils.getInstance().getAhadis()) {
            hadiths.add(hadis.getHadis());
        }
        // After the swap, the first child is read again because the list now shows hadith rows.
        row = activity.root.lstContent.getChildAt(0);
        String text = ((TextView) row.findViewById(R.id.txtHadis)).getText().toString();
        assertTrue(text, hadiths.contains(text));

        row.findViewById(R.id.txtShare).performClick();
        // Sharing starts an ACTION_CHOOSER intent. The wrapped intent in EXTRA_INTENT carries the
        // row's text as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
