/*
 * Receives cue lists through ExoPlayer's TextOutput callback and passes each list unchanged to the
 * static DownloadHelper.OooO0OO method.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class SubtitleCueForwarder implements TextOutput {
    @Override // com.google.android.exoplayer2.text.TextOutput
    public final void onCues(List list) {
        DownloadHelper.OooO0OO(list);
    }
}
