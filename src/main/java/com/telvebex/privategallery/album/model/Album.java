/*
 * Holds one album's name, ID, date, size, media list, pinned flag and running totals as a plain
 * data object. Getters and setters read and write these fields directly, with no checks and no
 * derived values.
 */
package com.telvebex.privategallery.album.model;

import java.util.ArrayList;

public class Album {
    private String name;
    private String lastAddedMediaPath;
    /**
     * These three totals start at zero. Only lastModifiedDate and totalFilesSize have getters
     * here, and none of the three has a setter in this class.
     */
    private long lastModifiedDate=0;
    private long totalFilesSize=0;
    private int totalFilesCount=0;
    long date;
    long size;
    private String id;
    private ArrayList<MediaModel> mediaModels;
    boolean pinned;
    private int totalVideos;

    /**
     * The media list is stored by reference, not copied, so getMediaModels returns the caller's
     * own list. totalVideos starts at zero and pinned starts false.
     */
    public Album(long date,String lastAddedMediaPath,  long size, String id, String name, ArrayList<MediaModel> mediaModels) {
        this.size = size;
        this.date = date;
        this.id = id;
        this.name = name;
        this.mediaModels=mediaModels;
        this.lastAddedMediaPath=lastAddedMediaPath;
        totalVideos = 0;
    }

    public long getDate() {
        return this.date;
    }

    public String getId() {
        return this.id;
    }

    public String getLastAddedMediaPath() {
        return lastAddedMediaPath;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public ArrayList<MediaModel> getMediaModels() {
        return mediaModels;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public long getTotalFilesSize() {
        return totalFilesSize;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalVideos(int totalVideos) {
        this.totalVideos = totalVideos;
    }
}
