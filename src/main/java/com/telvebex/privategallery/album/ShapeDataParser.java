/*
 * Reads one shape's path from the reader: whether it is closed, its vertices, and its in and out
 * tangents. It then joins the points into cubic curves. Each tangent is an offset from its own
 * vertex. Adding it to the vertex gives the absolute control point.
 */
package com.telvebex.privategallery.album;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Reads a shape's vertices and tangents and builds its cubic curves.
public final class ShapeDataParser implements AnimationEvaluator {

    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final ContextHolder KEYS = ContextHolder.of("c", "v", "i", "o");

    /**
     * scale is passed on to PointListParser for every point list. An open shape with n vertices
     * yields n-1 curves and a closed one yields n. Each tangent list must have at least as many
     * entries as the vertex list, or a get call goes out of bounds.
     */
    @Override
    public final Object evaluate(FractionContext reader, float scale) {
        List<PointF> shapePoints = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        // Shape data may come wrapped in an array. peek code 1 leads to opening that array here.
        // peek code 2 after the object leads to closing it.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the position in KEYS: "c" closed, "v" vertices, "i" in tangents,
            // "o" out tangents. Any other key and its value are skipped.
            switch (reader.selectName(KEYS)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    shapePoints = PointListParser.parse(reader, scale);
                    break;
                case 2:
                    inTangents = PointListParser.parse(reader, scale);
                    break;
                case 3:

                    outTangents = PointListParser.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == 2) {
            reader.endArray();
        }

        if (shapePoints == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices the result has its start at the origin, is not closed, and has no
        // curves, even if "c" was true.
        if (shapePoints.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        int length = shapePoints.size();
        PointF vertex = shapePoints.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF vertex2 = shapePoints.get(i);
            PointF previousVertex = shapePoints.get(i - 1);

            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            // The first control point comes from the previous vertex's out tangent, e.g. vertex
            // (10,0) with out tangent (5,0) gives (15,0). The second comes from this vertex's in
            // tangent.
            PointF shapeCp1 = PointUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = PointUtils.addPoints(vertex2, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }
        // Closing adds one more curve from the last vertex back to the first, using the last out
        // tangent and the first in tangent.
        if (closed) {
            PointF vertex2 = shapePoints.get(0);
            PointF previousVertex = shapePoints.get(length - 1);

            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCp1 = PointUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = PointUtils.addPoints(vertex2, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }
        return new ShapeData(vertex, closed, curves);
    }
}
