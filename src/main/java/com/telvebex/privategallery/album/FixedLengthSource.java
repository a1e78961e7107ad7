/*
 * Forwarding okio source that counts the bytes read. It throws IOException once the count passes
 * limit, or when upstream ends before reaching it. With bounded set, each read asks upstream for
 * no more than what remains, and it reports end of input once limit is reached.
 */
package com.telvebex.privategallery.album;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
    public long bytesRead;
    public final boolean bounded;
    public final long limit;

    public FixedLengthSource(Source upstreamSource, long j, boolean z) {
        super(upstreamSource);
        this.limit = j;
        this.bounded = z;
    }

    @Override
    public final long read(Buffer buffer, long j) {
        try {
            Intrinsics.checkNotNullParameter(buffer, "sink");
            // Once past the limit, it requests zero bytes, so the check below throws again.
            if (this.bytesRead > this.limit) {
                j = 0;
            } else if (this.bounded) {
                long j3 = this.limit - this.bytesRead;
                if (j3 == 0) {
                    return -1;
                }
                // For example, with limit 100, 90 bytes read and 8192 asked, only 10 are
                // requested.
                j = Math.min(j, j3);
            }
            long read = super.read(buffer, j);
            if (read != -1) {
                this.bytesRead += read;
            }
            long j4 = this.bytesRead;
            long j5 = this.limit;
            if ((j4 < j5 && read == -1) || j4 > j5) {
                // For example, with limit 100, 90 bytes read before and 20 from upstream, the last
                // 10 are cut from the sink, and the message ends with 110.
                if (read > 0 && j4 > j5) {
                    // drop the bytes read past the limit
                    long j6 = buffer.size() - (j4 - j5);
                    Buffer buffer2 = new Buffer();
                    buffer2.writeAll(buffer);
                    buffer.write(buffer2, j6);
                    buffer2.clear();
                }
                StringBuilder message = WindowUtils.buildMessage(j5, "expected ", " bytes but got ");
                message.append(this.bytesRead);
                throw new IOException(message.toString());
            }
            return read;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
