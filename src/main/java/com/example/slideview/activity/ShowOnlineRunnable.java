/*
 * Updates ShowOnlineall's download area for its title: if categoryExists reports it, the added
 * label shows and the download label and frame are turned off; otherwise the download label shows.
 */
package com.example.slideview.activity;

import android.view.View;

class ShowOnlineRunnable implements Runnable {
    final ShowOnlineall onlineall;

    ShowOnlineRunnable(ShowOnlineall showOnlineall) {
        this.onlineall = showOnlineall;
    }

    @Override
    public void run() {
        if (onlineall.categoryExists(onlineall.title)) {
            onlineall.addedText.setVisibility(View.VISIBLE);
            onlineall.downloadText.setVisibility(View.GONE);
            onlineall.downloadFrame.setEnabled(false);
            return;
        }
        // This branch never re-enables downloadFrame, so a frame disabled earlier stays disabled.
        onlineall.addedText.setVisibility(View.GONE);
        onlineall.downloadText.setVisibility(View.VISIBLE);
    }
}
