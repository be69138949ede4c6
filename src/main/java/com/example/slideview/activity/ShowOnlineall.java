/*
 * Shows one online pack and lets the user store it. onCreate builds the sticker URLs from the
 * extras and shows them in a three-column grid. A tap on the download frame runs startDownload,
 * which locks the frame, shows a modal progress popup and starts a fresh PackDownloadTask. That
 * task saves the files, records the pack through categoryStore and updates the frame;
 * cancelDownload stops it.
 */
package com.example.slideview.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.slideview.adapter.StickerAdapter;
import com.example.slideview.database.DatabaseHelper;
import com.example.slideview.model.Category;
import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One online pack in full, from the extras imageurl, ext, count and title. The download frame
 * stores the pack as <storage>/<app_name>/<Title>/<Title><k>.<ext>, k from 0, with a row
 * "<Title>.<ext>" in the database.
 */
public class ShowOnlineall extends InterstitialActivity {
    /**
     * imageUrl is a prefix that a sticker number and the extension complete. packName is the raw
     * "title" extra, used for the folder, the file names and the heading.
     */
    String imageUrl, extension, packName;
    /**
     * A missing extra gives 0: an empty grid, and a download that saves nothing but still adds a
     * row with count 0.
     */
    int count;
    /**
     * The pack's name in the database, such as "Moon.gif".
     */
    String title;
    List<Category> categories = new ArrayList<>();
    DatabaseHelper categoryStore;
    SQLiteDatabase database;
    int categoryCount;
    Animation animation;
    View addedText, downloadText, downloadFrame;
    Dialog progressDialog;
    /**
     * Starts as a task that never runs, so cancelDownload always has one to cancel. startDownload
     * replaces it, because an AsyncTask can execute only once.
     */
    PackDownloadTask downloadTask = new PackDownloadTask();

    /**
     * Saves every sticker of the pack, URL i (from 1) to file i - 1, then adds the pack's row.
     */
    class PackDownloadTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/" + packName);
            folder.mkdirs();
            try {
                // Cancellation is checked before each file. E.g. count 3 with ext "gif" fetches
                // imageUrl+"1.gif" into Moon0.gif, through imageUrl+"3.gif" into Moon2.gif.
                for (int i = 1; i <= count && !isCancelled(); i++) {
                    saveUrl(imageUrl + i + "." + extension, new File(folder, packName + (i - 1) + "." + extension));
                }
            } catch (Exception e) {
                Log.e("ShowOnlineall", "Download error: " + e.getMessage());
                // One failed file ends the whole task; files already saved stay on disk and no row
                // is added.
                return false;
            }
            // A cancel during the last file still ends the loop normally, so this check keeps a
            // cancelled pack out of the database.
            if (isCancelled()) {
                return false;
            }
            categoryStore.addCategory(title, count);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean stored) {
            // After a cancel, AsyncTask calls onCancelled instead of this method, so the dialog
            // and frame stay as they are; cancelDownload finishes the screen anyway.
            progressDialog.dismiss();
            if (stored) {
                addedText.setVisibility(View.VISIBLE);
                downloadText.setVisibility(View.GONE);
            } else {
                // The frame is enabled again so the user can retry.
                downloadFrame.setEnabled(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_online);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageurl");
        extension = intent.getStringExtra("ext");
        count = intent.getIntExtra("count", 0);
        packName = intent.getStringExtra("title");
        title = packName + "." + extension;
        animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        ((TextView) findViewById(R.id.txttite)).setText(packName);
        Glide.with(this).load(imageUrl + "7." + extension).listener(new ShowOnlineGlideListener(this))
                .into((ImageView) findViewById(R.id.thumbnail));
        List<StickerItem> stickers = new ArrayList<>();
        // Grid items are numbered from 1, the same numbering the download uses for its URLs.
        for (int i = 1; i <= count; i++) {
            StickerItem item = new StickerItem();
            item.setUrl(imageUrl + i + "." + extension);
            stickers.add(item);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new StickerAdapter(this, stickers));
        addedText = findViewById(R.id.txtadded);
        downloadText = findViewById(R.id.txtdownload);
        downloadFrame = findViewById(R.id.download_frame);
        downloadFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        findViewById(R.id.btnevening).setOnClickListener(new ShowOnlineClickListener(this));
        setupInterstitial(new ShowOnlineAdListener(this));
        // The "added" state is set once the stored packs are loaded
        categoryStore = new DatabaseHelper(this);
        new LoadDataTask(this).execute();
    }

    void startDownload() {
        // Disabled first so a second tap cannot start a parallel download.
        downloadFrame.setEnabled(false);
        progressDialog = newPopup(R.layout.customdownloading);
        // Back and outside taps do not close it, so its cancel button is the only way out.
        progressDialog.setCancelable(false);
        progressDialog.findViewById(R.id.btncancel).setOnClickListener(new CancelClickListener(this));
        progressDialog.show();
        downloadTask = new PackDownloadTask();
        downloadTask.execute();
    }

    boolean categoryExists(String name) {
        // Counts rows whose categoryname equals name exactly, e.g. "Moon.gif"; one or more means
        // the pack is stored.
        return DatabaseUtils.queryNumEntries(database, "category", "categoryname=?", new String[]{name}) > 0;
    }

    void cancelDownload() {
        // cancel(true) may interrupt the thread in the middle of a file. The screen finishes
        // whether or not a download was running.
        downloadTask.cancel(true);
        finish();
    }

    // Opens that app when it is installed, else offers its store page
    void startIfAppInstalled(String packageName, View view) {
        view.startAnimation(animation);
        // Null means no such app is installed, which leads to the promo popup.
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
            return;
        }
        Dialog dialog = newPopup(R.layout.custompromo);
        Button dismissButton = (Button) dialog.findViewById(R.id.btndismiss);
        Button getButton = (Button) dialog.findViewById(R.id.btnget);
        dismissButton.setOnClickListener(new ShowOnlineDialogClickListener(this, dismissButton, getButton, dialog));
        getButton.setOnClickListener(new MarketClickListener(this, dismissButton, getButton));
        dialog.show();
    }
}
