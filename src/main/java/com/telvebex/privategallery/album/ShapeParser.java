/*
 * Parses a Lottie position from a JSON reader, either as a keyframe list or as separate x and y
 * producers. parse walks the object's names, hands the k value to parseKeyframes and x and y to
 * AppPrefs.parseProducer, then returns one result. Expression strings are consumed without being
 * parsed, and their presence only triggers one warning.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;

public abstract class ShapeParser {

    /**
     * The switch in parse treats indexes 0, 1 and 2 as k, x and y in this order.
     */
    public static final ContextHolder KEY_NAMES = ContextHolder.of("k", "x", "y");

    public static AnimatablePathValue parseKeyframes(LottieJsonReader reader, ConfigSource lottieConfig) {
        ArrayList keyframes = new ArrayList();
        // token 1 opens an array of keyframes
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The boolean passed to the keyframe parser is recomputed from the reader's next
                // token before each element.
                keyframes.add(new PathKeyframe(lottieConfig, SolidPathRepository.parse(reader, lottieConfig, PathDefaults.densityScale(), SortComparator2.FLOAT_PARSER, reader.peek() == 3, false)));
            }
            reader.endArray();
            // Called once on the complete list, after the array has been closed.
            KeyframeParser.resolveEndFrames(keyframes);
        } else {
            // A non-array value becomes a single AnimationContext entry, which getTransform later
            // inspects for its hold state.
            keyframes.add(new AnimationContext(PointListParser.parse(reader, PathDefaults.densityScale())));
        }
        return new AnimatablePathValue(keyframes);
    }

    /**
     * Returns the keyframed value when present, otherwise a position split into x and y.
     */
    public static LayerContent parse(LottieJsonReader reader, ConfigSource lottieConfig) {
        AnimatablePathValue regularValue = null;
        boolean hasExpressions = false;
        ListProducer pathXY = null;
        ListProducer pathX = null;

        reader.beginObject();
        // token 4 closes the object, token 6 is an expression string
        while (reader.peek() != 4) {
            switch (reader.selectName(KEY_NAMES)) {
                case 0:
                    regularValue = parseKeyframes(reader, lottieConfig);
                    break;
                case 1:
                    if (reader.peek() != 6) {
                        pathX = AppPrefs.parseProducer(reader, lottieConfig, true);
                    } else {
                        hasExpressions = true;
                        reader.next();
                    }
                    break;
                case 2:
                    if (reader.peek() != 6) {
                        pathXY = AppPrefs.parseProducer(reader, lottieConfig, true);
                    } else {
                        hasExpressions = true;
                        reader.next();
                    }
                    break;
                default:
                    // Names other than k, x and y are skipped.
                    reader.skipValue();
                    reader.next();
                    break;
            }
        }
        reader.endObject();
        if (hasExpressions) {
            lottieConfig.warn("Lottie doesn't support expressions.");
        }

        // k takes precedence: an object such as {"k":...,"x":...} yields the keyframed value and
        // discards the x producer.
        if (regularValue != null) {
            return regularValue;
        }

        // Without k, either producer may still be null when its name was absent or held an
        // expression.
        return new AnimatableSplitPosition(pathX, pathXY);
    }
}
