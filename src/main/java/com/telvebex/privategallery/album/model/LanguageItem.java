/*
 * Describes one selectable language entry: a display name, a description, a code, an int image
 * value and a selection flag.
 */
package com.telvebex.privategallery.album.model;

public class LanguageItem {
    private String code;
    private String description;
    private int image;
    /**
     * This is the only selection state. setLanguageSelect can change it after construction, while
     * code and description keep their constructor values because they have no setters.
     */
    private boolean isLanguageSelect;
    private String name;

    public LanguageItem(String name, String description, String code, int image, boolean isLanguageSelect) {
        this.name = name;
        this.description = description;
        this.code = code;
        this.image = image;
        this.isLanguageSelect = isLanguageSelect;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public int getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public boolean isLanguageSelect() {
        return this.isLanguageSelect;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLanguageSelect(boolean isLanguageSelect) {
        this.isLanguageSelect = isLanguageSelect;
    }

    public void setName(String name) {
        this.name = name;
    }
}
