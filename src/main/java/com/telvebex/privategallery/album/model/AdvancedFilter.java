/*
 * Holds a filter ID and a filter name, both set in the constructor and read back through two
 * getters; neither field has a setter.
 */
package com.telvebex.privategallery.album.model;

public class AdvancedFilter {
    int dImgFilterID;
    String dFilterName;
    public AdvancedFilter(int dImgFilterID, String dFilterName) {
        this.dImgFilterID = dImgFilterID;
        this.dFilterName = dFilterName;
    }
    public String getFilterName() {
        return dFilterName;
    }
    public int getImgFilterID() {
        return dImgFilterID;
    }
}
