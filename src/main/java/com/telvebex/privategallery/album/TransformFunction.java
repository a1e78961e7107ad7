package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface TransformFunction extends Flow {
    /**
     * Returns a new Flow built from a context, an int and a BufferOverflow policy.
     */
    Flow transform(CoroutineContext job, int i, BufferOverflow bufferOverflow);
}
