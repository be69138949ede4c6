/*
 * Click handler bound to one list position. It stores that item's URL in the owner's imageUrl and
 * then opens the share popup, so ListMoreClickListener's type check reads this item's URL.
 */
package com.example.slideview.adapter;

import android.view.View;

import com.example.slideview.model.StickerItem;

class ListItemClickListener implements View.OnClickListener {
    final StickerAdapter owner;
    final int position;

    ListItemClickListener(StickerAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        StickerItem item = owner.stickers.get(position);
        owner.imageUrl = item.getUrl();
        owner.showSharePopup(v);
    }
}
