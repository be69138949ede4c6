/*
 * Generic share button of StickerAdapter's popup. It builds an ACTION_SEND intent for any image
 * type and wraps it in a system chooser titled "Share via". Whether gifFile or jpgFile is offered
 * depends only on the last three characters of imageUrl.
 */
package com.example.slideview.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

class ListMoreClickListener implements View.OnClickListener {
    final StickerAdapter owner;

    ListMoreClickListener(StickerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.moreButton.startAnimation(owner.zoomAnimation);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri photoURI = null;
        // For example, a URL ending ".gif" selects gifFile and one ending ".png" selects jpgFile.
        // imageUrl needs at least three characters for this substring call.
        if(owner.imageUrl.substring(owner.imageUrl.length() - 3).equals("gif"))
            photoURI = FileProvider.getUriForFile(owner.context,
                    "com.mediapixdevelopers.goodnightstickers.provider",
                    owner.gifFile);
        else
            photoURI = FileProvider.getUriForFile(owner.context,
                    "com.mediapixdevelopers.goodnightstickers.provider",
                    owner.jpgFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        // The chooser opens once the sticker is saved
        owner.saveAndShare(Intent.createChooser(shareIntent, "Share via"));

    }
}
