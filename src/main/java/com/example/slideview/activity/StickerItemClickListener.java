/*
 * Item click handler for Mainstickeractivity's image list: a tap stores the tapped StickerItem's
 * URL in imageUrl and then opens the popup; long presses do nothing.
 */
package com.example.slideview.activity;

import android.view.View;

import com.example.slideview.adapter.ImageListAdapter;
import com.example.slideview.model.StickerItem;

class StickerItemClickListener implements ImageListAdapter.OnItemClickListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    StickerItemClickListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        // The adapter position indexes activity.items directly, so that list must match what the
        // adapter shows.
        StickerItem stickerItem = activity.items.get(i);
        activity.imageUrl = stickerItem.getUrl();
        activity.ShowPopup(view);
    }

    @Override
    public void onItemLongClick(View view, int i) {

    }
}
