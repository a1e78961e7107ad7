/*
 * Watches for a content change and refreshes volume-related UI on one of four targets chosen by
 * type. Three types update an activity's mute icon; type 2 updates DialogHelper's volume seek bar
 * and percentage. The target must match the type, or onChange throws ClassCastException. Callbacks
 * are delivered on the handler given to the constructor.
 */
package com.telvebex.privategallery.album;

import android.database.ContentObserver;
import android.os.Handler;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class SettingsObserver extends ContentObserver {
    public final int type;
    public final Object target;

    public SettingsObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.type) {
            case 0:
                super.onChange(z);
                OpenVideoActivity.updateMuteIcon((OpenVideoActivity) this.target);
                return;
            case 1:
                super.onChange(z);
                VideoPlayerActivity.updateMuteIcon((VideoPlayerActivity) this.target);
                return;
            case 2:
                super.onChange(z);
                DialogHelper dialogHelper = (DialogHelper) this.target;
                // The seek bar's progress is set directly from stream 3's current volume, so the
                // bar's maximum must equal that stream's maximum for the position to match.
                dialogHelper.volumeSeekBar.setProgress(dialogHelper.audioManager.getStreamVolume(3));
                dialogHelper.updateVolumePercent();
                return;
            default:
                super.onChange(z);
                WpVideoPlayerActivity.updateMuteIcon((WpVideoPlayerActivity) this.target);
                return;
        }
    }
}
