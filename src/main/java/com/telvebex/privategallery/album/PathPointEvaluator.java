/*
 * Produces the point along a keyframe's curve path at a distance proportional to progress, using
 * one PathMeasure that is re-bound only when the keyframe changes. A non-null result from
 * valueCallback takes precedence, and a keyframe without a path yields its start value.
 */
package com.telvebex.privategallery.album;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointEvaluator extends KeyframeValueAnimation {
    public final PointF point = new PointF();
    public final float[] coords = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public CurvePathSegment lastPath;

    public PathPointEvaluator(ArrayList list) {
        super(list);
    }

    @Override
    public final Object evaluate(AnimationContext value, float progress) {
        CurvePathSegment keyframe = (CurvePathSegment) value;
        Path path = keyframe.curvePath;
        if (path == null) {
            return (PointF) value.startValue;
        }
        if (this.valueCallback != null) {
            PointF value2 = (PointF) this.valueCallback.applyValues(keyframe.startFrame, keyframe.endFrame, (PointF) keyframe.startValue, (PointF) keyframe.endValue, getLinearProgress(), progress, this.currentProgress);
            if (value2 != null) {
                return value2;
            }
        }
        if (this.lastPath != keyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastPath = keyframe;
        }
        // Progress scales the measured length: a path 200 long at progress 0.25 gives the position
        // 50 along it.
        float length = this.pathMeasure.getLength() * progress;
        float[] fArr = this.coords;
        this.pathMeasure.getPosTan(length, fArr, null);
        // The same PointF is filled and returned on each call, so a caller that keeps it sees
        // later values.
        this.point.set(fArr[0], fArr[1]);
        return this.point;
    }
}
