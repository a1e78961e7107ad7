/*
 * Static wrappers over Android media calls: reading an input's length, building a MediaStore trash
 * request, advancing a MediaParser, and setting string-keyed MediaParser parameters. The parser
 * and resolver belong to the caller, and no state is kept here. Most setters pass a fixed key with
 * true, one passes "hls", and two forward a caller-supplied value.
 */
package com.telvebex.privategallery.album;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.media.MediaParser;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.List;

public abstract class DeleteRequestHelper {
    /**
     * Returns -1 when the total length of the input is unknown.
     */
    public static long readLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * The returned PendingIntent does nothing until launched; launching it asks the user to
     * confirm, and true requests moving the items to trash rather than restoring them.
     */
    public static PendingIntent createTrashIntent(ContentResolver resolver, List<Uri> uris) {
        return MediaStore.createTrashRequest(resolver, uris, true);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", true);
    }

    /**
     * The boolean that advance returns is not passed on to the caller, and read failures surface
     * as IOException.
     */
    public static void advance(MediaParser mediaParser, MediaParser.SeekableInputReader inputReader) throws IOException {
        mediaParser.advance(inputReader);
    }

    /**
     * Unlike the flag setters, this one and setOverrideInBandCaptionDeclarations forward the
     * caller's value unchanged instead of a constant.
     */
    public static void setExposeCaptionFormats(MediaParser mediaParser, List data) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", data);
    }

    public static void setEagerlyExposeTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", bool);
    }

    public static void setIgnoreAvcStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", true);
    }

    public static void setInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
    }

    public static void setIgnoreTimestampOffset(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", true);
    }

    public static void setTsModeHls(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }

    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", true);
    }

    public static void setIgnoreAacStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", true);
    }
}
