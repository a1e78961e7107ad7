package com.telvebex.privategallery.album;

/**
 * The base version always returns the default it was built with, and null for the no-argument
 * constructor; subclasses override getValue to compute from the holder.
 */
public class ConfigurableInvoker {

    public final ValueHolder holder = new ValueHolder();
    public final DefaultSource defaultValue;

    public ConfigurableInvoker() {
        defaultValue = null;
    }

    public ConfigurableInvoker(DefaultSource defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getValue(ValueHolder valueHolder) {
        return defaultValue;
    }

    /**
     * Fills the one shared holder and evaluates it. The holder is reused and not locked, so calls
     * must not overlap.
     */
    public final Object applyValues(float startX, float startY, Object startPoint, Object endPoint, float endX, float endY, float time) {
        ValueHolder holder = this.holder;
        holder.startX = startX;
        holder.startY = startY;
        holder.startPoint = startPoint;
        holder.endPoint = endPoint;
        holder.endX = endX;
        holder.endY = endY;
        holder.time = time;
        return getValue(holder);
    }
}
