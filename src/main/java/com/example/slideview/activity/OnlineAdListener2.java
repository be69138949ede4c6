package com.example.slideview.activity;

import com.google.android.gms.ads.b_2;

class OnlineAdListener2 extends b_2 {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineAdListener2(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    /**
     * Requests a new ad, then finishes OnlineActivity.
     */
    @Override
    public void a() {

        activity.loadAdRequest();
        activity.finish();
    }
}
