/*
 * Handles the Whatsapp button of Mainstickeractivity: in the wallpaper category it sets the image
 * as wallpaper after a delay, otherwise it shares it to Whatsapp through shareToApp.
 */
package com.example.slideview.activity;

import android.os.Handler;
import android.view.View;

class MainstickerWhatsappClickListener implements View.OnClickListener {
    final com.example.slideview.activity.Mainstickeractivity activity;

    MainstickerWhatsappClickListener(com.example.slideview.activity.Mainstickeractivity mainstickeractivity) {
        this.activity = mainstickeractivity;
    }

    @Override
    public void onClick(View view) {
        activity.clearButtonAnimations();
        activity.whatsAppButton.startAnimation(activity.zoomAnimation);
        if (activity.category.equals("wallpaper")) {
            // A Handler made here binds to the click's thread, so setAsWallpaper runs on that
            // thread 500 ms later.
            new Handler().postDelayed(new MainstickerDelayedRunnable(this), 500);
        } else {
            activity.shareToApp("com.whatsapp", "Whatsapp ");
        }
    }
}
