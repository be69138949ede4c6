/*
 * Lays down two stored packs before each test and installs one share target. It then opens the
 * home screen and waits for the packs page to load. The tests drive that page through its radios,
 * rows, strips and buttons. They then check the rows it lists, the bytes it shares, and the files
 * and database rows left after a delete.
 */
package com.example.slideview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.slideview.activity.ChooseActivity;
import com.example.slideview.activity.ShowallActivity;
import com.example.slideview.database.DatabaseHelper;
import com.example.slideview.model.Category;
import com.example.slideview.model.Category2;
import com.mediapixdevelopers.goodnightstickers.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Page 1 of the home screen, the stored packs, and ShowallActivity, on packs laid down as a
 * download leaves them.
 */
public class MyPacksTest extends AppTest {
    private File moon;
    private ChooseActivity home;
    private GifListFragment packs;

    @Before
    public void storedPacks() throws Exception {
        // Moon is a gif pack of 8 files and Owl a jpg pack of 6. Only Moon matches the page's
        // starting type, so a fresh list shows the banner and Moon.
        moon = layPack("Moon", "gif", 8);
        layPack("Owl", "jpg", 6);
        install("com.whatsapp");
        home = open(ChooseActivity.class, new Intent());
        packs = packsPage(home);
        // Waits for the list's background load, then gives the main looper one second to run what
        // it posted.
        loaded();
    }

    private void loaded() throws InterruptedException {
        drainTasks();
        idleFor(1000);
    }

    private RecyclerView list() {
        return (RecyclerView) packs.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void listsEachPackUnderItsRadio() throws Exception {
        // Two rows before any toggle: the banner at position 0 and Moon at position 1, whose title
        // drops the ".gif".
        assertEquals(2, packs.headers.size());
        assertEquals("Moon", ((TextView) row(list(), 1).findViewById(R.id.txttite)).getText().toString());

        packs.getView().findViewById(R.id.radio_images).performClick();
        loaded();
        assertEquals(2, packs.headers.size());
        assertEquals("Owl.jpg", packs.headers.get(1).getCategoryName());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Category2 row : packs.headers) {
            names.add(row.getCategoryName());
        }
        return names;
    }

    @Test
    public void aTypeListsThatTypeAloneHoweverLongItsLoadTakes() throws Exception {
        // Holds the images load behind a blocked executor while a second of UI time passes, then
        // releases it. The list must still end up showing only the jpg pack.
        CountDownLatch held = holdTasks();
        packs.getView().findViewById(R.id.radio_images).performClick();
        idleFor(1000);
        held.countDown();
        loaded();
        assertEquals(Arrays.asList("", "Owl.jpg"), names());

        // Two toggles in a row queue a gif load and then an images load. The final list must come
        // from the last choice, not from whichever load ends last.
        packs.getView().findViewById(R.id.radio_gif).performClick();
        packs.getView().findViewById(R.id.radio_images).performClick();
        loaded();
        assertEquals(Arrays.asList("", "Owl.jpg"), names());
    }

    @Test
    public void stripStickerSharesItsStoredFile() throws Exception {
        RecyclerView strip = (RecyclerView) row(list(), 1).findViewById(R.id.recycler_view1);
        // Strip position 2 is Moon2.gif, which holds the single byte 2 written by layPack.
        row(strip, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwhatsapp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertArrayEquals(new byte[]{2}, streamOf(share));
    }

    @Test
    public void bannerOpensTheDevelopersStorePage() {
        // The banner row starts a chooser whose wrapped view intent carries the store page
        // address.
        row(list(), 0).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", view.getDataString());
    }

    @Test
    public void moreShowsEveryStickerOfThePackToShare() throws Exception {
        row(list(), 1).findViewById(R.id.btnmore).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("Moon.gif", intent.getStringExtra("title"));
        assertEquals(8, intent.getIntExtra("count", 0));
        // The pack screen is told where its files live through the "category" extra, here
        // "sdcard", along with the pack's file name and count.
        assertEquals("sdcard", intent.getStringExtra("category"));

        ShowallActivity all = open(ShowallActivity.class, intent);
        RecyclerView grid = (RecyclerView) all.findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        // Grid position 5 is Moon5.gif, so both the direct share and the chooser below must carry
        // the byte {5}.
        row(grid, 5).findViewById(R.id.thumbnail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwhatsapp).performClick();
        Intent share = shadowOf(all).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertArrayEquals(new byte[]{5}, streamOf(share));

        // The sticker dialog is still the latest dialog, so its more button shares the same file
        // through a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnmore).performClick();
        Intent chooser = shadowOf(all).getNextStartedActivity();
        assertArrayEquals(new byte[]{5}, streamOf((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)));

        all.onBackPressed();
        assertTrue(all.isFinishing());
    }

    /** Deletes the pack at that position through its button and Yes, then lists the rows. */
    private List<String> deleteAndList(int position) throws Exception {
        row(list(), position).findViewById(R.id.btndelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you Really want to delete this pack?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The reload that follows the delete is held back until a second of UI work has run, like
        // a slow load. The returned rows must still match the new state. Rows without a txttite
        // view are reported as "banner".
        CountDownLatch held = holdTasks();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(1000);
        held.countDown();
        loaded();
        // The confirm dialog must have closed once the delete is finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<String> rows = new ArrayList<>();
        for (int k = 0; k < list().getAdapter().getItemCount(); k++) {
            TextView title = (TextView) row(list(), k).findViewById(R.id.txttite);
            rows.add(title == null ? "banner" : title.getText().toString());
        }
        return rows;
    }

    @Test
    public void deleteRemovesFilesRowAndListEntry() throws Exception {
        // Three gif packs stand in order, Moon, Lullaby and Firefly, because Owl is jpg. Deleting
        // position 1, which is Moon, leaves the banner, Lullaby and Firefly.
        layPack("Lullaby", "gif", 6);
        layPack("Firefly", "gif", 6);
        packs.setupList("gif");
        loaded();
        assertEquals(Arrays.asList("banner", "Lullaby", "Firefly"), deleteAndList(1));

        assertFalse(moon.exists());
        for (Category category : new DatabaseHelper(app()).getAllCategories()) {
            assertFalse(category.getName().equals("Moon.gif"));
        }
    }

    @Test
    public void deleteKeepsBannersInPlaceAndClosesItsDialogWithoutAFolder() throws Exception {
        // Firefly has a database row but no folder. The gif rows are therefore Moon, Firefly,
        // Dreamland, Snoozy and Nightcap, and position 2 is Firefly. Its delete must still close
        // the dialog. The expected list has a banner before the first pack and another after the
        // third.
        new DatabaseHelper(app()).addCategory("Firefly.gif", 6);
        for (String stem : new String[]{"Dreamland", "Snoozy", "Nightcap"}) {
            layPack(stem, "gif", 6);
        }
        packs.setupList("gif");
        loaded();
        assertEquals(Arrays.asList("banner", "Moon", "Dreamland", "Snoozy", "banner", "Nightcap"), deleteAndList(2));
        // Six rows minus Firefly's leaves five: Moon, Owl, Dreamland, Snoozy and Nightcap.
        assertEquals(5, new DatabaseHelper(app()).getAllCategories().size());
    }
}
