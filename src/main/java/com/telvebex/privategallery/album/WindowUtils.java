package com.telvebex.privategallery.album;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

/**
 * Small shared helpers: dialog window background, row inflation, string joins for paths, keys and
 * messages, and the int form of compacted enums (constants stored as ordinal + 1).
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Gives a dialog window a plain colour background; the callers pass 0, a transparent window,
     * so the dialog layout's own rounded background shows.
     */
    public static void setWindowBackground(Window window, int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Inflates a list row from the parent's context, as RecyclerView adapters do.
     */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * For example concat("0", 7) gives "07" (zero-padded time parts).
     */
    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /**
     * prefix + index + middle + total, e.g. "Unpaired surrogate at index 3 of 10".
     */
    public static String formatMessage(int index, int total, String prefix, String middle) {
        return prefix + index + middle + total;
    }

    /**
     * Starts a message with prefix + value + suffix; the caller appends the rest.
     */
    public static StringBuilder buildMessage(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder stringBuilderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * Capacity for a builder that will hold text plus extra characters.
     */
    public static int capacityFor(int extra, String text) {
        return text.length() + extra;
    }

    /**
     * Element counted from the end: 1 is the last one.
     */
    public static Object getFromEnd(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * One step of a 31-based hash: (hash + text.hashCode()) * multiplier.
     */
    public static int hashCombine(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /**
     * (a - b) * fraction + c; with c == b this interpolates from b to a.
     */
    public static float lerp(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /**
     * Ordinal of a compacted enum constant, which is stored as ordinal + 1.
     */
    public static int ordinal(int constant) {
        return constant - 1;
    }

    /**
     * All constants of a compacted enum with count values: 1..count in declaration order.
     */
    public static int[] values(int count) {
        int[] constants = new int[count];
        for (int i = 0; i < count; i++) {
            constants[i] = i + 1;
        }
        return constants;
    }
}
