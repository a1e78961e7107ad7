/*
 * Holds the parsed reply to the more-apps request: Gson fills the list from the DATA field and the
 * text from MESSAGE, and the list stays null when DATA is absent.
 */
package com.telvebex.privategallery.album.ad.Datagetformoreapp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Admoreapp {
    @SerializedName("DATA")
    private List<Admoreappdata> data = null;
    @SerializedName("MESSAGE")
    private String message;

    public List<Admoreappdata> getData() {
        return data;
    }

    public void setData(List<Admoreappdata> data) {
        this.data = data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
