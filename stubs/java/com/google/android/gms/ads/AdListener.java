/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here.
 * Callbacks of an ad; subclasses override the ones they need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
