package com.example.slideview.adapter;

import android.view.View;

import com.example.slideview.model.StickerItem;

/**
 * OnClickListener that opens a Dialog with a giant preview of a sticker
 */

// OnClickListener that displays a sticker pop-up when the thumbnail was clicked
class PopupOpenListener2 implements View.OnClickListener {

    final StickerGridAdapter owner;
    final int position;
    /**
     * The sticker to be displayed in the pop-up
     */
    final StickerItem item;

    PopupOpenListener2(StickerGridAdapter owner, int position, StickerItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Set before showPopup() so the adapter's fields hold this item's position and name while
        // the pop-up is built.
        owner.index = position;
        // Drops the dot and three-letter extension, so "moon.gif" becomes "moon".
        owner.pendingName = item.getFileName().substring(0, item.getFileName().length()-4);
        owner.showPopup(v, owner.extension);
    }

}
