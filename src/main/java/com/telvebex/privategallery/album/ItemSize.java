package com.telvebex.privategallery.album;

/**
 * Scroll position of a fast-scroll list, filled by CustomeScrollRecyclerView.computeScrollState:
 * the first visible row, how far its top lies above the list top, and the row height (all -1 while
 * the list shows nothing).
 */
public final class ItemSize {
    public int rowIndex;
    /**
     * Holds the decorated top, which is negative once the row is partly above the list.
     */
    public int rowTopOffset;
    public int rowHeight;
}
