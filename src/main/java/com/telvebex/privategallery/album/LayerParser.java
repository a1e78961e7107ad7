/*
 * Reads one transform field by field, matching keys with selectName against NAMES and building
 * animatable values through PathValueParser, KeyframeParser and AppPrefs; unknown keys are
 * skipped. The enclosing braces are optional: if the next token does not open an object, fields
 * are read at the current level. After reading, anchor, position, rotation, scale, skew and skew
 * angle are set to null when they hold only their identity value. The nine pieces then go to
 * AnimatableTransform.
 */
package com.telvebex.privategallery.album;

import android.graphics.PointF;

import java.util.List;

// Parses a layer's transform from JSON.
public abstract class LayerParser {

    /**
     * selectName returns the index of the matched name in this order, and the switch cases in
     * parse depend on it; inserting or reordering names shifts every case.
     */
    public static final ContextHolder NAMES = ContextHolder.of(
            "a",    // 0 - anchor point
            "p",    // 1 - position
            "s",    // 2 - scale
            "rz",   // 3 - rotation
            "r",    // 4 - rotation
            "o",    // 5 - opacity
            "so",   // 6 - start opacity
            "eo",   // 7 - end opacity
            "sk",   // 8 - skew
            "sa");  // 9 - skew angle
    /**
     * Only key read inside the anchor point object; any other key there is skipped.
     */
    public static final ContextHolder KEY_NAMES = ContextHolder.of("k");

    /**
     * A key that repeats overwrites the earlier value, and absent properties stay null in the
     * returned transform.
     */
    public static AnimatableTransform parse(LottieJsonReader reader, ConfigSource options) {
        ListProducer rotation = null;
        ListProducer skew = null;
        ListProducer skewAngle = null;
        AnimatablePathValue anchorPoint = null;
        AnimatableTypedValue scale = null;
        AnimatableTypedValue opacity = null;
        ListProducer startOpacity = null;
        ListProducer endOpacity = null;
        LayerContent position = null;
        // 3: the next token opens an object
        boolean isObject = reader.peek() == 3;
        // Remembers whether an object was opened, so the matching endObject runs only then.
        if (isObject) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // The anchor point sits in its own nested object, so it is opened and closed
                    // here and its value taken from the k key.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(KEY_NAMES)) {
                            case 0:
                                anchorPoint = PathValueParser.parse(reader, options);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PathValueParser.parseContent(reader, options);
                    break;
                case 2:
                    scale = new AnimatableTypedValue(KeyframeParser.parse(reader, options, 1.0F, SortComparatorAlt.DEFAULT_INTERPOLATOR, false), 4);
                    break;
                case 3:
                    // No break: after the warning, rz falls through to case 4 and is parsed as a
                    // plain rotation.
                    options.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = AppPrefs.parseKeyframes(reader, options, false);
                    List rotationKeyframes = rotation.keyframes;
                    // Rotation always ends up with a first keyframe that holds a value: an empty
                    // list gains a new zero keyframe, and a first keyframe with a null start value
                    // is replaced by one.
                    if (rotationKeyframes.isEmpty()) {
                        rotationKeyframes.add(new Keyframe(options, 0f, 0f, null, 0f, options.frameRate));
                    } else if (((Keyframe) rotationKeyframes.get(0)).startValue == null) {
                        rotationKeyframes.set(0, new Keyframe(options, 0f, 0f, null, 0f, options.frameRate));
                    }
                    break;
                case 5:
                    opacity = AppPrefs.parseOpacity(reader, options);
                    break;
                case 6:
                    startOpacity = AppPrefs.parseKeyframes(reader, options, false);
                    break;
                case 7:
                    endOpacity = AppPrefs.parseKeyframes(reader, options, false);
                    break;
                case 8:
                    skew = AppPrefs.parseKeyframes(reader, options, false);
                    break;
                case 9:
                    skewAngle = AppPrefs.parseKeyframes(reader, options, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (isObject) {
            reader.endObject();
        }

        // Don't create empty containers.
        if (anchorPoint != null && (anchorPoint.isStatic() && ((PointF) ((Keyframe) anchorPoint.keyframes.get(0)).startValue).equals(0, 0))) {
            anchorPoint = null;
        }

        // ShapeLayer positions are always kept; any other position is dropped only when isHidden
        // is true and its first item starts at (0, 0).
        if (position != null && (!(position instanceof ShapeLayer) && position.isHidden() && ((PointF) ((Keyframe) position.getItems().get(0)).startValue).equals(0, 0))) {
            position = null;
        }

        // Like skew and skew angle below, rotation 0 is dropped only when static; an animated
        // rotation starting at 0 stays.
        if (rotation != null && (rotation.isStatic() && ((Float) ((Keyframe) rotation.keyframes.get(0)).startValue) == 0f)) {
            rotation = null;
        }

        // Scale is identity only when x and y are both 1; a static scale of (1, 2) is kept.
        if (scale != null && (scale.isStatic() && ((ScaleValue) ((Keyframe) scale.keyframes.get(0)).startValue).x == 1 && ((ScaleValue) ((Keyframe) scale.keyframes.get(0)).startValue).y == 1)) {
            scale = null;
        }

        if (skew != null && (skew.isStatic() && ((Float) ((Keyframe) skew.keyframes.get(0)).startValue) == 0f)) {
            skew = null;
        }

        if (skewAngle != null && (skewAngle.isStatic() && ((Float) ((Keyframe) skewAngle.keyframes.get(0)).startValue) == 0f)) {
            skewAngle = null;
        }

        // Opacity, start opacity and end opacity are passed on as read, with no identity check.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
