/*
 * Keeps the tutorial's start button visible only on the page at index 2 and gone on all the
 * others.
 */
package com.example.slideview.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class TutorialPageListener implements ViewPager.OnPageChangeListener {
    final Tutorial tutorial;

    TutorialPageListener(Tutorial tutorial2) {
        this.tutorial = tutorial2;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the leftmost visible page, so the button shows while page 2
        // is at the left edge, even mid-swipe.
        if (position != 2) {
            this.tutorial.startButton.setVisibility(View.GONE);
        } else {
            this.tutorial.startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position != 2) {
            this.tutorial.startButton.setVisibility(View.GONE);
        } else {
            this.tutorial.startButton.setVisibility(View.VISIBLE);
        }
    }
}
