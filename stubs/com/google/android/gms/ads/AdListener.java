// Stand-in for Google Mobile Ads (ads are not rebuilt here): no ad ever calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }
}
