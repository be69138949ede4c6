/*
 * Mutable holder for one list cell: five independent String fields with no checks or logic linking
 * them. Every field is null until its setter runs. A reader must use only the fields its own
 * screen fills and must not expect the others to be set.
 */
package com.example.slideview.model;

/**
 * One cell of a sticker list. Each screen fills the part it shows: a bundled pack's drawable name
 * prefix and type, an online image URL, a stored pack's file name, or a text message.
 */
public class StickerItem {
    private String image;
    /**
     * Any String is accepted; nothing here limits it to a fixed set of values.
     */
    private String type;
    private String url;
    private String fileName;
    private String text;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
