/*
 * Mutable holder for one keyframe: start and end X and Y coordinates, start and end points held as
 * untyped Objects, and a time value.
 */
package com.telvebex.privategallery.album;

public final class AnimationKeyframe {
    public Object endPoint;
    public float endY;
    public float endX;
    public float time;
    public Object startPoint;
    public float startY;
    public float startX;

    public AnimationKeyframe() {
    }
}
