package com.telvebex.privategallery.album.FastScroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.FastScrollHelper;
import com.telvebex.privategallery.album.FastScrollStyleables;
import com.telvebex.privategallery.album.ItemSize;

/**
 * RecyclerView with a draggable fast-scroll thumb. FastScrollHelper holds the thumb state and
 * handles the drag; this view feeds it touches, keeps the thumb in step with the scroll position
 * and draws it.
 */
public class CustomeScrollRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    public final FastScrollHelper helper;
    /**
     * Row index, top offset and height of the first visible row, refreshed by computeScrollState.
     */
    public final ItemSize scrollState = new ItemSize();
    /**
     * Per-position row heights; AdapterCacheObserver empties it on every adapter change.
     */
    public final SparseIntArray itemCache = new SparseIntArray();
    public boolean thumbEnabled;
    public int downX;
    public int downY;
    public int lastY;

    public CustomeScrollRecyclerView(Context context) {
        this(context, null);
    }

    public CustomeScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomeScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are always recycled, even if reading one throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, FastScrollStyleables.FastScrollRecyclerView, 0, 0);
        try {
            this.thumbEnabled = attributes.getBoolean(FastScrollStyleables.FastScrollRecyclerView_fastScrollThumbEnabled, true);
        } finally {
            attributes.recycle();
        }
        this.helper = new FastScrollHelper(context, this, attrs);
        // Registering as an item-touch listener lets the thumb see touches before the rows do.
        addOnItemTouchListener(this);
    }

    /**
     * Shows or hides the thumb; the screens turn it off at the top of the list and on again while
     * scrolling.
     */
    public void setThumbEnabled(boolean enabled) {
        this.thumbEnabled = enabled;
        invalidate();
    }

    /**
     * Width the thumb takes at the edge of the list.
     */
    public int getScrollBarWidth() {
        return this.helper.thumbWidth;
    }

    public int getScrollBarThumbHeight() {
        return this.helper.touchSize;
    }

    public boolean isLayoutReversed() {
        LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    /**
     * Fills state with the first visible row: its row index (item position divided by the span
     * count in a grid), its decorated top and its decorated height. All three stay -1 when the
     * list shows nothing.
     */
    public void computeScrollState(ItemSize state) {
        state.rowIndex = -1;
        state.rowTopOffset = -1;
        state.rowHeight = -1;
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || layoutManager == null || adapter.getItemCount() == 0 || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        state.rowIndex = getChildAdapterPosition(child);
        if (layoutManager instanceof GridLayoutManager) {
            // Integer division gives the row: item 7 in a 3-span grid is row 2.
            state.rowIndex = state.rowIndex / ((GridLayoutManager) layoutManager).getSpanCount();
        }
        state.rowTopOffset = layoutManager.getDecoratedTop(child);
        // Row height includes top and bottom decorations, matching the decorated top used as the
        // offset.
        state.rowHeight = child.getHeight() + layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child);
    }

    /**
     * Moves the thumb to match the scroll position, or parks it at (-1, -1), which hides it, when
     * the content does not need scrolling.
     */
    public void updateThumbPosition() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int rowCount = adapter.getItemCount();
        if (getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            // Rounds up so a partial last row counts: 10 items in 3 spans make 4 rows.
            rowCount = (int) Math.ceil((double) rowCount / spanCount);
        }
        if (rowCount == 0) {
            this.helper.setThumbPosition(-1, -1);
            return;
        }
        computeScrollState(this.scrollState);
        if (this.scrollState.rowIndex < 0) {
            this.helper.setThumbPosition(-1, -1);
            return;
        }
        // Same mapping as the drag in FastScrollHelper.handleTouch, run the other way.
        int availableScrollHeight = getPaddingTop() + rowCount * this.scrollState.rowHeight + getPaddingBottom() - getHeight();
        if (availableScrollHeight <= 0) {
            this.helper.setThumbPosition(-1, -1);
            return;
        }
        // Row 10 with its top at -50 gives 10 * 200 + 50 = 2050 px scrolled.
        int scrolledPastHeight = getPaddingTop() + this.scrollState.rowIndex * this.scrollState.rowHeight - this.scrollState.rowTopOffset;
        int availableBarHeight = getHeight() - getScrollBarThumbHeight();
        // Following the example with a 100 px thumb: 2050 / 19000 * 900 is 97.
        int thumbY = (int) (((float) scrolledPastHeight / availableScrollHeight) * availableBarHeight);
        // The clamp keeps the thumb inside the view when the first row's height misjudges the
        // whole list.
        thumbY = Math.max(0, Math.min(availableBarHeight, thumbY));
        if (isLayoutReversed()) {
            // In a reversed layout, position 0 sits at the bottom, so the thumb's offset is
            // mirrored.
            thumbY = availableBarHeight - thumbY;
        }
        // The thumb sits on the trailing edge: the left one in right-to-left layouts.
        int thumbX = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0 : getWidth() - getScrollBarWidth();
        this.helper.setThumbPosition(thumbX, thumbY);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!this.thumbEnabled) {
            return;
        }
        // Position is recomputed on every draw, so the thumb follows any scroll without its own
        // listener.
        updateThumbPosition();
        FastScrollHelper scroller = this.helper;
        Point position = scroller.downPoint;
        if (position.x < 0 || position.y < 0) {
            return;
        }
        // offsetPoint is the slide offset the show/hide animation sets through "offsetX".
        float left = position.x + scroller.offsetPoint.x;
        float top = position.y + scroller.offsetPoint.y;
        scroller.thumbRect.set(left, top, left + scroller.thumbWidth, top + scroller.touchSize);
        // A radius of half the width gives fully rounded ends.
        float radius = scroller.thumbWidth / 2.0f;
        canvas.drawRoundRect(scroller.thumbRect, radius, radius, scroller.thumbPaint);
    }

    /**
     * Records the down and last positions the helper measures the drag with, and reports whether
     * the thumb is being dragged.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                this.lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                this.lastY = y;
                break;
            default:
                break;
        }
        // A drag already under way still gets its up or cancel event after the thumb is turned off.
        if (!this.thumbEnabled && !this.helper.dragging) {
            return false;
        }
        this.helper.handleTouch(event, this.downX, this.downY, this.lastY);
        // Returning true from the intercept claims the gesture, so the rows stop getting it.
        return this.helper.dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return handleTouchEvent(event);
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        handleTouchEvent(event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
