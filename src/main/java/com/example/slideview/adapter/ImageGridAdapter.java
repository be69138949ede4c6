/*
 * Shows stickers stored as drawable resources in a grid and shares a chosen one. Binding builds
 * each cell's resource URI and attaches a PopupOpenListener, which copies that cell's name, URI
 * and type into this adapter's fields and opens the popup. The popup's button listeners then read
 * those shared fields: shareToApp and MoreShareListener copy the resource into jpgFile or gifFile
 * and hand a FileProvider URI to another app. The popup fields stay null until showPopup runs.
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
import android.util.Log;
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

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridViewHolder> {
    /**
     * Loaded in onCreateViewHolder and shared by every popup button listener. It stays null until
     * the first view holder is created.
     */
    Animation zoomInAnimation;
    public Context context;
    private List<StickerItem> items;
    /**
     * URI of the last tapped sticker. PopupOpenListener sets it, together with resourceName and
     * imageType, before each popup opens.
     */
    String imageUri = "";
    Dialog popupDialog;
    ImageView previewImage;
    Button closeButton, whatsappButton, facebookButton,instagramButton,messengerButton,moreButton;
    /**
     * Reset at the start of each shareToApp and set once a matching app is found.
     */
    boolean appFound = false;
    /**
     * Both file names take the clock once, at adapter construction, for example img<millis>.jpg.
     * Every save by this adapter therefore overwrites the same jpg or gif in the public Downloads
     * folder.
     */
    File jpgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "img"+System.currentTimeMillis()+".jpg");
    File gifFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "img"+System.currentTimeMillis()+".gif");
    String resourceName = "";
    /**
     * The value "gif" selects gifFile. Any other value, including the empty default, selects
     * jpgFile.
     */
    String imageType = "";
    public ImageGridAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Looks for an activity that accepts ACTION_SEND of image/jpeg and whose package starts with
     * packageName. On the first match it saves the sticker and addresses an intent to that package
     * with the saved file's FileProvider URI. Otherwise it shows a toast; appName carries its own
     * trailing space, so "X " yields "X is not Installed".
     */
    void shareToApp(String packageName,String appName){
        appFound = false;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        List<ResolveInfo> resInfos= context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for(ResolveInfo info : resInfos){
            // This is a prefix test, so any package that merely begins with packageName also
            // matches.
            if(info.activityInfo.packageName.startsWith(packageName)){
                appFound = true;
                // Written before the URI is built, so the receiving app reads this sticker's
                // bytes.
                saveResourceToFile();
                i.setType("image/*");
                Uri photoURI = null;
                if(imageType.equals("gif"))
                    photoURI = FileProvider.getUriForFile(context,
                            "com.mediapixdevelopers.goodnightstickers.provider",
                            gifFile);
                else
                    photoURI = FileProvider.getUriForFile(context,
                            "com.mediapixdevelopers.goodnightstickers.provider",
                            jpgFile);
                i.putExtra(Intent.EXTRA_STREAM,photoURI);
                i.setPackage(packageName);
                break;
            }
        }
        if(appFound)
            context.startActivity(i);
        else
            Toast.makeText(context, appName+"is not Installed",Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the drawable named resourceName into gifFile when imageType is "gif", and into
     * jpgFile otherwise, replacing earlier content. Any exception, such as one from an unknown
     * name, is printed and the method returns without finishing.
     */
    final void saveResourceToFile(){
        try {
            // getIdentifier returns 0 when no drawable has this name, and openRawResource then
            // throws.
            int imageId = this.context.getResources().getIdentifier(resourceName,
                    "drawable", this.context.getPackageName());
            InputStream in = this.context.getResources().openRawResource(imageId);
            BufferedInputStream bis = new BufferedInputStream(in);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // Reads one byte at a time into memory until read returns -1 at end of stream. The
            // buffered stream keeps these single-byte reads off the raw stream.
            int result = bis.read();
            while(result != -1) {
              buf.write(result);
              result = bis.read();
            }
            FileOutputStream fileOutputStream;
            if(imageType.equals("gif"))
                fileOutputStream = new FileOutputStream(gifFile);
            else
                fileOutputStream = new FileOutputStream(jpgFile);
            fileOutputStream.write(buf.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            in.close();
            }
            catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds a new dialog from the custompopup layout, loads imageUri into its preview, and gives
     * each button a listener that holds this adapter. It must run after PopupOpenListener has set
     * the sticker fields.
     */
    public void showPopup(View v){
        popupDialog = new Dialog(context);
        popupDialog.setContentView(R.layout.custompopup);
        closeButton = (Button) popupDialog.findViewById(R.id.btnclose);
        whatsappButton = (Button) popupDialog.findViewById(R.id.btnwhatsapp);
        facebookButton = (Button) popupDialog.findViewById(R.id.btnfacebook);
        instagramButton = (Button) popupDialog.findViewById(R.id.btninstagram);
        messengerButton = (Button) popupDialog.findViewById(R.id.btnmessenger);
        moreButton = (Button) popupDialog.findViewById(R.id.btnmore);
        previewImage = (ImageView) popupDialog.findViewById(R.id.thumbnail);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(Uri.parse(imageUri));
        requestBuilder.listener(new PopupLoadListener(this));
        requestBuilder.into(previewImage);
        closeButton.setOnClickListener(new CloseClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        instagramButton.setOnClickListener(new InstagramShareListener(this));
        messengerButton.setOnClickListener(new MessengerShareListener(this));
        moreButton.setOnClickListener(new MoreShareListener(this));

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            // If showing fails, the error is logged and the popup does not appear.
            popupDialog.show();
        } catch (Exception e) {
            Log.e("hj", "Json parsing error: " + e.getMessage());
        }

    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        StickerItem item = items.get(position);
        String imageName = item.getImage()+position;
        String resourceUri = "android.resource://" + context.getPackageName() + "/drawable/" +
                item.getImage() + position;
        // This local shadows the field. The value reaches the field only through PopupOpenListener
        // on click.
        String imageType = item.getType();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(Uri.parse(resourceUri));
        // thumbnail(0.8f) first shows the image at 80% of the target size while the full image
        // loads.
        requestBuilder.thumbnail(0.8f);
        requestBuilder.listener(new GridLoadListener(this));

        requestBuilder.into(holder.thumbnail);
        // A new listener on each bind captures this cell's values, so a recycled holder opens its
        // current sticker.
        holder.thumbnail.setOnClickListener(new PopupOpenListener(this,imageName,resourceUri,imageType));
}

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_grid_image, viewGroup, false);
        // Reloaded on each holder creation. The last loaded instance is the one the popup buttons
        // use.
        zoomInAnimation = AnimationUtils.loadAnimation(context,R.anim.zoom_in);
        return new GridViewHolder(v);
    }

    /**
     * Stops the animations on all six popup buttons so only the tapped one animates. It needs
     * showPopup to have run, or the button fields are null.
     */
    public void clearButtonAnimations(){
        closeButton.clearAnimation();
        whatsappButton.clearAnimation();
        facebookButton.clearAnimation();
        instagramButton.clearAnimation();
        messengerButton.clearAnimation();
        moreButton.clearAnimation();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public GridViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            // The grid never shows this spinner, and GridLoadListener does not touch it.
            progressBar.setVisibility(View.GONE);
        }
    }

}
