/*
 * Robolectric test of ActivityShare. The share button must start a chooser whose wrapped intent
 * carries text ending in the app's Play Store link, and the title back image must finish the
 * activity.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityShareTest {

    @Test
    public void sharesTheStoreLinkThroughAChooserAndBackCloses() {
        ActivityShare activity = Robolectric.buildActivity(ActivityShare.class).setup().get();
        activity.root.btnShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // ACTION_CHOOSER carries the actual share intent inside EXTRA_INTENT, so the text is read
        // from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.jalvivio.taghvim"));
        activity.root.imgTitleBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
