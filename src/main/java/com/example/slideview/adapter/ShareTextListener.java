/*
 * Share-button handler for a text row: it stops both row button animations, zooms the share
 * button, and sends the caption text through a chooser for a text/plain SEND intent.
 */
package com.example.slideview.adapter;

import android.content.Intent;
import android.view.View;

class ShareTextListener implements View.OnClickListener {

    final GalleryAdapter adapter;
    final GalleryAdapter.TextHolder holder;

    ShareTextListener(GalleryAdapter adapter, GalleryAdapter.TextHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.shareButton.clearAnimation();
        holder.copyButton.clearAnimation();
        holder.shareButton.startAnimation(adapter.zoomAnimation);
        String shareBody = holder.caption.getText().toString();
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                shareBody
               );
        // The chooser, titled "choose one", is shown even when a default app exists for
        // text/plain.
        adapter.context.startActivity(Intent.createChooser(sharingIntent, "choose one"));

    }
}
