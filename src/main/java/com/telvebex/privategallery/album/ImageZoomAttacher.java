/*
 * Adds zooming and panning to a PhotoView by driving its image matrix. The drawn matrix is
 * baseMatrix, which fits the drawable into the padded view according to scaleType, followed by
 * suppMatrix, which holds the user's zoom and pan. After suppMatrix changes, fixDisplayBounds
 * shifts it so the image is aligned or fills the view and records which edges are reached, and the
 * combination is then pushed to the view. Touches go to a scale detector, a scale helper and a
 * gesture detector, and a release at a scale outside minScale to maxScale is animated back into
 * range.
 */
package com.telvebex.privategallery.album;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.github.chrisbanes.photoview.PhotoView;

public final class ImageZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    public View.OnClickListener clickListener;
    public GestureDetector gestureDetector;
    public View.OnLongClickListener longClickListener;
    public Flinger mFlinger;
    public ScaleHelper scaleHelper;
    public final PhotoView photoView;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public int animationDuration = 200;
    /**
     * Scale limits apply to suppMatrix, so 1.0 means the base fit: setScale rejects values outside
     * minScale to maxScale, and a touch released outside them animates back to the nearer limit.
     */
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public boolean scrollEnabled = true;
    /**
     * Rewritten on each handled touch: true only when neither the ScaleGestureDetector nor
     * scaleHelper was scaling, either before or after that event.
     */
    public boolean wasScaled = false;
    /**
     * baseMatrix holds the fit of the drawable to the view and suppMatrix the user's zoom and pan;
     * drawMatrix is scratch space that computeDrawMatrix fills with both.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    /**
     * Reused by fixDisplayBounds and onTouch, so a reference to it stays valid only until the next
     * of those calls.
     */
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];
    // Edge states: 0 = first edge reached, 1 = second edge reached, 2 = both edges fit, -1 = none
    public int horizontalScrollState = 2;
    public int verticalScrollState = 2;
    /**
     * When false, onTouch ignores every event, and resetMatrix clears only suppMatrix instead of
     * refitting baseMatrix.
     */
    public boolean fitToScreen = true;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public final ActivityResultHandler messageHandler = new ActivityResultHandler(this, 16);

    public ImageZoomAttacher(final PhotoView photoView) {
        this.photoView = photoView;
        photoView.setOnTouchListener(this);
        photoView.addOnLayoutChangeListener(this);
        // In the layout editor the listeners are still registered but no detectors are made;
        // onTouch copes with the null scaleHelper and gestureDetector.
        if (photoView.isInEditMode()) {
            return;
        }
        this.scaleHelper = new ScaleHelper(photoView.getContext(), this.messageHandler);
        (this.gestureDetector = new GestureDetector(photoView.getContext(), new GestureHandler(1, this))).setOnDoubleTapListener(new DoubleTapHandler(this));
    }

    /**
     * Maps the drawable's intrinsic bounds through the drawn matrix and post-translates
     * suppMatrix. An image larger than the view shows no gap beside an edge, while a smaller image
     * is placed by scaleType. Returns false, changing nothing, when there is no drawable.
     */
    public final boolean fixDisplayBounds() {
        final Matrix matrix = this.computeDrawMatrix();
        final Drawable drawable = this.photoView.getDrawable();
        RectF displayRect;
        if (drawable != null) {
            (displayRect = this.displayRect).set(0.0f, 0.0f, (float)drawable.getIntrinsicWidth(), (float)drawable.getIntrinsicHeight());
            matrix.mapRect(displayRect);
        }
        else {
            displayRect = null;
        }
        if (displayRect == null) {
            return false;
        }
        final float height = displayRect.height();
        final float width = displayRect.width();
        final View photoView = this.photoView;
        final float viewHeight = (float)(photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom());
        float deltaY;
        // Image no taller than the view: with FIT_CENTER, viewHeight 1000 and a 600-high image at
        // top 100, deltaY is (1000 - 600) / 2 - 100 = 100, which moves it to span 200..800.
        if (height <= viewHeight) {
            switch (this.scaleType) {
                case FIT_START: {
                    deltaY = -displayRect.top;
                    break;
                }
                case FIT_END: {
                    deltaY = viewHeight - height - displayRect.top;
                    break;
                }
                default: {
                    deltaY = (viewHeight - height) / 2.0f - displayRect.top;
                    break;
                }
            }
            this.verticalScrollState = 2;
        }
        else {
            // Image taller than the view: only an edge that leaves a gap is pulled back, so top 50
            // gives deltaY -50 and state 0; if both edges lie past the view, nothing moves.
            final float top = displayRect.top;
            if (top > 0.0f) {
                this.verticalScrollState = 0;
                deltaY = -top;
            }
            else {
                final float bottom = displayRect.bottom;
                if (bottom < viewHeight) {
                    this.verticalScrollState = 1;
                    deltaY = viewHeight - bottom;
                }
                else {
                    this.verticalScrollState = -1;
                    deltaY = 0.0f;
                }
            }
        }
        final float viewWidth = (float)(photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight());
        float deltaX = 0.0f;
        if (width <= viewWidth) {
            switch (this.scaleType) {
                case FIT_START: {
                    deltaX = -displayRect.left;
                    break;
                }
                case FIT_END: {
                    deltaX = viewWidth - width - displayRect.left;
                    break;
                }
                default: {
                    deltaX = (viewWidth - width) / 2.0f - displayRect.left;
                    break;
                }
            }
            this.horizontalScrollState = 2;
        }
        else {
            final float left = displayRect.left;
            if (left > 0.0f) {
                this.horizontalScrollState = 0;
                deltaX = -left;
            }
            else {
                final float right = displayRect.right;
                if (right < viewWidth) {
                    deltaX = viewWidth - right;
                    this.horizontalScrollState = 1;
                }
                else {
                    this.horizontalScrollState = -1;
                }
            }
        }
        // Only suppMatrix is corrected; the view sees the change once computeDrawMatrix is pushed
        // to it, as updateDisplayMatrix does.
        this.suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * postConcat applies baseMatrix first and then suppMatrix to each point. The result is the
     * shared drawMatrix, which the next call overwrites.
     */
    public final Matrix computeDrawMatrix() {
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.suppMatrix);
        return this.drawMatrix;
    }

    /**
     * Scale of suppMatrix alone, from its x-scale and y-skew entries; a plain 2x zoom gives
     * sqrt(2^2 + 0^2) = 2, and a rotation leaves the value unchanged.
     */
    public final float getCurrentScale() {
        this.suppMatrix.getValues(this.matrixValues);
        return (float) Math.sqrt((float) Math.pow(this.matrixValues[0], 2.0) + (float) Math.pow(this.matrixValues[3], 2.0));
    }

    /**
     * With fitToScreen this refits the drawable, which also clears suppMatrix; otherwise only
     * suppMatrix is cleared, bounds are corrected and the matrix is pushed to the view.
     */
    public final void resetMatrix() {
        if (this.fitToScreen) {
            this.updateBaseMatrix(this.photoView.getDrawable());
            return;
        }
        this.suppMatrix.reset();
        this.suppMatrix.postRotate(0);
        this.updateDisplayMatrix();
        this.photoView.setImageMatrix(this.computeDrawMatrix());
        this.fixDisplayBounds();
    }

    /**
     * Out-of-range scales throw IllegalArgumentException. With animate, a ZoomRunnable is posted
     * to the UI thread to start from the current scale, and this method returns at once.
     */
    public final void setScale(final float scale, final float focalX, final float focalY, final boolean animate) {
        if (scale < this.minScale || scale > this.maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            this.photoView.post(new ZoomRunnable(this, this.getCurrentScale(), scale, focalX, focalY));
            return;
        }
        // Matrix.setScale replaces the whole of suppMatrix, so any earlier pan is dropped before
        // bounds are corrected.
        this.suppMatrix.setScale(scale, scale, focalX, focalY);
        this.updateDisplayMatrix();
    }

    /**
     * Rebuilds baseMatrix for the current drawable, view size and scaleType, then clears
     * suppMatrix, so any zoom or pan is lost. A null drawable changes nothing.
     */
    public final void updateBaseMatrix(final Drawable drawable) {
        if (drawable == null) {
            return;
        }
        final View photoView = this.photoView;
        final float viewWidth = (float)(photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight());
        final float viewHeight = (float)(photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom());
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        this.baseMatrix.reset();
        final float widthScale = viewWidth / intrinsicWidth;
        final float heightScale = viewHeight / intrinsicHeight;
        // CENTER keeps the native size; a 540x960 image in a 1080x1920 view is moved by (270,
        // 480).
        if (this.scaleType == ImageView.ScaleType.CENTER) {
            this.baseMatrix.postTranslate((viewWidth - intrinsicWidth) / 2.0f, (viewHeight - intrinsicHeight) / 2.0f);
        }
        else if (this.scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CENTER_CROP covers the view: a 500x250 image in 1000x1000 has scales 2 and 4, takes
            // 4, and is moved by (-500, 0), which crops the sides.
            final float max = Math.max(widthScale, heightScale);
            this.baseMatrix.postScale(max, max);
            this.baseMatrix.postTranslate((viewWidth - intrinsicWidth * max) / 2.0f, (viewHeight - intrinsicHeight * max) / 2.0f);
        }
        else if (this.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE never enlarges: a 200x100 image in 1000x1000 has scales 5 and 10, is
            // capped at 1, and is moved by (400, 450).
            final float min = Math.min(1.0f, Math.min(widthScale, heightScale));
            this.baseMatrix.postScale(min, min);
            this.baseMatrix.postTranslate((viewWidth - intrinsicWidth * min) / 2.0f, (viewHeight - intrinsicHeight * min) / 2.0f);
        }
        else {
            final RectF drawableRect = new RectF(0.0f, 0.0f, (float)intrinsicWidth, (float)intrinsicHeight);
            final RectF viewRect = new RectF(0.0f, 0.0f, viewWidth, viewHeight);
            RectF srcRect;
            // The rotation is always 0, so the swapped rectangle is never taken
            if ((int) 0.0f % 180 != 0) {
                srcRect = new RectF(0.0f, 0.0f, (float)intrinsicHeight, (float)intrinsicWidth);
            }
            else {
                srcRect = drawableRect;
            }
            // setRectToRect keeps the aspect ratio for CENTER, START and END, and stretches to
            // both sides for FILL.
            switch (this.scaleType) {
                case FIT_CENTER: {
                    this.baseMatrix.setRectToRect(srcRect, viewRect, Matrix.ScaleToFit.CENTER);
                    break;
                }
                case FIT_START: {
                    this.baseMatrix.setRectToRect(srcRect, viewRect, Matrix.ScaleToFit.START);
                    break;
                }
                case FIT_END: {
                    this.baseMatrix.setRectToRect(srcRect, viewRect, Matrix.ScaleToFit.END);
                    break;
                }
                case FIT_XY: {
                    this.baseMatrix.setRectToRect(srcRect, viewRect, Matrix.ScaleToFit.FILL);
                    break;
                }
                // Any remaining scale type, such as MATRIX, leaves baseMatrix as the identity.
                default: {
                    break;
                }
            }
        }
        this.suppMatrix.reset();
        this.suppMatrix.postRotate(0.0f);
        this.updateDisplayMatrix();
        this.photoView.setImageMatrix(this.computeDrawMatrix());
        this.fixDisplayBounds();
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Only a real change of bounds refits, since refitting also discards the user's zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            this.updateBaseMatrix(this.photoView.getDrawable());
        }
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean handled = false;
        // Without fitToScreen or a drawable, the event is reported as unhandled, so the view's own
        // touch handling still receives it.
        if (this.fitToScreen && ((ImageView)view).getDrawable() != null) {
            final int action = motionEvent.getAction();
            boolean zoomPosted = false;
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
            if (action == 0) {
                final ViewParent parent = view.getParent();
                if (parent != null) {
                    // A new touch asks the parent not to intercept, so a scrolling parent does not
                    // take over the gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (this.mFlinger != null) {
                    ((OverScroller) this.mFlinger.scroller).forceFinished(true);
                    this.mFlinger = null;
                }
            }
            else if (action == 1 || action == 3) {
                // Animate back into the allowed scale range when the gesture ends
                RectF rectF = null;
                if (this.getCurrentScale() < this.minScale) {
                    // Bounds are corrected first, so the focal point is the centre of the
                    // corrected displayed image.
                    this.fixDisplayBounds();
                    final Matrix matrix = this.computeDrawMatrix();
                    final Drawable drawable = this.photoView.getDrawable();
                    if (drawable != null) {
                        this.displayRect.set(0.0f, 0.0f, (float)drawable.getIntrinsicWidth(), (float)drawable.getIntrinsicHeight());
                        matrix.mapRect(this.displayRect);
                        rectF = this.displayRect;
                    }
                    if (rectF != null) {
                        view.post(new ZoomRunnable(this, this.getCurrentScale(), this.minScale, rectF.centerX(), rectF.centerY()));
                        zoomPosted = true;
                    }
                }
                else if (this.getCurrentScale() > this.maxScale) {
                    this.fixDisplayBounds();
                    final Matrix matrix = this.computeDrawMatrix();
                    final Drawable drawable = this.photoView.getDrawable();
                    if (drawable != null) {
                        this.displayRect.set(0.0f, 0.0f, (float)drawable.getIntrinsicWidth(), (float)drawable.getIntrinsicHeight());
                        matrix.mapRect(this.displayRect);
                        rectF = this.displayRect;
                    }
                    if (rectF != null) {
                        view.post(new ZoomRunnable(this, this.getCurrentScale(), this.maxScale, rectF.centerX(), rectF.centerY()));
                        zoomPosted = true;
                    }
                }
            }
            final ScaleHelper scaleHelper = this.scaleHelper;
            if (scaleHelper != null) {
                final ScaleGestureDetector detector = scaleHelper.detector;
                // Both scaling states are read before the event as well as after it, so a gesture
                // that starts or ends on this event still counts as scaling.
                final boolean inProgress = detector.isInProgress();
                final boolean isScaling = scaleHelper.isScaling;
                // An IllegalArgumentException from either call is swallowed; the event still
                // counts as handled and still reaches gestureDetector.
                try {
                    detector.onTouchEvent(motionEvent);
                    scaleHelper.handleTouch(motionEvent);
                }
                catch (final IllegalArgumentException ignored) {
                }
                final boolean detectorIdle = !inProgress && !detector.isInProgress();
                final boolean helperIdle = !isScaling && !scaleHelper.isScaling;
                this.wasScaled = detectorIdle && helperIdle;
                // With a scale helper, every event is claimed, which also keeps the rest of the
                // gesture coming to this listener.
                handled = true;
            }
            else {
                // Without a scale helper, only an event that posted a snap-back zoom counts,
                // unless gestureDetector claims it.
                handled = zoomPosted;
            }
            if (this.gestureDetector != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Pushes the drawn matrix only after fixDisplayBounds succeeds; with no drawable, the view's
     * matrix stays as it was.
     */
    public final void updateDisplayMatrix() {
        if (this.fixDisplayBounds()) {
            this.photoView.setImageMatrix(this.computeDrawMatrix());
        }
    }
}
