package com.jalvivio.taghvim;

import android.app.Activity;

/**
 * ActivityMain calls init first; nothing reads any state from it.
 */
public class viewpagerendicator {
    public static void init(Activity activity) {
    }
}
