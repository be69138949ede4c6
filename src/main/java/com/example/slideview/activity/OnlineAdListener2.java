package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class OnlineAdListener2 extends AdListener {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineAdListener2(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    /**
     * Requests a new ad, then finishes OnlineActivity.
     */
    @Override
    public void onAdClosed() {

        activity.loadAdRequest();
        activity.finish();
    }
}
