/*
 * Receives a path picked in a dialog for AllFolderFragment, closes the fragment's bottom sheet and
 * hands the path to MultiTaskRunnable2 on the UI thread. callbackType 0 also records the path as
 * currentPath and refreshes the folder list.
 */
package com.telvebex.privategallery.album;

public final class StringResultCallback implements CustomDialogCallback {
    public final int callbackType;
    public final AllFolderFragment fragment;

    public StringResultCallback(AllFolderFragment o, int i) {
        this.callbackType = i;
        this.fragment = o;
    }

    @Override
    public final void onPathPicked(final String result) {
        switch (this.callbackType) {
            case 0:
                {
                    AllFolderFragment folder = this.fragment;
                    folder.bottomSheet.dismiss();
                    folder.currentPath = result;
                    folder.bottomSheet.dismiss();
                    // runOnUiThread runs the task at once when already on the UI thread and
                    // otherwise queues it, so the notify below may run before it.
                    folder.getActivity().runOnUiThread(new MultiTaskRunnable2(1, this, result, false));
                    AllFolderFragment.folderAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    AllFolderFragment folder = this.fragment;
                    folder.bottomSheet.dismiss();
                    folder.getActivity().runOnUiThread(new MultiTaskRunnable2(2, this, result, false));
                    return;
                }
        }
    }
}
