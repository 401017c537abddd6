/*
 * Describes one downloadable Quran archive entry: its name, URL, file, temporary and folder paths,
 * a downloaded flag, a chapter and a number. Every value is a public field with a getter and
 * setter that read or write it directly, without validation. Nothing in the class keeps its fields
 * consistent with one another.
 */
package com.jalvivio.taghvim.constructor;

public class QuranZipItem {
    public String itemName;
    public boolean itemIsDownloaded;
    /**
     * The three paths and the folder path are stored independently; nothing here derives one from
     * another or checks that they agree.
     */
    public String itemFilePath, itemUrl, itemTempPath, itemFolderPath;
    public int itemChapter;
    public int itemNumber;


    public String getItemFolderPath() {
        return itemFolderPath;
    }

    public void setItemFolderPath(String itemFolderPath) {
        this.itemFolderPath = itemFolderPath;
    }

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

    /**
     * Has the same effect as setItemIsDownloaded, since both assign itemIsDownloaded, so callers
     * may use either name.
     */
    public void setItemDownloaded(boolean itemIsDownloaded) {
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

    public int getItemChapter() {
        return itemChapter;
    }

    public void setItemChapter(int itemChapter) {
        this.itemChapter = itemChapter;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }
}
