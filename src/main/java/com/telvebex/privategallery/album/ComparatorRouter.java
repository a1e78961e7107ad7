package com.telvebex.privategallery.album;

import androidx.constraintlayout.core.utils.GridCore;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.telvebex.privategallery.album.model.LatestStatusModel;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator class serving many call sites; comparatorId picks the ordering, and both
 * arguments must be of the type cast for that id or compare throws ClassCastException.
 */
public final class ComparatorRouter implements Comparator {
    public final int comparatorId;

    public ComparatorRouter(int comparatorId) {
        this.comparatorId = comparatorId;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        switch (this.comparatorId) {
            case 0:
                return BaseTrackSelection.OooO00o((Format) item1, (Format) item2);
            case 1:
                return CrashlyticsReportPersistence.OooO0Oo((File) item1, (File) item2);
            case 2:
                return CrashlyticsReportPersistence.OooO0OO((File) item1, (File) item2);
            case 3:
                return DefaultTrackSelector.OooO0O0((Integer) item1, (Integer) item2);
            case 4:
                return DefaultTrackSelector.OooO00o((Integer) item1, (Integer) item2);
            case 5:
                return GridCore.OooO00o((String) item1, (String) item2);
            case 6:
                return LeastRecentlyUsedCacheEvictor.OooO00o((CacheSpan) item1, (CacheSpan) item2);
            case 7:
                // Arguments are swapped, so status models sort newest time first.
                return ((LatestStatusModel) item2).getTime().compareTo(((LatestStatusModel) item1).getTime());
            case 8:
                return SessionReportingCoordinator.OooO0OO((CrashlyticsReport.CustomAttribute) item1, (CrashlyticsReport.CustomAttribute) item2);
            case 9:
                return SlowMotionData.Segment.OooO00o((SlowMotionData.Segment) item1, (SlowMotionData.Segment) item2);
            default:
                // Any id above 9 compares Doubles in ascending order.
                return ((Double) item1).compareTo((Double) item2);
        }
    }
}
