package com.telvebex.privategallery.album;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

/**
 * Runs once the media scanner has indexed a file, then shares or opens it by its content URI. The
 * mode fixes which listener type is stored, and the cast throws if they differ: 0 and 1 take
 * OpenImageOptionListener, 2 takes OpenVideoPopupClickListener, 3 and 4 take
 * PreviewActionListener, 5 and 6 take PreviewMenuClickListener, and any other mode takes
 * WpVideoPlayerPopupClickListener.
 */
public final class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Chosen by the caller to match the listener's concrete type; it also decides between sharing,
     * opening and deferred handling.
     */
    public final int mode;
    /**
     * The click listener that started the scan, kept only to reach its activity and file.
     */
    public final View.OnClickListener listener;

    public ScanCompleteListener(int i, View.OnClickListener onClickListener) {
        this.mode = i;
        this.listener = onClickListener;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Each branch ends in return, so no mode falls through to the next.
        switch (this.mode) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                if (((OpenImageOptionListener) this.listener).activity.currentFile.getName().endsWith(".MOV") || ((OpenImageOptionListener) this.listener).activity.currentFile.getName().endsWith(".mp4") || ((OpenImageOptionListener) this.listener).activity.currentFile.getName().endsWith(".mkv") || ((OpenImageOptionListener) this.listener).activity.currentFile.getName().endsWith(".mov") || ((OpenImageOptionListener) this.listener).activity.currentFile.getName().endsWith(".avi") || ((OpenImageOptionListener) this.listener).activity.currentFile.getName().endsWith(".wmv")) {
                    intent.setType("video/*");
                } else {
                    intent.setType("image/*");
                }
                intent.putExtra("android.intent.extra.SUBJECT", ((OpenImageOptionListener) this.listener).activity.getResources().getString(R.string.app_name1));
                // The stream extra carries the content URI produced by the scan, not a file path.
                intent.putExtra("android.intent.extra.STREAM", uri);
                // 524288 is the value of Intent.FLAG_ACTIVITY_NEW_DOCUMENT, which is also
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET.
                intent.addFlags(524288);
                ((OpenImageOptionListener) this.listener).activity.startActivity(Intent.createChooser(intent, "Share File"));
                return;
            case 1:
                ((OpenImageOptionListener) this.listener).activity.runOnUiThread(new DispatchRunnable2(23, this, uri));
                return;
            case 2:
                Intent intent2 = new Intent("android.intent.action.SEND");
                // The video file is reached through two hops: the popup listener's dispatcher
                // holds an ActionClickListener3, whose activity owns videoFile. The same six
                // extensions decide the type.
                if (((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.videoFile.getName().endsWith(".MOV") || ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.videoFile.getName().endsWith(".mp4") || ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.videoFile.getName().endsWith(".mkv") || ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.videoFile.getName().endsWith(".mov") || ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.videoFile.getName().endsWith(".avi") || ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.videoFile.getName().endsWith(".wmv")) {
                    intent2.setType("video/*");
                } else {
                    intent2.setType("image/*");
                }
                intent2.putExtra("android.intent.extra.SUBJECT", ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.getResources().getString(R.string.app_name1));
                intent2.putExtra("android.intent.extra.STREAM", uri);
                intent2.addFlags(524288);
                ((ActionClickListener3) ((OpenVideoPopupClickListener) this.listener).dispatcher.listener).activity.startActivity(Intent.createChooser(intent2, "Share File"));
                return;
            case 3:
                Intent intent3 = new Intent("android.intent.action.SEND");
                // In this mode the video test is PlacePreviewActivity.isVideoPath on the name
                // rather than the fixed extension list.
                if (PlacePreviewActivity.isVideoPath(((PreviewActionListener) this.listener).activity.currentFile.getName())) {
                    intent3.setType("video/*");
                } else {
                    intent3.setType("image/*");
                }
                intent3.putExtra("android.intent.extra.SUBJECT", ((PreviewActionListener) this.listener).activity.getResources().getString(R.string.app_name1));
                intent3.putExtra("android.intent.extra.STREAM", uri);
                intent3.addFlags(524288);
                ((PreviewActionListener) this.listener).activity.startActivity(Intent.createChooser(intent3, "Share File"));
                return;
            case 4:
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setDataAndType(uri, "image/*");
                // setFlags replaces any flags with FLAG_ACTIVITY_NEW_TASK, and only then does
                // addFlags add FLAG_GRANT_READ_URI_PERMISSION (1). Swapping the two calls would
                // wipe the read grant.
                intent4.setFlags(268435456);
                intent4.addFlags(1);
                try {
                    ((PreviewActionListener) this.listener).activity.startActivity(intent4);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(((PreviewActionListener) this.listener).activity.getApplicationContext(), ((PreviewActionListener) this.listener).activity.getString(R.string.txt_not_opening), 0).show();
                    return;
                }
            case 5:
                Intent intent5 = new Intent("android.intent.action.SEND");
                // In this mode the video test is PreviewActivity.isVideoFile on the current file's
                // name.
                if (PreviewActivity.isVideoFile(((PreviewMenuClickListener) this.listener).activity.currentFile.getName())) {
                    intent5.setType("video/*");
                } else {
                    intent5.setType("image/*");
                }
                intent5.putExtra("android.intent.extra.SUBJECT", ((PreviewMenuClickListener) this.listener).activity.getResources().getString(R.string.app_name1));
                intent5.putExtra("android.intent.extra.STREAM", uri);
                intent5.addFlags(524288);
                ((PreviewMenuClickListener) this.listener).activity.startActivity(Intent.createChooser(intent5, "Share File"));
                return;
            case 6:
                Intent intent6 = new Intent("android.intent.action.VIEW");
                intent6.setDataAndType(uri, "video/*");
                intent6.setFlags(268435456);
                intent6.addFlags(1);
                try {
                    ((PreviewMenuClickListener) this.listener).activity.startActivity(intent6);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(((PreviewMenuClickListener) this.listener).activity.getApplicationContext(), ((PreviewMenuClickListener) this.listener).activity.getString(R.string.txt_not_opening), 0).show();
                    return;
                }
            default:
                Intent intent7 = new Intent("android.intent.action.SEND");
                // The name comes from the player's mediaList at currentPosition, reached through
                // WpVideoPlayerPopupClickListener.owner.listener as a ControlClickListener. An
                // out-of-range position throws, and a null file name throws on endsWith.
                if (((MediaModel) ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.mediaList.get(((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.currentPosition)).getFileName().endsWith(".MOV") || ((MediaModel) ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.mediaList.get(((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.currentPosition)).getFileName().endsWith(".mp4") || ((MediaModel) ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.mediaList.get(((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.currentPosition)).getFileName().endsWith(".mkv") || ((MediaModel) ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.mediaList.get(((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.currentPosition)).getFileName().endsWith(".mov") || ((MediaModel) ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.mediaList.get(((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.currentPosition)).getFileName().endsWith(".avi") || ((MediaModel) ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.mediaList.get(((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.currentPosition)).getFileName().endsWith(".wmv")) {
                    intent7.setType("video/*");
                } else {
                    intent7.setType("image/*");
                }
                intent7.putExtra("android.intent.extra.SUBJECT", ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.getResources().getString(R.string.app_name1));
                intent7.putExtra("android.intent.extra.STREAM", uri);
                intent7.addFlags(524288);
                ((ControlClickListener) ((WpVideoPlayerPopupClickListener) this.listener).owner.listener).activity.startActivity(Intent.createChooser(intent7, "Share File"));
                return;
        }
    }
}
