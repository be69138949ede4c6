/*
 * Maps the checked radio button to the file-type suffix that GifListFragment filters category
 * names by, "gif" or "jpg", and calls setupList to rebuild the list and start a fresh load; other
 * ids are ignored.
 */
package com.example.slideview;

import android.widget.RadioGroup;

import com.mediapixdevelopers.goodnightstickers.R;

class TypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final GifListFragment fragment;

    TypeChangeListener(final GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        String type;
        switch (checkedId) {
            case R.id.radio_gif: {
                type = "gif";
                break;
            }
            case R.id.radio_images: {
                type = "jpg";
                break;
            }
            default:
                return;
        }
        fragment.setupList(type);
    }
}
