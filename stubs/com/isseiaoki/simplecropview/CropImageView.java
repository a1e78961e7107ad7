// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here): a small
// crop view written for this app, with only the members the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap fitted into the view (optionally rotated by quarter turns) under a crop frame.
 * The frame starts as the largest rectangle of the mode's aspect ratio that fits the image; the user
 * moves it by dragging inside it and resizes it by dragging a corner (keeping the ratio unless the
 * mode is FREE). getCroppedBitmap returns the framed part in image pixels (a circle in CIRCLE mode).
 */
public class CropImageView extends AppCompatImageView {
    /** Aspect ratio of the crop frame. */
    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE
    }

    /** A quarter turn: ROTATE_90D clockwise, ROTATE_M90D counter-clockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int NONE = -1;
    private static final int MOVE = 4;

    private final float density = getResources().getDisplayMetrics().density;
    private final float margin = 16 * density;
    private final float handleRadius = 8 * density;
    private final float touchRadius = 24 * density;
    private final float minFrameSize = 48 * density;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    /** Where the (rotated) image is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop frame, in view coordinates, always inside imageRect. */
    private final RectF frame = new RectF();
    private final PointF lastTouch = new PointF();

    private Bitmap source;
    private int rotationDegrees;
    private float imageScale = 1f;
    private CropMode cropMode = CropMode.FREE;
    private PointF customRatio = new PointF(1, 1);
    private int touchTarget = NONE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        overlayPaint.setColor(0xAA000000);
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only a bitmap given here gets a crop frame; an image set through setImageDrawable,
        // setImageResource or setImageURI shows without one, unlike the library, which crops those
        // as well.
        source = bitmap;
        rotationDegrees = 0;
        super.setImageBitmap(bitmap);
        layoutImage();
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Switches to CUSTOM mode with the frame ratio ratioX : ratioY. */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatio = new PointF(ratioX, ratioY);
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Turns the image by a quarter turn; the frame starts again for the current mode. */
    public void rotateImage(RotateDegrees degrees) {
        // The turn takes effect at once, with no animation, while the library animates rotation by
        // default.
        rotationDegrees = ((rotationDegrees + degrees.getValue()) % 360 + 360) % 360;
        layoutImage();
        resetFrame();
    }

    /** The part of the (rotated) image inside the frame, in image pixels; null without an image. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        Bitmap rotated = source;
        if (rotationDegrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(rotationDegrees);
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        }
        int left = clamp(Math.round((frame.left - imageRect.left) / imageScale), 0, rotated.getWidth() - 1);
        int top = clamp(Math.round((frame.top - imageRect.top) / imageScale), 0, rotated.getHeight() - 1);
        int right = clamp(Math.round((frame.right - imageRect.left) / imageScale), left + 1, rotated.getWidth());
        int bottom = clamp(Math.round((frame.bottom - imageRect.top) / imageScale), top + 1, rotated.getHeight());
        Bitmap cropped = Bitmap.createBitmap(rotated, left, top, right - left, bottom - top);
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null || frame.isEmpty()) {
            return;
        }
        boolean circle = cropMode == CropMode.CIRCLE;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (circle) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        if (circle) {
            canvas.drawOval(frame, framePaint);
        }
        // No guide lines are drawn across the frame, while the library shows a grid over it by
        // default.
        canvas.drawRect(frame, framePaint);
        canvas.drawCircle(frame.left, frame.top, handleRadius, handlePaint);
        canvas.drawCircle(frame.right, frame.top, handleRadius, handlePaint);
        canvas.drawCircle(frame.left, frame.bottom, handleRadius, handlePaint);
        canvas.drawCircle(frame.right, frame.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || frame.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTarget = hitTest(x, y);
                lastTouch.set(x, y);
                if (touchTarget == NONE) {
                    return false;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchTarget == MOVE) {
                    moveFrame(x - lastTouch.x, y - lastTouch.y);
                } else if (touchTarget != NONE) {
                    resizeFrame(touchTarget, x, y);
                }
                lastTouch.set(x, y);
                invalidate();
                return touchTarget != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = touchTarget != NONE;
                touchTarget = NONE;
                return handled;
            default:
                return touchTarget != NONE;
        }
    }

    /** Fits the rotated image into the view (less a margin for the handles) and centres it. */
    private void layoutImage() {
        imageRect.setEmpty();
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean sideways = rotationDegrees % 180 != 0;
        float width = sideways ? source.getHeight() : source.getWidth();
        float height = sideways ? source.getWidth() : source.getHeight();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * margin;
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * margin;
        if (availableWidth <= 0 || availableHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        imageScale = Math.min(availableWidth / width, availableHeight / height);
        float drawnWidth = width * imageScale;
        float drawnHeight = height * imageScale;
        float left = (getWidth() - drawnWidth) / 2f;
        float top = (getHeight() - drawnHeight) / 2f;
        imageRect.set(left, top, left + drawnWidth, top + drawnHeight);

        // ImageView draws inside the padding, so the matrix works relative to the padded origin.
        RectF rotatedBounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        imageMatrix.reset();
        imageMatrix.postRotate(rotationDegrees);
        imageMatrix.mapRect(rotatedBounds);
        imageMatrix.postTranslate(-rotatedBounds.left, -rotatedBounds.top);
        imageMatrix.postScale(imageScale, imageScale);
        imageMatrix.postTranslate(left - getPaddingLeft(), top - getPaddingTop());
        setImageMatrix(imageMatrix);
    }

    /** The largest frame of the mode's ratio that fits the image, centred on it. */
    private void resetFrame() {
        frame.setEmpty();
        if (imageRect.isEmpty()) {
            invalidate();
            return;
        }
        float ratio = ratio();
        if (ratio <= 0) {
            frame.set(imageRect);
        } else {
            float width = imageRect.width();
            float height = width / ratio;
            if (height > imageRect.height()) {
                height = imageRect.height();
                width = height * ratio;
            }
            float left = imageRect.centerX() - width / 2f;
            float top = imageRect.centerY() - height / 2f;
            frame.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** Width / height of the frame, or 0 when the frame is free. */
    private float ratio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return imageRect.width() / imageRect.height();
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case SQUARE:
            case CIRCLE:
                return 1f;
            case CUSTOM:
                return customRatio.y == 0 ? 0 : customRatio.x / customRatio.y;
            default:
                return 0;
        }
    }

    /** 0..3 for the corners (left-top, right-top, left-bottom, right-bottom), MOVE inside, NONE. */
    private int hitTest(float x, float y) {
        float[][] corners = {
                {frame.left, frame.top}, {frame.right, frame.top},
                {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            float dx = x - corners[i][0];
            float dy = y - corners[i][1];
            if (dx * dx + dy * dy <= touchRadius * touchRadius) {
                return i;
            }
        }
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
        dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /** Drags one corner to (x, y); the opposite corner stays put. */
    private void resizeFrame(int corner, float x, float y) {
        boolean leftSide = corner == 0 || corner == 2;
        boolean topSide = corner == 0 || corner == 1;
        float anchorX = leftSide ? frame.right : frame.left;
        float anchorY = topSide ? frame.bottom : frame.top;
        float limitX = leftSide ? anchorX - imageRect.left : imageRect.right - anchorX;
        float limitY = topSide ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        float minSize = Math.min(minFrameSize, Math.min(imageRect.width(), imageRect.height()));
        float width = clamp(leftSide ? anchorX - x : x - anchorX, minSize, limitX);
        float height = clamp(topSide ? anchorY - y : y - anchorY, minSize, limitY);
        float ratio = ratio();
        if (ratio > 0) {
            height = width / ratio;
            if (height > limitY) {
                height = limitY;
                width = height * ratio;
            }
            if (height < minSize) {
                height = minSize;
                width = Math.min(limitX, height * ratio);
                height = width / ratio;
            }
        }
        float left = leftSide ? anchorX - width : anchorX;
        float top = topSide ? anchorY - height : anchorY;
        frame.set(left, top, left + width, top + height);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
