/*
 * Holds two int arrays, built once in the static block, and named index constants that pick
 * entries out of them by position. Each FastScrollRecyclerView_ constant is an index into the
 * FastScrollRecyclerView array, and CustomEditText_selectionColor indexes the one-element
 * CustomEditText array.
 */
package com.telvebex.privategallery.album;

/**
 * It is declared abstract and has only static members, so it works as a holder and is never
 * instantiated directly.
 */
public abstract class FastScrollStyleables {
    public static final int CustomEditText_selectionColor = 0;
    public static final int FastScrollRecyclerView_fastScrollAutoHide = 0;
    public static final int FastScrollRecyclerView_fastScrollAutoHideDelay = 1;
    public static final int FastScrollRecyclerView_fastScrollEnableThumbInactiveColor = 2;
    public static final int FastScrollRecyclerView_fastScrollPopupBackgroundSize = 3;
    public static final int FastScrollRecyclerView_fastScrollPopupBgColor = 4;
    public static final int FastScrollRecyclerView_fastScrollPopupPosition = 5;
    public static final int FastScrollRecyclerView_fastScrollPopupTextColor = 6;
    public static final int FastScrollRecyclerView_fastScrollPopupTextSize = 7;
    public static final int FastScrollRecyclerView_fastScrollPopupTextVerticalAlignmentMode = 8;
    public static final int FastScrollRecyclerView_fastScrollThumbColor = 9;
    public static final int FastScrollRecyclerView_fastScrollThumbEnabled = 10;
    public static final int FastScrollRecyclerView_fastScrollThumbInactiveColor = 11;
    public static final int FastScrollRecyclerView_fastScrollThumbWidth = 12;
    public static final int FastScrollRecyclerView_fastScrollTrackColor = 13;
    public static final int FastScrollRecyclerView_fastScrollTrackWidth = 14;
    public static final int[] CustomEditText;
    public static final int[] FastScrollRecyclerView;

    static {
        CustomEditText = new int[]{2130969737};
        // The fifteen entries line up with the index constants 0 through 14, so adding, removing
        // or reordering an entry would make the constants read other entries. For example,
        // fastScrollThumbColor = 9 reads the tenth entry.
        FastScrollRecyclerView = new int[]{2130969106, 2130969107, 2130969108, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123};
    }
}
