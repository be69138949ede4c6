/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here.
 * A plain, empty view that holds a banner's place in a layout; loadAd shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK's loadAd fetches and displays a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
