/*
 * Supplies ExoPlayer decoder lists by passing the MIME type and the secure and tunneling flags
 * straight to MediaCodecUtil.getDecoderInfos, with no filtering.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public final class DecoderInfoSelector implements MediaCodecSelector {
    @Override
    public final List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(str, z, z2);
    }
}
