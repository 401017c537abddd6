package com.jalvivio.taghvim;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Test helper: waits for work on other threads (Statics' threads, downloads, Volley, timers) that
 * posts to the main thread, idling the main looper meanwhile.
 */
public class Wait {

    /** Idles the main looper until the condition holds, for up to 10 s. */
    public static void until(BooleanSupplier condition) {
        until(condition, 10000);
    }

    /** Idles the main looper until the condition holds, for up to the given milliseconds. */
    public static void until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
