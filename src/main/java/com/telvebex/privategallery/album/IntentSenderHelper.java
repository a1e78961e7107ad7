/*
 * Reads optional fields from a MediaFormat, each with a fixed fallback when the key is absent. It
 * also wraps single platform calls: the user action of a RecoverableSecurityException,
 * RecyclerView styleable attribute saving, MediaSession construction, the NotificationManager
 * delegate and PropertyMapper int mapping. The class is abstract and holds no state, so every
 * method is an independent static call that can be made in any order. The MediaFormat getters that
 * take a default, and the other wrapped calls, belong to API level 29, so callers must run on that
 * level or higher.
 */
package com.telvebex.privategallery.album;

import android.app.NotificationManager;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IntentSenderHelper {
    /**
     * A missing key yields 1.0f, meaning square pixels, so a width scaled by this ratio stays
     * unchanged.
     */
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    /**
     * -1.0f here and -1 in the integer getters below mark a field as not set. A key stored with a
     * different value type makes MediaFormat throw ClassCastException rather than return the
     * default.
     */
    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    /**
     * A missing rotation falls back to 0, meaning no rotation, rather than -1, so callers can
     * apply the value directly.
     */
    public static int getRotationDegrees(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    /**
     * Long.MAX_VALUE marks an unset offset, so a missing value cannot be confused with an offset
     * of 0.
     */
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    /**
     * Encoder delay and padding fall back to 0, so a missing value trims no samples.
     */
    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    /**
     * Reads any integer key named by the caller. Unlike most getters here, a missing key gives 0.
     */
    public static int getIntegerOrDefault(MediaFormat mediaFormat, String str) {
        return mediaFormat.getInteger(str, 0);
    }

    public static int getColorRange(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }

    public static int getColorStandard(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }

    public static int getColorTransfer(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-transfer", -1);
    }

    /**
     * Returns the action the system attaches to the exception; sending it asks the user for the
     * access that was refused.
     */
    public static RemoteAction getUserAction(RecoverableSecurityException exception) {
        return exception.getUserAction();

    }

    /**
     * Passes 0 as the default style resource, so only the given attribute set, typed array and
     * default style attribute are recorded for view inspection.
     */
    public static void saveStyleableAttributes(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static MediaSession createMediaSession(Context context, String str, Bundle bundle) {
        return new MediaSession(context, str, bundle);
    }

    /**
     * Hands posting of this app's notifications to the named package; clearNotificationDelegate
     * below passes null to undo it.
     */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Each mapping registers the attribute name with its framework attribute ID and returns an int
     * ID, which is later used to read the value through a PropertyReader.
     */
    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }
}
