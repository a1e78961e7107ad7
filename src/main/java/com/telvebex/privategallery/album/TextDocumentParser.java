/*
 * Reads one JSON object of text properties from the reader and returns a TextDocument built from
 * them. Keys are matched by their index in NAMES and unknown keys are skipped. Any key left out
 * keeps its default: justification 3, strokeOverFill true, zero for numbers and colors, and null
 * for text, font, position and box size. All parsing state is local, so the shared INSTANCE holds
 * none between calls.
 */
package com.telvebex.privategallery.album;

import android.graphics.PointF;

public final class TextDocumentParser implements AnimationEvaluator {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * The switch in evaluate depends on this order: index 0 is "t" (text), 11 is "ps" (position)
     * and 12 is "sz" (box size). Inserting or moving a name shifts every later case.
     */
    public static final ContextHolder NAMES = ContextHolder.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public final Object evaluate(FractionContext reader, float scale) {
        reader.beginObject();
        int justification = 3;
        boolean strokeOverFill = true;
        String text = null;
        String fontFamily = null;
        float size = 0.0F;
        float lineHeight = 0.0F;
        float baselineShift = 0.0F;
        float strokeWidth = 0.0F;
        int tracking = 0;
        int strokeColor = 0;
        int fillColor = 0;
        PointF position = null;
        PointF boxSize = null;
        // A key that appears twice overwrites the earlier value, since each case simply reassigns
        // its local.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontFamily = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    // Unknown justification indices fall back to the default (3)
                    int justificationIndex = reader.nextInt();
                    // For example, j = 1 reads WindowUtils.values(3)[1], while j = 7 or j = -2
                    // keeps 3.
                    if (justificationIndex <= 2) {
                        if (justificationIndex < 0) {
                            justification = 3;
                        } else {
                            justification = WindowUtils.values(3)[justificationIndex];
                        }
                    } else {
                        justification = 3;
                    }
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = ColorParser.parseColor(reader);
                    break;
                case 8:
                    strokeColor = ColorParser.parseColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    float positionX = (float) reader.nextDouble();
                    // Only position and box size are multiplied by scale: with scale 2, "ps": [10,
                    // 20] gives (20, 40), while size, line height and stroke width stay unscaled.
                    position = new PointF(positionX * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    float boxWidth = (float) reader.nextDouble();
                    boxSize = new PointF(boxWidth * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                default:
                    // Both the name and its value are consumed, so the reader stays aligned on the
                    // next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Consuming the closing brace leaves the reader just past this object for whatever parses
        // next.
        reader.endObject();
        TextDocument document = new TextDocument();
        document.text = text;
        document.fontFamily = fontFamily;
        document.size = size;
        document.justification = justification;
        document.tracking = tracking;
        document.lineHeight = lineHeight;
        document.baselineShift = baselineShift;
        document.fillColor = fillColor;
        document.strokeColor = strokeColor;
        document.strokeWidth = strokeWidth;
        document.strokeOverFill = strokeOverFill;
        document.position = position;
        document.boxSize = boxSize;
        return document;
    }
}
