package com.telvebex.privategallery.album;

/**
 * Layout resource ids of the preference debug screen's rows and edit dialog (read by
 * PreferenceRowAdapter and PreferenceListAdapter). They are the app's own layouts, so each value is
 * the app's R.layout id.
 */
public abstract class LayoutIds {
    public static final int dialog_edit_value = R.layout.dialog_edit_value;
    public static final int row_preference_boolean = R.layout.row_preference_boolean;
    public static final int row_preference_default = R.layout.row_preference_default;
    public static final int row_preference_title = R.layout.row_preference_title;
}
