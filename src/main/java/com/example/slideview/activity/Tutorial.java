/*
 * Builds the how-to pager in code: three ImageViews that Glide fills from drawables, an adapter
 * over them, a page listener and the two button handlers. Start and Close finish directly, while
 * Back goes through the inherited interstitial.
 */
package com.example.slideview.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.slideview.adapter.ImagePagerAdapter;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three pages of how-to images. Start shows on the last page only; Start and Close leave.
 */
public class Tutorial extends InterstitialActivity {
    Button startButton, closeButton;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        startButton = (Button) findViewById(R.id.btnstart);
        closeButton = (Button) findViewById(R.id.btnclose);
        startButton.setOnClickListener(new TutorialStartClickListener(this));
        closeButton.setOnClickListener(new TutorialCloseClickListener(this));
        List<ImageView> pages = new ArrayList<>();
        for (int page : new int[]{R.drawable.tutorial1, R.drawable.tutorial2, R.drawable.tutorial3}) {
            ImageView imageView = new ImageView(this);
            // Glide loads asynchronously, so an image may appear after the pager is shown.
            // TutorialImageListener receives each load's result.
            Glide.with(this).load(page).listener(new TutorialImageListener(this)).into(imageView);
            pages.add(imageView);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        // Added after the adapter is set. No page-change event is sent for the initial page 0, so
        // Start's first state comes from the layout.
        viewPager.addOnPageChangeListener(new TutorialPageListener(this));
        setupInterstitial(new TutorialAdListener(this));
    }
}
