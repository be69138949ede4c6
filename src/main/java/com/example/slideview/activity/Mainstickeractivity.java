/*
 * Shows one feed's wallpapers or stickers and acts on a tapped image. onCreate picks the adapter
 * by category, attaches a tap listener to the list and queues the feed request. The popup buttons
 * lead to setAsWallpaper or shareToApp. Both first save imageUrl to Downloads through
 * ImageDownloadTask, and only then use imageFile on the main thread.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.example.slideview.adapter.ImageListAdapter;
import com.example.slideview.adapter.WallAdapter;
import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Wallpapers or "stuff" stickers from the feed, by the category extra ("wallpaper" or "stuff").
 * A tap opens a popup that sets the wallpaper or shares to WhatsApp, or shares through the chooser.
 */
public class Mainstickeractivity extends InterstitialActivity {
    static final String FEED_URL = "http://www.stickerfeed.example/json/apps/goodnight/mainall.json";

    String TAG = "Mainstickeractivity";
    /**
     * The one list handed to whichever adapter onCreate makes; it starts empty.
     */
    List<StickerItem> items = new ArrayList<>();
    String extension = "";
    int count = 0;
    String urlLink = "";
    /**
     * The intent's "category" extra must be present, as onCreate and ShowPopup call equals on it.
     * Any value other than "wallpaper" selects the sticker list.
     */
    String category;
    WallAdapter wallpaperAdapter;
    ImageListAdapter stickerAdapter;
    /**
     * Address of the image being acted on. ShowPopup loads it, and each ImageDownloadTask copies
     * it when it is made, so a later change does not affect a download already under way.
     */
    String imageUrl = "";
    Button closeButton, whatsAppButton, moreButton;
    Animation zoomAnimation;
    Dialog popupDialog;
    /**
     * Set by the latest download's doInBackground and read by its follow-up runnable, which runs
     * only after that download has succeeded.
     */
    File imageFile;

    /**
     * Saves imageUrl to imageFile in Downloads off the main thread, then runs next with it; a
     * failed download runs nothing.
     */
    class ImageDownloadTask extends AsyncTask<Void, Void, Boolean> {
        // The address of the tapped image, taken on the main thread when the task is made
        final String address = imageUrl;
        final Runnable next;

        ImageDownloadTask(Runnable next) {
            this.next = next;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // Each file gets a new name from the current time plus the address's last four
            // characters, e.g. ".../moon.png" gives "img<millis>.png", so repeated taps never
            // overwrite an earlier file.
            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "img" + System.currentTimeMillis() + address.substring(address.length() - 4));
            try {
                // Any exception in the copy is logged and becomes false, which onPostExecute turns
                // into a toast instead of running next.
                imageFile.getParentFile().mkdirs();
                saveUrl(address, imageFile);
            } catch (Exception e) {
                Log.e(TAG, "Download error: " + e.getMessage());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            if (saved) {
                next.run();
            } else {
                Toast.makeText(Mainstickeractivity.this, "Download failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    // Starts saving the tapped image; next runs on the main thread once it is saved
    void saveImage(Runnable next) {
        new ImageDownloadTask(next).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        category = getIntent().getStringExtra("category");
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (category.equals("wallpaper")) {
            wallpaperAdapter = new WallAdapter(this, items);
            recyclerView.setAdapter(wallpaperAdapter);
        } else {
            stickerAdapter = new ImageListAdapter(this, items);
            recyclerView.setAdapter(stickerAdapter);
        }
        // One tap listener serves both list kinds, because it is attached to the RecyclerView
        // rather than to either adapter.
        recyclerView.addOnItemTouchListener(new ImageListAdapter.RecyclerClickListener(this, recyclerView, new StickerItemClickListener(this)));
        setupInterstitial(new MainstickerAdListener(this));
        // A new request queue is made for this screen. The result or failure arrives later through
        // the two listeners, so the list stays empty until then.
        Volley.newRequestQueue(this).add(new JsonArrayRequest(FEED_URL, new MainstickerJsonListener(this, category), new MainstickerErrorListener(this)));
    }

    // The popup of the tapped image (imageUrl)
    void ShowPopup(View v) {
        popupDialog = newPopup(R.layout.wallpopup);
        closeButton = (Button) popupDialog.findViewById(R.id.btnclose);
        whatsAppButton = (Button) popupDialog.findViewById(R.id.btnwhatsapp);
        moreButton = (Button) popupDialog.findViewById(R.id.btnmore);
        // Only the label changes; the button keeps the same click listener in both categories.
        if (category.equals("wallpaper")) {
            whatsAppButton.setText("Set Wallpaper");
        }
        Glide.with(this).load(imageUrl).listener(new MainstickerGlideListener(this))
                .into((ImageView) popupDialog.findViewById(R.id.thumbnail));
        closeButton.setOnClickListener(new MainstickerDismissClickListener(this));
        whatsAppButton.setOnClickListener(new MainstickerWhatsappClickListener(this));
        moreButton.setOnClickListener(new MainstickerShareClickListener(this));
        popupDialog.show();
    }

    // The popup shown when the feed cannot be loaded; its close button leaves the screen
    void ShowerrPopup(View v) {
        // Overwrites popupDialog and closeButton, the same fields the image popup uses.
        popupDialog = newPopup(R.layout.errorpopup);
        closeButton = (Button) popupDialog.findViewById(R.id.btnclose);
        closeButton.setOnClickListener(new MainstickerExitClickListener(this));
        popupDialog.show();
    }

    /**
     * All three buttons share zoomAnimation, so this runs before one of them starts it. The
     * buttons are those of the latest ShowPopup.
     */
    void clearButtonAnimations() {
        closeButton.clearAnimation();
        whatsAppButton.clearAnimation();
        moreButton.clearAnimation();
    }

    void setAsWallpaper() {
        // The wallpaper is set from the saved copy in Downloads, not from imageUrl directly; if
        // the save fails, nothing is set.
        saveImage(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream input = new FileInputStream(imageFile);
                    // Errors from opening the file or setting the wallpaper are only logged; the
                    // user gets no message.
                    WallpaperManager.getInstance(Mainstickeractivity.this).setStream(input);
                    input.close();
                } catch (Exception e) {
                    Log.e(TAG, "Wallpaper error: " + e.getMessage());
                }
            }
        });
    }

    // Sends the image to the app of that package when it is installed
    void shareToApp(final String packageName, String appName) {
        Intent query = new Intent(Intent.ACTION_SEND);
        query.setType("image/jpeg");
        for (ResolveInfo info : getPackageManager().queryIntentActivities(query, PackageManager.MATCH_DEFAULT_ONLY)) {
            // A prefix match, so any package whose name begins with packageName counts. The
            // download starts only after a match, and the return ends the loop, so one tap saves
            // at most one file.
            if (info.activityInfo.packageName.startsWith(packageName)) {
                saveImage(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        // The saved file goes out as a FileProvider content URI, and setPackage
                        // sends it straight to the matched app without a chooser.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Mainstickeractivity.this, "com.mediapixdevelopers.goodnightstickers.provider", imageFile));
                        intent.setPackage(packageName);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // Reached only when no handler matched; nothing is downloaded in that case.
        Toast.makeText(this, appName + "is not Installed", Toast.LENGTH_LONG).show();
    }
}
