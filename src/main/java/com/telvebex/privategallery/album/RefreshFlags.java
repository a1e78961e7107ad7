/*
 * A fragment that lists status media in a three-column grid. On API 30 and above it reads the
 * children of the document tree at WhatsAppStatusFragment.currentUri. Below that, it lists a fixed
 * external storage folder. Each load replaces the static statuses list, which onCreateView hands
 * to a new RecentStatusAdapter. onResume reloads the list, sorts it with ComparatorRouter(7) and
 * copies it into that adapter. StatusesActivity's handler gets message 1 or 2 depending on whether
 * anything was found.
 */
package com.telvebex.privategallery.album;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.StatusesClickInterface;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;
import com.telvebex.privategallery.album.model.LatestStatusModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RefreshFlags extends Fragment implements StatusesClickInterface {
    /**
     * Static, so every instance and other classes share one list and one flag;
     * DeleteConfirmListener sets needsRefresh, and each load replaces the list reference.
     */
    public static ArrayList statuses = new ArrayList();
    public static boolean needsRefresh = false;
    public List<DocumentItem> documentItems;
    public ProgressBar loadingBar;
    public LinearLayout noDataLayout;
    public RecentStatusAdapter statusAdapter;
    public View rootView;
    public RecyclerView statusRecycler;
    /**
     * Builds a LatestStatusModel(name, path, path) for each directory entry whose path does not
     * contain "nomedia". If the folder cannot be listed, listFiles returns null, and reading its
     * length throws. The catch then returns the empty list.
     */
    public static ArrayList getStatusFilesFromStorage() {
        ArrayList newStatuses = new ArrayList();
        try {
            String path = "/storage/emulated/0/WhatsApp/Media/.Statuses";
            File directory = new File(path);
            File[] files = directory.listFiles();
            newStatuses.clear();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (!file.getAbsolutePath().contains("nomedia")) {
                    Collections.reverse(newStatuses);
                    newStatuses.add(new LatestStatusModel(file.getName(), file.getAbsolutePath(), file.getAbsolutePath()));
                }
            }
            return newStatuses;
        } catch (Exception e) {
            e.printStackTrace();
            return newStatuses;
        }
    }

    /**
     * On API 30 and above, builds a LatestStatusModel(display name, document URI string, size as
     * text) for each child document. It skips names ending in ".nomedia" and, case-insensitively,
     * ".pdf". Below API 30 it returns an empty list. A failure on one child is logged and only
     * that child is skipped.
     */
    public final ArrayList getStatusesFromMediaStore() {
        ArrayList<LatestStatusModel> newStatuses = new ArrayList<>();
        try {
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                DocumentItem item = DocumentItem.fromTreeUri(StatusesActivity.instance, WhatsAppStatusFragment.currentUri);
                // A null tree item, for example when the URI cannot be resolved, leaves the list
                // empty.
                if (item != null) {
                    // The listing is kept in the documentItems field, replacing any earlier one.
                    this.documentItems = item.listChildren();
                    for (int i = 0; i < this.documentItems.size(); i++) {
                        try {
                            if (!((DocumentItem) documentItems.get(i)).displayName.endsWith(".nomedia")) {
                                if (!((DocumentItem) documentItems.get(i)).displayName.toLowerCase().endsWith(".pdf")) {
                                    String size = String.valueOf(((DocumentItem) this.documentItems.get(i)).size);
                                    String displayName = ((DocumentItem) this.documentItems.get(i)).displayName;
                                    String statusUriValue = android.net.Uri.parse(((DocumentItem) this.documentItems.get(i)).documentUri).toString();
                                    LatestStatusModel mediaItem = new LatestStatusModel(
                                            displayName,
                                            statusUriValue,
                                            size
                                    );

                                    newStatuses.add(mediaItem);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return newStatuses;
        } catch (Exception e) {
            e.printStackTrace();
            return newStatuses;
        }
    }

    @Override
    public void clickStatusFile(int position, File file) {
    }

    @Override
    public void deleteFile() {

    }

    @Override
    public void downloadFile() {
        // Gives the adapter a fresh copy of statuses so it stops sharing the static list object.
        // It does nothing before onCreateView has created the adapter.
        if (statusAdapter != null && statuses != null) {
            statusAdapter.items = new ArrayList<>();
            statusAdapter.items.addAll(statuses);
            statusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "FragmentStatusesLatest_onCreate");
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            // Reloading on every resume picks up files added or removed while the fragment was in
            // the background.
            statuses = getStatusesFromMediaStore();
        } else {
            statuses = getStatusFilesFromStorage();
        }
        RecentStatusAdapter recentStatusAdapter = statusAdapter;
        ArrayList arrayList = statuses;
        // Sorts statuses in place, before its contents are copied into the adapter.
        Collections.sort(arrayList, new ComparatorRouter(7));
        // statusAdapter is created in onCreateView, which runs before onResume, so it is non-null
        // here. items may still be the previous statuses list, so clearing it is safe only because
        // statuses was reassigned above. Otherwise addAll would copy from the list just emptied.
        recentStatusAdapter.items.clear();
        recentStatusAdapter.items.addAll(arrayList);
        recentStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_statuses_latest, viewGroup, false);
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "FragmentStatusesLatest_onCreateView");

        loadingBar = (ProgressBar) rootView.findViewById(R.id.progress);
        statusRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // Pauses image loading while the grid scrolls and resumes it when scrolling stops.
        statusRecycler.addOnScrollListener(new GlideScrollListener6(this));

        noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data);
        // Loading below is synchronous on this thread, so the progress bar is hidden straight
        // away.
        loadingBar.setVisibility(View.GONE);

        if (android.os.Build.VERSION.SDK_INT >= 30) {
            statuses = getStatusesFromMediaStore();
        } else {
            statuses = getStatusFilesFromStorage();
        }

        // Sends message 1 when statuses were found; otherwise it sends message 2 and shows the
        // empty-state layout.
        if (statuses.size() != 0) {
            noDataLayout.setVisibility(View.GONE);
            StatusesActivity.handler.sendEmptyMessage(1);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            StatusesActivity.handler.sendEmptyMessage(2);
        }


        FragmentActivity fragmentActivity = getActivity();
        ArrayList arrayList = statuses;
        RecentStatusAdapter recentStatusAdapter = new RecentStatusAdapter();
        // A trailing slash is appended to the saved-statuses path.
        recentStatusAdapter.folderPath = WpStatusesUtils.SavedStatusesPath + "/";
        recentStatusAdapter.activity = fragmentActivity;
        // The adapter shares this list object with statuses until statuses is reassigned or
        // downloadFile copies it.
        recentStatusAdapter.items = arrayList;
        // Sorting after the assignment still reaches the adapter, because both refer to the same
        // list.
        Collections.sort(arrayList, new ComparatorRouter(7));
        statusAdapter = recentStatusAdapter;

        // Three spans, orientation 1 (vertical), not reversed.
        statusRecycler.setLayoutManager(new GridLayoutManager(StatusesActivity.instance, 3, 1, false));
        statusRecycler.setAdapter(statusAdapter);

        statusAdapter.notifyDataSetChanged();
        return rootView;
    }
}
