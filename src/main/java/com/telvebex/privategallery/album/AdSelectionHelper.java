/*
 * Static wrappers around the Android ad-selection API: one hands out a fresh config builder, and
 * another builds an impression-report request from a selection id and its config.
 */
package com.telvebex.privategallery.album;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public abstract class AdSelectionHelper {

    public static AdSelectionConfig.Builder newConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static void doNothing() {
    }

    public static ReportImpressionRequest createReportImpressionRequest(
            long adSelectionId,
            AdSelectionConfig config
    ) {
        return new ReportImpressionRequest(adSelectionId, config);
    }
}
