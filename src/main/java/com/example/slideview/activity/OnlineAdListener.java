/*
 * When the interstitial closes, OnlineActivity loads its next ad and then finishes, so dismissing
 * the ad also leaves that screen.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class OnlineAdListener extends AdListener {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineAdListener(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onAdClosed() {

        activity.loadAdRequest();
        activity.finish();
    }
}
