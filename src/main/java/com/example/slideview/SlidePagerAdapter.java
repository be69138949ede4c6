/*
 * Supplies the three pages of a view pager: the sticker grid at position 0, the category list at
 * position 1, and a plain empty Fragment for any other position. getCount fixes the number of
 * pages at three.
 */
package com.example.slideview;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SlidePagerAdapter extends FragmentPagerAdapter {
    Context context;

    public SlidePagerAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = new Fragment();
        if (position == 0) {
            fragment = new StickerGridFragment();
        } else if (position == 1) {
            fragment = new GifListFragment();
        }
        return fragment;
    }
}
