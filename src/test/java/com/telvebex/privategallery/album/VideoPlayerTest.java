/*
 * Exercises VideoPlayerActivity under Robolectric, reached as a person would from the Video tab
 * through the viewer's play button. It checks the activity against ExoPlayer's state through its
 * static player, the window's attributes, AudioManager's music stream and the saved preferences.
 * PlayerFiles makes the videos in Movies/Holiday with set ages, so the tab's order is known.
 * Metadata that Robolectric's retriever does not read from files is registered by hand.
 * openFromVideoTab launches the app once per test and waits until the player is ready, and swipe
 * sends raw touch sequences to the picture for its gesture controls.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * Play a video: from the Video tab, through the viewer's play button, into VideoPlayerActivity on
 * ExoPlayer, driven by the player's controls, its dialogs and the touches on the picture. The files are
 * MP4s with a video track that ExoPlayer's extractor reads; no frame is drawn under Robolectric, so the
 * player's own clock carries the position (see PlayerFiles).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Set on first use by openFromVideoTab, so a second call in the same test reuses the running
     * main screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The flags are static and would otherwise carry over from an earlier test run in the same
        // process.
        Device.boot();
        // a new process starts with the players not yet turned by hand
        AppConfig.videoPlayerRotated = false;
        AppConfig.wpVideoPlayerRotated = false;
    }

    /** Videos in Movies/Holiday, each a minute older than the one before: the Video tab lists them in this order. */
    static File[] videos(long durationMs, String... names) throws IOException {
        // Example: for three names, the files are 0, 60 and 120 seconds older than now, and the
        // tab lists them in that order. The files are returned so callers can register metadata
        // for them.
        File[] files = new File[names.length];
        long now = System.currentTimeMillis();
        for (int i = 0; i < names.length; i++) {
            files[i] = PlayerFiles.putVideo("Movies/Holiday/" + names[i], durationMs, 640, 360);
            files[i].setLastModified(now - i * 60_000L);
        }
        return files;
    }

    /** From the app's start: the Video tab, a tap on the row's video, then the play button on its page in the viewer. */
    private VideoPlayerActivity openFromVideoTab(int row) {
        // Reuses the main screen already launched in this test.
        if (main == null) {
            main = StartApp.firstLaunch();
        }
        // The tab is opened only after the list holds this run's videos, so the row index points
        // at a fresh entry.
        listed();
        Device.tap(main.findViewById(R.id.videoTab));
        RecyclerView list = main.findViewById(R.id.rvVideoList);
        Device.tap(list.getChildAt(row));
        Activity viewer = Device.start(Device.next(main));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // The ViewPager keeps neighbouring pages too, each with its own play button, so the
        // current page is found by its "position:" tag.
        Device.tap(pager.findViewWithTag("position:" + pager.getCurrentItem()).findViewById(R.id.img_play_pause));
        VideoPlayerActivity screen = Device.start(Device.next(viewer));
        // Every test starts with the player ready.
        Device.until(() -> VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY);
        return screen;
    }

    /**
     * Waits for the Video tab to list this run's videos: the app's lists are static, and Robolectric keeps
     * them from the test before until the new load arrives.
     */
    private static void listed() {
        String root = Environment.getExternalStorageDirectory().getPath();
        // A list left from an earlier test has paths under that test's storage root. Requiring the
        // first item to start with this run's root tells the new list apart.
        Device.until(() -> VideoFragment.adapter != null && VideoFragment.adapter.getItemCount() > 0
                && ((MediaModel) VideoFragment.adapter.items.get(0)).getFilePath().startsWith(root));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A finger on the picture: down at the first point, moved through the others, lifted at the last. */
    static void swipe(View view, float... xy) {
        // Points come in x, y pairs. With one pair the loop does not run, and the down and up at
        // the same point make a tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            // Moves are timed 10 ms per array index: for five points at 20, 40, 60 and 80 ms, then
            // the lift at 100 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length * 10, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        // Lets the screen's posted reactions to the gesture run before the caller checks them.
        Device.run(Duration.ofMillis(300));
    }

    private static AudioManager audio() {
        return (AudioManager) Device.app().getSystemService(android.content.Context.AUDIO_SERVICE);
    }

    @Test
    public void aVideoTappedInTheVideoTabPlaysAndAnswersThePersonsControls() throws Exception {
        videos(60_000, "first.mp4", "second.mp4", "third.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        SimpleExoPlayer player = VideoPlayerActivity.player;

        assertEquals("first.mp4", text(screen, R.id.video_title));
        assertEquals(60_000, player.getDuration());
        // The player is already playing when the screen opens.
        assertTrue(player.isPlaying());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                screen.getWindow().getAttributes().layoutInDisplayCutoutMode);

        Device.tap(screen.findViewById(R.id.exo_pause));
        long pausedAt = player.getCurrentPosition();
        Device.run(Duration.ofSeconds(2));
        assertFalse(player.getPlayWhenReady());
        // While paused for 2 s, the position does not move.
        assertEquals(pausedAt, player.getCurrentPosition());
        Device.tap(screen.findViewById(R.id.exo_play));
        Device.run(Duration.ofSeconds(2));
        assertTrue(player.getCurrentPosition() > pausedAt);

        Device.tap(screen.findViewById(R.id.speed));
        Device.tap(screen.subtitleDialog.findViewById(R.id.thirdspeed));
        // The third speed choice is 1.5x, and it is also saved in the preferences.
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        assertEquals(1.5f, PrefsManager.getInstance().getSpeed(), 0f);
        Device.tap(screen.subtitleDialog.findViewById(R.id.img_close));

        Device.tap(screen.findViewById(R.id.play_next));
        Device.until(() -> VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("second.mp4", text(screen, R.id.video_title));
        assertTrue(Device.until(() -> VideoPlayerActivity.player.isPlaying()));
        // The next video plays at 1x even though 1.5x is saved.
        assertEquals(1f, VideoPlayerActivity.player.getPlaybackParameters().speed, 0f);

        Device.tap(screen.findViewById(R.id.video_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEndOfAVideoPlaysTheNextAndTheEndOfTheLastClosesThePlayer() throws Exception {
        // 3-second videos play to their end within the wait.
        videos(3_000, "first.mp4", "second.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);

        assertTrue(Device.until(() -> text(screen, R.id.video_title).equals("second.mp4")));
        // The end of the first video moves the screen to index 1.
        assertEquals(1, screen.position);
        assertTrue(Device.until(screen::isFinishing));
        assertEquals("No next video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousBeforeTheFirstAndNextAfterTheLastCloseThePlayerWithANotice() throws Exception {
        videos(60_000, "first.mp4", "second.mp4");
        VideoPlayerActivity first = openFromVideoTab(0);
        Device.tap(first.findViewById(R.id.exo_prev));
        assertTrue(first.isFinishing());
        assertEquals("No previous video", ShadowToast.getTextOfLatestToast());

        // openFromVideoTab reuses main and opens the last of the two videos.
        VideoPlayerActivity last = openFromVideoTab(1);
        Device.tap(last.findViewById(R.id.play_next));
        assertTrue(last.isFinishing());
        assertEquals("No next video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSpeedSheetShowsTheSavedSpeedAndItsBarPicksABand() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        Device.tap(screen.findViewById(R.id.speed));
        // The fourth speed choice is 2x.
        Device.tap(screen.subtitleDialog.findViewById(R.id.forthspeed));
        Device.tap(screen.subtitleDialog.findViewById(R.id.img_close));
        // A pause and a resume run in between, before the sheet opens again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);

        // opened again after a pause and resume, the sheet shows the saved 2x as chosen and keeps it
        Device.tap(screen.findViewById(R.id.speed));
        assertEquals(2f, VideoPlayerActivity.player.getPlaybackParameters().speed, 0f);
        TextView twice = screen.subtitleDialog.findViewById(R.id.forthspeed);
        TextView oneAndAHalf = screen.subtitleDialog.findViewById(R.id.thirdspeed);
        int white = screen.getResources().getColor(R.color.white);
        assertEquals(white, twice.getCurrentTextColor());
        // The bar sits at its top, 100, for 2x.
        assertEquals(100, ((SeekBar) screen.subtitleDialog.findViewById(R.id.speed_seekbar)).getProgress());

        // the bar: 51 to 75 is 1.5x; 76 to 99 is no band and keeps the speed
        SeekBar bar = screen.subtitleDialog.findViewById(R.id.speed_seekbar);
        bar.setProgress(60);
        assertEquals(1.5f, VideoPlayerActivity.player.getPlaybackParameters().speed, 0f);
        assertEquals(white, oneAndAHalf.getCurrentTextColor());
        bar.setProgress(90);
        assertEquals(1.5f, VideoPlayerActivity.player.getPlaybackParameters().speed, 0f);
        // The saved speed follows the bar, from 2x down to 1.5x, and stays there at 90.
        assertEquals(1.5f, PrefsManager.getInstance().getSpeed(), 0f);
    }

    @Test
    public void theBrightnessAndVolumeDialogsAndTheMuteButtonSetTheWindowAndTheMusicStream() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);

        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Brightness));
        // The brightness bar starts at 50.
        assertEquals(50, screen.slideshowHelper.brightnessSeekBar.getProgress());
        screen.slideshowHelper.brightnessSeekBar.setProgress(80);
        // The window's brightness is the bar's value over 255.
        assertEquals(80 / 255f, screen.getWindow().getAttributes().screenBrightness, 1e-6);
        Device.tap(screen.slideshowHelper.closeButton);
        // The value is stored when the dialog closes, and the next opening shows it.
        assertEquals(80, PreferenceManager.getDefaultSharedPreferences(screen).getInt("brightness", 0));
        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Brightness));
        assertEquals("80", screen.slideshowHelper.brightnessText.getText().toString());
        Device.tap(screen.slideshowHelper.closeButton);

        // each video starts at half the music volume (7 of 15)
        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Volume));
        SeekBar volume = screen.dialogHelper.volumeSeekBar;
        assertEquals(15, volume.getMax());
        assertEquals(7, volume.getProgress());
        volume.setProgress(3);
        assertEquals(3, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        // 3 of 15 is 20%.
        assertEquals("20%", screen.dialogHelper.volumeNumber.getText().toString());
        Device.tap(screen.dialogHelper.closeButton);

        Device.tap(screen.findViewById(R.id.mutevolume));
        // Mute sets the stream to 0, and unmute restores the 7 it had before.
        assertEquals(0, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(screen.isMuted);
        Device.tap(screen.findViewById(R.id.mutevolume));
        assertEquals(7, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(screen.isMuted);

        // the volume keys turn the music down to nothing: the system's settings change, the mute button follows
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Notifies the settings URI the screen observes, as a volume change on the device would.
        screen.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        Device.run(Duration.ofMillis(300));
        assertTrue(screen.isMuted);
    }

    @Test
    public void theMoreMenuSharesTheVideoShowsItsDetailsAndDimsThePicture() throws Exception {
        File[] files = videos(60_000, "first.mp4");
        // what the device's media retriever reads from the file (Robolectric's reads nothing)
        DataSource byPath = DataSource.toDataSource(files[0].getPath());
        // Registers the file's values for keys 18 and 19 under its plain path, so the Info sheet
        // reads 640 × 360.
        ShadowMediaMetadataRetriever.addMetadata(byPath, 18, "640");
        ShadowMediaMetadataRetriever.addMetadata(byPath, 19, "360");
        VideoPlayerActivity screen = openFromVideoTab(0);

        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Share));
        Intent chooser = Device.next(screen);
        // The chooser wraps the ACTION_SEND intent, whose stream is the video's data URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(((MediaModel) screen.mediaList.get(0)).getDatauri(),
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));

        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Info));
        String details = Device.describe(screen.bottomSheetDialog.getWindow().getDecorView());
        // 640 × 360 is 230400 pixels, shown as 0.2MP.
        assertTrue(details, details.contains("first.mp4 | " + files[0].getPath() + " | Size: | 1 KB | Resolution: | 640 × 360 (0.2MP)"));
        Device.tap(screen.bottomSheetDialog.findViewById(R.id.txtOk));
        assertFalse(screen.bottomSheetDialog.isShowing());

        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.NightMod));
        assertEquals(View.VISIBLE, screen.nightModeView.getVisibility());
        Device.tap(screen.findViewById(R.id.video_more));
        // While night mode is on, the menu row offers "Day mode".
        assertEquals("Day mode", ((TextView) screen.dialog.findViewById(R.id.NightMod)).getText().toString());
        Device.tap(screen.dialog.findViewById(R.id.NightMod));
        assertEquals(View.GONE, screen.nightModeView.getVisibility());
    }

    @Test
    public void swipesOnThePictureChangeBrightnessVolumeAndPosition() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        View picture = screen.findViewById(R.id.exoplayer_view);
        // Picture width in pixels, used to place swipes on each half and in the seek target.
        int w = picture.getWidth();
        // the screen takes swipes once the video has begun (a press at 0 s is left to the player view)
        assertTrue(Device.until(() -> VideoPlayerActivity.player.getCurrentPosition() > 0));

        // up on the left half: brightness 50 -> 60, stored and put on the window (/255)
        swipe(picture, w / 4f, 400, w / 4f, 250);
        assertEquals(60, PreferenceManager.getDefaultSharedPreferences(screen).getInt("brightness", 0));
        assertEquals("60%", screen.brightnessText.getText().toString());
        assertEquals(60 / 255f, screen.getWindow().getAttributes().screenBrightness, 1e-6);
        // The brightness label's container is hidden again once the gesture ends.
        assertEquals(View.GONE, screen.brightnessTextContainer.getVisibility());

        // down on the right half: twice the screen height is the whole range (400 px of 470 takes 6 of 15)
        swipe(picture, w * 0.75f, 50, w * 0.75f, 450);
        // 400 of 470 pixels, against a range of twice 470 over 15 steps, is 6.4 steps. 7 less 6
        // leaves 1.
        assertEquals(1, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        // 1 of 15 is 6.7%, shown as " 7%".
        assertEquals(" 7%", screen.volumeText.getText().toString());
        // the same drag in several moves takes the same 6
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Rounding each 100-pixel move on its own to 1 step would give 4 steps and leave 3; the
        // steps add up to the same 6 as one drag.
        swipe(picture, w * 0.75f, 50, w * 0.75f, 150, w * 0.75f, 250, w * 0.75f, 350, w * 0.75f, 450);
        assertEquals(1, audio().getStreamVolume(AudioManager.STREAM_MUSIC));

        // sideways: the picture's width is half the duration; the seek lands on the key frame before
        long from = VideoPlayerActivity.player.getCurrentPosition();
        // Half the duration per picture width. Example: with a 1000-pixel picture, a 100-pixel
        // drag adds 3000 ms.
        long target = from + (long) (100f / w * 60_000 * 0.5f);
        // A 5-pixel vertical drift still counts as a sideways drag.
        swipe(picture, 100, 300, 200, 305);
        Device.run(Duration.ofMillis(100));
        long now = VideoPlayerActivity.player.getCurrentPosition();
        // The lower bound rounds the target down to a whole second, the key frame the seek may
        // land on.
        assertTrue("at " + now + " for " + target, now >= target / 1000 * 1000 && now < target + 1000);
    }

    @Test
    public void aTapOnThePictureHidesTheControlsAndAnotherBringsThemBack() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        // One point is a tap. After 1.5 s, the toolbar, list button and speed button are hidden.
        swipe(screen.playerView, 160, 200);
        Device.run(Duration.ofMillis(1500));
        assertEquals(View.GONE, screen.toolbarLayout.getVisibility());
        assertEquals(View.GONE, screen.listLayout.getVisibility());
        assertEquals(View.GONE, screen.speedButton.getVisibility());

        swipe(screen.playerView, 160, 200);
        Device.run(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, screen.toolbarLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.listLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.speedButton.getVisibility());
    }

    @Test
    public void anotherAppTakingTheAudioFocusPausesTheVideo() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        // Calls the listener of the last focus request as if focus were lost for good.
        shadowOf(audio()).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        Device.run(Duration.ofMillis(300));
        assertFalse(VideoPlayerActivity.player.getPlayWhenReady());
        // The pause also switches the buttons back to play.
        assertEquals(View.VISIBLE, screen.playButton.getVisibility());
        assertEquals(View.GONE, screen.pauseButton.getVisibility());
    }

    @Test
    public void aLockedScreenIgnoresTouchesAndBackUntilItsLockIconIsTapped() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        Device.tap(screen.findViewById(R.id.unlock));
        assertTrue(screen.isLocked);
        // Locking hides the whole control layer.
        assertEquals(View.INVISIBLE, screen.rootLayout.getVisibility());

        // While locked, back neither closes the screen nor unlocks it.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        swipe(screen.playerView, 80, 400, 80, 250);
        // The default of 50 makes this pass whether the preference is unwritten or still 50: the
        // swipe changed nothing.
        assertEquals(50, PreferenceManager.getDefaultSharedPreferences(screen).getInt("brightness", 50));

        // a tap on the screen shows the lock icon for 3 s
        View surface = screen.findViewById(R.id.mainrly);
        Device.tap(surface);
        assertEquals(View.VISIBLE, screen.lockButton.getVisibility());
        Device.run(Duration.ofSeconds(3));
        assertEquals(View.GONE, screen.lockButton.getVisibility());
        // The first tap brings the lock icon back, since it hid after 3 s, and then the icon is
        // tapped.
        Device.tap(surface);
        Device.tap(screen.lockButton);
        assertFalse(screen.isLocked);
        assertEquals(View.VISIBLE, screen.rootLayout.getVisibility());
    }

    @Test
    public void theEqualizerOpensOverThePictureAndBackClosesOnlyIt() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        Device.tap(screen.findViewById(R.id.video_more));
        Device.tap(screen.dialog.findViewById(R.id.Equalizer));
        assertEquals(View.VISIBLE, screen.eqFrame.getVisibility());
        // The equalizer's view text begins with "Equalizer".
        assertTrue(Device.describe(screen.eqFrame).startsWith("Equalizer"));

        screen.onBackPressed();
        // Back closes only the equalizer and playback keeps advancing.
        assertEquals(View.GONE, screen.eqFrame.getVisibility());
        assertFalse(screen.isFinishing());
        long at = VideoPlayerActivity.player.getCurrentPosition();
        Device.run(Duration.ofSeconds(1));
        assertTrue(VideoPlayerActivity.player.getCurrentPosition() > at);
    }

    @Test
    public void theTrackDialogsShowTheVideosTracksOneDialogAtATime() throws Exception {
        videos(60_000, "first.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        Device.tap(screen.findViewById(R.id.audiotrack));
        assertTrue(screen.dialogOpen);
        // The audio track dialog lists the file's video track by its size.
        assertTrue(Device.describe(screen.audioTrackSelector.getDialog().getWindow().getDecorView()).contains("640 × 360"));
        AudioTrackSelector open = screen.audioTrackSelector;
        Device.tap(screen.findViewById(R.id.audiotrack));
        // A second tap while a dialog is open makes no new selector.
        assertTrue(open == screen.audioTrackSelector);

        Device.tap(open.getDialog().findViewById(R.id.track_selection_dialog_ok_button));
        assertFalse(screen.dialogOpen);
        // OK clears the open flag and removes the dialog's fragment.
        assertFalse(open.isAdded());

        // the subtitle dialog: the file has no text track
        Device.tap(screen.findViewById(R.id.subtitle));
        // The subtitle dialog is held in brightnessController and ends with "No tracks".
        assertTrue(Device.describe(screen.brightnessController.getDialog().getWindow().getDecorView()).endsWith("No tracks"));
    }

    @Test
    public void thePlaylistSheetListsTheVideosAndOpensTheOneTapped() throws Exception {
        videos(60_000, "first.mp4", "second.mp4", "third.mp4");
        VideoPlayerActivity screen = openFromVideoTab(0);
        Device.tap(screen.findViewById(R.id.video_list));
        // Each 60-second file shows as 01:00, and all three are listed.
        assertEquals("Playlist | [list of 3: first.mp4 1.21 kB 01:00; second.mp4 1.21 kB 01:00; third.mp4 1.21 kB 01:00]",
                Device.describe(screen.audioDialog.getWindow().getDecorView()));

        Device.tap(screen.iconRecyclerView.getChildAt(2));
        // The screen finishes itself and starts again with index 2.
        assertTrue(screen.isFinishing());
        Intent next = Device.next(screen);
        assertEquals(2, next.getIntExtra("position", -1));
        VideoPlayerActivity third = Device.start(next);
        Device.until(() -> VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("third.mp4", text(third, R.id.video_title));
        assertTrue(Device.until(() -> VideoPlayerActivity.player.isPlaying()));
    }

    @Test
    public void aDamagedVideoShowsTheErrorDialogWhoseOkClosesThePlayer() throws Exception {
        PlayerFiles.putDamagedVideo("Movies/Holiday/broken.mp4", 60_000);
        main = StartApp.firstLaunch();
        listed();
        Device.tap(main.findViewById(R.id.videoTab));
        Device.tap(((RecyclerView) main.findViewById(R.id.rvVideoList)).getChildAt(0));
        Activity viewer = Device.start(Device.next(main));
        // Only one video is listed, so the play button is found directly on the viewer.
        Device.tap(viewer.findViewById(R.id.img_play_pause));
        VideoPlayerActivity screen = Device.start(Device.next(viewer));

        // The error dialog appears asynchronously once loading fails.
        assertTrue(Device.until(() -> screen.alertDialog != null && screen.alertDialog.isShowing()));
        Device.tap(screen.contentView.findViewById(R.id.ok));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theScreenTurnsToTheShapeOfTheVideo() throws Exception {
        File[] files = videos(60_000, "wide.mp4", "tall.mp4");
        // what the device's media retriever reads from the files (Robolectric's reads nothing)
        size(files[0], 640, 360);
        size(files[1], 360, 640);
        VideoPlayerActivity screen = openFromVideoTab(0);
        assertTrue(Device.until(() -> screen.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        // In landscape, the navigation view's height is 0.
        assertEquals(0, screen.navigationView.getLayoutParams().height);

        Device.tap(screen.findViewById(R.id.play_next));
        // Moving to the tall video turns the screen to portrait.
        assertTrue(Device.until(() -> screen.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    private static void size(File f, int width, int height) {
        // Registers the width under 18 and the height under 19 for a Uri made from the encoded
        // path, unlike the plain path used in the Info test. Metadata is found only under the
        // exact source it was registered with.
        DataSource source = DataSource.toDataSource(Device.app(), Uri.parse(Uri.encode(f.getPath())));
        ShadowMediaMetadataRetriever.addMetadata(source, 18, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(source, 19, String.valueOf(height));
    }
}
