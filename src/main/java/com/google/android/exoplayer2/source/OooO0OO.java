/*
 * Serves as a Consumer for two different owners. Tag 0 passes each accepted object to SampleQueue
 * as SharedSampleMetadata, and any other tag forwards it uncast to SpannedData.OooO00o.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.util.Consumer;

public final class OooO0OO implements Consumer {
    public final int OooO0O0;

    public OooO0OO(int i) {
        this.OooO0O0 = i;
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        switch (this.OooO0O0) {
            case 0:
                // An object of the wrong type fails here with ClassCastException before
                // SampleQueue is reached.
                SampleQueue.OooO00o((SampleQueue.SharedSampleMetadata) obj);
                return;
            default:
                SpannedData.OooO00o(obj);
                return;
        }
    }
}
