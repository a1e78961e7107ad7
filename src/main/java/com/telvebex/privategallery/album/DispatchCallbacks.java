package com.telvebex.privategallery.album;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.work.impl.utils.PreferenceUtils;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.telvebex.privategallery.album.activity.MainActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOUnaryOperator;
import org.apache.commons.io.output.ThresholdingOutputStream;

/**
 * One class serves many single-method callback interfaces. The type code given at construction
 * picks the branch in the methods that switch on it, so an instance only fits the interfaces its
 * code was chosen for.
 */
public final class DispatchCallbacks implements SuccessContinuation, Transformer, Bundleable.Creator, Callback2, IOPredicate, IOUnaryOperator, IOSupplier, Id3Decoder.FramePredicate, OnCompleteListener, ShapeAppearanceModel.CornerSizeUnaryOperator, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, HlsExtractorFactory, Applier2, Function, TextInputLayout.LengthCounter, IOFunction {
    /**
     * Fixed for the life of the instance. Any code not listed in a switch takes that switch's
     * default branch.
     */
    public final int type;

    public DispatchCallbacks(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Code 8 uses the ID3 decoder's frame predicate. Every other code, including unknown ones,
        // uses the MP3 extractor's.
        switch (this.type) {
            case 8:
                return Id3Decoder.OooO00o(i, i2, i3, i4, i5);
            default:
                return Mp3Extractor.OooO0O0(i, i2, i3, i4, i5);
        }
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final boolean test(Object obj) {
        return Objects.isNull(obj);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // Ignores the type code, so every instance counts length the same way.
        return TextInputLayout.OooO0O0(editable);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        int i = this.type;
        // The cast happens before the switch, so an argument that is not a FetchResponse throws
        // ClassCastException whatever the code.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        switch (i) {
            case 0:
                return FirebaseRemoteConfig.OooO0o0(fetchResponse);
            default:
                return FirebaseRemoteConfig.OooO0o(fetchResponse);
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Each case casts obj to the type its code expects, so a mismatched code and argument
        // throws ClassCastException. Unlisted codes fall through to the ThresholdingOutputStream
        // branch.
        switch (this.type) {
            case 2:
                // toByteArray gives the protobuf wire encoding of the metric.
                return ((PerfMetric) obj).toByteArray();
            case 6:
                return IOUnaryOperator.OooOOo0(obj);
            case 18:
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 20:
                return Mp4Extractor.OooO00o((Track) obj);
            case 24:
                return PreferenceUtils.OooO00o((Long) obj);
            default:
                return ThresholdingOutputStream.OooO0O0((ThresholdingOutputStream) obj);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainActivity mainActivity = MainActivity.instance;
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.OooO00o(cornerSize);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput) {
        return MediaParserChunkExtractor.OooO00o(i, format, z, list, trackOutput);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // A new adapter on every call, so two sources never share one extractor.
        return new MediaParserExtractorAdapter();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Any code not listed here, even an out-of-range one, restores a ThumbRating. A wrong code
        // therefore fails inside that parser, not at this switch.
        switch (this.type) {
            case 3:
                return HeartRating.OooO0O0(bundle);
            case 11:
                return MediaItem.OooO00o(bundle);
            case 12:
                return MediaItem.ClippingProperties.OooO00o(bundle);
            case 13:
                return MediaItem.LiveConfiguration.OooO00o(bundle);
            case 14:
                return MediaMetadata.OooO00o(bundle);
            case 21:
                return PercentageRating.OooO0O0(bundle);
            case 22:
                return PlaybackParameters.OooO00o(bundle);
            case 23:
                return Player.PositionInfo.OooO00o(bundle);
            case 25:
                return Rating.OooO00o(bundle);
            case 26:
                return StarRating.OooO0O0(bundle);
            default:
                return ThumbRating.OooO0O0(bundle);
        }
    }

    @Override // com.telvebex.privategallery.album.Applier2
    public final boolean matches(Object obj) {
        // The argument must be a String, or the cast throws ClassCastException.
        return HttpDataSource.OooO00o((String) obj);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        return IOUtils.OooO00o();
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) {
        return MediaParserHlsMediaChunkExtractor.OooO00o(uri, format, list, timestampAdjuster, map, extractorInput);
    }
}
