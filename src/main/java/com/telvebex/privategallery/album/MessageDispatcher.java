/*
 * Handler callback shared by several screens. messageType, fixed at construction, selects the
 * behavior, and target is cast to the matching activity. The cases toggle ad layouts by
 * message.what and remote flags, clear search text, reload media or trash lists, or schedule a
 * delayed runnable. Every case returns false, so the Handler still runs its own handleMessage
 * afterwards.
 */
package com.telvebex.privategallery.album;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

public final class MessageDispatcher implements Handler.Callback {
    public final int messageType;
    public final Object target;

    public MessageDispatcher(Object target, int i) {
        this.messageType = i;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        Object target = this.target;
        switch (messageType) {
            case 0:
                {
                    // Wraps this dispatcher in ActionRunnable type 6 and posts it after 100 ms on
                    // a Handler bound to the current thread's looper.
                    new Handler().postDelayed(new ActionRunnable(this, 6), 100L);
                    return false;
                }
            case 1:
                // Passes the activity's filteredMedia list to the static adapter held by
                // DataDisplayActivity.
                DataDisplayActivity.mediaAdapter.reloadMedia(((DataDisplayActivity) target).filteredMedia);
                return false;
            case 2:
                {
                    int what = message.what;
                    MainActivity activity = (MainActivity) target;
                    // what 1 shows the ad layout only when the flag equals "yes", and what 2 hides
                    // it; both reset what to 0. what 1 with any other flag changes nothing.
                    if (what == 1 && Globclass.Is_Show_Native_Mainact.equals("yes")) {
                        message.what = 0;
                        activity.addLayout.setVisibility(0);
                    } else if (message.what == 2) {
                        message.what = 0;
                        activity.addLayout.setVisibility(8);
                    }
                    return false;
                }
            case 3:
                // Only what 1 clears the search field, and other values leave it as it is.
                if (message.what == 1) {
                    message.what = 0;
                    ((SearchActivity) target).binding.searchInput.setText("");
                }
                return false;
            case 4:
                {
                    ShowPrivateDataActivity activity = (ShowPrivateDataActivity) target;
                    // Starts LoadMediaTask type 1 asynchronously, then sets the click listeners
                    // right away, before loading finishes.
                    new LoadMediaTask(activity, 1).execute(new Void[0]);
                    Handler handler = ShowPrivateDataActivity.handler;
                    activity.setClickListeners();
                    return false;
                }
            case 5:
                {
                    int what = message.what;
                    StatusesActivity activity = (StatusesActivity) target;
                    if (what == 1 && Globclass.Is_Show_Native_STATUS.equals("yes")) {
                        message.what = 0;
                        // The layout shows only if statuses or saved statuses hold at least one
                        // item. Any message other than what 1 with flag "yes" hides it.
                        if (RefreshFlags.statuses.size() == 0 && SavedStatusesFragment.savedStatuses.size() == 0) {
                            activity.addLayout.setVisibility(8);
                        } else {
                            activity.addLayout.setVisibility(0);
                        }
                    } else {
                        activity.addLayout.setVisibility(8);
                    }
                    return false;
                }
            default:
                {
                    int i = Build.VERSION.SDK_INT;
                    TrashActivity activity = (TrashActivity) target;
                    // API 30 and later refresh through refreshTrashList, and earlier versions use
                    // loadTrashFiles.
                    if (i >= 30) {
                        activity.refreshTrashList();
                    } else {
                        activity.loadTrashFiles();
                    }
                    return false;
                }
        }
    }
}
