/*
 * Hands a path picked in a custom dialog back to a VideoFragment. The kind chooses one of two
 * follow-ups, and both close the fragment's bottom sheet and pass the path to a MultiTaskRunnable2
 * run through the activity's runOnUiThread.
 */
package com.telvebex.privategallery.album;

public final class AlbumSelectListener implements CustomDialogCallback {
    public final VideoFragment fragment;
    public final int kind;

    public AlbumSelectListener(VideoFragment videoFragment, int i) {
        this.kind = i;
        this.fragment = videoFragment;
    }

    @Override // com.telvebex.privategallery.album.CustomDialogCallback
    public final void onPathPicked(String path) {
        switch (this.kind) {
            case 0:
                VideoFragment videoFragment = this.fragment;
                videoFragment.folderPath = path;
                videoFragment.bottomSheet.dismiss();
                // Activity.runOnUiThread runs the runnable at once when called on the main thread,
                // so there it finishes before the shared adapter is refreshed.
                videoFragment.getActivity().runOnUiThread(new MultiTaskRunnable2(23, this, path, false));
                VideoFragment.adapter.notifyDataSetChanged();
                break;
            default:
                VideoFragment videoFragment2 = this.fragment;
                videoFragment2.bottomSheet.dismiss();
                videoFragment2.showProgressDialog();
                videoFragment2.getActivity().runOnUiThread(new MultiTaskRunnable2(24, this, path, false));
                break;
        }
    }
}
