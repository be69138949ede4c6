package com.example.slideview.activity;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * Finishes the activity, then passes it to ActivityCompat.finishAffinity. If either call throws, the same two calls run
 * once more.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final com.example.slideview.activity.ChooseActivity activity;

    ExitDialogClickListener(com.example.slideview.activity.ChooseActivity chooseActivity) {
        this.activity = chooseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            activity.finish();
            ActivityCompat.finishAffinity(activity);


        } catch (Exception e) {
            activity.finish();
            ActivityCompat.finishAffinity(activity);
        }

    }
}
