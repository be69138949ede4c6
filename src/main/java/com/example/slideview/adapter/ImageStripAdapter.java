/*
 * Binds each item to a cell by loading its stored sticker file from external storage, and builds a
 * share pop-up for one sticker. Bind, pop-up and share steps share mutable fields:
 * onBindViewHolder overwrites fileName, extension, imagePath and imageUri on every bind, and
 * showSharePopup reads fileName and index to build its file path. The pop-up's buttons get
 * listeners holding the sticker file; sharing goes through shareToInstalledApp into shareToApp,
 * which looks up apps that accept image sends and starts the one whose package matches.
 * clearAnimations needs the pop-up to have been built first.
 */
package com.example.slideview.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import com.bumptech.glide.RequestManager;
import com.example.slideview.model.GifItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a horizontal strip of stored sticker thumbnails.
 * Also shows a pop-up with buttons for sharing a sticker to messaging apps
 */

public class ImageStripAdapter extends RecyclerView.Adapter<ImageStripAdapter.ImageHolder> {

    /**
     * One cell per item; positions from the RecyclerView index straight into this list.
     */
    private ArrayList<GifItem> images;
    public Context context;
    String label="";
    String caption="";
    Button btnClose, btnWhatsapp, btnFacebook, btnMessenger, btnInstagram, btnMore;
    Dialog dialog;
    ImageView thumbnail;
    Uri imageUri;
    /**
     * Set in each ImageHolder constructor, so it is only non-null once a cell has been created.
     */
    Animation zoomAnimation;

    /**
     * Reset at the start of every shareToApp call, so a previous match never carries over.
     */
    boolean appFound = false;
    int counter = 0;
    boolean popupShown = false;
    /**
     * The sticker number the pop-up shows; it must hold the chosen number before showSharePopup
     * runs.
     */
    int index;
    /**
     * Written by every onBindViewHolder and read by showSharePopup.
     */
    String fileName;
    String currentPath = "";
    int lastPosition = 0;
    String imagePath = "";
    String extension = "";


    public ImageStripAdapter(Context context, ArrayList<GifItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {

        return images.size();

    }




    // Method to show pop-up
    public void showSharePopup(View view, String extension) {
        dialog = new Dialog(context);

        dialog.setContentView(R.layout.custompopup); //Inflating popup's view
        btnClose = (Button) dialog.findViewById(R.id.btnclose);
        btnWhatsapp = (Button) dialog.findViewById(R.id.btnwhatsapp);
        btnFacebook = (Button) dialog.findViewById(R.id.btnfacebook);
        btnInstagram = (Button) dialog.findViewById(R.id.btninstagram);
        btnMessenger = (Button) dialog.findViewById(R.id.btnmessenger);
        btnMore = (Button) dialog.findViewById(R.id.btnmore);
        thumbnail = (ImageView) dialog.findViewById(R.id.thumbnail);

        String dirPath;

        // Strips the last four characters and appends index and extension, e.g. "moon.gif" with
        // index 3 and ".gif" gives "moon3.gif"; names shorter than four characters throw.
        final String stickerName = fileName.substring(0, fileName.length()-4) + index + extension;

        String storagePath = Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name);  //Normal storage directory

        // Gives <external storage>/<app name>/moon/moon3.gif for the example above.
        dirPath = storagePath + "/" + fileName.substring(0, fileName.length()-4) + "/" + stickerName;

        File file= new File(dirPath);
        imageUri = Uri.fromFile(file);

        imagePath = dirPath;

        RequestManager imageLoader = Glide.with(context);
        RequestBuilder<Drawable> request = imageLoader.load(imageUri);
        request.thumbnail(0.8f);
        request.listener(new QuietThumbListener(this));
        request.into(thumbnail);

        btnClose.setOnClickListener(new DismissPopupListener(this));
        btnWhatsapp.setOnClickListener(new WhatsAppShareListener2(this, file));
        btnFacebook.setOnClickListener(new FacebookShareListener2(this, file));
        btnInstagram.setOnClickListener(new InstagramShareListener2(this, file));
        btnMessenger.setOnClickListener(new MessengerShareListener2(this, file));
        btnMore.setOnClickListener(new GenericShareListener(this, file));

        // A transparent window background leaves only the layout's own shapes visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();
    } //End showSharePopup



    // Method that shares the image file directly to a messaging app
    void shareToApp(String packageName, String appName, File file) {
        appFound = false;

        Intent queryIntent = new Intent();
        queryIntent.setAction(Intent.ACTION_SEND);
        queryIntent.setType("image/jpeg");

        Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo ri: resInfo) {
            // Prefix match on the package name; the first matching activity wins and the loop
            // stops.
            if (ri.activityInfo.packageName.startsWith(packageName)) {
                appFound = true;
                targetedShare.setType("image/*");
                // FileProvider turns the file into a content URI under this authority, which has
                // to match the provider declared in the manifest.
                targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.mediapixdevelopers.goodnightstickers.provider", file));
                targetedShare.setPackage(packageName);
                break;
            }
        }   //End for loop

        // appName is joined directly to the message, so callers supply any separating space.
        if (appFound)
            context.startActivity(targetedShare);
        else
            Toast.makeText(context, appName + "is not Installed", Toast.LENGTH_LONG).show();

    }

    // Lets the share listeners of the pop-up call shareToApp()
    static void shareToInstalledApp(ImageStripAdapter adapter, String packageName, String appName, File file) {
        // Static entry point so the listeners can reach the package-private shareToApp through the
        // adapter they hold.
        adapter.shareToApp(packageName, appName, file);
    }

    @Override
    public void onBindViewHolder(ImageHolder imageHolder, final int position){
        GifItem imageItem = images.get(position);
        fileName = imageItem.getName();

        // Only a name ending in "gif" keeps ".gif"; any other ending, such as "moon.png", becomes
        // ".jpg".
        extension = fileName.substring(fileName.length()-3).equals("gif") ? ".gif" : ".jpg";

        // The cell's position is the sticker number, so position 2 of "moon.gif" gives
        // "moon2.gif".
        String thumbnailName = fileName.substring(0, fileName.length()-4) + position + extension;

        // Holds the name with its number but without directory or extension, e.g. "moon2".
        imagePath = fileName.substring(0, fileName.length()-4) + position;
        String imagePathNav = Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/" + imageItem.getName().substring(0, imageItem.getName().length()-4) + "/" + thumbnailName;

        imageUri = Uri.fromFile(new File(imagePathNav));

        // Shown before the load starts; the listener below receives this holder so it can reach
        // the same progress bar.
        imageHolder.progressBar.setVisibility(View.VISIBLE);
        RequestManager imageLoader = Glide.with(context);
        RequestBuilder<Drawable> request = imageLoader.load(imageUri);
        request.thumbnail(0.8f);
        request.listener(new ProgressHideListener(this, imageHolder));
        request.into(imageHolder.thumbnail);

        // Set OnClickListener on the item view
        imageHolder.itemView.setOnClickListener(new SelectThumbListener(this, position, imageItem));

    } //End onBindViewHolder



    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal, parent, false);

        return new ImageHolder(itemView);
    }

    // Method to clear the animations of all pop-up buttons
    public void clearAnimations() {
        // Fails if called before showSharePopup has created the buttons.
        btnClose.clearAnimation();
        btnWhatsapp.clearAnimation();
        btnFacebook.clearAnimation();
        btnInstagram.clearAnimation();
        btnMessenger.clearAnimation();
        btnMore.clearAnimation();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public ImageHolder(View view) {
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.ivThumb);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            // Reloaded for every new holder, replacing the adapter-wide field each time.
            zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        }   //End c'tor
    }   //End ImageHolder class

} //End ImageStripAdapter class
