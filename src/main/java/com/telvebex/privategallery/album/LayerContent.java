package com.telvebex.privategallery.album;

import java.util.List;

/**
 * LayerParser casts the first item's start value to PointF.
 */
public interface LayerContent {
    boolean isHidden();

    ContentPath getTransform();

    List getItems();
}
