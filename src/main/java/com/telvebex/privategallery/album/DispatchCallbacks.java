/*
 * One class serves many library callback interfaces, and each instance is fixed to an integer type
 * code given at construction. Methods that several roles share, namely apply(Object), fromBundle
 * and evaluate, switch on that code to choose which library behaviour to reproduce, and the
 * default branch covers every code not listed. The other methods ignore the code and always do the
 * same thing, so any instance works for them. Callers must pair a code with the role it was meant
 * for: apply with code 18 expects a MessagingClientEventExtension and throws ClassCastException
 * for anything else.
 */
package com.telvebex.privategallery.album;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import androidx.arch.core.util.Function;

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
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.telvebex.privategallery.album.activity.MainActivity;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOUnaryOperator;
import org.apache.commons.io.output.NullOutputStream;

public final class DispatchCallbacks implements Transformer, Bundleable.Creator, com.google.common.base.Function, IOPredicate, IOUnaryOperator, IOSupplier, Id3Decoder.FramePredicate, OnCompleteListener, ShapeAppearanceModel.CornerSizeUnaryOperator, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, HlsExtractorFactory, Applier2, Function, TextInputLayout.LengthCounter, IOFunction {
    /**
     * Selects the branch in each switching method; it never changes after construction.
     */
    public final int type;

    public DispatchCallbacks(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Type 8 delegates to the library predicate that accepts no frames; every other code runs
        // the frame-id check below.
        switch (this.type) {
            case 8:
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
            // The first argument is the ID3 major version. When it is 2 the last id byte is not
            // compared, because version 2 frame ids have three characters.
            default:
                // Mp3Extractor's (private) required-frame predicate: COMM and MLLT frames only.
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
        }
    }

    /**
     * Ignores the type code and returns true only for null; any non-null object gives false.
     */
    @Override // org.apache.commons.io.function.IOPredicate
    public final boolean test(Object obj) {
        return Objects.isNull(obj);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // Ignores the type code, so every instance counts length the same way.
        // TextInputLayout's default counter: the text length, 0 for no text.
        return editable != null ? editable.length() : 0;
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Shared by every Object-to-Object role this class implements, so the type code alone
        // picks the transformation, and any unlisted code reaches the default branch.
        switch (this.type) {
            case 6:
                // IOUnaryOperator.identity(): the argument itself.
                return obj;
            case 18:
                // Serializes the extension to bytes; an argument of any other type throws
                // ClassCastException.
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 20:
                // Mp4Extractor's track modifier keeps every track as it is.
                return (Track) obj;
            case 24:
                // PreferenceUtils' last-cancel-all time: 0 when none is stored.
                return obj != null ? (Long) obj : Long.valueOf(0L);
            default:
                // ThresholdingOutputStream's no-op stream getter.
                return NullOutputStream.INSTANCE;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainActivity mainActivity = MainActivity.instance;
    }

    /**
     * Ignores the type code; a corner size that is not absolute comes back as the same object.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // MaskableFrameLayout clamps absolute corner sizes to the mask.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput) {
        // Ignores the type code and hands every chunk-extractor request to the MediaParser-based
        // factory unchanged.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z, list, trackOutput);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Ignores the type code and builds a new adapter on each call, so no two callers share
        // one.
        return new MediaParserExtractorAdapter();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Codes 3, 11 to 14, 21 to 23, 25 and 26 each pick a library creator; any other code, 24
        // included, restores a ThumbRating.
        switch (this.type) {
            case 3:
                return HeartRating.CREATOR.fromBundle(bundle);
            case 11:
                return MediaItem.CREATOR.fromBundle(bundle);
            case 12:
                return MediaItem.ClippingProperties.CREATOR.fromBundle(bundle);
            case 13:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            case 14:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 21:
                return PercentageRating.CREATOR.fromBundle(bundle);
            case 22:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 23:
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            case 25:
                return Rating.CREATOR.fromBundle(bundle);
            case 26:
                return StarRating.CREATOR.fromBundle(bundle);
            default:
                return ThumbRating.CREATOR.fromBundle(bundle);
        }
    }

    // HttpDataSource's paywall content-type predicate (a Guava Predicate; its boolean apply(Object)
    // cannot be declared beside the Object apply(Object) of the other roles).
    public final boolean matches(Object obj) {
        // Casts the argument to String, so a non-string throws ClassCastException; the library
        // predicate decides whether it matches.
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
    }

    /**
     * Never returns a value, because each call throws whatever the type code.
     */
    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        // IOUtils.toString's supplier for a missing input.
        throw new NullPointerException("input");
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) throws IOException {
        // Ignores the type code and delegates to the MediaParser-based HLS factory, passing
        // through any IOException it throws while reading the input.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput);
    }
}
