package com.example.slideview.adapter;

import android.content.Intent;
import android.view.View;

import com.example.slideview.activity.ShowOnlineall;
import com.example.slideview.model.Category2;

/**
 * Opens ShowOnlineall activity with pack stickers.
 * Called when more button on HomeAdapter is clicked
 */

// OnClickListener class for more button on HomeAdapter. Opens ShowOnlineall activity with pack stickers
class PackOpenListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final Category2 pack;
    final String title;

    PackOpenListener(HomeAdapter adapter, Category2 pack, String title) {
        this.adapter = adapter;
        this.pack = pack;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // These extra keys must match the ones the receiving activity reads.
        Intent intent = new Intent(adapter.context, ShowOnlineall.class);
        intent.putExtra("imageurl", pack.getImageUrl());
        intent.putExtra("ext", pack.getExtension());
        intent.putExtra("count", pack.getCount());
        intent.putExtra("title", title);
        // If adapter.context is not an Activity, startActivity() needs FLAG_ACTIVITY_NEW_TASK.
        adapter.context.startActivity(intent);
    }

}
