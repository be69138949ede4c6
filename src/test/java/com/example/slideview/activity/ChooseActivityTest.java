/*
 * Tests the home screen's own controls on a fresh activity per test. They cover drawer items and
 * their start requests, the options menu and its interstitial, and the exit dialog. They also
 * cover the storage permission request, the no-network toast and the bottom navigation between
 * pages that do not swipe. The last tests cover sharing a grid sticker to an installed or a
 * missing app.
 */
package com.example.slideview.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.example.slideview.AppTest;
import com.mediapixdevelopers.goodnightstickers.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

public class ChooseActivityTest extends AppTest {

    /**
     * Every test here opens the home screen with the "Page" extra set to "flash".
     */
    private ChooseActivity home() {
        return open(ChooseActivity.class, new Intent().putExtra("Page", "flash"));
    }

    private static void drawerItem(ChooseActivity home, int id) {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // 8388611 is Gravity.START, the side the drawer opens from; false opens it without
        // animation.
        drawer.openDrawer(8388611, false);
        ((NavigationView) home.findViewById(R.id.nav_view1)).getMenu().performIdentifierAction(id, 0);
        // Sixty 16 ms frames, about a second, advance the looper and the drawer's scroller so that
        // its close animation can finish before the check.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(8388611));
    }

    @Test
    public void drawerItemOpensItsScreenAndClosesTheDrawer() {
        ChooseActivity home = home();
        drawerItem(home, R.id.nav_wall);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Mainstickeractivity.class.getName(), started.getComponent().getClassName());
        assertEquals("wallpaper", started.getStringExtra("category"));
    }

    @Test
    public void storeItemsStartOneChooserEach() {
        ChooseActivity home = home();
        for (int id : new int[]{R.id.nav_send, R.id.nav_more}) {
            drawerItem(home, id);
            // Each store item must start exactly one chooser; the null check shows no second start
            // request was recorded for the same tap.
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void addItemShowsTheInterstitialThenOpensTheCatalogue() {
        ChooseActivity home = home();
        assertTrue(home.interstitialAd.isLoaded());
        shadowOf(home).clickMenuItem(R.id.tutor);
        assertEquals(OnlineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The ad must report loaded again after the menu item has used it.
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void backAsksBeforeLeaving() {
        ChooseActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A zero-length idle runs the messages already due, including the dialog's dismissal.
        idleFor(0);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void asksForStorageThenClosesOnAnyDenial() {
        shadowOf(app()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ChooseActivity home = home();
        assertArrayEquals(home.permissions, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);
        // In the grant results, 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so a single
        // denial among the two permissions is enough to close the screen.
        home.onRequestPermissionsResult(10, home.permissions, new int[]{0, -1});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void noNetworkShowsAToast() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bottomNavigationSwitchesPagesThatDoNotSwipe() {
        ChooseActivity home = home();
        BottomNavigationView nav = (BottomNavigationView) home.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.page_packs);
        assertEquals(1, home.viewPager.getCurrentItem());
        nav.setSelectedItemId(R.id.page_stickers);
        assertEquals(0, home.viewPager.getCurrentItem());

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0);
        // Neither intercepting nor handling a touch down means the pager ignores swipes, so only
        // the bottom navigation changes pages.
        assertFalse(home.viewPager.onInterceptTouchEvent(down));
        assertFalse(home.viewPager.onTouchEvent(down));
    }

    @Test
    public void imagesToggleBindsTheJpgPackAndSharesItToAnInstalledApp() throws Exception {
        install("com.whatsapp");
        ChooseActivity home = home();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        // The gif grid has 60 stickers and the images toggle binds a grid of 132. The view is
        // looked up again after the toggle.
        assertEquals(60, grid.getAdapter().getItemCount());
        home.findViewById(R.id.radio_images).performClick();
        grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(132, grid.getAdapter().getItemCount());

        row(grid, 5).findViewById(R.id.thumbnail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwhatsapp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".jpg"));
        // Grid position 5 maps to the drawable nightstickers5, whose bytes the shared file must
        // match.
        try (InputStream sticker = home.getResources().openRawResource(R.drawable.nightstickers5)) {
            byte[] expected = new byte[sticker.available()];
            sticker.read(expected);
            assertArrayEquals(expected, streamOf(share));
        }
    }

    @Test
    public void shareToAnAppThatIsNotInstalledShowsAToast() {
        ChooseActivity home = home();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        // No app was installed in this test, so the Facebook button finds no target: it shows a
        // toast and starts nothing.
        row(grid, 0).findViewById(R.id.thumbnail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnfacebook).performClick();
        assertEquals("Facebook is not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
