/*
 * Two-field mutable holder with no logic; a stored sticker uses name, an online one uses url, and
 * each field stays null until its setter runs.
 */
package com.example.slideview.model;

/**
 * One sticker of a strip: a stored pack's file name, or the URL of an online thumbnail.
 */
public class GifItem {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
