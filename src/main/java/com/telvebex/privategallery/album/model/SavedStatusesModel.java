/*
 * Records a saved status file's name, path and added date as a long, set once in the constructor
 * and exposed only through getters.
 */
package com.telvebex.privategallery.album.model;

public class SavedStatusesModel {
    private long addedDate;
    private String fileName;
    private String filePath;

    public SavedStatusesModel(String fileName, String filePath, long addedDate) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.addedDate = addedDate;
    }

    public long getAddedDate() {
        return this.addedDate;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }
}
