/*
 * Copy-button handler for a text row: it stops the row's share and copy animations, replays the
 * zoom on the copy button, copies the caption text to the clipboard and shows a short toast.
 */
package com.example.slideview.adapter;

import android.view.View;
import android.widget.Toast;

class CopyTextListener implements View.OnClickListener {

    final GalleryAdapter adapter;
    final GalleryAdapter.TextHolder holder;

    CopyTextListener(GalleryAdapter adapter, GalleryAdapter.TextHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.shareButton.clearAnimation();
        holder.copyButton.clearAnimation();
        holder.copyButton.startAnimation(adapter.zoomAnimation);
        adapter.copyToClipboard(adapter.context, holder.caption.getText().toString());
        Toast.makeText(adapter.context, "Copied!!", Toast.LENGTH_SHORT).show();

    }
}
