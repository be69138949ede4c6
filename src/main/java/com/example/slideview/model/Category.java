/*
 * Plain mutable holder with no logic; the database helper's getAllCategories returns lists of
 * these, which MyPacksTest reads by name.
 */
package com.example.slideview.model;

/**
 * One row of the category table: a stored pack's file name ("Moon.gif") and its sticker count.
 */
public class Category {
    private String name;
    /**
     * Boxed, so getCount returns null until setCount has run, while setCount takes a primitive
     * int.
     */
    private Integer count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
