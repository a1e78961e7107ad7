package com.telvebex.privategallery.album.ad.Datagetformoreapp;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the more-apps list (an element of Admoreapp's "DATA" array): the app's name,
 * description, icon and banner image URLs and its store link.
 */
public class Admoreappdata {
    /**
     * Gson fills the fields by these JSON keys; a missing key leaves its field null, and the
     * getters return it as is.
     */
    @SerializedName("APP_NAME")
    private String appName;
    @SerializedName("APP_DESCRIPTION")
    private String appDescription;
    @SerializedName("APP_ICON")
    private String appIcon;
    @SerializedName("APP_BANNER")
    private String appBanner;
    @SerializedName("APP_LINK")
    private String appLink;

    public String getAppName() {
        return this.appName;
    }

    public String getAppDescription() {
        return this.appDescription;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public String getAppBanner() {
        return this.appBanner;
    }

    public String getAppLink() {
        return this.appLink;
    }
}
