/*
 * Holds one animation per transform component (anchor point, position, scale, rotation, skew, skew
 * angle and three opacities) and folds their current values into one android.graphics.Matrix. The
 * constructor builds each animation from a field of an AnimatableTransform, leaving it null when
 * that field is null. applyValueCallback later creates any missing one as a constant animation
 * driven by a callback. addToContainer hands the animations to a listener, and setProgress
 * registers an update callback on each one that is not null. getMatrix and getMatrixForRepeater
 * both reset and rebuild the single shared matrix field, so each call overwrites the matrix the
 * previous call returned.
 */
package com.telvebex.privategallery.album;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class AnimatableTransform2 {
    /**
     * Reused output: both matrix builders reset it and return this same instance, so a caller that
     * must keep a result across calls has to copy it.
     */
    public final Matrix matrix = new Matrix();
    public AnimationBase anchorPoint;
    /**
     * When true, getMatrix takes the rotation from the direction of travel of the position
     * animation and ignores the rotation field.
     */
    public final boolean autoOrient;
    public AnimationBase endOpacity;
    public AnimationBase opacity;
    public AnimationBase position;
    public AnimationBase rotation;
    public AnimationBase scale;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;
    /**
     * Scratch storage for the skew product. It is allocated only together with a skew animation,
     * so getMatrix may use it whenever skew is non-null.
     */
    public Matrix skewMatrix1;
    public Matrix skewMatrix2;
    public Matrix skewMatrix3;
    public float[] skewValues;
    public AnimationBase startOpacity;

    /**
     * Passes all nine animation fields to the listener, null ones included; unlike setProgress
     * there is no null check here.
     */
    public final void addToContainer(Listener listener) {
        listener.addAnimation(this.opacity);
        listener.addAnimation(this.startOpacity);
        listener.addAnimation(this.endOpacity);
        listener.addAnimation(this.anchorPoint);
        listener.addAnimation(this.position);
        listener.addAnimation(this.scale);
        listener.addAnimation(this.rotation);
        listener.addAnimation(this.skew);
        listener.addAnimation(this.skewAngle);
    }

    /**
     * Registers the callback as an update listener on each animation that is not null, in the same
     * field order as addToContainer.
     */
    public final void setProgress(Callback callback) {
        AnimationBase animationBase = this.opacity;
        if (animationBase != null) {
            animationBase.addUpdateListener(callback);
        }
        AnimationBase animationBase2 = this.startOpacity;
        if (animationBase2 != null) {
            animationBase2.addUpdateListener(callback);
        }
        AnimationBase animationBase3 = this.endOpacity;
        if (animationBase3 != null) {
            animationBase3.addUpdateListener(callback);
        }
        AnimationBase animationBase4 = this.anchorPoint;
        if (animationBase4 != null) {
            animationBase4.addUpdateListener(callback);
        }
        AnimationBase animationBase5 = this.position;
        if (animationBase5 != null) {
            animationBase5.addUpdateListener(callback);
        }
        AnimationBase animationBase6 = this.scale;
        if (animationBase6 != null) {
            animationBase6.addUpdateListener(callback);
        }
        AnimationBase animationBase7 = this.rotation;
        if (animationBase7 != null) {
            animationBase7.addUpdateListener(callback);
        }
        AnimationBase animationBase8 = this.skew;
        if (animationBase8 != null) {
            animationBase8.addUpdateListener(callback);
        }
        AnimationBase animationBase9 = this.skewAngle;
        if (animationBase9 != null) {
            animationBase9.addUpdateListener(callback);
        }
    }

    /**
     * Routes a value callback by the identity of the key (reference ==, not equals). For a
     * component with no animation yet, it creates a ConstantValueAnimation from the callback with
     * a start value (a new PointF, a new FloatSize, rotation 0, opacity 100). Otherwise it sets
     * the callback on the existing animation. Returns true when the key is handled and false for a
     * key it does not recognize.
     */
    public final boolean applyValueCallback(ColorFilter colorFilter, ConfigurableInvoker configurableInvoker) {
        if (colorFilter == ColorFilterKeys.ANCHOR_POINT) {
            AnimationBase animationBase = this.anchorPoint;
            if (animationBase == null) {
                this.anchorPoint = new ConstantValueAnimation(configurableInvoker, new PointF());
            } else {
                animationBase.setValueCallback(configurableInvoker);
            }
            return true;
        } else if (colorFilter == ColorFilterKeys.POSITION) {
            AnimationBase animationBase2 = this.position;
            if (animationBase2 == null) {
                this.position = new ConstantValueAnimation(configurableInvoker, new PointF());
            } else {
                animationBase2.setValueCallback(configurableInvoker);
            }
            return true;
        } else {
            // The x and y keys only apply when position is a ValueCallbackAnimation; otherwise
            // they do not return here and fall through to the remaining key checks.
            if (colorFilter == ColorFilterKeys.POSITION_X) {
                if (this.position instanceof ValueCallbackAnimation) {
                    ((ValueCallbackAnimation) this.position).xValueCallback = configurableInvoker;
                    return true;
                }
            }
            if (colorFilter == ColorFilterKeys.POSITION_Y) {
                if (this.position instanceof ValueCallbackAnimation) {
                    ((ValueCallbackAnimation) this.position).yValueCallback = configurableInvoker;
                    return true;
                }
            }
            if (colorFilter == ColorFilterKeys.SCALE) {
                AnimationBase animationBase3 = this.scale;
                if (animationBase3 == null) {
                    this.scale = new ConstantValueAnimation(configurableInvoker, new FloatSize());
                } else {
                    animationBase3.setValueCallback(configurableInvoker);
                }
                return true;
            } else if (colorFilter == ColorFilterKeys.ROTATION) {
                AnimationBase animationBase4 = this.rotation;
                if (animationBase4 == null) {
                    this.rotation = new ConstantValueAnimation(configurableInvoker, 0.0f);
                } else {
                    animationBase4.setValueCallback(configurableInvoker);
                }
                return true;
            } else if ((Object) colorFilter == Integer.valueOf(3)) {
                // the opacity key is the boxed integer 3
                AnimationBase animationBase5 = this.opacity;
                // Reference comparison can match because Integer.valueOf returns a cached instance
                // for small values such as 3. Opacity starts at the int 100, while start and end
                // opacity below start at the Float 100.0f.
                if (animationBase5 == null) {
                    this.opacity = new ConstantValueAnimation(configurableInvoker, 100);
                } else {
                    animationBase5.setValueCallback(configurableInvoker);
                }
                return true;
            } else if (colorFilter == ColorFilterKeys.START_OPACITY) {
                if (this.startOpacity == null) {
                    this.startOpacity = new ConstantValueAnimation(configurableInvoker, Float.valueOf(100.0f));
                } else {
                    this.startOpacity.setValueCallback(configurableInvoker);
                }
                return true;
            } else if (colorFilter == ColorFilterKeys.END_OPACITY) {
                if (this.endOpacity == null) {
                    this.endOpacity = new ConstantValueAnimation(configurableInvoker, Float.valueOf(100.0f));
                } else {
                    this.endOpacity.setValueCallback(configurableInvoker);
                }
                return true;
            } else if (colorFilter == ColorFilterKeys.SKEW) {
                // Skew needs the three scratch matrices and the value array, so they are allocated
                // here just as in the constructor; a later call only replaces the callback.
                if (this.skew == null) {
                    this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                    this.skewMatrix1 = new Matrix();
                    this.skewMatrix2 = new Matrix();
                    this.skewMatrix3 = new Matrix();
                    this.skewValues = new float[9];
                }
                this.skew.setValueCallback(configurableInvoker);
                return true;
            } else if (colorFilter != ColorFilterKeys.SKEW_ANGLE) {
                return false;
            } else {
                // The skew angle needs no scratch storage, since getMatrix reads it only inside
                // the skew branch.
                if (this.skewAngle == null) {
                    this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                }
                this.skewAngle.setValueCallback(configurableInvoker);
                return true;
            }
        }
    }

    /**
     * Each animation comes from createAnimation (or getTransform for position) on a source field
     * and stays null when that field is null. Skew is built before its scratch matrices so that
     * their allocation can depend on whether it exists.
     */
    public AnimatableTransform2(AnimatableTransform animatableTransform) {
        AnimatablePathValue anchorPointValue = animatableTransform.anchorPoint;
        this.anchorPoint = anchorPointValue == null ? null : anchorPointValue.createAnimation();
        LayerContent layerContent = animatableTransform.position;
        this.position = layerContent == null ? null : layerContent.getTransform();
        ScaleHolder scaleHolder = animatableTransform.scale;
        this.scale = scaleHolder == null ? null : scaleHolder.createAnimation();
        KeyframeAnimation keyframeAnimation = animatableTransform.rotation;
        this.rotation = keyframeAnimation == null ? null : keyframeAnimation.createAnimation();
        KeyframeAnimation keyframeAnimation2 = animatableTransform.startOpacity;
        FloatKeyframeAnimation floatKeyframeAnimation = keyframeAnimation2 == null ? null : (FloatKeyframeAnimation) keyframeAnimation2.createAnimation();
        this.skew = floatKeyframeAnimation;
        // Copies the source's dirty flag; the field is final, so the orientation mode is fixed for
        // the life of the object.
        this.autoOrient = animatableTransform.dirty;
        // the skew matrices are only needed when a skew animation exists
        if (floatKeyframeAnimation != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        KeyframeAnimation keyframeAnimation3 = animatableTransform.endOpacity;
        this.skewAngle = keyframeAnimation3 == null ? null : (FloatKeyframeAnimation) keyframeAnimation3.createAnimation();
        ScaleHolder scaleHolder2 = animatableTransform.opacity;
        if (scaleHolder2 != null) {
            this.opacity = scaleHolder2.createAnimation();
        }
        KeyframeAnimation layerTransform = animatableTransform.skew;
        if (layerTransform != null) {
            this.startOpacity = layerTransform.createAnimation();
        } else {
            this.startOpacity = null;
        }
        KeyframeAnimation layerTransform2 = animatableTransform.skewAngle;
        if (layerTransform2 != null) {
            this.endOpacity = layerTransform2.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Clears all nine cells, because each matrix below sets only its nonzero cells. The array
     * exists only when a skew animation is present.
     */
    public final void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0.0f;
        }
    }

    /**
     * Builds the transform repeated f times: translation is multiplied by f, scale is raised to
     * the power f, and rotation is multiplied by f around the anchor point. For example, position
     * (10, 0), scale 2 and rotation 30 with f = 3 give translate (30, 0), scale 8 and rotate 90; f
     * = 0 gives the identity. Unlike getMatrix, it ignores skew and autoOrient and does not
     * subtract the anchor.
     */
    public final Matrix getMatrixForRepeater(float f) {
        PointF positionValue;
        FloatSize scaleValue;
        AnimationBase animationBase = this.position;
        PointF anchorValue = null;
        if (animationBase == null) {
            positionValue = null;
        } else {
            positionValue = (PointF) animationBase.getValue();
        }
        AnimationBase animationBase2 = this.scale;
        if (animationBase2 == null) {
            scaleValue = null;
        } else {
            scaleValue = (FloatSize) animationBase2.getValue();
        }
        Matrix matrix2 = this.matrix;
        matrix2.reset();
        if (positionValue != null) {
            matrix2.preTranslate(positionValue.x * f, positionValue.y * f);
        }
        if (scaleValue != null) {
            matrix2.preScale((float) Math.pow((double) scaleValue.width, (double) f), (float) Math.pow((double) scaleValue.height, (double) f));
        }
        AnimationBase animationBase3 = this.rotation;
        if (animationBase3 != null) {
            float floatValue = ((Float) animationBase3.getValue()).floatValue();
            AnimationBase animationBase4 = this.anchorPoint;
            if (animationBase4 != null) {
                anchorValue = (PointF) animationBase4.getValue();
            }
            // A missing anchor rotates about the origin (0, 0).
            matrix2.preRotate(floatValue * f, anchorValue == null ? 0.0f : anchorValue.x, anchorValue != null ? anchorValue.y : 0.0f);
        }
        return matrix2;
    }

    /**
     * Pre-concatenation applies the steps to a point in reverse of the order they are added. The
     * anchor offset is removed first, then scale, skew and rotation act, and the position
     * translation comes last. Zero translations, a rotation of 0 and a 1 by 1 scale are skipped
     * because they would not change the matrix.
     */
    public final Matrix getMatrix() {
        float f;
        Matrix matrix2 = this.matrix;
        matrix2.reset();
        AnimationBase animationBase = this.position;
        if (animationBase != null) {
            PointF pointF2 = (PointF) animationBase.getValue();
            if (!(pointF2 == null || (pointF2.x == 0.0f && pointF2.y == 0.0f))) {
                matrix2.preTranslate(pointF2.x, pointF2.y);
            }
        }
        if (this.autoOrient) {
            AnimationBase animationBase2 = this.position;
            if (animationBase2 != null) {
                // rotate along the path direction by sampling slightly ahead of the current progress
                float f2 = animationBase2.progress;
                PointF pointF3 = (PointF) animationBase2.getValue();
                float f3 = pointF3.x;
                float f4 = pointF3.y;
                // Progress is restored right after sampling, so the animation's state is
                // unchanged. The angle is atan2(dy, dx) of that tiny step, e.g. a step of (1, 1)
                // gives 45 degrees. This branch needs the position value to be non-null.
                animationBase2.setProgress(0.0001f + f2);
                PointF pointF4 = (PointF) animationBase2.getValue();
                animationBase2.setProgress(f2);
                matrix2.preRotate((float) Math.toDegrees(Math.atan2((double) (pointF4.y - f4), (double) (pointF4.x - f3))));
            }
        } else {
            AnimationBase animationBase3 = this.rotation;
            if (animationBase3 != null) {
                // A constant rotation reports a Float through getValue. Any other rotation
                // animation is expected to be a FloatKeyframeAnimation, or the cast throws
                // ClassCastException.
                if (animationBase3 instanceof ConstantValueAnimation) {
                    f = ((Float) animationBase3.getValue()).floatValue();
                } else {
                    f = ((FloatKeyframeAnimation) animationBase3).getFloatValue();
                }
                if (f != 0.0f) {
                    matrix2.preRotate(f);
                }
            }
        }
        FloatKeyframeAnimation floatKeyframeAnimation = this.skew;
        if (floatKeyframeAnimation != null) {
            float skewCos;
            if (this.skewAngle == null) {
                skewCos = 0.0f;
            } else {
                // cos(90 - a) equals sin(a) and sin(90 - a) equals cos(a), so skewCos and skewSin
                // hold the sine and cosine of the skew angle a. With no angle animation they
                // default to 0 and 1, the values an angle of 0 gives.
                skewCos = (float) Math.cos(Math.toRadians((double) ((-this.skewAngle.getFloatValue()) + 90.0f)));
            }
            float skewSin;
            if (this.skewAngle == null) {
                skewSin = 1.0f;
            } else {
                skewSin = (float) Math.sin(Math.toRadians((double) ((-this.skewAngle.getFloatValue()) + 90.0f)));
            }
            // Tangent of the skew in degrees: 45 gives a shear factor of 1, and values near 90
            // grow without bound.
            float tan = (float) Math.tan(Math.toRadians((double) floatKeyframeAnimation.getFloatValue()));
            resetSkewValues();
            float[] fArr = this.skewValues;
            // Matrix.setValues reads the nine values row by row (scale x, skew x, translate x,
            // skew y, scale y, translate y, then three perspective cells). skewMatrix1 gets the
            // 2x2 block [skewCos, skewSin; -skewSin, skewCos], skewMatrix2 a shear with tan in the
            // skew-y cell, and skewMatrix3 the transpose of skewMatrix1, which for a unit cosine
            // and sine pair is its inverse.
            fArr[0] = skewCos;
            fArr[1] = skewSin;
            float f6 = -skewSin;
            fArr[3] = f6;
            fArr[4] = skewCos;
            fArr[8] = 1.0f;
            this.skewMatrix1.setValues(fArr);
            resetSkewValues();
            float[] fArr2 = this.skewValues;
            fArr2[0] = 1.0f;
            fArr2[3] = tan;
            fArr2[4] = 1.0f;
            fArr2[8] = 1.0f;
            this.skewMatrix2.setValues(fArr2);
            resetSkewValues();
            float[] fArr3 = this.skewValues;
            fArr3[0] = skewCos;
            fArr3[1] = f6;
            fArr3[3] = skewSin;
            fArr3[4] = skewCos;
            fArr3[8] = 1.0f;
            this.skewMatrix3.setValues(fArr3);
            // The chain forms skewMatrix3 * skewMatrix2 * skewMatrix1: a point is rotated onto the
            // skew axis, sheared, then rotated back, so the shear runs along the chosen angle.
            // With no angle the rotations are quarter turns, [0, 1; -1, 0] and its transpose.
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            matrix2.preConcat(this.skewMatrix3);
        }
        AnimationBase animationBase5 = this.scale;
        if (animationBase5 != null) {
            FloatSize scaleValue = (FloatSize) animationBase5.getValue();
            if (scaleValue != null && !(scaleValue.width == 1.0f && scaleValue.height == 1.0f)) {
                matrix2.preScale(scaleValue.width, scaleValue.height);
            }
        }
        AnimationBase animationBase6 = this.anchorPoint;
        if (animationBase6 != null) {
            PointF pointF6 = (PointF) animationBase6.getValue();
            if (!(pointF6 == null || (pointF6.x == 0.0f && pointF6.y == 0.0f))) {
                // Translating by the negated anchor moves the anchor to the origin before scale,
                // skew and rotation act, so those all happen about the anchor point.
                matrix2.preTranslate(-pointF6.x, -pointF6.y);
            }
        }
        return matrix2;
    }
}
