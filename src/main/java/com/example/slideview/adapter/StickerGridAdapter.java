/*
 * Fills a grid with StickerItem entries, loading each cell's image from external storage with
 * Glide and opening a share pop-up for a tapped sticker. Files sit at <external storage>/<app
 * name>/<base>/<base><number><ext>, where base is the item's file name minus its last four
 * characters and ext is .gif for gif names, otherwise .jpg. The pop-up's buttons pass that File,
 * as a FileProvider content URI, either to shareToInstalledApp for one target app or to a chooser.
 * Binding, the pop-up and its listeners share this adapter's fields, so those fields reflect
 * whichever step ran last.
 */
package com.example.slideview.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.util.List;

public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.ImageViewHolder> {
    /**
     * Public so the listener classes can start activities and load resources with it.
     */
    public Context context;
    Animation zoomAnimation;
    /**
     * Pop-up buttons, which stay null until showPopup first runs; clearAnimations needs them set.
     */
    Button closeButton, whatsappButton, facebookButton, instagramButton,
            messengerButton, moreButton;
    String pendingName = "";
    /**
     * Result of the most recent shareToInstalledApp search.
     */
    boolean appFound = false;
    ImageView thumbnail;
    Dialog popupDialog;
    /**
     * Number put into the pop-up's file name; it starts at 0.
     */
    int index = 0;
    Uri fileUri;
    /**
     * File name of the item bound most recently; showPopup builds its path from this field.
     */
    String currentName = "";
    String extension = "";
    String filePath;
    /**
     * The caller's list is kept by reference, so later changes to it show once the adapter is
     * notified.
     */
    private List<StickerItem> items;

    public StickerGridAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    private void shareToInstalledApp(String packageName, String appName, File stickerFile) {
        // Reset on each call so that a match from an earlier share cannot carry over.
        this.appFound = false;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // MATCH_DEFAULT_ONLY lists only activities that accept implicit intents.
        List<ResolveInfo> list = this.context.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        // k walks the resolved activities, and the loop ends at the end of the list or at the
        // first match.
        int k = 0;
        // Look for an installed activity of the requested package that can receive the image
        while (true) {
            if (k >= list.size()) {
                break;
            } else if (list.get(k).activityInfo.packageName.startsWith(packageName)) {
                // This is a prefix test, so "a.b" also matches an activity in package "a.b.c"; the
                // first such entry in list order is used.
                this.appFound = true;
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.context, "com.mediapixdevelopers.goodnightstickers.provider", stickerFile));
                // setPackage limits delivery to that package, so no chooser appears and that app
                // receives the file directly.
                sendIntent.setPackage(packageName);
                break;
            } else {
                k++;
            }
        }
        if (this.appFound) {
            this.context.startActivity(sendIntent);
        } else {
            // Shown when no resolved activity's package starts with packageName.
            Toast.makeText(this.context, appName + "is not Installed", Toast.LENGTH_LONG).show();
        }
    }

    // Lets the share listeners of the pop-up call shareToInstalledApp()
    static void shareToInstalledApp(StickerGridAdapter adapter, String packageName, String appName, File file) {
        adapter.shareToInstalledApp(packageName, appName, file);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void showPopup(View v, String extension) {
        this.popupDialog = new Dialog(this.context);
        this.popupDialog.setContentView(R.layout.custompopup);
        this.closeButton = (Button) this.popupDialog.findViewById(R.id.btnclose);
        this.whatsappButton = (Button) this.popupDialog.findViewById(R.id.btnwhatsapp);
        this.facebookButton = (Button) this.popupDialog.findViewById(R.id.btnfacebook);
        this.instagramButton = (Button) this.popupDialog.findViewById(R.id.btninstagram);
        this.messengerButton = (Button) this.popupDialog.findViewById(R.id.btnmessenger);
        this.moreButton = (Button) this.popupDialog.findViewById(R.id.btnmore);
        this.thumbnail = (ImageView) this.popupDialog.findViewById(R.id.thumbnail);
        // Example: currentName "moon.gif", index 2 and extension ".gif" give "moon2.gif" inside
        // the folder <app name>/moon. A name shorter than four characters makes substring throw.
        String filename = this.currentName.substring(0, this.currentName.length() - 4) + this.index + extension;
        String path = Environment.getExternalStorageDirectory() + "/" + this.context.getResources().getString(R.string.app_name) + "/" + this.currentName.substring(0, this.currentName.length() - 4) + "/" + filename;
        File file = new File(path);
        // Kept in fields for code that runs after this method returns; filePath holds the same
        // location as a plain path.
        this.fileUri = Uri.fromFile(file);
        this.filePath = path;
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this.context).load(this.fileUri);
        thumbnailRequest.thumbnail(0.8f);
        thumbnailRequest.listener(new PopupLoadListener2(this));
        thumbnailRequest.into(this.thumbnail);
        this.closeButton.setOnClickListener(new DismissListener(this));
        // Each share button gets the same File, so every button sends the sticker shown in the
        // thumbnail.
        this.whatsappButton.setOnClickListener(new WhatsAppShareListener3(this, file));
        this.facebookButton.setOnClickListener(new FacebookShareListener3(this, file));
        this.instagramButton.setOnClickListener(new InstagramShareListener3(this, file));
        this.messengerButton.setOnClickListener(new MessengerShareListener3(this, file));
        this.moreButton.setOnClickListener(new ShareClickListener(this, file));
        // A transparent window background, so only the layout's own shapes show around the popup.
        this.popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupDialog.show();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        StickerItem item = this.items.get(position);
        this.currentName = item.getFileName();
        // The last three characters pick the extension: "gif" gives ".gif", and any other suffix,
        // such as "png", gives ".jpg".
        String suffix = this.currentName.substring(this.currentName.length() - 3);
        if (suffix.equals("gif")) {
            this.extension = ".gif";
        } else {
            this.extension = ".jpg";
        }
        // For "moon.png" at position 3, the suffix "png" leads to ".jpg", so the cell loads <app
        // name>/moon/moon3.jpg; the adapter position picks the numbered file.
        String filename = item.getFileName().substring(0, item.getFileName().length() - 4) + position + this.extension;
        File file = new File(Environment.getExternalStorageDirectory() + "/" + this.context.getResources().getString(R.string.app_name) + "/" + item.getFileName().substring(0, item.getFileName().length() - 4) + "/" + filename);
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this.context).load(Uri.fromFile(file));
        thumbnailRequest.thumbnail(0.8f);
        thumbnailRequest.listener(new BackgroundLoadListener(this));
        thumbnailRequest.into(holder.thumbnail);
        // Each cell's listener holds its own position and item, while currentName changes with
        // every bind.
        holder.thumbnail.setOnClickListener(new PopupOpenListener2(this, position, item));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        // Reloaded for every new holder; the most recent load stays in the field that
        // ShareClickListener plays on the more button.
        this.zoomAnimation = AnimationUtils.loadAnimation(this.context, R.anim.zoom_in);
        return new ImageViewHolder(itemView);
    }

    /**
     * Needs showPopup to have run, because the buttons are set only there.
     */
    public void clearAnimations() {
        this.closeButton.clearAnimation();
        this.whatsappButton.clearAnimation();
        this.facebookButton.clearAnimation();
        this.instagramButton.clearAnimation();
        this.messengerButton.clearAnimation();
        this.moreButton.clearAnimation();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public ImageViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
            // The progress bar starts hidden.
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
