/*
 * A static policy screen. Its only logic is the inherited interstitial, set up with
 * PrivacyAdListener so that Back may show an ad first.
 */
package com.example.slideview.activity;

import android.os.Bundle;

import com.mediapixdevelopers.goodnightstickers.R;

/**
 * The app's privacy policy.
 */
public class PrivacyActivity extends InterstitialActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        setupInterstitial(new PrivacyAdListener(this));
    }
}
