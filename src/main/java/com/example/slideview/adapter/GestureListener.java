/*
 * Gesture callbacks behind RecyclerClickListener. A single tap up returns true, so the detector's
 * onTouchEvent reports true and the click is dispatched there. A long press is handled here
 * directly.
 */
package com.example.slideview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageListAdapter.RecyclerClickListener owner;
    final RecyclerView recyclerView;
    final ImageListAdapter.OnItemClickListener listener;

    GestureListener(ImageListAdapter.RecyclerClickListener owner, RecyclerView view, ImageListAdapter.OnItemClickListener listener){
        this.owner = owner;
        this.recyclerView = view;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Presses over empty space between items find no child and are ignored.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
