/*
 * Thumbnail tap handler: it stores the position in owner.index, derives owner.caption from the
 * item name and opens the share popup with owner.extension.
 */
package com.example.slideview.adapter;

import android.view.View;

import com.example.slideview.model.GifItem;

class SelectThumbListener implements View.OnClickListener {

    final ImageStripAdapter owner;
    final int position;
    final GifItem item;

    SelectThumbListener(ImageStripAdapter owner, int position, GifItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.index = position;

        // Drops the last four characters, e.g. "moon.gif" becomes "moon"; a name shorter than four
        // characters throws.
        owner.caption = item.getName().substring(0, item.getName().length() - 4);

        owner.showSharePopup(v, owner.extension);


    }
}
