/*
 * Shows stickers loaded by URL with Glide, keeping each cell's spinner visible until
 * ThumbnailLoadListener hides it on success or failure. Item taps are not wired per view. Instead,
 * RecyclerClickListener acts as a RecyclerView touch interceptor and uses a GestureDetector with
 * GestureListener to turn taps and long presses into OnItemClickListener calls with the touched
 * adapter position.
 */
package com.example.slideview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.example.slideview.model.StickerItem;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public Context context;
    Animation flyInAnimation;
    private List<StickerItem> items;

    public ImageListAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        StickerItem item = items.get(position);
        // Set visible on every bind, because a recycled holder may still have it hidden from an
        // earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getUrl());
        requestBuilder.thumbnail(0.8f);
        requestBuilder.listener(new ThumbnailLoadListener(this,holder));
        requestBuilder.into(holder.thumbnail);
        holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_dp, viewGroup, false);
        return new ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            // Each holder reloads this adapter-wide field, so it keeps the instance from the
            // newest holder.
            flyInAnimation = AnimationUtils.loadAnimation(context, R.anim.fly_in_from_center);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class RecyclerClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener listener;
        private GestureDetector gestureDetector;

        public RecyclerClickListener(Context context, final RecyclerView view, OnItemClickListener listener) {

            this.listener = listener;

            // GestureListener also receives the listener, so long presses reach onItemLongClick
            // without passing through onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureListener(this, view, listener));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View child = view.findChildViewUnder(e.getX(), e.getY());
            // The detector returns true for events that GestureListener accepts, chiefly the up
            // event of a single tap. A click therefore fires once per tap, and only over an item.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, view.getChildAdapterPosition(child));

            }
            // Returning false never claims the gesture, so items and scrolling still get every
            // event and the onTouchEvent below is not called.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }
    }
}
