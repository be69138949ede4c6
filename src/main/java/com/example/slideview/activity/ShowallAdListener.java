/*
 * Once the interstitial is closed, ShowallActivity requests a fresh ad and then finishes, which
 * leaves that screen.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class ShowallAdListener extends AdListener {
    final ShowallActivity activity;

    ShowallAdListener(ShowallActivity showallActivity) {
        this.activity = showallActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadAdRequest();
        this.activity.finish();
    }
}
