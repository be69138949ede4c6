/*
 * On closing the interstitial, the tutorial requests its next ad and finishes, so the ad ends that
 * screen.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class TutorialAdListener extends AdListener {
    final Tutorial tutorial;

    TutorialAdListener(Tutorial tutorial2) {
        this.tutorial = tutorial2;
    }

    @Override
    public void onAdClosed() {
        this.tutorial.loadAdRequest();
        this.tutorial.finish();
    }
}
