/*
 * Drives the app from its launcher screen to the home screen under Robolectric and prints what the
 * home screen shows. It asserts nothing beyond what follow checks. AppTest's class setup starts
 * the stub feed server, and its per-test setup prepares storage and permissions before start runs.
 */
package com.example.slideview;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.example.slideview.activity.ChooseActivity;
import com.example.slideview.activity.FlashScreenActivity;
import com.mediapixdevelopers.goodnightstickers.R;

import org.junit.Test;

/**
 * Starts the app as a launcher does, with the stub feed server up: the splash screen, followed to
 * the home screen, whose contents it prints. Run by the README's start command, not by the suite.
 */
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        FlashScreenActivity flash = open(FlashScreenActivity.class, new Intent());
        System.out.println("Started: " + flash.getClass().getSimpleName() + " (splash)");
        // Runs 1.2 seconds of posted main-looper work so that the splash screen can ask for its
        // next screen; follow then asserts that the request was for ChooseActivity.
        idleFor(1200);
        ChooseActivity home = follow(flash, ChooseActivity.class);
        System.out.println("Reached: " + home.getClass().getSimpleName() + " (home screen)");
        System.out.println("  title: " + home.getSupportActionBar().getTitle());
        System.out.println("  bottom navigation: " + titles(((BottomNavigationView) home.findViewById(R.id.nav_view)).getMenu()));
        System.out.println("  drawer: " + titles(((NavigationView) home.findViewById(R.id.nav_view1)).getMenu()));
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        // Counts the adapter rows of the grid found under recycler_view, which the output labels
        // as page 0.
        System.out.println("  page 0: sticker grid of " + grid.getAdapter().getItemCount() + " stickers");
    }

    /**
     * Joins the menu's item titles in order, with ", " between items and none before the first.
     * Items A, B, C give "A, B, C", and an empty menu gives "".
     */
    private static String titles(Menu menu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        return titles.toString();
    }
}
