/*
 * Static helpers used around the app. Most build strings by appending ints, longs and strings to a
 * new StringBuilder or to one the caller passes in. The rest wrap Android calls for locales,
 * logging, analytics events, image views, count labels, protobuf field descriptors and a JSON
 * token-name lookup. The helpers share no state. Those that take a StringBuilder append to it in
 * place, so the caller's builder keeps the added text after the call.
 */
package com.telvebex.privategallery.album;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Abstract with only static members, so it cannot be instantiated directly and its methods are
 * called on the class.
 */
public abstract class CommonHelper {
    public static String concatThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static int sumSizes(int a, int b, int c, int d) {
        // computeUInt32SizeNoTag gives the byte length of a as a protobuf varint, treating it as
        // unsigned; b, c and d are added unchanged. Example: a = 300 needs 2 bytes, so (300, 1, 2,
        // 3) returns 8, and any negative a counts as 5 bytes.
        int size2 = CodedOutputStream.computeUInt32SizeNoTag(a)+ b + c + d;
        return size2;
    }

    public static Uri appendIdToUri(String prefix, int id, Uri contentUri) {
        // The id is appended after prefix as one encoded path segment: prefix "" with id 42 adds
        // the segment "42", which is how SavedStatusesFragment builds MediaStore item URIs.
        return Uri.withAppendedPath(
                contentUri,
                new StringBuilder(prefix).append(id).toString()
        );
    }

    public static FieldDescriptor withIntProperty(int value, FieldDescriptor.Builder builder) {
        // AtProtobuf carries the protobuf field number, so value becomes the field's tag; the
        // built annotation is attached to the descriptor before builder.build() finishes it.
        AtProtobuf property = AtProtobuf.builder();
        property.tag(value);
        return builder
                .withProperty(property.build())
                .build();
    }

    // The first int only sets the builder's initial capacity; it is not part of the result.
    public static String concatIntStringInt(int capacity, int second, String separator) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    public static String concatStringIntString(int middle, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatIntString(int number, String text) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(number);
        return builder.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView's package-private exceptionLabel(), from its public getters.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        // Returns the builder's full text, including anything the caller put in before the label.
        return builder.toString();
    }

    public static String concatStrings(String a, String b) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        return builder.toString();
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        String result = a + b + c + d;
        return result;
    }

    public static String appendLongAndString(StringBuilder builder, long number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * The int is appended before the text even though it is the last parameter: an empty builder
     * with "px" and 12 yields "12px".
     */
    public static String appendIntAndString(StringBuilder builder, String text, int number) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder newBuilderIntStrings(int number, String text1, String text2) {
        return new StringBuilder(text1).append(number).append(text2);
    }

    public static StringBuilder newBuilderStrings(String text1, String middle, String text2) {
        return new StringBuilder(text1).append(middle).append(text2);
    }

    public static void putColorRgb(int r, int g, int b, HashMap map, String key) {
        // Color.rgb packs the channels into one ARGB int with full alpha. Because map is a raw
        // HashMap, the value is stored as a boxed Integer under key and replaces any earlier
        // entry.
        int colorValue  = Color.rgb(r, g, b);
        map.put(key, colorValue);
    }

    public static Locale createLocale(String language) {
        // Besides building the Locale, this changes the JVM-wide default locale, which affects
        // later default-locale formatting anywhere in the process.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        return locale;
    }

    public static void reportError(int value, String tag, String prefix) {
        String errorMessage = new StringBuilder(tag).append(value).toString();
        // The parameter named prefix is the log tag, while the message is tag followed by value;
        // for example, tag "code=" with value 5 logs "code=5".
        Log.e(prefix, errorMessage);
    }

    public static void appendFourStrings(StringBuilder builder, String param1, String param2, String param3, String param4) {
        builder.append(param1);
        builder.append(param2);
        builder.append(param3);
        builder.append(param4);
    }

    public static void logAnalyticsEvent(FirebaseAnalytics analytics, String eventName) {
        analytics.logEvent(eventName, new Bundle());
    }

    public static void applyLocale(Configuration configuration, Locale locale, Resources resources, Configuration config) {
        // The locale goes into the first Configuration, but the resources are updated from the
        // last one, so the new locale reaches the resources only when both arguments are the same
        // object.
        configuration.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void setImageFromResource(PreviewActivity activity, int resourceId, ImageView imageView) {
        Resources resources = activity.getResources();
        Drawable drawable = resources.getDrawable(resourceId);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same steps as setImageFromResource; only the activity type used to reach Resources differs.
     */
    public static void setPlaceImageFromResource(PlacePreviewActivity activity, int resourceId, ImageView targetImageView) {
        Resources resources = activity.getResources();
        Drawable drawable = resources.getDrawable(resourceId);
        targetImageView.setImageDrawable(drawable);
    }

    /**
     * The builder is changed in place: with builder "Total: ", three items and suffix " files",
     * the view shows "Total: 3 files". setCountTextList does the same for an ArrayList.
     */
    public static void setCountText(List items, StringBuilder builder, String suffix, TextView textView) {
        int size = items.size();
        builder.append(size);
        builder.append(suffix);
        String resultText = builder.toString();
        textView.setText(resultText);
    }

    public static void setCountTextList(ArrayList items, StringBuilder builder, String suffix, TextView textView) {
        int size = items.size();
        builder.append(size);
        builder.append(suffix);
        String resultText = builder.toString();
        textView.setText(resultText);
    }

    /**
     * Maps token codes 1 to 10 to their names. Any other code returns the four-letter string
     * "null" rather than a null reference, so the result can always be appended.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
