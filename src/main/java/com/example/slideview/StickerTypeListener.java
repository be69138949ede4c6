/*
 * Switches the sticker grid between its two packs when the radio choice changes: gif maps to pack
 * "night" with 60 items, and images to "nightstickers" with 132 items of type jpg.
 */
package com.example.slideview;

import android.widget.RadioGroup;

import com.mediapixdevelopers.goodnightstickers.R;

class StickerTypeListener implements RadioGroup.OnCheckedChangeListener {
    final StickerGridFragment fragment;

    StickerTypeListener(final StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        String type;
        switch (checkedId) {
            case R.id.radio_gif: {
                fragment.packName = "night";
                fragment.stickerCount = 60;
                type = "gif";
                break;
            }
            case R.id.radio_images: {
                fragment.packName = "nightstickers";
                fragment.stickerCount = 132;
                type = "jpg";
                break;
            }
            default:
                return;
        }
        fragment.fileType = type;
        // The fields must be set before this call, because loadStickers reads them to rebuild the
        // grid.
        fragment.loadStickers();
    }
}
