package com.example.slideview.activity;

import com.google.android.gms.ads.b_2;

class MainstickerAdListener extends b_2 {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerAdListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    /**
     * Requests a new ad, then finishes Mainstickeractivity.
     */
    @Override
    public void a() {

        activity.loadAdRequest();
        activity.finish();
    }
}
