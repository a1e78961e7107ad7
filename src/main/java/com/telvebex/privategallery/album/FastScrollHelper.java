/*
 * Holds the state and touch logic of a fast-scroll bar on a CustomeScrollRecyclerView. The
 * constructor sizes the bar and its popup (ThumbState) from dp and sp defaults, which styled
 * attributes can override. It then registers FastScrollListener2 and, with autoHide, schedules
 * hideRunnable. handleTouch turns a drag on the thumb into a scrollToPositionWithOffset call and
 * recomputes the popup bounds. setThumbPosition moves the bar and setOffsetX slides it sideways;
 * both invalidate the union of the old and new bar columns, which keeps the screen in step with
 * downPoint and offsetPoint.
 */
package com.telvebex.privategallery.album;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;

public final class FastScrollHelper {


    /**
     * Scratch rectangle for the thumb hit test in handleTouch.
     */
    public final Rect tempRect = new Rect();
    /**
     * previousRect and trackRect hold the old and new bar columns; their union is what gets
     * redrawn.
     */
    public final Rect previousRect = new Rect();
    public final Rect trackRect = new Rect();
    /**
     * Bar position, (-1, -1) until setThumbPosition places it; the hit test is built from it.
     */
    public final Point downPoint = new Point(-1, -1);
    /**
     * Horizontal slide added to downPoint, driven by the "offsetX" animation.
     */
    public final Point offsetPoint = new Point(0, 0);
    /**
     * Distance between the finger and the thumb top, so the thumb does not jump under the finger
     * when a drag begins.
     */
    public int dragOffset;
    public final CustomeScrollRecyclerView recyclerView;
    /**
     * Thumb touch height, which is also the part of the view height the thumb cannot travel into.
     */
    public int touchSize;
    public int thumbMinHeight;
    public int thumbWidth;
    /**
     * Negative, so Rect.inset grows the hit rectangle on every side instead of shrinking it.
     */
    public int touchInsetValue;
    public int fadeDelayMs;
    public boolean autoHide;
    public boolean dragHighlight;
    public int activeColor;
    public int inactiveColor;
    public RectF thumbRect;
    public Drawable thumbDrawable;
    public Paint thumbPaint;
    public ThumbState thumbState;
    public int touchSlop;
    public boolean dragging;
    public ObjectAnimator fadeAnimator;
    public boolean animating;
    /**
     * Last y that moved the list; 0 means none yet in this gesture.
     */
    public int lastTouchY;
    public final ActionRunnable hideRunnable;


    public FastScrollHelper(Context context, CustomeScrollRecyclerView view, AttributeSet attrs) {
        this.fadeDelayMs = 1500;
        this.autoHide = true;
        this.inactiveColor = 2030043136;
        this.thumbRect = new RectF();
        Resources res = context.getResources();
        boolean fadeOut = true;
        this.recyclerView = view;
        ThumbState thumbState_ = new ThumbState();
        thumbState_.path = new Path();
        thumbState_.pathBounds = new RectF();
        thumbState_.bgColor = -16777216;
        thumbState_.textBounds = new Rect();
        thumbState_.scratchRect = new Rect();
        thumbState_.invalidateRect = new Rect();
        thumbState_.labelBounds = new Rect();
        thumbState_.alpha = 1.0F;
        thumbState_.resources = res;
        thumbState_.recyclerView = view;
        thumbState_.paint = new Paint(1);
        thumbState_.textPaint = new Paint(1);
        // The label text starts fully transparent.
        thumbState_.textPaint.setAlpha(0);
        // Unit 2 of applyDimension is sp and unit 1 is dp, so text and sizes scale with the
        // display.
        int defaultTextSize = (int) TypedValue.applyDimension(2, 32.0F, res.getDisplayMetrics());
        thumbState_.textPaint.setTextSize((float) defaultTextSize);
        thumbState_.recyclerView.invalidate(thumbState_.invalidateRect);
        thumbState_.thumbHeight = (int) TypedValue.applyDimension(1, 62.0F, res.getDisplayMetrics());
        thumbState_.thumbHalfHeight = thumbState_.thumbHeight / 2;
        thumbState_.recyclerView.invalidate(thumbState_.invalidateRect);
        this.thumbState = thumbState_;
        this.touchSize = (int) TypedValue.applyDimension(1, 45.0F, res.getDisplayMetrics());
        this.thumbMinHeight = (int) TypedValue.applyDimension(1, 30.0F, res.getDisplayMetrics());
        this.thumbWidth = (int) TypedValue.applyDimension(1, 13.0F, res.getDisplayMetrics());
        this.touchInsetValue = (int) TypedValue.applyDimension(1, -24.0F, res.getDisplayMetrics());
        this.thumbPaint = new Paint(1);
        Paint trackPaint = new Paint(1);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        // Indexes below are positions in FastScrollStyleables.FastScrollRecyclerView. The array must be
        // recycled, which the finally block does even if a read throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, FastScrollStyleables.FastScrollRecyclerView, 0, 0);

        try {
            // Each value keeps its default when the attribute is not set; textSize and thumbHeight
            // fall back to the same 32 sp and 62 dp used above.
            autoHide = attributes.getBoolean(0, true);
            fadeDelayMs = attributes.getInteger(1, 1500);
            dragHighlight = attributes.getBoolean(2, true);
            activeColor = attributes.getColor(9, 2030043136);
            inactiveColor = attributes.getColor(11, 2030043136);
            int trackColor = attributes.getColor(13, 671088640);
            int thumbColor = attributes.getColor(4, -16777216);
            int textColor = attributes.getColor(6, -1);
            int textSize = attributes.getDimensionPixelSize(7, (int) TypedValue.applyDimension(2, 32.0F, res.getDisplayMetrics()));
            int thumbHeight = attributes.getDimensionPixelSize(3, (int) TypedValue.applyDimension(1, 62.0F, res.getDisplayMetrics()));
            int sidePosition = attributes.getInteger(8, 0);
            int orientation = attributes.getInteger(5, 0);
            thumbMinHeight = attributes.getDimensionPixelSize(12, thumbMinHeight);
            thumbWidth = attributes.getDimensionPixelSize(14, thumbWidth);

            trackPaint.setColor(trackColor);
            // With dragHighlight the thumb rests in inactiveColor and turns activeColor only while
            // dragged; without it, it stays activeColor.
            if (dragHighlight) {
                thumbPaint.setColor(inactiveColor);
            } else {
                thumbPaint.setColor(activeColor);
            }

            // Each popup change is followed by an invalidate of its last drawn bounds, so the old
            // picture is redrawn.
            thumbState.bgColor = thumbColor;
            thumbState.paint.setColor(thumbColor);
            thumbState.recyclerView.invalidate(thumbState.invalidateRect);
            thumbState.textPaint.setColor(textColor);
            thumbState.recyclerView.invalidate(thumbState.invalidateRect);
            thumbState.textPaint.setTextSize(textSize);
            thumbState.recyclerView.invalidate(thumbState.invalidateRect);
            thumbState.thumbHeight = thumbHeight;
            thumbState.thumbHalfHeight = thumbHeight / 2;
            thumbState.recyclerView.invalidate(thumbState.invalidateRect);
            thumbState.sidePosition = sidePosition;
            thumbState.orientation = orientation;
        } finally {
            attributes.recycle();
        }

        this.hideRunnable = new ActionRunnable(this, 22);
        view.addOnScrollListener(new FastScrollListener2(this));
        // Any earlier hide callback is removed before posting, so only one is pending, and the bar
        // hides fadeDelayMs after creation unless a scroll restarts the timer.
        fadeOut = autoHide;
        if (fadeOut) {
            if (recyclerView != null) {
                recyclerView.removeCallbacks(hideRunnable);
                recyclerView.postDelayed(hideRunnable, this.fadeDelayMs);
            }
        }
    }

    /**
     * Action 0 (down) records dragOffset when the point (left, top) hits the thumb. Action 2
     * (move) starts a drag once the finger leaves touchSlop and then scrolls. Actions 1 and 3 (up,
     * cancel) reset the drag.
     */
    public final void handleTouch(MotionEvent event, int left, int top, int right) {
        int action = event.getAction();
        int touchY = (int) event.getY();
        Point cursor = this.downPoint;
        Rect hitRect;

        switch (action) {
            case 0: {
                int cursorX = cursor.x;
                int cursorY = cursor.y;
                hitRect = this.tempRect;
                // Example: with thumbWidth 13 dp and touchSize 45 dp, insetting by -24 dp gives a
                // hit area 61 dp wide and 93 dp tall.
                hitRect.set(cursorX, cursorY, this.thumbWidth + cursorX, this.touchSize + cursorY);
                // Enlarge the touch area around the thumb
                hitRect.inset(this.touchInsetValue, this.touchInsetValue);

                // A down outside the enlarged thumb leaves dragOffset unchanged; the move hit test
                // still decides whether a drag starts.
                if (hitRect.contains(left, top)) {
                    this.dragOffset = top - cursor.y;
                }
                break;
            }
            case 1:
            case 3:
                this.dragOffset = 0;
                this.lastTouchY = 0;
                if (this.dragging) {
                    this.dragging = false;
                    this.thumbState.animateVisibility(false);
                }

                if (this.dragHighlight) {
                    this.thumbPaint.setColor(inactiveColor);
                }
                break;
            case 2: {
                if (!this.dragging) {
                    int cursorX = cursor.x;
                    int cursorY = cursor.y;
                    hitRect = this.tempRect;
                    hitRect.set(cursorX, cursorY, cursorX + this.thumbWidth, cursorY + this.touchSize);
                    hitRect.inset(this.touchInsetValue, this.touchInsetValue);

                    // A drag starts only when the point is on the thumb and the finger is more
                    // than touchSlop away from top.
                    if (hitRect.contains(left, top) && Math.abs(touchY - top) > this.touchSlop) {
                        // Keeps parent views from intercepting the rest of the gesture.
                        this.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                        this.dragging = true;
                        this.dragOffset += right - top;
                        this.thumbState.animateVisibility(true);

                        if (this.dragHighlight) {
                            this.thumbPaint.setColor(this.activeColor);
                        }
                    }
                }

                if (this.dragging) {
                    // Moves smaller than touchSlop since the last handled y are ignored.
                    if (this.lastTouchY != 0 && Math.abs(this.lastTouchY - touchY) < this.touchSlop) {
                        return;
                    }
                    this.lastTouchY = touchY;
                    boolean reversed = recyclerView.isLayoutReversed();
                    // The thumb top ranges over the view height minus touchSize. Example: height
                    // 1000 px, touchSize 100 px, touchY 500 and dragOffset 50 give 450 / 900 =
                    // 0.5.
                    int dragYLines = this.recyclerView.getHeight() - this.touchSize;
                    float proportion = (float) Math.max(0, Math.min(dragYLines, touchY - this.dragOffset)) / dragYLines;

                    // In a reversed layout the top of the track maps to the end of the list.
                    if (reversed) {
                        proportion = 1.0F - proportion;
                    }

                    int itemCount = this.recyclerView.getAdapter().getItemCount();
                    // An empty adapter scrolls nothing, but the popup is still updated below.
                    if (itemCount != 0) {
                        int spanCount;
                        // In a grid each row holds spanCount items, so 100 items with 3 spans
                        // count as 34 rows.
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                            // Number of rows
                            itemCount = (int) Math.ceil((double) itemCount / spanCount);
                        } else {
                            spanCount = 1;
                        }

                        // Halts any fling so it does not override the jump below.
                        this.recyclerView.stopScroll();
                        // computeScrollState fills the shared scrollState, and its rowHeight
                        // drives the mapping.
                        ItemSize itemSize = this.recyclerView.scrollState;
                        this.recyclerView.computeScrollState(itemSize);
                        this.recyclerView.getAdapter();
                        this.recyclerView.getAdapter();
                        this.recyclerView.getAdapter().getItemCount();

                        // Map the drag proportion to an adapter position and row offset
                        int totalHeight = itemCount * itemSize.rowHeight;
                        int viewHeight = this.recyclerView.getHeight();
                        int contentHeight = this.recyclerView.getPaddingTop() + totalHeight;
                        int scrollOffset = (int) ((this.recyclerView.getPaddingBottom() + contentHeight - viewHeight) * proportion);
                        int rowHeight = itemSize.rowHeight;
                        // Example: 34 rows of 200 px, no padding, height 1000 and proportion 0.5
                        // give scrollOffset (6800 - 1000) * 0.5 = 2900, position 3 * 2900 / 200 =
                        // 43 and offset -100, so that row sits 100 px above the top.
                        int position = spanCount * scrollOffset / rowHeight;
                        int offset = -(scrollOffset % rowHeight);
                        ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
                        this.recyclerView.getAdapter();
                    }

                    ThumbState popup = this.thumbState;
                    // The section label is cleared and its bounds remeasured, so labelBounds
                    // matches the text.
                    if (!"".equals(popup.sectionName)) {
                        popup.sectionName = "";
                        Paint textPaint = popup.textPaint;
                        Rect labelBounds = popup.labelBounds;
                        textPaint.getTextBounds("", 0, 0, labelBounds);
                        labelBounds.right = (int) (textPaint.measureText("") + labelBounds.left);
                    }

                    popup.animateVisibility(false);
                    int thumbY = cursor.y;
                    Rect oldBounds = popup.textBounds;
                    Rect newBounds = popup.invalidateRect;
                    // The previous popup bounds are kept in textBounds, so the invalidate below
                    // covers both where the popup was and where it is now.
                    oldBounds.set(newBounds);
                    if (popup.alpha > 0.0F && !TextUtils.isEmpty(popup.sectionName)) {
                        int scrollBarWidth = recyclerView.getScrollBarWidth();
                        int bgHeight = popup.thumbHeight;
                        Rect labelBounds = popup.labelBounds;
                        // Padding is a tenth of the spare height; width is the label plus ten
                        // paddings, never below the popup height. Example: 62 px height and a 22
                        // px label give padding 4 and width max(62, 40 + label width).
                        int padding = Math.round((bgHeight - labelBounds.height()) / 10.0F);
                        int popupHeight = popup.thumbHeight;
                        int popupWidth = Math.max(popupHeight, padding * 10 + labelBounds.width());
                        // Orientation 1 centres the popup in the view. Other values place it
                        // beside the bar, two scrollbar widths in from the right edge, or from the
                        // left edge in RTL.
                        if (popup.orientation == 1) {
                            newBounds.left = (recyclerView.getWidth() - popupWidth) / 2;
                            newBounds.right = newBounds.left + popupWidth;
                            newBounds.top = (recyclerView.getHeight() - popupHeight) / 2;
                        } else {
                            if (isRtl(popup.resources)) {
                                newBounds.left = recyclerView.getScrollBarWidth() * 2;
                                newBounds.right = newBounds.left + popupWidth;
                            } else {
                                newBounds.right = recyclerView.getWidth() - recyclerView.getScrollBarWidth() * 2;
                                newBounds.left = newBounds.right - popupWidth;
                            }
                            // The popup bottom lines up with the middle of the scrollbar thumb,
                            // shifted by the padding difference. The top is then clamped between
                            // paddingTop + scrollBarWidth and height + paddingTop - scrollBarWidth
                            // - popupHeight.
                            int popupTop = recyclerView.getPaddingTop() - recyclerView.getPaddingBottom() + thumbY - popupHeight;
                            newBounds.top = recyclerView.getScrollBarThumbHeight() / 2 + popupTop;
                            int minTop = recyclerView.getPaddingTop() + scrollBarWidth;
                            int currentTop = newBounds.top;
                            int paddingTop = recyclerView.getPaddingTop();
                            newBounds.top = Math.max(minTop,
                                    Math.min(currentTop, recyclerView.getHeight() + paddingTop - scrollBarWidth - popupHeight));
                        }
                        newBounds.bottom = newBounds.top + popupHeight;
                    } else {
                        // With no text or zero alpha the popup takes no space, so only its old
                        // area is redrawn.
                        newBounds.setEmpty();
                    }

                    oldBounds.union(newBounds);
                    this.recyclerView.invalidate(oldBounds);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * An unchanged position returns early without a redraw; both columns span the full view height
     * from offsetPoint.y.
     */
    public final void setThumbPosition(int x, int y) {
        if (this.downPoint.x == x && this.downPoint.y == y) {
            return;
        }


        this.previousRect.set(this.downPoint.x + this.offsetPoint.x, this.offsetPoint.y, this.offsetPoint.x + this.downPoint.x + this.thumbWidth, this.offsetPoint.y + this.recyclerView.getHeight());
        this.downPoint.set(x, y);
        this.trackRect.set(this.downPoint.x + this.offsetPoint.x, this.offsetPoint.y, this.downPoint.x + this.offsetPoint.x + this.thumbWidth, this.offsetPoint.y + this.recyclerView.getHeight());
        this.previousRect.union(this.trackRect);
        this.recyclerView.invalidate(this.previousRect);
    }

    /**
     * Horizontal slide of the bar, animated by name ("offsetX") to hide it at the edge and bring it
     * back; the old and new columns are redrawn.
     */
    public final void setOffsetX(int x) {
        // Same value means no redraw.
        if (this.offsetPoint.x == x) {
            return;
        }
        this.previousRect.set(this.downPoint.x + this.offsetPoint.x, 0, this.downPoint.x + this.offsetPoint.x + this.thumbWidth, this.recyclerView.getHeight());
        this.offsetPoint.set(x, this.offsetPoint.y);
        this.trackRect.set(this.downPoint.x + this.offsetPoint.x, this.offsetPoint.y, this.downPoint.x + this.offsetPoint.x + this.thumbWidth, this.offsetPoint.y + this.recyclerView.getHeight());
        this.previousRect.union(this.trackRect);
        this.recyclerView.invalidate(this.previousRect);
    }

    /**
     * ObjectAnimator reads this getter for the start value when "offsetX" is animated with a
     * single target, as FastScrollListener2 does.
     */
    public final int getOffsetX() {
        return this.offsetPoint.x;
    }

    /**
     * Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == 1;
    }

}
