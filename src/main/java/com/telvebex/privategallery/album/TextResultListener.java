/*
 * Receives a path from the custom dialog and closes the fragment's bottom sheet; mode 0 records
 * the path as currentFolderPath and queues MultiTaskRunnable2 task 15 before refreshing the photo
 * adapter, while other modes queue task 16.
 */
package com.telvebex.privategallery.album;

public final class TextResultListener implements CustomDialogCallback {
    public final PhotoFragment fragment;
    public final int mode;

    public TextResultListener(PhotoFragment fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }

    @Override
    public void onPathPicked(String s) {
        switch (mode) {
            case 0:
                fragment.bottomSheetDialog.dismiss();
                this.fragment.currentFolderPath = s;
                fragment.bottomSheetDialog.dismiss();
                // In both branches the listener itself is handed to the runnable together with the
                // path and false.
                fragment.getActivity().runOnUiThread(new MultiTaskRunnable2(15, this, s, false));
                PhotoFragment.photoAdapter.notifyDataSetChanged();
                break;

            case 1:
            default:
                fragment.bottomSheetDialog.dismiss();
                fragment.getActivity().runOnUiThread(new MultiTaskRunnable2(16, this, s, false));
                break;

        }
    }
}
