/*
 * A plain mutable holder for one media item. Every field is set through its setter and read back
 * unchanged, with no checks, so unset numbers stay 0, unset strings stay null and pinned stays
 * false.
 */
package com.telvebex.privategallery.album.model;

/**
 * One photo or video as the lists, the favourites store and the JSON hand-offs between screens carry it.
 */
public class MediaModel {
    /**
     * Kept as a long, so ids beyond the int range fit; it reads 0 until setId is called.
     */
    private long id;
    private String fileName;
    /**
     * The path of the file itself; folderPath holds the folder separately, and nothing here keeps
     * the two consistent.
     */
    private String filePath;
    private String folderPath;
    /**
     * Stays 0 unless a caller sets it, so an item that is never given a duration reads as 0.
     */
    private long duration;
    private long fileSize;
    private long dateModified;
    private long dateTakenIndex;
    private String mimeType;
    private String datauri;
    private boolean pinned;
    /**
     * Latitude and longitude default to 0.0 when never set, so these values alone cannot tell an
     * unset location from one at 0,0.
     */
    private double latitude;
    private double longitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setDateTakenIndex(long dateTakenIndex) {
        this.dateTakenIndex = dateTakenIndex;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The content URI of the item, as a string (parsed where it is used). */
    public String getDatauri() {
        return datauri;
    }

    public void setDatauri(String datauri) {
        this.datauri = datauri;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
