package com.example.slideview.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.slideview.model.Category;
import com.example.slideview.model.Category2;
import com.example.slideview.model.GifItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This adapter displays the stored sticker packs.
 * Each pack is shown with a title, a thumbnail and a strip of its stickers; banner cards are shown between them
 */

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Kept as passed in, not copied.
     */
    public ArrayList<Category2> categoryItems;
    public Context context;
    List <Category> categories;
    com.example.slideview.database.DatabaseHelper dbHelper;
    SQLiteDatabase database ;
    int initialCount = 0;
    int initialOffset = 0;
    int initialFlag = 0;
    Dialog deleteDialog;
    Intent shareIntent = new Intent();
    int categoryId = 0;

    public CategoryAdapter(Context context, ArrayList<Category2> categoryItems) {
        this.context = context;
        this.categoryItems = categoryItems;
    } //End c'tor


    /**
     * Replaces categories with a new list and creates a new helper on every call, then starts
     * loading; onLoaded runs once the load is done.
     */
    final void loadCategories(Runnable onLoaded) {
        categories = new ArrayList<Category>();
        dbHelper = new com.example.slideview.database.DatabaseHelper(context);
        // Each call starts a separate LoadDataTask.
        runLoadTask(onLoaded);
    } // End loadCategories()



    // Starts the background load task
    private void runLoadTask(Runnable onLoaded) {
        new LoadDataTask(this, onLoaded).execute();
    }

    @Override
    public int getItemCount() {

        return categoryItems.size();

    }   //End getItemCount()


    // Method that asks user for confirmation before deleting pack
    void confirmDelete(String deleteLabel, final int position) {

        //Show dialog box confirmation to delete pack
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title drops the last four characters, so "moon.gif" is shown as "moon". Shorter
        // labels throw.
        builder.setTitle(deleteLabel.substring(0, deleteLabel.length()-4));
        builder.setMessage("Do you Really want to delete this pack?");
        // The user must pick Yes or No; the back key and outside taps do not close it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this, deleteLabel, position));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    } //End confirmDelete()



    // Method which deletes the category with this name from the database, if it is there
    public boolean deleteCategory(String gifName) {

        boolean result = false;
        String id = "_id";
        String catName = "categoryname";
        String catCount = "categorycount";

        // The name is bound through "=?" rather than spliced into the SQL, and the limit of "1"
        // keeps the count at 0 or 1. database must already be open.
        Cursor cursor = database.query("category", new String[]{id, catName, catCount},
                catName + " =?", new String[]{gifName}, null, null, null, "1");

        if (cursor.getCount() > 0) {
            result = true;
        }

        // On a match, the row's id is kept in categoryId and passed to dbHelper.deleteCategory().
        if (cursor.moveToFirst()) {
            categoryId = cursor.getInt(cursor.getColumnIndex("_id"));
            dbHelper.deleteCategory(categoryId);
        }
        cursor.close();
        return result;

    } //End deleteCategory()



    @Override
    public int getItemViewType(int position) {

        // Banners appear only at positions 0, 4 and 8; from 12 on every row is a pack. These
        // positions still index categoryItems, so the list entries at 0, 4 and 8 are not shown as
        // packs.
        return (position % 4 == 0) && position <= 9 ? BANNER_AD : ITEM;

    }   //End getItemViewType()



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // The view type chooses the holder class, and onBindViewHolder() casts by
        // getItemViewType(), so the two must stay in step.
        if (viewType == BANNER_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_self, parent, false);
            return new BannerAdHolder(view);
        }

        // Else it is not an ad, inflate normal item layout
        view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_vertical, parent, false);
            return new CategoryHolder(view);
    } //End onCreateViewHolder()



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding is logged, and the row is left as far as it got.
        try {
            if ( getItemViewType(position) == ITEM) {

                final CategoryHolder categoryHolder = (CategoryHolder) holder;
                Category2 pack = categoryItems.get(position);

                String categoryName = pack.getCategoryName();
                // Upper-cases the first letter only. An empty name throws and lands in the catch
                // below.
                categoryName = categoryName.substring(0, 1).toUpperCase() +    //Capitalize first letter
                        categoryName.substring(1);

                // Get all stickers for this pack and store in imageItemList
                ArrayList<GifItem> imageItemList = pack.getImageList();

                // Set category name in title textview
                categoryHolder.titleText.setText(categoryName.substring(0, categoryName.length()-4));

                // Create an instance of the ImageStripAdapter
                ImageStripAdapter imageStripAdapter = new ImageStripAdapter(context, imageItemList);

                // Set adapter and properties for recyclerView
                categoryHolder.recyclerView.setHasFixedSize(true);
                // Each bind creates a new horizontal layout manager and a new ImageStripAdapter
                // for the pack's own sticker list.
                categoryHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                categoryHolder.recyclerView.setAdapter(imageStripAdapter);



                // OnClickListener for the more button of the pack
                categoryHolder.moreButton.setOnClickListener(new ShowAllListener(this, pack, categoryName));

                // Set category thumbnail. Load the image numbered 3 as thumbnail
                String appName = context.getResources().getString(R.string.app_name);
                // Built from the capitalized name. For example, "Moon.gif" gives
                // <storage>/<app_name>/Moon/Moon3.gif, keeping the pack's own three-letter
                // extension.
                String thumbnailPathNav = Environment.getExternalStorageDirectory() + "/" + appName + "/" + categoryName.substring(0, categoryName.length()-4) + "/" +
                        categoryName.substring(0, categoryName.length()-4) + "3." + categoryName.substring(categoryName.length()-3);

                Uri imageUri = Uri.fromFile(new File(thumbnailPathNav));

                RequestManager imageLoader = Glide.with(context);
                RequestBuilder<Drawable> request = imageLoader.load(imageUri);
                request.thumbnail(0.8f);
                request.listener(new QuietImageListener(this));
                request.into(categoryHolder.thumbnail);

                // Set on every bind so a recycled holder always shows the button.
                categoryHolder.deleteButton.setVisibility(View.VISIBLE);

                // OnClickListener for the delete button of the pack
                categoryHolder.deleteButton.setOnClickListener(new ItemClickListener(this, categoryName, position));

            } else {
                BannerAdHolder bannerAdHolder = (BannerAdHolder) holder;

                bannerAdHolder.clickLayout.setOnClickListener(new AdClickListener(this));

                RequestManager imageLoader = Glide.with(context);

                // The four banner images are app resources addressed by name through
                // android.resource URIs: ad1, ad2, ad3 and ad4.
                RequestBuilder<Drawable> request = imageLoader.load(Uri.parse("android.resource://" + context.getPackageName()
                        + "/drawable/" + "ad1"));
                request.thumbnail(0.8f);
                request.listener(new QuietPreviewListener(this));
                request.into(bannerAdHolder.app1Image);

                request = imageLoader.load(Uri.parse("android.resource://" + context.getPackageName()
                        + "/drawable/" + "ad2"));
                request.thumbnail(0.8f);
                request.listener(new QuietPosterListener(this));
                request.into(bannerAdHolder.app2Image);

                request = imageLoader.load(Uri.parse("android.resource://" + context.getPackageName()
                        + "/drawable/" + "ad3"));
                request.thumbnail(0.8f);
                request.listener(new QuietIconListener(this));
                request.into(bannerAdHolder.app3Image);

                request = imageLoader.load(Uri.parse("android.resource://" + context.getPackageName()
                        + "/drawable/" + "ad4"));
                request.thumbnail(0.8f);
                request.listener(new QuietBannerListener(this));
                request.into(bannerAdHolder.app4Image);

            }
        } catch (Exception e) {
            // The message text is the same for every failure, whatever its cause.
            Log.e("tag", "Json parsing error: " + e.getMessage());
        }


    } //End onBindViewHolder()



    /**
     * Shows a window that the user cannot dismiss. The caller has to dismiss deleteDialog itself.
     */
    public void showDeletingDialog() {

        deleteDialog = new Dialog(context);

        deleteDialog.setContentView(R.layout.customdeleting); //Inflating popup's view
        // The transparent background leaves only the custom layout visible.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        deleteDialog.show();

        // Popup cannot be dismissed by back press or outside taps
        deleteDialog.setCancelable(false);

    }



    /**
     * Static, because it only holds views found in the row layout.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerView;
        TextView titleText;
        ImageView moreButton, deleteButton, thumbnail;

        public CategoryHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view1);
            titleText = (TextView) view.findViewById(R.id.txttite);
            moreButton = (ImageView) view.findViewById(R.id.btnmore);
            deleteButton = (ImageView) view.findViewById(R.id.btndelete);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }   //End c'tor
    }   //End CategoryHolder class



    /**
     * The values returned by getItemViewType(); each is matched against in both
     * onCreateViewHolder() and onBindViewHolder().
     */
    static final int ITEM = 1;
    private static final int BANNER_AD = 0;

    public static class BannerAdHolder extends RecyclerView.ViewHolder{
        LinearLayout clickLayout;
        ImageView app1Image, app2Image, app3Image, app4Image;

        public BannerAdHolder(View view) {
            super(view);
            clickLayout = (LinearLayout) view.findViewById(R.id.lytclicks);
            app1Image = (ImageView) view.findViewById(R.id.btn_app1);
            app2Image = (ImageView) view.findViewById(R.id.btn_app2);
            app3Image = (ImageView) view.findViewById(R.id.btn_app3);
            app4Image = (ImageView) view.findViewById(R.id.btn_app4);
        }   //End c'tor
    }   //End BannerAdHolder class

} //End CategoryAdapter class
