/*
 * Reloads OnlineActivity's list when the radio selection changes: the GIF button loads the GIF
 * list feed and the images button the sticker list feed, both through setupList.
 */
package com.example.slideview.activity;

import android.widget.RadioGroup;

import com.mediapixdevelopers.goodnightstickers.R;

class OnlineRadioCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final com.example.slideview.activity.OnlineActivity activity;

    OnlineRadioCheckedListener(com.example.slideview.activity.OnlineActivity onlineActivity) {
        this.activity = onlineActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_gif:
                activity.setupList("http://www.stickerfeed.example/json/apps/goodnight/gifall.json");
                return;
            case R.id.radio_images:
                activity.setupList("http://www.stickerfeed.example/json/apps/goodnight/stickersall.json");
                return;
            // Any other checked id, including -1 when the group is cleared, leaves the list as it
            // is.
            default:
                return;
        }
    }
}
