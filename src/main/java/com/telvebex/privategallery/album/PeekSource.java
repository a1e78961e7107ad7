/*
 * Reads ahead in a buffered upstream source without consuming it. Bytes are copied from the
 * upstream's own buffer at an offset kept in position, and upstream.request pulls more data in
 * when needed. The head segment and its pos are recorded, so each read can detect that the
 * upstream was read directly; this source then fails with IllegalStateException.
 */
package com.telvebex.privategallery.album;

public final class PeekSource implements ByteSource {

    public final BufferedByteSource upstream;

    public final SegmentBuffer buffer;

    public BufferSegment headSegment;

    public int expectedSegmentPos;

    public long position;

    public boolean closed;

    public PeekSource(BufferedByteSource upstream) {
        this.upstream = upstream;
        SegmentBuffer upstreamBuffer = upstream.getBuffer();
        this.buffer = upstreamBuffer;
        BufferSegment head = upstreamBuffer.head;
        this.headSegment = head;
        // -1 marks an upstream buffer that was empty at construction; the head is recorded on the
        // first read that finds data.
        this.expectedSegmentPos = head != null ? head.pos : -1;
    }

    @Override
    public void close() {
        this.closed = true;
    }

    @Override
    public long read(final SegmentBuffer sink, final long byteCount) {
        NullChecks.checkParameterNotNull(sink, "sink");
        if (byteCount < 0L) {
            throw new IllegalArgumentException(StringConcat.concat("byteCount < 0: ", byteCount).toString());
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferSegment headSegment = this.headSegment;
        if (headSegment != null) {
            final BufferSegment headSegment2 = this.buffer.head;
            if (headSegment != headSegment2) {
                throw new IllegalStateException("Peek source is invalid because upstream source was used".toString());
            }
            NullChecks.checkNotNull(headSegment2);
            if (this.expectedSegmentPos != headSegment2.pos) {
                throw new IllegalStateException("Peek source is invalid because upstream source was used".toString());
            }
        }
        // A zero-byte read returns after the validity checks but before any upstream request.
        if (byteCount == 0L) {
            return 0L;
        }
        // Requesting position + 1 bytes asks for at least one byte past what was already peeked;
        // false means the upstream is exhausted, reported as -1.
        if (!this.upstream.request(this.position + 1L)) {
            return -1L;
        }
        if (this.headSegment == null) {
            final BufferSegment headSegment3 = this.buffer.head;
            if (headSegment3 != null) {
                this.headSegment = headSegment3;
                this.expectedSegmentPos = headSegment3.pos;
            }
        }
        // The copy is capped by what is buffered past position: asking for 100 with size 30 and
        // position 10 copies 20 bytes.
        final long min = Math.min(byteCount, this.buffer.size - this.position);
        this.buffer.copyTo(sink, this.position, min);
        this.position += min;
        return min;
    }

    @Override
    public IoTimeout timeout() {
        return this.upstream.timeout();
    }
}
