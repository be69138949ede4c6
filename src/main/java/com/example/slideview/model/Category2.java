/*
 * Plain mutable holder for one pack-list row, with no logic between fields. GifListFragment keeps
 * these in its headers list, and the tests read names from there. In the tests the first row holds
 * an empty category name and the packs follow it. An online pack fills imageUrl and extension,
 * while a stored pack leaves them null.
 */
package com.example.slideview.model;

import java.util.ArrayList;

/**
 * One row of a pack list: its title, the URL prefix and extension of its images (online packs),
 * its sticker count and the stickers shown in its strip.
 */
public class Category2 {
    private String categoryName;
    private String imageUrl;
    private String extension;
    /**
     * Primitive, so it reads 0 until set, unlike Category's boxed count.
     */
    private int count;
    /**
     * Stored and returned as the same list reference, so changes made through the caller's list
     * show here as well.
     */
    private ArrayList<GifItem> imageList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<GifItem> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<GifItem> imageList) {
        this.imageList = imageList;
    }
}
