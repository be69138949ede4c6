/*
 * Generic share button of ImageGridAdapter's popup. It first writes the current sticker to disk,
 * then offers that file's FileProvider URI to any app through a chooser titled "Share via".
 */
package com.example.slideview.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

class MoreShareListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    MoreShareListener(ImageGridAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearButtonAnimations();
        owner.moreButton.startAnimation(owner.zoomInAnimation);
        // This must come before the URI step, so the shared file holds this sticker rather than
        // the last one saved.
        owner.saveResourceToFile();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri photoURI = null;
        // Uses the same imageType test as saveResourceToFile, so the URI names the file just
        // written.
        if(owner.imageType.equals("gif"))
            photoURI = FileProvider.getUriForFile(owner.context,
                "com.mediapixdevelopers.goodnightstickers.provider",
                    owner.gifFile);
        else
            photoURI = FileProvider.getUriForFile(owner.context,
                    "com.mediapixdevelopers.goodnightstickers.provider",
                    owner.jpgFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM,photoURI);
        owner.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
