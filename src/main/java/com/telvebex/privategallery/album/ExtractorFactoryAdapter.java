/*
 * Adapts an ExoPlayer ExtractorsFactory into a ProgressiveMediaExtractor.Factory. Each
 * createProgressiveMediaExtractor call passes the stored factory to one of two static
 * ProgressiveMediaSource.Factory helpers.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class ExtractorFactoryAdapter implements ProgressiveMediaExtractor.Factory {
    /**
     * Never changes after construction. Type 0 selects OooO0OO, and any other value selects
     * OooO0O0.
     */
    public final int type;
    public final ExtractorsFactory factory;

    public ExtractorFactoryAdapter(ExtractorsFactory extractorsFactory, int type) {
        this.type=type;
        this.factory=extractorsFactory;
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        switch (this.type) {
            case 0:
                return ProgressiveMediaSource.Factory.OooO0OO(this.factory);
            default:
                return ProgressiveMediaSource.Factory.OooO0O0(this.factory);
        }
    }
}
