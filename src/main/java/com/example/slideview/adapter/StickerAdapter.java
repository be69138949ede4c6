/*
 * Binds sticker thumbnails from URLs with Glide and, on a tap, opens a share popup for that
 * sticker. The tap stores the sticker's address in imageUrl, which the popup, shareToApp and
 * ImageDownloadTask read afterwards, so that field is the state tying them together. A share
 * button looks for an installed app whose package starts with a given prefix, builds a SEND intent
 * pointing through the FileProvider at jpgFile or gifFile, and hands it to saveAndShare. The
 * download task then writes the sticker bytes into that file and only afterwards starts the
 * intent.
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
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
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

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestBuilder;

import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    /**
     * The given list itself, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    List<StickerItem> stickers;
    public Context context;
    /**
     * thumbnail and the button fields below point at the views of the most recently built popup;
     * each showSharePopup call replaces them.
     */
    ImageView thumbnail;
    Button closeButton, whatsappButton, facebookButton, instagramButton, messengerButton, moreButton;
    Dialog popup;
    /**
     * Address of the last tapped sticker; shareToApp uses it to pick the file, and a new
     * ImageDownloadTask copies it when built.
     */
    String imageUrl = "";
    /**
     * Null until the first onCreateViewHolder call loads it.
     */
    Animation zoomAnimation;


    public StickerAdapter(Context con, List<StickerItem> stickeritems) {
        this.context = con;
        this.stickers = stickeritems;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    // Saves the sticker off the main thread, then starts the share, which names its file
    void saveAndShare(Intent share) {
        // A new task each time, because an AsyncTask instance can be executed only once.
        new ImageDownloadTask().execute(share);
    }

    /**
     * Writes the bytes at imageUrl into gifFile or jpgFile. The whole body is read into memory
     * first. The share given to execute starts once the file is written.
     */
    public class ImageDownloadTask extends AsyncTask<Intent, String, Intent> {

        // The address of the tapped sticker, taken on the main thread when the task is made
        final String address = imageUrl;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Intent doInBackground(Intent... share) {
            // The permit-all policy is set on the worker thread running doInBackground, so the
            // main thread's policy is unchanged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            try {
                // The address comes from the imageUrl field, so the field must be set before the
                // task is made.
                URL url = new URL(address);
                // connect() opens this connection, but the bytes below come from url.openStream(),
                // which opens its own.
                URLConnection connection = url.openConnection();
                connection.connect();
                // input stream to read the image - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int i;
                // Read bytes to the Buffer until there is nothing more to read(-1).
                while ((i = input.read()) != -1) {
                    bos.write(i);
                }

                // Compares the last three characters of the address: "a.gif" goes to gifFile,
                // while "a.png" or "a.GIF" go to jpgFile.
                if (address.substring(
                        address.length() - 3).equals("gif")) {

                    // FileOutputStream truncates the file, so each download replaces whatever was
                    // last written under the same name.
                    OutputStream gifOutput = new FileOutputStream(gifFile);
                    gifOutput.write(bos.toByteArray());
                    gifOutput.close();


                } else {
                    OutputStream jpgOutput = new FileOutputStream(jpgFile);
                    jpgOutput.write(bos.toByteArray());
                    jpgOutput.close();

                }


                // flushing output
                bos.flush();
                bos.close();

                // closing streams
                input.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Only the first intent is returned; saveAndShare passes exactly one.
            return share[0];
        }

        // A failed download shares nothing
        @Override
        protected void onPostExecute(Intent share) {
            super.onPostExecute(share);
            if (share != null) {
                // The intent was built before the download began; only now does its file hold the
                // sticker.
                context.startActivity(share);
            } else {
                Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reset at the start of each shareToApp call and set once a matching package is found; it
     * decides between sharing and the not-installed toast.
     */
    boolean saved = false;

    /**
     * Both names are fixed once, when the adapter is built, as img followed by the current
     * milliseconds; every later share from this adapter reuses the same two files in the public
     * Downloads directory.
     */
    File jpgFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS), "img" + System.currentTimeMillis() + ".jpg");
    File gifFile = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS), "img" + System.currentTimeMillis() + ".gif");

    public void showSharePopup(View v) {

            // A fresh Dialog and fresh view lookups on every call.
            popup = new Dialog(context);
            popup.setContentView(R.layout.custompopup);

            closeButton = (Button) popup.findViewById(R.id.btnclose);
            whatsappButton = (Button) popup.findViewById(R.id.btnwhatsapp);
            facebookButton = (Button) popup.findViewById(R.id.btnfacebook);
            instagramButton = (Button) popup.findViewById(R.id.btninstagram);
            messengerButton = (Button) popup.findViewById(R.id.btnmessenger);
            moreButton = (Button) popup.findViewById(R.id.btnmore);
            thumbnail = (ImageView) popup.findViewById(R.id.thumbnail);


            // Shows the sticker from imageUrl in the popup; Glide.with(context) ties the request
            // to that context's lifecycle.
            RequestBuilder<Drawable> request = Glide.with(context) //Activity context
                    .load(imageUrl);
            // Both callbacks return false, so Glide handles the result on the thumbnail itself.
            request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false; // return false, we are not handling the event
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    });
            request.into(thumbnail);

            // Each button below first stops the other five buttons' animations, then plays
            // zoomAnimation on itself; the share buttons then call shareToApp with a package
            // prefix and a label.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreButton.clearAnimation();
                    whatsappButton.clearAnimation();
                    messengerButton.clearAnimation();
                    instagramButton.clearAnimation();
                    facebookButton.clearAnimation();

                    closeButton.startAnimation(zoomAnimation);
                    popup.dismiss();
                }
            });

            whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeButton.clearAnimation();
                    moreButton.clearAnimation();
                    messengerButton.clearAnimation();
                    instagramButton.clearAnimation();
                    facebookButton.clearAnimation();

                    whatsappButton.startAnimation(zoomAnimation);
                    shareToApp("com.whatsapp", "Whatsapp ");


                }
            });
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeButton.clearAnimation();
                    moreButton.clearAnimation();
                    whatsappButton.clearAnimation();
                    messengerButton.clearAnimation();
                    instagramButton.clearAnimation();


                    facebookButton.startAnimation(zoomAnimation);
                    shareToApp("com.facebook.katana", "Facebook ");


                }
            });
            instagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeButton.clearAnimation();
                    moreButton.clearAnimation();
                    whatsappButton.clearAnimation();
                    messengerButton.clearAnimation();
                    facebookButton.clearAnimation();


                    instagramButton.startAnimation(zoomAnimation);
                    shareToApp("com.instagram.android", "Instagram ");


                }
            });
            messengerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreButton.clearAnimation();
                    closeButton.clearAnimation();
                    whatsappButton.clearAnimation();
                    instagramButton.clearAnimation();
                    facebookButton.clearAnimation();


                    messengerButton.startAnimation(zoomAnimation);
                    shareToApp("com.facebook.orca", "Messenger ");


                }
            });
            // The listener downloads the sticker before it shares the matching file.
            moreButton.setOnClickListener(new ListMoreClickListener(this));

            // A transparent window background leaves only the custompopup layout visible, without
            // the theme's window background.
            popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            popup.show();
        }



    /**
     * Looks for an installed app that accepts image/jpeg SEND intents and whose package starts
     * with app, then hands a SEND intent for the sticker file to saveAndShare; otherwise it toasts
     * that appname is not installed.
     */
    void shareToApp(String app, String appname) {
        saved = false;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");


        // This SEND intent is the one launched. sendIntent only serves the query below.
        final Intent intent = new Intent(Intent.ACTION_SEND);

        // MATCH_DEFAULT_ONLY limits results to activities declaring CATEGORY_DEFAULT, the ones an
        // implicit SEND can start.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo info : resInfo) {

            // A prefix test, so any package that begins with app matches too; the first match ends
            // the loop.
            if (info.activityInfo.packageName.startsWith(app)) {
                saved = true;
                intent.setType("image/*");


                // to check if its a gif or not
                Uri photoURI = null;
                // Picks the file the same way ImageDownloadTask does, from the last three
                // characters of imageUrl, so the URI points at the file the download will write;
                // e.g. a.gif maps to gifFile.
                if (imageUrl.substring(
                        imageUrl.length() - 3).equals("gif")) {

                    photoURI = FileProvider.getUriForFile(context,
                            "com.mediapixdevelopers.goodnightstickers.provider",
                            gifFile);


                } else {

                    photoURI = FileProvider.getUriForFile(context,
                            "com.mediapixdevelopers.goodnightstickers.provider",
                            jpgFile);

                }

                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // The target package is the given prefix, not the matched package name.
                intent.setPackage(app);
                break;
            }
        }

        if (saved) {
            // The intent is not started here; saveAndShare downloads first and starts it only once
            // the file is written.
            saveAndShare(intent);

        } else {
            // E.g. appname "Whatsapp " gives "Whatsapp is not Installed", which is why each label
            // ends with a space.
            Toast.makeText(context, appname + "is not Installed", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Stops the close, WhatsApp and more buttons only; it needs showSharePopup to have run, since
     * those fields are null before that.
     */
    public void clearAnimations() {
        closeButton.clearAnimation();
        whatsappButton.clearAnimation();
        moreButton.clearAnimation();

    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        StickerItem item = stickers.get(position);

        // The bar is shown on every bind, since a recycled holder may have hidden it for an
        // earlier row.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(item.getUrl());
        // thumbnail(0.8f) also loads a copy at 80% of the target size, shown until the full image
        // arrives.
        request.thumbnail(0.8f);
        // Both outcomes hide the progress bar; returning false still lets Glide put the result or
        // its failure image into the view.
        request.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false; // return false, we are not handling the event
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);

                        return false;
                    }
                });
        request.into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the one bound to this holder now; its URL goes into the shared imageUrl
                // field before the popup reads it.
                imageUrl = item.getUrl();
                showSharePopup(v);

            }
        });
    }


    @Override
    public StickerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.smallthumb, viewGroup, false);

        // Reloaded on every holder creation; the popup buttons use whichever instance was loaded
        // last.
        zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);

        return new StickerHolder(itemView);
    }

    /**
     * Holds one row's thumbnail and the progress bar shown while Glide loads it.
     */
    public class StickerHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ImageView thumbnail;

        public StickerHolder(View view) {
            super(view);
            thumbnail = ((ImageView) view.findViewById(R.id.thumbnail));
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
        }
    }

}
