/*
 * Picks one of three orderings by the id fixed at construction, so a single class can serve as
 * several sort comparators. The caller must pass elements of the type that id expects, or the
 * casts throw ClassCastException.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.telvebex.privategallery.album.model.LatestStatusModel;

import java.util.Comparator;

public final class ComparatorRouter implements Comparator {
    public final int comparatorId;

    public ComparatorRouter(int comparatorId) {
        this.comparatorId = comparatorId;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        switch (this.comparatorId) {
            case 7:
                // The arguments are swapped, so later times sort first.
                return ((LatestStatusModel) item2).getTime().compareTo(((LatestStatusModel) item1).getTime());
            case 9:
                return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment) item1, (SlowMotionData.Segment) item2);
            default:
                // Any other id compares Doubles in ascending order.
                return ((Double) item1).compareTo((Double) item2);
        }
    }
}
