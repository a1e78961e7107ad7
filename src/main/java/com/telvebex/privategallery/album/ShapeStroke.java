/*
 * Holds a stroke's settings as fixed fields set once in the constructor: name, dash offset and
 * dash list, opacity, width, color, line cap and join codes, miter limit and hidden flag.
 * createContent hands this object, with the drawable and listener, to a new StrokeContent. The
 * layer argument is not used.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;

// Immutable description of a stroke; builds the content that draws it.
public final class ShapeStroke implements ServiceFactory {
    public final ArrayList dashes;
    public final Handler2 width;
    public final ListProducer color;
    public final String name;
    public final Handler2 opacity;
    public final int lineCap;
    public final int lineJoin;
    public final float miterLimit;
    public final boolean hidden;
    public final ListProducer offset;

    public ShapeStroke(String name, ListProducer offset, ArrayList dashes, Handler2 opacity,
                Handler2 width, ListProducer color, int lineCap, int lineJoin, float miterLimit, boolean hidden) {
        this.name = name;
        this.offset = offset;
        this.dashes = dashes;
        this.opacity = opacity;
        this.width = width;
        this.color = color;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    @Override
    public final PathBase createContent(LoadTask drawable, Progress layer, Listener listener) {
        return new StrokeContent(drawable, listener, this);
    }

}
