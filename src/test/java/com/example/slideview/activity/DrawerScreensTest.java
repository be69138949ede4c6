/*
 * Opens each drawer screen through the home screen's drawer and drives it against the stub feed
 * server or the app's resources. Feed screens are awaited until their item count reaches the
 * feed's size. Their shares and wallpaper are checked only after the AsyncTasks that download the
 * images have finished. One test points the proxy port at a closed socket to reach the error
 * popup. The other tests cover the text, tutorial and privacy screens.
 */
package com.example.slideview.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.slideview.AppTest;
import com.mediapixdevelopers.goodnightstickers.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;

/**
 * The screens that the drawer opens: wallpapers and stuff, good-night texts, tutorial, privacy.
 */
public class DrawerScreensTest extends AppTest {

    /**
     * Polls the main looper until the screen's item list reaches the expected size, which happens
     * only after its feed request has returned.
     */
    private static Mainstickeractivity feedScreen(int item, int count) throws Exception {
        Mainstickeractivity screen = fromDrawer(item, Mainstickeractivity.class);
        waitFor(() -> screen.items.size() == count);
        return screen;
    }

    /** Taps the list row at that position as a finger does. */
    private static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        long now = SystemClock.uptimeMillis();
        // A point 10 px inside the row's top-left corner, with the up event 50 ms after the down,
        // goes through the list's touch handling instead of calling performClick on the row.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void wallpapersListTheFeedsWallpapersAndSetTheTappedOne() throws Exception {
        Mainstickeractivity screen = feedScreen(R.id.nav_wall, 3);
        // Index 2 of the three items is wallpaper3.jpg, so the items keep the feed's order.
        assertEquals("http://www.stickerfeed.example/stickers/wallpaper/wallpaper3.jpg", screen.items.get(2).getUrl());
        assertEquals(3, screen.wallpaperAdapter.getItemCount());

        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 1);
        // Tapped position 1 selects wallpaper2.jpg.
        assertEquals("http://www.stickerfeed.example/stickers/wallpaper/wallpaper2.jpg", screen.imageUrl);
        assertTrue(screen.popupDialog.isShowing());
        screen.whatsAppButton.performClick();
        // The wallpaper is set by background work, so it stays unset right after the click and
        // after 500 ms of UI time. It appears only once drainTasks has finished the download.
        assertNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        idleFor(500);
        assertNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        drainTasks();
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertArrayEquals(feedFile("wallpaper/wallpaper2.jpg"), Files.readAllBytes(screen.imageFile.toPath()));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stuffSharesTheTappedImageToWhatsappAndThroughMore() throws Exception {
        install("com.whatsapp");
        Mainstickeractivity screen = feedScreen(R.id.nav_stuff, 4);
        // Position 2 of the four items is stuff3.gif; neither share starts anything until its
        // download task has finished.
        assertEquals(4, screen.stickerAdapter.getItemCount());

        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 2);
        screen.whatsAppButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        drainTasks();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertArrayEquals(feedFile("stuff/stuff3.gif"), streamOf(share));

        screen.moreButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        drainTasks();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(feedFile("stuff/stuff3.gif"), streamOf((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)));

        // A URL the test expects to fail: the download ends with a toast and starts no share.
        screen.imageUrl = "http://www.stickerfeed.example/stickers/stuff/stuff9.gif";
        screen.whatsAppButton.performClick();
        drainTasks();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        screen.closeButton.performClick();
        assertTrue(!screen.popupDialog.isShowing());
    }

    @Test
    public void failingFeedShowsTheErrorPopupWhoseCloseLeaves() throws Exception {
        String feedPort = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so feed requests are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Mainstickeractivity screen = fromDrawer(R.id.nav_stuff, Mainstickeractivity.class);
            waitFor(() -> screen.popupDialog != null && screen.popupDialog.isShowing());
            screen.closeButton.performClick();
            assertTrue(screen.isFinishing());
        } finally {
            // Restores the feed server's port so that later tests in the same JVM reach the stub
            // again.
            System.setProperty("http.proxyPort", feedPort);
        }
    }

    @Test
    public void textsShareThroughTheChooserAndCopy() {
        SmsActivity texts = fromDrawer(R.id.nav_sms, SmsActivity.class);
        RecyclerView list = (RecyclerView) texts.findViewById(R.id.recycler_view);
        String first = texts.getResources().getStringArray(R.array.sms_texts)[0];
        // The list holds two rows more than the text array, and row 1 carries the first text.
        assertEquals(texts.getResources().getStringArray(R.array.sms_texts).length + 2, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals(first, ((TextView) row.findViewById(R.id.description)).getText().toString());

        row.findViewById(R.id.btn_smsshare).performClick();
        Intent chooser = shadowOf(texts).getNextStartedActivity();
        assertEquals(first, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the same text on the clipboard as the first item of its primary clip, and
        // confirms it with a toast.
        row.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) texts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tutorialShowsStartOnTheLastPageOnly() {
        Tutorial tutorial = fromDrawer(R.id.nav_slideshow, Tutorial.class);
        ViewPager pages = (ViewPager) tutorial.findViewById(R.id.view_pager);
        // Three pages; the start button shows only on index 2, the last, and hides again on
        // leaving it.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, tutorial.startButton.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, tutorial.startButton.getVisibility());
        pages.setCurrentItem(1);
        assertEquals(View.GONE, tutorial.startButton.getVisibility());
        pages.setCurrentItem(2);
        tutorial.startButton.performClick();
        assertTrue(tutorial.isFinishing());

        // A second visit is a new activity, and its close button finishes it without reaching the
        // last page.
        Tutorial again = fromDrawer(R.id.nav_slideshow, Tutorial.class);
        again.closeButton.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void privacyShowsTheTextAndBackLeaves() {
        PrivacyActivity privacy = fromDrawer(R.id.nav_privacy, PrivacyActivity.class);
        View content = privacy.findViewById(android.R.id.content);
        // The text sits in the first child of the content view's first child; on failure the
        // message prints the content view.
        assertTrue(content.toString(), ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(0)).getText().toString().startsWith("Good Night Stickers does not collect"));
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }
}
