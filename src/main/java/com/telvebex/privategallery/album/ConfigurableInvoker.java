/*
 * Turns seven animation values into one result. applyValues writes them in order into a single
 * reused LottieFrameInfo and passes it to getValue, which returns the fixed defaultValue unless a
 * subclass overrides it. The holder is overwritten on every call.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.value.LottieFrameInfo;

public class ConfigurableInvoker {

    public final LottieFrameInfo holder = new LottieFrameInfo();
    public final Object defaultValue;

    public ConfigurableInvoker() {
        defaultValue = null;
    }

    public ConfigurableInvoker(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getValue(LottieFrameInfo valueHolder) {
        return defaultValue;
    }

    public final Object applyValues(float startX, float startY, Object startPoint, Object endPoint, float endX, float endY, float time) {
        LottieFrameInfo holder = this.holder;
        holder.set(startX, startY, startPoint, endPoint, endX, endY, time);
        return getValue(holder);
    }
}
