/*
 * Wraps stickers.db, version 1, with one table of stored packs. Each helper opens the database on
 * every call through getReadableDatabase or getWritableDatabase, and rows are read back in
 * insertion order.
 */
package com.example.slideview.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.slideview.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored packs: one row per downloaded pack in table category (_id, categoryname,
 * categorycount), where categoryname is the pack's file name, such as "Moon.gif".
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "stickers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when stickers.db does not exist yet; an installed database keeps the table it
        // was created with.
        db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, categoryname TEXT, categorycount INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Every stored pack, in the order it was added
    public List<Category> getAllCategories() {
        List<Category> categories = new ArrayList<>();
        // Ordering by _id gives insertion order, since AUTOINCREMENT never reuses ids. Columns 0
        // and 1 follow this projection, and an empty table yields an empty list.
        Cursor cursor = getReadableDatabase().query("category", new String[]{"categoryname", "categorycount"},
                null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.setName(cursor.getString(0));
            category.setCount(cursor.getInt(1));
            categories.add(category);
        }
        cursor.close();
        return categories;
    }

    // Adds the row of a downloaded pack
    public void addCategory(String name, int count) {
        ContentValues values = new ContentValues();
        values.put("categoryname", name);
        values.put("categorycount", count);
        // categoryname has no unique constraint, so adding the same pack twice gives two rows. A
        // failed insert returns -1 and adds nothing.
        getWritableDatabase().insert("category", null, values);
    }

    // Removes the row of a deleted pack, found by its _id
    public void deleteCategory(int id) {
        // An id with no row deletes nothing.
        getWritableDatabase().delete("category", "_id=?", new String[]{String.valueOf(id)});
    }
}
