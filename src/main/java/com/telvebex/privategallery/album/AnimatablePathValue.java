/*
 * Wraps a list of keyframes as path content, choosing between a fixed and an interpolated
 * transform and applying trim values from listener entries onto an Android Path. getTransform and
 * isHidden both read only the first element's hold state, so they expect at least one keyframe.
 */
package com.telvebex.privategallery.album;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class AnimatablePathValue implements LayerContent {
    public final ArrayList keyframes;

    public AnimatablePathValue() {
        this.keyframes = new ArrayList();
    }

    public AnimatablePathValue(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    public final void applyTransform(Path path) {
        // Walks from the last entry to the first, so trims are applied in reverse list order.
        for (int i = this.keyframes.size() - 1; i >= 0; --i) {
            CompositeListener compositeListener = (CompositeListener)this.keyframes.get(i);
            PathStyle pathStyle = PathDefaults.DEFAULT_STYLE;
            if (compositeListener == null || compositeListener.flag) continue;
            // The first two values are divided by 100 and the third by 360, so 25, 75 and 90
            // become 0.25, 0.75 and 0.25.
            PathDefaults.applyTrimPath(path, compositeListener.first.getFloatValue() / 100.0f, compositeListener.second.getFloatValue() / 100.0f, compositeListener.third.getFloatValue() / 360.0f);
        }
    }

    @Override
    public final List getItems() {
        return this.keyframes;
    }

    @Override
    public final AnimationBase getTransform() {
        // On an empty list, such as the one the no-argument constructor makes, get(0) throws
        // IndexOutOfBoundsException.
        if (((AnimationContext)this.keyframes.get(0)).isHold()) {
            return new StaticPathContent(this.keyframes, 1);
        }
        return new PathPointEvaluator(this.keyframes);
    }

    @Override
    public final boolean isHidden() {
        return this.keyframes.size() == 1 && ((AnimationContext)this.keyframes.get(0)).isHold();
    }
}
