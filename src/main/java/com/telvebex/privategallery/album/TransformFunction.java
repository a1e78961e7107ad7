package com.telvebex.privategallery.album;

public interface TransformFunction extends FunctionRoot {
    /**
     * Returns a new FunctionRoot built from a job, an int and a BufferOverflow policy.
     */
    FunctionRoot transform(Job2 job, int i, BufferOverflow bufferOverflow);
}
