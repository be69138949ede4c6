package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class OnlineAdListener extends AdListener {
    final ShowOnlineall activity;

    OnlineAdListener(ShowOnlineall showOnlineall) {
        this.activity = showOnlineall;
    }

    /**
     * The next ad is requested before the download is cancelled.
     */
    @Override
    public void onAdClosed() {
        this.activity.loadAdRequest();
        this.activity.cancelDownload();
    }
}
