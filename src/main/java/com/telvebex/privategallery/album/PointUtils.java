/*
 * Stateless helpers for Lottie drawing code: point and float arithmetic, plus collecting key paths
 * that match a piece of content.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PointUtils {
    public static final PointF ZERO = new PointF();

    /**
     * Returns a new point and leaves both inputs unchanged.
     */
    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    /**
     * Bounds f to the range from f2 to f3; if f2 exceeds f3 the result is always f2, e.g. clamp(3,
     * 4, 2) gives 4.
     */
    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    // Floor modulus of the truncated operands; the result takes the divisor's sign.
    public static int floorMod(float f, float f2) {
        // Both operands are truncated toward zero first. For mixed signs with a remainder the
        // truncated quotient is one too high, so it is lowered: -7 and 3 give quotient -2, then -7
        // - 3*(-3) = 2. A divisor that truncates to 0 throws ArithmeticException.
        int n = (int)f;
        int n2 = (int)f2;
        int n3 = n / n2;
        if ((n ^ n2) < 0 && n % n2 != 0) {
            return n - n2 * (n3 - 1);
        }
        return n - n2 * n3;
    }

    public static float interpolateClamped(float f, float f2, float f3) {
        return WindowUtils.lerp(f2, f, f3, f);
    }

    /**
     * Only content whose name fully matches keyPath at this depth is added, as the partial path
     * extended by that name and resolved to the content.
     */
    public static void appendIfMatch(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, KeyPathElementContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            String name = content.getName();
            KeyPath extendedKeyPath = currentPartialKeyPath.addKey(name);
            KeyPath resolvedKeyPath = extendedKeyPath.resolve(content);
            accumulator.add(resolvedKeyPath);
        }
    }
}
