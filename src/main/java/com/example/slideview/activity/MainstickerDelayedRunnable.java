/*
 * Delayed task posted by MainstickerWhatsappClickListener; it reaches Mainstickeractivity through
 * that listener's activity field and calls setAsWallpaper.
 */
package com.example.slideview.activity;

class MainstickerDelayedRunnable implements Runnable {
    final MainstickerWhatsappClickListener owner;

    MainstickerDelayedRunnable(MainstickerWhatsappClickListener mainstickerWhatsappClickListener) {
        this.owner = mainstickerWhatsappClickListener;
    }

    @Override
    public void run() {
        owner.activity.setAsWallpaper();
    }
}
