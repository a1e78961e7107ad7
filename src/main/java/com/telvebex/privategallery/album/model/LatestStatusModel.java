/*
 * Holds a status file's name, path and time string, all fixed at construction; getFileName returns
 * the name field.
 */
package com.telvebex.privategallery.album.model;

public class LatestStatusModel {
    private String filePath;
    private String name;
    private String time;

    public LatestStatusModel(String name, String filePath, String time) {
        this.name = name;
        this.filePath = filePath;
        this.time = time;
    }

    public String getFileName() {
        return this.name;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getTime() {
        return this.time;
    }
}
