/*
 * Drives OnlineActivity and ShowOnlineall under Robolectric through helpers inherited from
 * AppTest. catalogue() opens the catalogue from the drawer and waits for its items list to settle
 * at three entries. moonPack() builds on it: it presses the more button of the Moon row, then
 * drains tasks and idles before returning the pack screen. The tests check the list contents, the
 * error popup, the back-press ad, storing a pack in files and the database, retrying and
 * cancelling a download, sharing single stickers and the sister-app offer.
 */
package com.example.slideview.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.slideview.AppTest;
import com.example.slideview.database.DatabaseHelper;
import com.example.slideview.model.Category2;
import com.mediapixdevelopers.goodnightstickers.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/**
 * The online catalogue and one pack's screen, against the stub feed server.
 */
public class OnlineTest extends AppTest {

    /**
     * Three is the settled size for the default feed: position 0 is the ad card and positions 1
     * and 2 are packs, as the first test checks. Waiting for it means the tests never read a
     * half-filled list.
     */
    private OnlineActivity catalogue() throws Exception {
        OnlineActivity online = fromDrawer(R.id.nav_addcat, OnlineActivity.class);
        waitFor(() -> online.items.size() == 3);
        return online;
    }

    /**
     * Row 1 is the Moon pack, because row 0 is the ad card. Draining tasks and idling 1000 ms let
     * the pack screen's queued work run before the caller inspects it.
     */
    private ShowOnlineall moonPack() throws Exception {
        OnlineActivity online = catalogue();
        RecyclerView list = (RecyclerView) online.findViewById(R.id.recycler_view);
        row(list, 1).findViewById(R.id.btnmore).performClick();
        ShowOnlineall pack = follow(online, ShowOnlineall.class);
        drainTasks();
        idleFor(1000);
        return pack;
    }

    @Test
    public void bothRadiosListTheFeedsPacksAfterAnAdCard() throws Exception {
        OnlineActivity online = catalogue();
        RecyclerView list = (RecyclerView) online.findViewById(R.id.recycler_view);
        // View type 0 at position 0 is the ad card named in the test, so packs start at position
        // 1.
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals("Moon", ((TextView) row(list, 1).findViewById(R.id.txttite)).getText().toString());
        // The pack URL has no extension, while its first image's URL is that URL plus 1 and .gif,
        // so the image numbers start at 1.
        assertEquals("http://www.stickerfeed.example/stickers/stars/stars", online.items.get(2).getImageUrl());
        assertEquals("http://www.stickerfeed.example/stickers/stars/stars1.gif", online.items.get(2).getImageList().get(0).getUrl());

        // Switching radios reloads the list, so the test waits for three items again; in this feed
        // the second pack is a jpg.
        online.findViewById(R.id.radio_images).performClick();
        waitFor(() -> online.items.size() == 3);
        assertEquals("owl", online.items.get(1).getCategoryName());
        assertEquals("jpg", online.items.get(2).getExtension());
    }

    @Test
    public void everyPackOfALongFeedGetsARow() throws Exception {
        OnlineActivity online = catalogue();
        // The 19 objects have the shape of served feed entries and are handed straight to the
        // listener, without the network.
        JSONArray feed = new JSONArray();
        for (int i = 0; i < 19; i++) {
            feed.put(new JSONObject().put("type", "pack" + i).put("ext", "gif").put("name", "n" + i).put("count", 8));
        }
        // Cleared so that only items from this feed are counted.
        online.items.clear();
        new OnlineJsonListener(online).onResponse(feed);
        int packs = 0;
        for (Category2 item : online.items) {
            // Items with an empty name are left out of the count, so cards placed among the packs
            // don't change it. The last item must be pack18, which shows no pack was cut off.
            packs += item.getCategoryName().isEmpty() ? 0 : 1;
        }
        assertEquals(19, packs);
        assertEquals("pack18", online.items.get(online.items.size() - 1).getCategoryName());
    }

    @Test
    public void failingFeedShowsTheErrorPopupWhoseCloseLeaves() throws Exception {
        OnlineActivity online = catalogue();
        // The test relies on this URL giving the stub server's 404, which must open popupDialog.
        online.setupList("http://www.stickerfeed.example/json/apps/goodnight/missing.json");
        waitFor(() -> online.popupDialog != null && online.popupDialog.isShowing());
        // Closing the popup must both dismiss it and finish the activity.
        online.popupDialog.findViewById(R.id.btnclose).performClick();
        assertFalse(online.popupDialog.isShowing());
        assertTrue(online.isFinishing());
    }

    @Test
    public void backShowsTheInterstitialThenLeaves() throws Exception {
        OnlineActivity online = catalogue();
        online.onBackPressed();
        assertTrue(online.isFinishing());
        // In the stub, show() clears the loaded flag before calling onAdClosed. So if the ad was
        // shown, a true isLoaded here means it was loaded again after it closed.
        assertTrue(online.interstitialAd.isLoaded());
    }

    @Test
    public void downloadStoresThePackThatPageOneThenLists() throws Exception {
        ShowOnlineall pack = moonPack();
        // While the pack is not stored, the download label shows, and the grid has 8 cells, one
        // for each sticker of the Moon pack.
        assertEquals(View.VISIBLE, pack.downloadText.getVisibility());
        assertEquals(8, ((RecyclerView) pack.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The click opens a progress dialog that stays up until the queued work is drained.
        pack.downloadFrame.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        drainTasks();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, pack.addedText.getVisibility());
        // Feed files are numbered from 1 and stored files from 0: for k = 0, moon/moon1.gif must
        // match Moon0.gif in the Moon folder byte for byte.
        for (int k = 0; k < 8; k++) {
            assertArrayEquals(feedFile("moon/moon" + (k + 1) + ".gif"), Files.readAllBytes(new File(packFolder("Moon"), "Moon" + k + ".gif").toPath()));
        }
        // The stored category name is the pack name plus its extension: Moon and gif give
        // Moon.gif.
        assertEquals("Moon.gif", new DatabaseHelper(app()).getAllCategories().get(0).getName());
        ChooseActivity home = open(ChooseActivity.class, new Intent());
        drainTasks();
        idleFor(1000);
        // The home screen's packs page must now list the downloaded pack at row 1.
        RecyclerView packs = (RecyclerView) packsPage(home).getView().findViewById(R.id.recycler_view);
        assertEquals("Moon", ((TextView) row(packs, 1).findViewById(R.id.txttite)).getText().toString());

        // Queued tasks are held while the screen reopens for the same pack, then released. The
        // stored-pack state checked below must still be reached when that work finishes after the
        // screen is up, and the disabled frame blocks a second download.
        CountDownLatch held = holdTasks();
        ShowOnlineall again = open(ShowOnlineall.class, pack.getIntent());
        idleFor(1000);
        held.countDown();
        drainTasks();
        assertEquals(View.VISIBLE, again.addedText.getVisibility());
        assertEquals(View.GONE, again.downloadText.getVisibility());
        assertFalse(again.downloadFrame.isEnabled());
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() throws Exception {
        ShowOnlineall pack = moonPack();
        String imageUrl = pack.imageUrl;
        // Appending "missing" breaks the pack's base URL, so the fetches fail. The dialog must
        // still close, the frame must stay enabled for a retry, and nothing may reach the
        // database.
        pack.imageUrl = imageUrl + "missing";
        pack.downloadFrame.performClick();
        drainTasks();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pack.downloadFrame.isEnabled());
        assertTrue(new DatabaseHelper(app()).getAllCategories().isEmpty());

        // With the URL restored, the second click must store the pack as usual.
        pack.imageUrl = imageUrl;
        pack.downloadFrame.performClick();
        drainTasks();
        assertEquals(View.VISIBLE, pack.addedText.getVisibility());
        assertEquals("Moon.gif", new DatabaseHelper(app()).getAllCategories().get(0).getName());
    }

    @Test
    public void cancelStopsTheDownloadAndLeaves() throws Exception {
        ShowOnlineall pack = moonPack();
        pack.downloadFrame.performClick();
        // Cancel in the progress dialog cancels downloadTask and also leaves the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        assertTrue(pack.downloadTask.isCancelled());
        assertTrue(pack.isFinishing());
    }

    @Test
    public void stickerSharesItsDownloadedFileToAnAppAndThroughMore() throws Exception {
        // com.whatsapp is installed first, since the share intent below is aimed at that package.
        install("com.whatsapp");
        ShowOnlineall pack = moonPack();
        RecyclerView grid = (RecyclerView) pack.findViewById(R.id.recycler_view);
        row(grid, 2).findViewById(R.id.thumbnail).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btnwhatsapp).performClick();
        // The click itself starts nothing: the sticker is fetched first. Only after draining does
        // ACTION_SEND appear, carrying moon3.gif for grid position 2, since images are numbered
        // from 1.
        assertNull(shadowOf(pack).getNextStartedActivity());
        drainTasks();
        Intent share = shadowOf(pack).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertArrayEquals(feedFile("moon/moon3.gif"), streamOf(share));

        row(grid, 4).findViewById(R.id.thumbnail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnmore).performClick();
        assertNull(shadowOf(pack).getNextStartedActivity());
        drainTasks();
        Intent chooser = shadowOf(pack).getNextStartedActivity();
        // More opens a chooser, and the intent it wraps in EXTRA_INTENT carries moon5.gif for grid
        // position 4.
        assertArrayEquals(feedFile("moon/moon5.gif"), streamOf((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)));
    }

    @Test
    public void aStickerThatFailsToDownloadIsNotShared() throws Exception {
        install("com.whatsapp");
        // Reopening with count 9 adds a ninth cell, position 8, whose image the test expects to
        // fail to download, while position 2 still shares.
        ShowOnlineall pack = open(ShowOnlineall.class, moonPack().getIntent().putExtra("count", 9));
        RecyclerView grid = (RecyclerView) pack.findViewById(R.id.recycler_view);
        row(grid, 2).findViewById(R.id.thumbnail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwhatsapp).performClick();
        drainTasks();
        assertArrayEquals(feedFile("moon/moon3.gif"), streamOf(shadowOf(pack).getNextStartedActivity()));

        row(grid, 8).findViewById(R.id.thumbnail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwhatsapp).performClick();
        drainTasks();
        // A failed fetch starts no activity and shows a Download failed toast instead.
        assertNull(shadowOf(pack).getNextStartedActivity());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sisterAppThatIsNotInstalledIsOfferedInTheStore() throws Exception {
        ShowOnlineall pack = moonPack();
        pack.findViewById(R.id.btnevening).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The sister app is not installed, so Get starts a chooser wrapping a market details
        // intent for it, and nothing else is started.
        offer.findViewById(R.id.btnget).performClick();
        Intent chooser = shadowOf(pack).getNextStartedActivity();
        assertEquals("market://details?id=com.example.otherstickerapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        assertNull(shadowOf(pack).getNextStartedActivity());
        // Dismiss only closes the offer; back then cancels the download task and finishes the
        // screen.
        offer.findViewById(R.id.btndismiss).performClick();
        assertFalse(offer.isShowing());

        pack.onBackPressed();
        assertTrue(pack.downloadTask.isCancelled());
        assertTrue(pack.isFinishing());
    }
}
