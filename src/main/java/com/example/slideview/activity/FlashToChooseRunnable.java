/*
 * Moves from FlashScreenActivity to ChooseActivity, marking the launch with a Page extra of
 * "flash", then finishes the splash screen.
 */
package com.example.slideview.activity;

import android.content.Intent;

class FlashToChooseRunnable implements Runnable {
    final com.example.slideview.activity.FlashScreenActivity activity;

    FlashToChooseRunnable(com.example.slideview.activity.FlashScreenActivity flashScreenActivity) {
        this.activity = flashScreenActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getBaseContext(), com.example.slideview.activity.ChooseActivity.class);
        intent.putExtra("Page", "flash");
        activity.startActivity(intent);
        // Finishing after the launch removes FlashScreenActivity from the back stack, so Back from
        // ChooseActivity does not return to it.
        activity.finish();
    }
}
