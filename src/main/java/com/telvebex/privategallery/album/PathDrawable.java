/*
 * Supplies a cached Android Path built from an animated shape. The ShapeState animation is
 * registered with the layer, and each change calls execute, which marks the cache stale and
 * invalidates the drawable. updateShapes subscribes to trim-path contents (CompositeListener in
 * mode 1) and collects them into pathHelper. It passes ShapeCurve contents to the state as
 * modifiers. getPath rebuilds the path only when it is stale.
 */
package com.telvebex.privategallery.album;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathDrawable implements PathProvider, com.telvebex.privategallery.album.Callback {

    public final LoadTask callback;
    public final ShapeState state;
    /**
     * This comes from the config's hidden flag; when it is set, getPath returns an empty path.
     */
    public final boolean skipPath;
    public final Path path = new Path();
    public final TrimPathCollection pathHelper = new TrimPathCollection();
    /**
     * Cleared by execute and set by getPath after a rebuild completes.
     */
    public boolean pathValid;

    public PathDrawable(LoadTask drawableInvalidateCallback, Listener baseLayer, ShapeConfig shapeFill) {
        this.skipPath = shapeFill.hidden;
        this.callback = drawableInvalidateCallback;
        ShapeState state = new ShapeState(shapeFill.shape.keyframes);
        this.state = state;
        baseLayer.addAnimation(state);
        state.addListener(this);
    }

    @Override
    public final void execute() {
        this.pathValid = false;
        this.callback.invalidateSelf();
    }

    @Override
    public final void updateShapes(List baseLayers, List updateQueue) {
        ArrayList arrayList = null;
        for (int i = 0; i < baseLayers.size(); ++i) {
            PathBase content = (PathBase) baseLayers.get(i);
            if (content instanceof CompositeListener && (((CompositeListener) content).mode == 1)) {
                final CompositeListener trimPath = (CompositeListener) content;
                this.pathHelper.keyframes.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof ShapeCurve) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((ShapeCurve) content);
            }
        }
        // The modifiers list stays null when no ShapeCurve was found.
        this.state.modifiers = arrayList;
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }

        this.path.reset();

        if (this.skipPath) {
            this.pathValid = true;
            return this.path;
        }

        Path path = (Path) this.state.getValue();
        // If the animation has no value yet, an empty path is returned and pathValid stays false,
        // so the next call tries again.
        if (path == null) {
            return this.path;
        }
        // The animated path is copied into this.path, so the even-odd fill and pathHelper's
        // trimming act on the copy.
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathHelper.applyTransform(this.path);
        this.pathValid = true;
        return this.path;
    }
}
