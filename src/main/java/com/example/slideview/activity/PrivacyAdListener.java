package com.example.slideview.activity;

import com.google.android.gms.ads.b_2;

class PrivacyAdListener extends b_2 {
    final PrivacyActivity activity;

    PrivacyAdListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    /**
     * Requests a new ad, then finishes PrivacyActivity.
     */
    @Override
    public void a() {

        activity.loadAdRequest();
        activity.finish();
    }
}
