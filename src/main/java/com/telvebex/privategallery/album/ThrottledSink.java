package com.telvebex.privategallery.album;

/**
 * A sink that buffers written bytes and passes them on to the pipe in segments, blocking the
 * writing thread while the pipe has no room left.
 */
public final class ThrottledSink implements Sink {
    public final Pipe pipe;
    public final boolean finished;
    public final Buffer buffer = new Buffer();
    public boolean closed;

    public ThrottledSink(Pipe pipe, boolean z) {
        this.pipe = pipe;
        this.finished = z;
    }

    /**
     * Writes as much buffered data as the pipe can take. Blocks while the pipe is full, unless this
     * sink is finished or closed, or the pipe has an error.
     */
    public final void writeSegment(boolean z) {
        boolean t4;
        long min;
        synchronized (pipe) {
            pipe.timeout.enter();
            try {
                // Waits only while the pipe is full and this sink is neither finished nor closed.
                // A pipe error code also ends the wait.
                while (pipe.bufferSize >= pipe.maxBufferSize && !finished && !closed) {
                    ErrorCode errorCode;
                    synchronized (pipe) {
                        errorCode = pipe.errorCode;
                    }
                    if (errorCode != null) break;
                    pipe.awaitWritable();
                }
            } finally {
                pipe.timeout.exit();
            }
            pipe.checkOutputOpen();
            // Example: maxBufferSize 16384, bufferSize 10000 and 20000 buffered bytes give min
            // 6384.
            long bufferSize = pipe.maxBufferSize - pipe.bufferSize;
            min = Math.min(bufferSize, buffer.size);
            // Reserves the room before the lock is released, so the write below runs outside the
            // pipe lock.
            pipe.bufferSize += min;
            // The end-of-stream flag is sent only when this call drains the whole buffer.
            t4 = z && min == buffer.size;
        }
        pipe.timeout.enter();
        try {
            Pipe pipeObj = this.pipe;
            pipeObj.sink.writeData(pipeObj.streamId, t4, buffer, min);
        } finally {
            this.pipe.timeout.exit();
        }
    }

    @Override
    public void write(Buffer buffer, long j) {
        NullChecks.checkNotNullParameter(buffer, "source");
        // Reads the shared tag; the value is not used here.
        LogTag logTag = LogConstants.TAG;

        Buffer thisBuffer = this.buffer;
        thisBuffer.write(buffer, j);
        // Sends full segments only. A remainder under 16384 bytes stays buffered until flush or
        // close.
        while (thisBuffer.size >= 16384L) {
            writeSegment(false);
        }
    }

    @Override
    public void flush() {
        LogTag logTag = LogConstants.TAG;

        synchronized (this.pipe) {
            pipe.checkOutputOpen();
        }

        Buffer thisBuffer = this.buffer;
        // Flushes the pipe sink after each segment, so large buffers are pushed out piece by
        // piece.
        while (thisBuffer.size > 0) {
            writeSegment(false);
            this.pipe.sink.flush();
        }
    }

    @Override
    public void close() {
        LogTag logTag = LogConstants.TAG;
        boolean hasErrorBeforeClose = true;
        synchronized (pipe) {
            // A second close returns here and does nothing.
            if (closed) return;
            synchronized (pipe) {
                // True when the pipe has no error code.
                hasErrorBeforeClose = pipe.errorCode == null;
            }
        }

        if (!pipe.sinkSettings.sourceClosed) {
            Buffer thisBuffer = this.buffer;
            if (thisBuffer.size > 0) {
                while (thisBuffer.size > 0) {
                    writeSegment(true);
                }
            } else if (hasErrorBeforeClose) {
                // With nothing buffered, a zero-length write still carries the end-of-stream flag.
                pipe.sink.writeData(pipe.streamId, true, null, 0L);
            }
        }

        // Closed is set only after the last data, so waiting writers are woken after it.
        synchronized (pipe) {
            closed = true;
            ((Object) pipe).notifyAll();
        }

        pipe.sink.flush();
        pipe.streamFinished();
    }

    @Override
    public Timeout timeout() {
        return pipe.timeout;
    }
}
