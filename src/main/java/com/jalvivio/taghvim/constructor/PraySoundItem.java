/*
 * Holds one downloadable sound entry: its display name, source URL, final and temporary file
 * paths, a downloaded flag and two integer numbers. Each value can be read or written through its
 * public field or through a getter and setter pair, which reads or writes the same field without
 * any check.
 */
package com.jalvivio.taghvim.constructor;

public class PraySoundItem {
    /**
     * These fields are public, so a direct write skips the setters; both ways change the same
     * value.
     */
    public String itemName;
    public boolean itemIsDownloaded;
    public String itemFilePath, itemUrl, itemTempPath;
    public int itemNumber;
    public int itemId;

    public String getItemTempPath() {
        return itemTempPath;
    }

    public void setItemTempPath(String itemTempPath) {
        this.itemTempPath = itemTempPath;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isItemIsDownloaded() {
        return itemIsDownloaded;
    }

    public void setItemIsDownloaded(boolean itemIsDownloaded) {
        this.itemIsDownloaded = itemIsDownloaded;
    }

    public String getItemFilePath() {
        return itemFilePath;
    }

    public void setItemFilePath(String itemFilePath) {
        this.itemFilePath = itemFilePath;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

}
