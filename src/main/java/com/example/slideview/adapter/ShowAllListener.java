/*
 * Opens ShowallActivity for one category item, passing its image URL, its count and a title as
 * extras. The category extra is the fixed value "sdcard", not taken from the item.
 */
package com.example.slideview.adapter;

import android.content.Intent;
import android.view.View;

import com.example.slideview.activity.ShowallActivity;
import com.example.slideview.model.Category2;

class ShowAllListener implements View.OnClickListener {

    final CategoryAdapter owner;
    final Category2 item;
    final String title;

    ShowAllListener(CategoryAdapter owner, Category2 item, String title) {
        this.owner = owner;
        this.item = item;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(owner.context, ShowallActivity.class);
        intent.putExtra("imageurl", item.getImageUrl());
        intent.putExtra("category", "sdcard");
        intent.putExtra("count", item.getCount());
        // title comes from the constructor, not from the item.
        intent.putExtra("title", title);
        owner.context.startActivity(intent);

    }
}
