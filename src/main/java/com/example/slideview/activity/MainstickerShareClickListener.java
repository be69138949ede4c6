/*
 * Shares the selected image from Mainstickeractivity: after animating moreButton it asks the
 * activity to save the image, and once saving completes it opens a system chooser with the saved
 * file attached as a content URI.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

class MainstickerShareClickListener implements View.OnClickListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerShareClickListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public void onClick(View view) {
        activity.clearButtonAnimations();
        activity.moreButton.startAnimation(activity.zoomAnimation);
        // The image is saved off the main thread; imageFile is read once it is written.
        activity.saveImage(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The wildcard image type lets every app that accepts images appear in the
                // chooser.
                intent.setType("image/*");
                // getUriForFile needs the authority to match a FileProvider declared for the app
                // and imageFile to lie under one of its configured paths, or it throws
                // IllegalArgumentException.
                intent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(activity.getApplicationContext(),"com.mediapixdevelopers.goodnightstickers.provider",activity.imageFile));

                activity.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
    }
}
