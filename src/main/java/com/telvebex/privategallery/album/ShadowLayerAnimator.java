/*
 * Drives a drop shadow from five keyframe animations built from the color, opacity, direction,
 * distance and radius of a DropShadowEffect. Each animation reports its updates back to this
 * object, which marks the shadow dirty and passes the update on to the owner callback. applyShadow
 * then rebuilds the paint's shadow layer only when something changed since its last call.
 */
package com.telvebex.privategallery.album;

import android.graphics.Color;

public final class ShadowLayerAnimator implements Callback {
    public final Object owner;
    public final FloatKeyframeAnimation blurValue;
    public final FloatKeyframeAnimation opacityValue;
    public final FloatKeyframeAnimation angleValue;
    public final FloatKeyframeAnimation distanceValue;
    public final ColorKeyframeAnimation colorValue;
    /**
     * Starts true so that the first applyShadow always sets the shadow layer.
     */
    public boolean shadowDirty = true;

    public ShadowLayerAnimator(Callback callback, Listener keyframeLayer, DropShadowEffect gradientStroke) {
        this.owner = callback;
        AnimationBase color = ((Handler2) gradientStroke.color).createAnimation();
        this.colorValue = (ColorKeyframeAnimation) color;
        color.addUpdateListener(this);
        keyframeLayer.addAnimation(color);
        AnimationBase opacity = ((ListProducer) gradientStroke.opacity).createAnimation();
        this.opacityValue = (FloatKeyframeAnimation) opacity;
        opacity.addUpdateListener(this);
        keyframeLayer.addAnimation(opacity);
        AnimationBase angle = ((ListProducer) gradientStroke.direction).createAnimation();
        this.angleValue = (FloatKeyframeAnimation) angle;
        angle.addUpdateListener(this);
        keyframeLayer.addAnimation(angle);
        AnimationBase distance = ((ListProducer) gradientStroke.distance).createAnimation();
        this.distanceValue = (FloatKeyframeAnimation) distance;
        distance.addUpdateListener(this);
        keyframeLayer.addAnimation(distance);
        AnimationBase radius = ((ListProducer) gradientStroke.radius).createAnimation();
        this.blurValue = (FloatKeyframeAnimation)radius;
        radius.addUpdateListener(this);
        keyframeLayer.addAnimation(radius);
    }

    @Override
    public final void execute() {
        this.shadowDirty = true;
        ((Callback) this.owner).execute();
    }

    public final void applyShadow(ShadowPaint paint) {
        // While the shadow is clean the paint is left untouched, so callers should pass the same
        // paint each time; a different paint would get no shadow until the next update.
        if (!this.shadowDirty) {
            return;
        }
        this.shadowDirty = false;
        // Degrees to radians; an angle of 0 offsets the shadow upwards
        double angleRadians = ((Float)this.angleValue.getValue()).floatValue() * 0.017453292519943295;
        float distance = ((Float)this.distanceValue.getValue()).floatValue();
        float dx = (float)Math.sin(angleRadians) * distance;
        // cos(a + π) equals −cos(a). With angle 90 and distance 10, dx = 10 and dy ≈ 0, a shadow
        // to the right; with angle 180, dx ≈ 0 and dy = 10, a shadow downward.
        float dy = (float)Math.cos(angleRadians + 3.141592653589793d) * distance;
        float blur = ((Float)this.blurValue.getValue()).floatValue();
        int baseColor = (Integer) this.colorValue.getValue();
        // The rounded opacity replaces the color's own alpha: opacity 127.6 with color 0xFF336699
        // gives 0x80336699.
        int alpha = Math.round(((Float)this.opacityValue.getValue()).floatValue());
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int shadowColor = Color.argb(alpha, red, green, blue);
        paint.setShadowLayer(blur, dx, dy, shadowColor);
    }

    public final void addOpacityCallback(ConfigurableInvoker callback) {
        AlphaValueCallback alphaCallback = new AlphaValueCallback(callback);
        // After this, opacity values pass through the ×2.55 scaling before applyShadow rounds them
        // into alpha.
        this.opacityValue.setValueCallback(alphaCallback);
    }
}
