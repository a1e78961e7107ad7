/*
 * Static factories that each return a new, unconfigured builder from the Android ad services
 * custom audience API. They cover ad data, custom audiences, join and leave requests, and trusted
 * bidding data. Each call makes a fresh builder, so no builder state is shared between callers,
 * and every field must be set on the returned builder.
 */
package com.telvebex.privategallery.album;

import android.adservices.common.AdData;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

public abstract class AdBuilderFactory {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
