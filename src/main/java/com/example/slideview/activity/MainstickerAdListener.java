/*
 * When an ad closes over Mainstickeractivity, calls loadAdRequest on it and then finishes the
 * activity.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class MainstickerAdListener extends AdListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerAdListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public void onAdClosed() {

        activity.loadAdRequest();
        activity.finish();
    }
}
