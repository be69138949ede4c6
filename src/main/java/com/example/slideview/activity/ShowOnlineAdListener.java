/*
 * Interstitial callbacks for ShowOnlineall. Once the ad shown on Back is closed, any running pack
 * download is stopped and the screen finishes.
 */
package com.example.slideview.activity;

import com.google.android.gms.ads.AdListener;

class ShowOnlineAdListener extends AdListener {
    final ShowOnlineall activity;

    ShowOnlineAdListener(ShowOnlineall showOnlineall) {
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
