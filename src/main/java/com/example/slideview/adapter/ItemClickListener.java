/*
 * Row click handler that keeps the name and adapter position given at bind time and hands both to
 * owner.confirmDelete on a tap.
 */
package com.example.slideview.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final CategoryAdapter owner;
    final String name;
    final int position;

    ItemClickListener(CategoryAdapter owner, String name, int position) {
        this.owner = owner;
        this.name = name;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.confirmDelete(name, position);
    }
}
