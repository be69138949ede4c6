/*
 * Base class for every Robolectric test here. Once per JVM it starts the stub feed server over the
 * files under stubs/feed. Before each test it places external storage at the parent of Downloads,
 * grants the storage permissions and clears FileProvider's cached roots. Its static helpers open
 * and follow activities, wait on the main looper and on AsyncTask's serial executor, register
 * share targets and lay packs on disk as a download leaves them. The tests then inspect what the
 * app wrote or shared through streamOf, feedFile and row.
 */
package com.example.slideview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.slideview.activity.ChooseActivity;
import com.example.slideview.database.DatabaseHelper;
import com.mediapixdevelopers.goodnightstickers.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stickerfeed.FeedServer;

/**
 * What the tests share: the stub feed server as the JVM's proxy, waiting for background work,
 * installed share targets and stored packs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String APP_FOLDER = "Good Night Stickers";
    /**
     * Static and checked for null before starting, so one server serves every test class run in
     * the same JVM.
     */
    private static FeedServer feed;

    @BeforeClass
    public static void startFeed() throws Exception {
        if (feed == null) {
            feed = new FeedServer(new File("stubs/feed")).start();
        }
    }

    @Before
    public void device() throws Exception {
        // As on a device, the public Downloads folder lies in external storage
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Makes Environment.getExternalStorageDirectory the folder that holds Downloads, which is
        // the root that packFolder and streamOf resolve against.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Both permissions start granted; ChooseActivityTest revokes them to reach the app's
        // permission request.
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // FileProvider keeps the storage root of its first use; each test has storage of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection opens it and get(null) reads the static
        // map; getDeclaredField throws if the field is absent.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A ten-second deadline. The condition is tested before any idling, so a condition that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs what background threads posted to the main thread, and the 10 ms sleep
            // gives those threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the AsyncTasks started so far are done, then runs what they posted. */
    public static void drainTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs jobs one at a time in the order they were submitted, so this
        // latch counts down only after every earlier job there has finished. This covers tasks
        // started with AsyncTask.execute, which uses that executor by default.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Delivers the results the finished tasks posted, such as their onPostExecute calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds back the AsyncTasks started from now on, as a slow load does, until the latch is down. */
    public static CountDownLatch holdTasks() {
        CountDownLatch held = new CountDownLatch(1);
        // This job blocks the serial executor, so every task queued after it waits until the latch
        // is counted down. The wait is capped at ten seconds, so a latch that is never counted
        // down delays later tasks but does not hang them.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared, then lets the executor go on.
                Thread.currentThread().interrupt();
            }
        });
        return held;
    }

    /** Runs what the main looper has posted within that many milliseconds. */
    public static void idleFor(long millis) {
        // Moves the main looper's clock forward by that span and runs every message that falls due
        // along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given activity asked for last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes one recorded start request off the shadow's record, so a second call returns a
        // different intent or null. If nothing was started, the next line throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Opens the home screen, taps that drawer item and starts the screen it asks for. */
    public static <T extends Activity> T fromDrawer(int item, Class<T> type) {
        ChooseActivity home = open(ChooseActivity.class, new Intent());
        ((NavigationView) home.findViewById(R.id.nav_view1)).getMenu().performIdentifierAction(item, 0);
        return follow(home, type);
    }

    /** The bytes of an image that the stub feed server serves. */
    public static byte[] feedFile(String path) throws Exception {
        // The path is relative to the working directory, under the same stubs/feed folder the
        // server serves: feedFile("stuff/stuff3.gif") reads stubs/feed/stickers/stuff/stuff3.gif.
        return Files.readAllBytes(new File("stubs/feed/stickers/" + path).toPath());
    }

    /** Page 1 of the home screen, the stored packs. */
    public static GifListFragment packsPage(ChooseActivity home) {
        // Returns the first GifListFragment the fragment manager holds, and fails if the page has
        // not been attached yet.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof GifListFragment) {
                return (GifListFragment) page;
            }
        }
        throw new AssertionError("no packs page");
    }

    /** Makes an app of that package able to receive shared images. */
    public static void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        // Only an ACTION_SEND intent of type image/jpeg resolves to this entry, with activity name
        // packageName + ".Share"; install("x.y") registers x.y.Share.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), info);
    }

    public static File packFolder(String stem) {
        // Resolves against the storage root set in device(), so packFolder("Moon") is <root>/Good
        // Night Stickers/Moon.
        return new File(Environment.getExternalStorageDirectory(), APP_FOLDER + "/" + stem);
    }

    /** Lays down a stored pack as a download leaves it: files stem0..stem(count-1) and its row. */
    public static File layPack(String stem, String ext, int count) throws Exception {
        File folder = packFolder(stem);
        folder.mkdirs();
        for (int k = 0; k < count; k++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, stem + k + "." + ext))) {
                // Each file holds one byte equal to its index, so shared bytes show which sticker
                // was picked: layPack("Moon", "gif", 8) writes Moon0.gif through Moon7.gif, and
                // Moon5.gif holds {5}.
                out.write(new byte[]{(byte) k});
            }
        }
        // The database row is named stem plus extension, for example "Moon.gif" with count 8,
        // matching the names the packs page lists.
        new DatabaseHelper(app()).addCategory(stem + "." + ext, count);
        return folder;
    }

    /** The bytes of the file that a shared stream names through the app's FileProvider. */
    public static byte[] streamOf(Intent share) throws Exception {
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mediapixdevelopers.goodnightstickers.provider", uri.getAuthority());
        // Maps the URI back to a file by dropping the "/external/" prefix from the decoded path:
        // .../external/Good Night Stickers/Moon/Moon5.gif becomes <root>/Good Night
        // Stickers/Moon/Moon5.gif.
        return Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length())).toPath());
    }

    /** The view of the given adapter position, laying the list out first. */
    public static View row(RecyclerView list, int position) {
        // A fixed 480 by 4000 px layout binds every row that fits in that height. A position
        // beyond them has no view holder, and the next line then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
