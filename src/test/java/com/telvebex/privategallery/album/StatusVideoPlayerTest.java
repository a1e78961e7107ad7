package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Play a saved status: the viewer opened from the saved statuses (with "fromwhatsapp", as the statuses
 * screen opens it) hands a video to WpVideoPlayerActivity, which plays the file's path on ExoPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusVideoPlayerTest {

    @Before
    public void setUp() throws Exception {
        Device.boot();
        Device.grantStorage();
        AppConfig.wpVideoPlayerRotated = false;
    }

    /**
     * Saved statuses in DCIM/<app name> (a video, a photo, a video) listed as the saved-statuses tab lists
     * them, then the viewer as a tap on the first one opens it, and its play button.
     */
    private static WpVideoPlayerActivity playSavedStatus() throws Exception {
        List<MediaModel> saved = new ArrayList<>();
        for (String name : new String[]{"s1.mp4", "s2.png", "s3.mp4"}) {
            File f = name.endsWith(".png") ? Device.putImage("DCIM/Private Gallery/" + name, 32, 32)
                    : PlayerFiles.putVideo("DCIM/Private Gallery/" + name, 60_000, 360, 640);
            MediaModel m = new MediaModel();
            m.setFileName(name);
            m.setFilePath(f.getPath());
            m.setFolderPath(f.getParent());
            m.setFileSize(f.length());
            m.setDateModified(f.lastModified());
            m.setMimeType(name.endsWith(".png") ? "image/png" : "video/mp4");
            saved.add(m);
        }
        Device.app().getSharedPreferences("WADB", 0).edit().putString("MyData", new Gson().toJson(saved)).commit();
        Activity viewer = Device.start(new Intent(Device.app(), PreviewActivity.class)
                .putExtra("pos", 0).putExtra("from", "StatusSave").putExtra("fromwhatsapp", true));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        Device.tap(pager.findViewWithTag("position:0").findViewById(R.id.img_play_pause));
        WpVideoPlayerActivity screen = Device.start(Device.next(viewer));
        Device.until(() -> WpVideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY);
        return screen;
    }

    @Test
    public void aSavedStatusVideoPlaysInTheStatusPlayer() throws Exception {
        WpVideoPlayerActivity screen = playSavedStatus();
        SimpleExoPlayer player = WpVideoPlayerActivity.player;
        assertEquals("s1.mp4", screen.titleView.getText().toString());
        assertEquals(60_000, player.getDuration());
        assertTrue(player.isPlaying());

        Device.tap(screen.findViewById(R.id.exo_pause));
        assertFalse(player.getPlayWhenReady());
        Device.tap(screen.findViewById(R.id.exo_play));
        assertTrue(player.isPlaying());

        Device.tap(screen.findViewById(R.id.speed));
        Device.tap(screen.subtitleSheet.findViewById(R.id.forthspeed));
        assertEquals(2f, player.getPlaybackParameters().speed, 0f);
        assertEquals(2f, PrefsManager.getInstance().getSpeed(), 0f);
        Device.tap(screen.subtitleSheet.findViewById(R.id.img_close));

        // next passes over the photo
        Device.tap(screen.findViewById(R.id.play_next));
        Device.until(() -> WpVideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("s3.mp4", screen.titleView.getText().toString());
        assertEquals(2, screen.currentPosition);
        assertTrue(WpVideoPlayerActivity.player.isPlaying());

        Device.tap(screen.findViewById(R.id.play_next));
        assertTrue(screen.isFinishing());
        assertEquals("No next video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithTheEqualizerOpenClosesOnlyTheEqualizerAndPlayingGoesOn() throws Exception {
        WpVideoPlayerActivity screen = playSavedStatus();
        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Equalizer));
        assertEquals(View.VISIBLE, screen.eqFrame.getVisibility());

        screen.onBackPressed();
        assertEquals(View.GONE, screen.eqFrame.getVisibility());
        assertFalse(screen.isFinishing());
        long at = WpVideoPlayerActivity.player.getCurrentPosition();
        Device.run(Duration.ofSeconds(1));
        assertTrue(WpVideoPlayerActivity.player.getCurrentPosition() > at);
    }
}
