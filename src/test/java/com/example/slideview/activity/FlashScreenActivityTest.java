/*
 * Checks the splash screen's timing: once the splash image has a drawable, nothing has been
 * started yet, and after 1200 ms idle ChooseActivity follows and the splash is finishing.
 */
package com.example.slideview.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.slideview.AppTest;

import org.junit.Test;

public class FlashScreenActivityTest extends AppTest {

    @Test
    public void showsTheSplashThenOpensTheHomeScreen() throws Exception {
        FlashScreenActivity flash = open(FlashScreenActivity.class, new Intent());
        waitFor(() -> flash.splashImage.getDrawable() != null);
        // Checked before the clock moves on, so any activity started this early fails the test.
        assertNull(shadowOf(flash).getNextStartedActivity());

        idleFor(1200);
        assertNotNull(follow(flash, ChooseActivity.class));
        assertTrue(flash.isFinishing());
    }
}
