/*
 * Click handler for the pop-up's general share button. It stops the pop-up button animations,
 * zooms that button and offers the sticker file to any app that takes images.
 */
package com.example.slideview.adapter;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final StickerGridAdapter gridAdapter;
    final File shareFile;

    ShareClickListener(StickerGridAdapter stickerGridAdapter, File stickerFile) {
        this.gridAdapter = stickerGridAdapter;
        this.shareFile = stickerFile;
    }

    @Override
    public void onClick(View view) {
        this.gridAdapter.clearAnimations();
        this.gridAdapter.moreButton.startAnimation(this.gridAdapter.zoomAnimation);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // getUriForFile gives a content URI under the named authority, and throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.gridAdapter.context, "com.mediapixdevelopers.goodnightstickers.provider", this.shareFile));
        this.gridAdapter.context.startActivity(Intent.createChooser(share, "Share via"));
    }
}
