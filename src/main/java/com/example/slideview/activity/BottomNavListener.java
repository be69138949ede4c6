/*
 * Maps each bottom navigation item to a fixed page of the activity's viewPager: stickers to 0,
 * packs to 1, more to 2.
 */
package com.example.slideview.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.mediapixdevelopers.goodnightstickers.R;

/**
 * Switches the home pager to the page of the tapped bottom navigation item.
 */
class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final ChooseActivity activity;

    BottomNavListener(ChooseActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true lets the bar show the tapped item as selected. An unknown id returns
        // false, so the bar's selection and the current page stay as they were.
        switch (item.getItemId()) {
            case R.id.page_stickers:
                activity.viewPager.setCurrentItem(0);
                return true;
            case R.id.page_packs:
                activity.viewPager.setCurrentItem(1);
                return true;
            case R.id.page_more:
                activity.viewPager.setCurrentItem(2);
                return true;
            default:
                return false;
        }
    }
}
