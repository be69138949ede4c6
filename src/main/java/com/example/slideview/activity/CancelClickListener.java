/*
 * Stops the activity's download task, letting cancel(true) interrupt its thread if it is running,
 * then closes the activity.
 */
package com.example.slideview.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ShowOnlineall activity;

    CancelClickListener(ShowOnlineall showOnlineall) {
        this.activity = showOnlineall;
    }

    @Override
    public void onClick(View view) {
        this.activity.downloadTask.cancel(true);
        this.activity.finish();
    }
}
