/*
 * Base for screens that show a full-screen ad on Back, with shared helpers for popups and
 * downloads. Subclasses call setupInterstitial in onCreate, which builds the ad, attaches their
 * listener and requests the first ad. onBackPressed then shows that ad, when one is ready, instead
 * of leaving.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * A screen that shows an interstitial when the user leaves it with Back. The screen's AdListener
 * loads the next ad and leaves once the ad is closed.
 */
abstract class InterstitialActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;

    /**
     * Must run before the first Back press, since onBackPressed reads interstitialAd directly.
     */
    void setupInterstitial(AdListener listener) {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(listener);
        loadAdRequest();
    }

    /**
     * The listeners call this again once an ad closes, because a shown interstitial needs a fresh
     * request before another can be shown.
     */
    final void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // A popup of the given layout on a transparent window, so that only the layout shows
    Dialog newPopup(int layoutId) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layoutId);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    // Saves the file at url, as the feed screens do with the feed's images
    static void saveUrl(String url, File file) throws IOException {
        InputStream input = new URL(url).openStream();
        OutputStream output = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        // read returns the number of bytes placed in the buffer, or -1 at the end, so only the
        // first n bytes of each 8 KB chunk are written; an existing file is overwritten.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        output.close();
        input.close();
    }

    // Without a loaded ad the screen is left at once
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
