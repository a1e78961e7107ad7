/*
 * Turns a list of content URIs into a system confirmation sheet for removing media. Each branch
 * casts target to its host type and payload to a URI list, then closes the host's progress dialog.
 * On API 30 and above with a non-empty list, it builds either a MediaStore delete request or a
 * trash request from MediaStoreHelper and launches it with request code 1111, so the outcome
 * arrives in the activity's result callback. Older API levels and empty lists get only an error
 * toast.
 */
package com.telvebex.privategallery.album;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;


import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.util.ArrayList;

/**
 * Starts the system delete or trash confirmation for a list of media URIs. The taskId picks the
 * host: 0 AllFolderFragment, 1 DataDisplayActivity through MultiTaskRunnable2, 2
 * MediaGridFragment, 3 a WorkManager Processor call, 4 ShowFolderItemActivity, and anything else
 * VideoFragment. isDeleteRequest true means permanent delete; false means move to trash.
 */
public final class MediaDeleteRunnable implements Runnable {
    /**
     * Chooses the host branch; values without their own case, 3 among them, run the VideoFragment
     * branch.
     */
    public final int taskId;
    /**
     * Cast in run() to the type the taskId expects; a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Cast unchecked to a list of content URIs; on API 30 and above it must be non-null because
     * isEmpty is called on it.
     */
    public final Object payload;
    public final boolean isDeleteRequest;

    public MediaDeleteRunnable(int taskType, Object targetInstance, Object dataPayload, boolean deleteFlag) {
        this.taskId = taskType;
        this.target = targetInstance;
        this.payload = dataPayload;
        this.isDeleteRequest = deleteFlag;
    }

    @Override
    public final void run() {
        int currentTask = this.taskId;
        boolean shouldDelete = this.isDeleteRequest;

        switch (currentTask) {
            case 0: {
                AllFolderFragment allFolderFragment = (AllFolderFragment) this.target;
                // The progress dialog is closed before anything else, on every path including the
                // error toast.
                allFolderFragment.dismissProgressDialog();
                ArrayList<Uri> targetUris = (ArrayList) this.payload;

                // createDeleteRequest exists only from API 30, so older devices and an empty list
                // go straight to the toast.
                if (Build.VERSION.SDK_INT >= 30 && !targetUris.isEmpty()) {
                    if (shouldDelete) {
                        // The PendingIntent opens the system dialog; MediaStore removes the items
                        // only if the user accepts, and the choice returns under request code
                        // 1111.
                        PendingIntent deleteRequestIntent = MediaStore.createDeleteRequest(
                                allFolderFragment.getActivity().getContentResolver(), targetUris);
                        try {
                            // The fragment launches through its activity, so the result is
                            // delivered to the activity's onActivityResult.
                            allFolderFragment.getActivity().startIntentSenderForResult(
                                    deleteRequestIntent.getIntentSender(), 1111, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException exception) {
                            // A failed launch is only printed; the progress dialog is already gone
                            // and no toast is shown.
                            exception.printStackTrace();
                        }
                        return;
                    }
                    // Non-permanent removal goes through MediaStoreHelper.createTrashIntent with
                    // the same URIs and request code.
                    PendingIntent trashIntent = MediaStoreHelper.createTrashIntent(
                            allFolderFragment.getActivity().getContentResolver(), targetUris);
                    try {
                        allFolderFragment.getActivity().startIntentSenderForResult(
                                trashIntent.getIntentSender(), 1111, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                Toast.makeText(allFolderFragment.getActivity(), allFolderFragment.getString(R.string.something_went_wrong), 0).show();
                return;
            }
            case 1:
                // The payload is passed on unchanged, and the helper does the cast to
                // DataDisplayActivity.
                dataDisplayHandler((MultiTaskRunnable2) this.target, (ArrayList) this.payload, shouldDelete);
                return;
            case 2: {
                // The target is cast to PhotoFragment, and the flow matches task 0.
                PhotoFragment mediaGridFragment = (PhotoFragment) this.target;
                mediaGridFragment.dismissProgressDialog();
                ArrayList<Uri> targetUris = (ArrayList) this.payload;

                if (Build.VERSION.SDK_INT >= 30 && !targetUris.isEmpty()) {
                    if (shouldDelete) {
                        PendingIntent deleteRequestIntent = MediaStore.createDeleteRequest(
                                mediaGridFragment.getActivity().getContentResolver(), targetUris);
                        try {
                            mediaGridFragment.getActivity().startIntentSenderForResult(
                                    deleteRequestIntent.getIntentSender(), 1111, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException exception) {
                            exception.printStackTrace();
                        }
                        return;
                    }
                    PendingIntent trashIntent = MediaStoreHelper.createTrashIntent(
                            mediaGridFragment.getActivity().getContentResolver(), targetUris);
                    try {
                        mediaGridFragment.getActivity().startIntentSenderForResult(
                                trashIntent.getIntentSender(), 1111, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                Toast.makeText(mediaGridFragment.getActivity(), mediaGridFragment.getString(R.string.something_went_wrong), 0).show();
                return;
            }
            case 4: {
                // Here the host is an activity, so its own content resolver and
                // startIntentSenderForResult are used, and the result returns to it directly.
                ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) this.target;
                showFolderItemActivity.dismissProgressDialog();
                ArrayList<Uri> targetUris = (ArrayList) this.payload;

                if (Build.VERSION.SDK_INT >= 30 && !targetUris.isEmpty()) {
                    if (shouldDelete) {
                        PendingIntent deleteRequestIntent = MediaStore.createDeleteRequest(
                                showFolderItemActivity.getContentResolver(), targetUris);
                        try {
                            showFolderItemActivity.startIntentSenderForResult(
                                    deleteRequestIntent.getIntentSender(), 1111, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException exception) {
                            exception.printStackTrace();
                        }
                        return;
                    }
                    PendingIntent trashIntent = MediaStoreHelper.createTrashIntent(
                            showFolderItemActivity.getContentResolver(), targetUris);
                    try {
                        showFolderItemActivity.startIntentSenderForResult(
                                trashIntent.getIntentSender(), 1111, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                // The error toast uses the application context rather than the activity.
                Toast.makeText(showFolderItemActivity.getApplicationContext(), showFolderItemActivity.getString(R.string.something_went_wrong), 0).show();
                return;
            }
            default: {
                // Any other taskId, 3 included, treats the target as a VideoFragment.
                VideoFragment videoFragment = (VideoFragment) this.target;
                videoFragment.dismissProgressDialog();
                ArrayList<Uri> targetUris = (ArrayList) this.payload;

                if (Build.VERSION.SDK_INT >= 30 && !targetUris.isEmpty()) {
                    if (shouldDelete) {
                        PendingIntent deleteRequestIntent = MediaStore.createDeleteRequest(
                                videoFragment.getActivity().getContentResolver(), targetUris);
                        try {
                            videoFragment.getActivity().startIntentSenderForResult(
                                    deleteRequestIntent.getIntentSender(), 1111, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException exception) {
                            exception.printStackTrace();
                        }
                        return;
                    }
                    PendingIntent trashIntent = MediaStoreHelper.createTrashIntent(
                            videoFragment.getActivity().getContentResolver(), targetUris);
                    try {
                        videoFragment.getActivity().startIntentSenderForResult(
                                trashIntent.getIntentSender(), 1111, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException exception) {
                        exception.printStackTrace();
                    }
                    return;
                }
                Toast.makeText(videoFragment.getActivity(), videoFragment.getString(R.string.something_went_wrong), 0).show();
                return;
            }
        }
    }

    /**
     * Same flow as the other cases for DataDisplayActivity. That activity is reached through the
     * extra field of the MultiTaskRunnable2, and its progress dialog is closed before the
     * request is made.
     */
    private void dataDisplayHandler(MultiTaskRunnable2 dataDisplayActivityRef, ArrayList<Uri> targetUris, boolean shouldDelete) {
        DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) dataDisplayActivityRef.extra;
        dataDisplayActivity.dismissProgressDialog();
        if (Build.VERSION.SDK_INT >= 30 && !targetUris.isEmpty()) {
            if (shouldDelete) {
                PendingIntent deleteRequestIntent = MediaStore.createDeleteRequest(
                        dataDisplayActivity.getContentResolver(), targetUris);
                try {
                    dataDisplayActivity.startIntentSenderForResult(
                            deleteRequestIntent.getIntentSender(), 1111, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException exception) {
                    exception.printStackTrace();
                }
                return;
            }
            PendingIntent trashIntent = MediaStoreHelper.createTrashIntent(
                    dataDisplayActivity.getContentResolver(), targetUris);
            try {
                dataDisplayActivity.startIntentSenderForResult(
                        trashIntent.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
            return;
        }
        Toast.makeText(dataDisplayActivity, dataDisplayActivity.getString(R.string.something_went_wrong), 0).show();
    }
}
