/*
 * Builds a rounded-rectangle Path from animated center position, size and corner radius, and
 * caches it until something changes. The constructor adds all three animations to the layer and
 * registers this object as their listener, so any value change calls execute, which clears
 * pathValid and asks the drawable to redraw. setContents collects trim contents and a fallback
 * corner-radius animation from the contents listed before this shape. It must run before getPath
 * for those to take effect. getPath rebuilds the outline only when the cache is stale, then runs
 * it through the trim contents.
 */
package com.telvebex.privategallery.album;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundRectContent implements Callback, KeyPathElement, PathProvider {
    public final FloatKeyframeAnimation cornerRadius;
    /**
     * Radius animation taken from a ShapeCurve by setContents; getPath uses it only when
     * cornerRadius gives exactly 0.
     */
    public AnimationBase cornerRadiusAnim = null;
    public final LoadTask drawable;
    public final boolean hidden;
    public final String name;
    public final Path path = new Path();
    public final AnimationBase position;
    /**
     * getPath reuses path and rebuilds it only while this flag is false.
     */
    public boolean pathValid;
    public final RectF rect = new RectF();
    public final AnimationBase size;
    /**
     * Holds the mode-1 CompositeListener contents found by setContents and is applied to every
     * rebuilt path.
     */
    public final AnimatablePathValue trimPaths = new AnimatablePathValue();

    /**
     * Each shape property gets its own animation. Adding it to the layer makes it advance with the
     * layer, and the update listener routes each value change to execute.
     */
    public RoundRectContent(LoadTask lottieDrawable, Listener baseLayer, ShapeData roundedRectangle) {
        this.name = roundedRectangle.name;
        this.hidden = roundedRectangle.hidden;
        this.drawable = lottieDrawable;
        AnimationBase positionAnimation = roundedRectangle.position.createAnimation();
        this.position = positionAnimation;
        AnimationBase sizeAnimation = ((Handler2) roundedRectangle.size).createAnimation();
        this.size = sizeAnimation;
        AnimationBase cornerRadiusAnimation = roundedRectangle.cornerRadius.createAnimation();
        this.cornerRadius = (FloatKeyframeAnimation) cornerRadiusAnimation;
        baseLayer.addAnimation(positionAnimation);
        baseLayer.addAnimation(sizeAnimation);
        baseLayer.addAnimation(cornerRadiusAnimation);
        positionAnimation.addUpdateListener(this);
        sizeAnimation.addUpdateListener(this);
        cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override
    public void execute() {
        // Marks the cached outline stale and requests a redraw; the next getPath builds it again.
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List list) {
        // contentsBefore must be an ArrayList. Only mode-1 CompositeListener and ShapeCurve
        // entries are used, and when several ShapeCurve entries are present the last one wins.
        ArrayList contents = (ArrayList) contentsBefore;
        for (int i = 0; i < contents.size(); i++) {
            Content content = (Content) contents.get(i);
            if (content instanceof CompositeListener && ((CompositeListener) content).mode == 1) {
                CompositeListener compositeListener = (CompositeListener) content;
                this.trimPaths.keyframes.add(compositeListener);
                // Registering here makes a change in the trim content also clear the cached path
                // through execute.
                compositeListener.addListener(this);
            } else if (content instanceof ShapeCurve) {
                this.cornerRadiusAnim = ((ShapeCurve) content).animation;
            }
        }
    }

    @Override
    public void addValueCallback(ColorFilter property, ConfigurableInvoker callback) {
        // Keys are compared by identity with the ColorFilterKeys constants; any other key is
        // ignored.
        if (property == ColorFilterKeys.SIZE) {
            this.size.setValueCallback(callback);
        } else if (property == ColorFilterKeys.POSITION) {
            this.position.setValueCallback(callback);
        } else if (property == ColorFilterKeys.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback(callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath toResolve) {
        PointUtils.appendIfMatch(keyPath, i, arrayList, toResolve, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is cached like a drawn one.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF pointValue = (PointF) this.size.getValue();
        // Half width and half height, because position is the rectangle's center: a size of (100,
        // 60) gives f = 50 and f2 = 30.
        float f = pointValue.x / 2.0f;
        float f2 = pointValue.y / 2.0f;
        // A null radius animation counts as radius 0.
        float floatValue2 = this.cornerRadius == null ? 0.0f : this.cornerRadius.getFloatValue();
        // The fallback from the ShapeCurve applies only when the shape's own radius is exactly 0,
        // and it is capped at the smaller half side.
        if (floatValue2 == 0.0f && this.cornerRadiusAnim != null) {
            floatValue2 = Math.min(((Float) this.cornerRadiusAnim.getValue()).floatValue(), Math.min(f, f2));
        }
        float min = Math.min(f, f2);
        // The radius is capped at the smaller half side so opposite arcs never overlap: with f =
        // 50 and f2 = 30, a radius of 40 becomes 30.
        if (floatValue2 > min) {
            floatValue2 = min;
        }
        PointF pointValue2 = (PointF) this.position.getValue();
        // The outline starts on the right edge just below the top-right corner, runs down the
        // right side, along the bottom, up the left side and along the top. Example: center (0,
        // 0), half sizes 50 and 30 and radius 10 give moveTo(50, -20) then lineTo(50, 20).
        this.path.moveTo(pointValue2.x + f, (pointValue2.y - f2) + floatValue2);
        this.path.lineTo(pointValue2.x + f, (pointValue2.y + f2) - floatValue2);
        // With radius 0 all four arcs are skipped and the lines meet in sharp corners.
        if (floatValue2 > 0.0f) {
            float f3 = pointValue2.x + f;
            float f4 = floatValue2 * 2.0f;
            float f5 = pointValue2.y + f2;
            // Bottom-right corner: a square of side 2r whose bottom-right point is (x+f, y+f2),
            // swept from 0 to 90 degrees. In the example it is (30, 10, 50, 30).
            this.rect.set(f3 - f4, f5 - f4, f3, f5);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((pointValue2.x - f) + floatValue2, pointValue2.y + f2);
        if (floatValue2 > 0.0f) {
            float f6 = pointValue2.x - f;
            float f7 = pointValue2.y + f2;
            float f8 = floatValue2 * 2.0f;
            // Bottom-left corner box, swept from 90 to 180 degrees so the path ends on the left
            // edge.
            this.rect.set(f6, f7 - f8, f6 + f8, f7);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(pointValue2.x - f, (pointValue2.y - f2) + floatValue2);
        if (floatValue2 > 0.0f) {
            float f9 = pointValue2.x - f;
            float f10 = pointValue2.y - f2;
            float f11 = floatValue2 * 2.0f;
            // Top-left corner box, swept from 180 to 270 degrees so the path ends on the top edge.
            this.rect.set(f9, f10, f9 + f11, f10 + f11);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((pointValue2.x + f) - floatValue2, pointValue2.y - f2);
        if (floatValue2 > 0.0f) {
            float f12 = pointValue2.x + f;
            float f13 = floatValue2 * 2.0f;
            float f14 = pointValue2.y - f2;
            // Top-right corner box, swept from 270 to 360 degrees so the path ends at the start
            // point before close.
            this.rect.set(f12 - f13, f14, f12, f14 + f13);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Trim contents alter the closed outline before it is cached.
        this.trimPaths.applyTransform(this.path);
        this.pathValid = true;
        return this.path;
    }
}
