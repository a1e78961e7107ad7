/*
 * Handles Play services Task results for MainActivity's review and update prompts. onComplete
 * takes a ReviewInfo request and, when it succeeds, launches the in-app review flow. onSuccess
 * takes an AppUpdateInfo and, depending on action, starts or resumes an update flow or shows the
 * restart snackbar. ActionClickListener2 later calls completeUpdate on the same two managers.
 */
package com.telvebex.privategallery.album;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.review.ReviewInfo;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Intergoogleads;

public final class UpdateFlowListener implements OnCompleteListener, OnSuccessListener {
    public final MainActivity activity;
    /**
     * Chooses the onSuccess branch: 1 and 2 start a new update, and any other value resumes one or
     * reports a finished download. onComplete ignores it.
     */
    public final int action;

    public UpdateFlowListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public void onComplete(Task task) {
        MainActivity mainActivity = MainActivity.instance;
        if (task.isSuccessful()) {
            // The ReviewInfo is stored in a static field even when the flow is not launched below;
            // a failed request leaves the previous value in place.
            MainActivity.reviewInfo = (ReviewInfo) task.getResult();
            MainActivity activity = this.activity;
            // The review is skipped while the activity is finishing or an interstitial ad is
            // showing, so the review prompt does not open over an ad.
            if (!activity.isFinishing() && !Intergoogleads.Is_InterAds_Showing) {
                ReviewInfo reviewInfo = MainActivity.reviewInfo;
                if (reviewInfo != null) {
                    MainActivity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new DispatchCallbacks(9));
                }
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 1:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                MainActivity mainActivity4 = MainActivity.instance;
                mainActivity.getClass();
                // 2 is Play Core's UPDATE_AVAILABLE, and types 1 and 0 are IMMEDIATE and FLEXIBLE.
                // Whichever type is allowed, the flow starts with options built for type 0, and
                // the result returns under requestCodeOverlay.
                if (appUpdateInfo2.updateAvailability() == 2 && (appUpdateInfo2.isUpdateTypeAllowed(1) || appUpdateInfo2.isUpdateTypeAllowed(0))) {
                    try {
                        mainActivity.inAppUpdateManager.startUpdateFlowForResult(appUpdateInfo2, mainActivity, AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(true).build(), mainActivity.requestCodeOverlay);
                        return;
                    } catch (IntentSender.SendIntentException e3) {
                        // A failed launch is only logged; the update is not retried here.
                        e3.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                AppUpdateInfo appUpdateInfo3 = (AppUpdateInfo) obj;
                MainActivity mainActivity5 = MainActivity.instance;
                mainActivity.getClass();
                int updateAvailability = appUpdateInfo3.updateAvailability();
                boolean isUpdateTypeAllowed = appUpdateInfo3.isUpdateTypeAllowed(1);
                boolean isUpdateTypeAllowed2 = appUpdateInfo3.isUpdateTypeAllowed(0);
                // Same check as action 1, but it goes through appUpdateManager with request code
                // 111; a failed launch is logged and the method returns.
                if (updateAvailability == 2 && (isUpdateTypeAllowed || isUpdateTypeAllowed2)) {
                    try {
                        mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo3, mainActivity, AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(true).build(), 111);
                    } catch (IntentSender.SendIntentException e4) {
                        e4.printStackTrace();
                    }
                }
                return;
            default:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.getClass();
                // Resume an update that is already in progress
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // Resumed with update type 1 (IMMEDIATE) and request code 111; the value 3
                        // checked above is Play Core's DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
                        mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, mainActivity, 111);
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                // Checked separately from the resume above: install status 11 is DOWNLOADED,
                // meaning a flexible update is waiting for completeUpdate, so the snackbar is
                // shown. Both steps can run for the same info.
                if (appUpdateInfo.installStatus() == 11) {
                    mainActivity.showUpdateSnackbar();
                    return;
                }
                return;
        }
    }
}
