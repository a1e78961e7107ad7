package com.telvebex.privategallery.album;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * A device with Google Play: Play Core's factories hand out the testing fakes that the review and
 * app-update libraries ship (FakeReviewManager, FakeAppUpdateManager), in place of the managers that
 * need Play's service. Used with {@code @Config(shadows = {PlayFakes.Review.class, PlayFakes.Update.class})}.
 */
final class PlayFakes {
    /**
     * Holds only static state and shadows; it is never instantiated.
     */
    private PlayFakes() {
    }

    /** Review managers handed out, and the review flows launched on them. */
    static final List<FakeReviewManager> reviewManagers = new ArrayList<>();
    static final List<ReviewInfo> launchedReviews = new ArrayList<>();
    /** Update managers handed out, in order. */
    static final List<FakeAppUpdateManager> updateManagers = new ArrayList<>();
    /** The version Play offers as an update (0: none). */
    static int availableVersion;

    /**
     * The lists and the version are static and outlive a test, so call this before each test that
     * reads them.
     */
    static void reset() {
        reviewManagers.clear();
        launchedReviews.clear();
        updateManagers.clear();
        availableVersion = 0;
    }

    @Implements(ReviewManagerFactory.class)
    public static class Review {
        @Implementation
        protected static ReviewManager create(Context context) {
            // Subclassed only to record the ReviewInfo; the flow itself stays the fake's.
            FakeReviewManager manager = new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    launchedReviews.add(info);
                    return super.launchReviewFlow(activity, info);
                }
            };
            reviewManagers.add(manager);
            return manager;
        }
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class Update {
        @Implementation
        protected static AppUpdateManager create(Context context) {
            FakeAppUpdateManager manager = new FakeAppUpdateManager(context);
            // Read when a manager is created, so set it before the app asks for one. A value of 0
            // or less leaves the fake with no update.
            if (availableVersion > 0) {
                manager.setUpdateAvailable(availableVersion);
            }
            // Every create call makes a fresh fake, appended in order, so the last entry is the
            // most recently created manager.
            updateManagers.add(manager);
            return manager;
        }
    }
}
