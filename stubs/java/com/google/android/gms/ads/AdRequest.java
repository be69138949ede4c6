/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here.
 * No network and no ad content: it only lets the app's ad calls run.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignores the device id, which the SDK uses to serve test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
