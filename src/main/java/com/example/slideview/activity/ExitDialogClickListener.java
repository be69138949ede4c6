package com.example.slideview.activity;

import android.content.DialogInterface;
import android.support.v4.app.b_2;

/**
 * Finishes the activity, then passes it to b_2.a. If either call throws, the same two calls run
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
            b_2.a(activity);


        } catch (Exception e) {
            activity.finish();
            b_2.a(activity);
        }

    }
}
