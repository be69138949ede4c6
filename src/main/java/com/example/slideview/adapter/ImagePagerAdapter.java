/*
 * Pages through a fixed list of ready-made ImageViews: instantiateItem attaches the view at a
 * position to the pager's container and returns that view as the page key, and isViewFromObject
 * matches pages by identity.
 */
package com.example.slideview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager adapter that shows a list of ImageViews
 */

public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = images.get(position);
        // A view can have only one parent, so destroyItem must detach a page before it can be
        // added again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
} //End ImagePagerAdapter
