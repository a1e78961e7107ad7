/*
 * Precomputes the Path that a point value travels along for one Lottie keyframe. The constructor
 * copies the source keyframe's timing, values and interpolators, then builds the path at once.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurvePathSegment extends Keyframe {
    /**
     * Kept so buildCurvePath can read the source keyframe's pathCp1 and pathCp2 control points.
     */
    public final Keyframe sourceSegment;
    public Path curvePath;

    public CurvePathSegment(LottieComposition progress, Keyframe segment) {
        super(progress, segment.startValue, segment.endValue, segment.interpolator, segment.xInterpolator, segment.yInterpolator, segment
                .startFrame, segment.endFrame);
        this.sourceSegment = segment;
        buildCurvePath();
    }

    public final void buildCurvePath() {
        boolean isEnd;
        if (this.endValue != null && this.startValue != null) {
            PointF point = (PointF) this.endValue;
            PointF point2 = (PointF) this.startValue;
            if (point2.equals(point.x, point.y)) {
                isEnd = true;
            } else {
                isEnd = false;
            }
        } else {
            isEnd = false;
        }
        // A path is built only for distinct, non-null start and end points. When the points are
        // equal, no path is assigned, so curvePath stays null after construction.
        if (this.startValue != null && this.endValue != null && !isEnd) {
            PointF start = (PointF) this.startValue;
            PointF end = (PointF) this.endValue;
            PointF controlPoint1 = this.sourceSegment.pathCp1;
            PointF controlPoint2 = this.sourceSegment.pathCp2;
            Path path = new Path();
            path.moveTo(start.x, start.y);
            // Control points are offsets from the end they belong to. For example, start (0,0),
            // end (10,0), cp1 (2,3) and cp2 (-2,3) give a cubic with controls (2,3) and (8,3). If
            // either control point is missing, or both have zero length, a straight line is drawn.
            if (controlPoint1 != null && controlPoint2 != null
                    && (controlPoint1.length() != 0.0F || controlPoint2.length() != 0.0F)) {
                path.cubicTo(start.x + controlPoint1.x, start.y + controlPoint1.y,
                        end.x + controlPoint2.x, end.y + controlPoint2.y, end.x, end.y);
            } else {
                path.lineTo(end.x, end.y);
            }
            this.curvePath = path;
        }
    }
}
