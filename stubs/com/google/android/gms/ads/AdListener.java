/*
 * Stand-in for Google Mobile Ads' AdListener: the callback the app overrides.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
