/*
 * When an ad closes over PrivacyActivity, calls loadAdRequest on it and then finishes the
 * activity.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class PrivacyAdListener extends AdListener {
    final PrivacyActivity activity;

    PrivacyAdListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public void onAdClosed() {

        activity.loadAdRequest();
        activity.finish();
    }
}
