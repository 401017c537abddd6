/*
 * Robolectric tests of ActivityPlayer's volume bar and the volume it stores. Each test builds the
 * player with the intent extras key, value and itemName, destroys it, and then reads the stored
 * volume back from App.preferences. The volume key is the prayer part of the muezzin key, so
 * moazzen_maghrib pairs with volume_maghrib.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayerTest {

    @Test
    public void theVolumeItWasLeftAtIsStored() {
        Media.lasting(1000);
        Intent intent = new Intent(App.context, ActivityPlayer.class).putExtra("key", "moazzen_maghrib")
                .putExtra("value", "1.mp3").putExtra("itemName", "مؤذن یکم");
        ActivityController<ActivityPlayer> controller = Robolectric.buildActivity(ActivityPlayer.class, intent).setup();
        ActivityPlayer activity = controller.get();
        assertEquals("مؤذن: مؤذن یکم", ((TextView) activity.findViewById(R.id.txtMozzenName)).getText().toString());

        ((SeekBar) activity.findViewById(R.id.sbVolume)).setProgress(30);
        controller.destroy();
        // Progress 30 on the bar is read back as 0.3f. It is written by the time destroy returns,
        // not at the moment the bar moved.
        assertEquals(0.3f, App.preferences.getFloat("volume_maghrib", -1), 0.001f);
    }

    @Test
    public void leavingWithoutMovingTheBarKeepsTheStoredVolume() {
        Media.lasting(1000);
        App.preferences.edit().putFloat("volume_sobh", 0.8f).commit();
        Intent intent = new Intent(App.context, ActivityPlayer.class).putExtra("key", "moazzen_sobh")
                .putExtra("value", "1.mp3").putExtra("itemName", "مؤذن یکم");
        // The bar is never moved before destroy, so the 0.8f committed beforehand must come
        // through the whole lifecycle unchanged.
        Robolectric.buildActivity(ActivityPlayer.class, intent).setup().destroy();
        assertEquals(0.8f, App.preferences.getFloat("volume_sobh", -1), 0.001f);
    }
}
