/*
 * onTouch drives one swipe gesture from ACTION_DOWN through MOVE to UP. It casts the activity by
 * mode and does nothing while its controls are shown or the screen is locked. Otherwise it feeds
 * the activity's detector, then records the baselines on the press: start coordinates, starting
 * stream volume, start position and screen side. Press and move events then seek horizontally and
 * change brightness or volume vertically. ACTION_UP hides the overlays. State is split between
 * this listener's fields, fields on the activity and the activity class's static player, so every
 * later event relies on the baselines its press stored.
 */
package com.telvebex.privategallery.album;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.util.Util;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;

/**
 * Swipe controls for seeking, brightness and volume, shared by the three video screens;
 * {@code mode} selects the screen the activity belongs to.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    /**
     * 0 casts activity to OpenVideoActivity, 1 to VideoPlayerActivity and any other value to
     * WpVideoPlayerActivity; if mode does not match the activity's real class, the first touch
     * throws ClassCastException.
     */
    public final int mode;
    /**
     * Supplies the views, audio manager and swipe fields that onTouch reads and writes; the player
     * is reached through the static player field of the class chosen by mode.
     */
    public final PreviewBaseActivity activity;
    /**
     * Built in the constructor around a GestureHandler tagged 0 that holds this listener; while
     * the screen is unlocked, its result is what onTouch returns.
     */
    public final GestureDetector gestureDetector;

    /**
     * Only context builds the detector; every touch handler works on activity, so the two can be
     * different objects.
     */
    public PlayerTouchListener(PreviewBaseActivity activity, PreviewBaseActivity context, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.gestureDetector = new GestureDetector(context, new GestureHandler(0, this));
    }

    /**
     * Playback position in ms taken on ACTION_DOWN; every seek in a gesture is an offset from it,
     * not from the previous move, so a drag back toward the press point returns to it.
     */
    public long seekStartPosition;

    /**
     * X of the press; no MOVE updates it, so the horizontal distance always spans the whole
     * gesture so far.
     */
    public float lastX;

    /**
     * Rewritten on every seek step: true when the finger is left of the press point, in which case
     * the offset is subtracted from the start position.
     */
    public boolean seekingForward = false;

    /**
     * Y of the press; the vertical distance from it competes with the horizontal one to decide
     * whether a move seeks.
     */
    public float lastY;

    /** Stream volume captured on ACTION_DOWN; volume swipes are measured from it. */
    private int volumeStartIndex;

    private void releaseGesture() {
    }

    private void cancelGesture() {
    }

    /**
     * Returns true without doing anything while mode 0 shows its controls or the other modes are
     * locked, so those events are consumed. It returns false for a press at playback position 0,
     * and otherwise the result of this listener's GestureDetector.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                OpenVideoActivity openActivity = (OpenVideoActivity) this.activity;
                boolean handled = true;
                // While the controls are shown the event is consumed untouched; the scale
                // detector, the swipes and the gesture detector all sit behind this check.
                if (!openActivity.controlsShown) {
                    // The scale detector sees every event, multi-touch ones included, before any
                    // swipe handling; pinches therefore reach it even though seeking needs a
                    // single pointer.
                    openActivity.scaleDetector.onTouchEvent(event);
                    // With swipe controls disabled only the two detectors run; seeking,
                    // brightness, volume and the overlay hiding are all skipped.
                    if (!openActivity.swipeControlsDisabled) {
                        int action = event.getAction();
                        // Lifting the finger only hides the four overlays; it neither seeks nor
                        // changes volume. Other action values, such as a second finger going down,
                        // skip the swipe code and reach only the detectors.
                        if (action == MotionEvent.ACTION_UP) {
                            openActivity.volumeProgressContainer.setVisibility(View.GONE);
                            openActivity.brightnessProgressContainer.setVisibility(View.GONE);
                            openActivity.volumeTextContainer.setVisibility(View.GONE);
                            openActivity.brightnessTextContainer.setVisibility(View.GONE);
                        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                lastX = event.getX();
                                lastY = event.getY();
                                // Captured before the position check, so it is refreshed even on a
                                // press that returns early.
                                volumeStartIndex = openActivity.audioManager.getStreamVolume(3);
                                // At position 0 the press is reported unhandled and returns before
                                // seekStartPosition, the side flags and the swipe start points are
                                // recorded, so those fields keep values from an earlier gesture.
                                if (OpenVideoActivity.player != null && OpenVideoActivity.player.getCurrentPosition() == 0L) {
                                    return false;
                                }

                                seekStartPosition = OpenVideoActivity.player.getCurrentPosition();
                                // The side decides the vertical action: with screenWidth 1080, x
                                // below 540 means brightness and above 540 means volume; x exactly
                                // 540 leaves both flags as the previous gesture set them.
                                if (event.getX() < openActivity.screenWidth / 2) {
                                    openActivity.touchOnLeft = true;
                                    openActivity.touchOnRight = false;
                                } else if (event.getX() > openActivity.screenWidth / 2) {
                                    openActivity.touchOnLeft = false;
                                    openActivity.touchOnRight = true;
                                }

                                // Vertical swipes are measured from this point; brightness resets
                                // the start Y (volumeLevel) after each step, volume does not.
                                openActivity.brightnessLevel = event.getX();
                                // brightnessLevel keeps the press X and volumeLevel the press Y;
                                // dx and dy below are measured from them.
                                openActivity.volumeLevel = event.getY();
                                event.getY();
                                int heightPixels = openActivity.getResources().getDisplayMetrics().heightPixels;
                            }

                            // a press is processed like a move from its own position
                            if (Math.abs(event.getX() - lastX) > Math.abs(event.getY() - lastY) && event.getPointerCount() == 1) {
                                // On the press itself both distances are 0, so the strict
                                // comparison fails and nothing seeks until the finger moves more
                                // sideways than up or down.
                                float deltaX = event.getX() - lastX;
                                // A leftward move (negative deltaX) sets the flag and subtracts
                                // the offset, a rightward move adds it.
                                seekingForward = deltaX < 0.0F;
                                float distance = Math.abs(deltaX);
                                long duration = OpenVideoActivity.player.getDuration();
                                // Forward moves are capped at the duration and backward moves at
                                // the start position, with 0 as the floor: from 100000 ms a
                                // leftward offset of 150000 gives max(-50000, 0) = 0.
                                long limit = seekingForward ? seekStartPosition : duration;
                                // Example: view width 1080, duration 600000 ms, finger 540 px
                                // right of the press: 540 / 1080 * 600000 * 0.5 = 150000 ms, so
                                // from 200000 it seeks to 350000; a drag across the full view
                                // width covers half the duration.
                                long offset = (long) (distance / v.getWidth() * duration * 0.5F);
                                long position = Math.min(Math.max(seekStartPosition + (seekingForward ? -offset : offset), 0L), limit);
                                // ExoPlayer's Util.getStringForTime formats the target ms as a
                                // clock string using the activity's shared builder and formatter;
                                // the label shows where the drag will land.
                                String time = Util.getStringForTime(openActivity.formatBuilder, openActivity.formatter, position);
                                openActivity.skippedTimeText.setText(time);
                                // PREVIOUS_SYNC makes each seek land on the closest sync frame at
                                // or before the target, which keeps the repeated seeks of a drag
                                // quick.
                                OpenVideoActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                                // Called on every qualifying move, so the video follows the finger
                                // during the drag rather than jumping once on release.
                                OpenVideoActivity.player.seekTo(position);
                            }

                            // Rounded up to whole pixels; the vertical threshold below is 100 px
                            // from the start Y (volumeLevel).
                            float dx = (long) Math.ceil(event.getX() - openActivity.brightnessLevel);
                            float dy = (long) Math.ceil(event.getY() - openActivity.volumeLevel);
                            // A vertical step needs more than 100 px from the start Y and must
                            // outweigh the horizontal drift: press at y=800 with the finger now at
                            // 680 gives dy=-120, which qualifies if |dx| is under 120.
                            if (Math.abs(dy) > 100.0F && Math.abs(dy) > Math.abs(dx)) {
                                // The side flags from the press pick brightness (left) or volume
                                // (right); if neither has ever been set, nothing happens.
                                if (openActivity.touchOnLeft) {
                                    openActivity.brightnessTextContainer.setVisibility(View.VISIBLE);
                                    // Moving above the start Y brightens, moving below dims.
                                    boolean increase = openActivity.volumeLevel - event.getY() > 0.0F;
                                    // The stored value runs from 1 to 100 in steps of 10, starting
                                    // at 50: 50 becomes 60 going up, 95 is capped at 100, and 5
                                    // going down is raised to 1.
                                    int brightness = PreferenceManager.getDefaultSharedPreferences(openActivity).getInt("brightness", 50);
                                    int newBrightness = (int) (increase ? Math.min(100.0F, brightness + 10.0F) : Math.max(1.0F, brightness - 10.0F));
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(openActivity).edit();
                                    editor.putInt("brightness", newBrightness);
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk later, so the next step reads the new value.
                                    editor.apply();
                                    openActivity.brightnessText.setText(String.valueOf(newBrightness + "%"));
                                    float screenBrightness = openActivity.getWindow().getAttributes().screenBrightness;
                                    if (screenBrightness >= 1.0F && screenBrightness <= 100.0F) {
                                        openActivity.brightnessText.setText(String.valueOf((int) (screenBrightness * 100.0F) + "%"));
                                    } else {
                                        WindowManager.LayoutParams attributes = openActivity.getWindow().getAttributes();
                                        attributes.screenBrightness = newBrightness / 255.0F;
                                        openActivity.getWindow().setAttributes(attributes);
                                    }

                                    // The step restarts from the current Y, so each further 100+
                                    // px gives one more step of 10: an upward drag of 350 px gives
                                    // at most three steps, for example 50 to 80.
                                    openActivity.volumeLevel = event.getY();
                                } else if (openActivity.touchOnRight) {
                                    openActivity.volumeTextContainer.setVisibility(View.VISIBLE);
                                    // savedIndex receives the stream volume as it stands before
                                    // this step changes it.
                                    openActivity.savedIndex = openActivity.audioManager.getStreamVolume(3);
                                    int maxVolume = openActivity.audioManager.getStreamMaxVolume(3);
                                    double max = maxVolume;
                                    // Example: max 15, screenHeight 1000, dy = -400 (finger moved
                                    // up): change = 15 / 1998 * -400 ≈ -3.003, truncated to -3, so
                                    // volume = start + 3; a drag over the full screen height moves
                                    // about half the range.
                                    double change = max / (openActivity.screenHeight * 2 - 2.0) * dy;
                                    // Measured from the index taken at the press and from the
                                    // press Y, so the result is the total for the drag, not an
                                    // increment on the previous move.
                                    int volume = volumeStartIndex - (int) change;
                                    // The result is clamped to 0..maxVolume; any value below 1,
                                    // negative ones included, becomes 0.
                                    if (volume > maxVolume) {
                                        volume = maxVolume;
                                    } else if (volume < 1) {
                                        volume = 0;
                                    }

                                    // Applies the new index to stream 3 with flag 8 on every
                                    // qualifying move.
                                    openActivity.audioManager.setStreamVolume(3, volume, 8);
                                    // ceil rounds the share up: index 10 of 15 gives ceil(66.67) =
                                    // 67, shown as " 67%".
                                    double percent = Math.ceil(volume / max * 100.0);
                                    openActivity.volumeText.setText(" " + (int) percent + "%");
                                    // Only index 0 gives a percent under 1, and then the label is
                                    // replaced by "Off" and the mute icons are shown; any other
                                    // index clears isMuted and shows the sound icons.
                                    if (percent < 1.0D) {
                                        openActivity.volumeIcon.setImageResource(R.drawable.ic_volume_off);
                                        openActivity.muteButton.setImageResource(R.drawable.ic_mutevideo);
                                        openActivity.volumeText.setVisibility(View.VISIBLE);
                                        openActivity.volumeText.setText("Off");
                                        OpenVideoActivity.player.setVolume(maxVolume);
                                    } else if (percent >= 1.0D) {
                                        openActivity.volumeIcon.setImageResource(R.drawable.ic_volume);
                                        openActivity.volumeText.setVisibility(View.VISIBLE);
                                        OpenVideoActivity.player.setVolume(maxVolume);
                                        openActivity.muteButton.setImageResource(R.drawable.ic_sound);
                                        openActivity.isMuted = false;
                                    }
                                }
                            }
                        }
                    }

                    // Runs for every event that got past the checks above, UP included; a press
                    // that returned false at position 0 never reaches it.
                    handled = gestureDetector.onTouchEvent(event);
                }

                return handled;
            }

            case 1: {
                // Same flow as mode 0, but gated by isLocked instead of controlsShown and driven
                // by VideoPlayerActivity's own fields and static player.
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) this.activity;
                boolean handled = true;
                // A locked screen consumes every touch without seeking, scaling or changing
                // volume.
                if (!playerActivity.isLocked) {
                    playerActivity.scaleDetector.onTouchEvent(event);
                    if (!playerActivity.swipeControlsDisabled) {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_UP) {
                            playerActivity.volumeProgressContainer.setVisibility(View.GONE);
                            playerActivity.brightnessProgressContainer.setVisibility(View.GONE);
                            playerActivity.volumeTextContainer.setVisibility(View.GONE);
                            playerActivity.brightnessTextContainer.setVisibility(View.GONE);
                        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                lastX = event.getX();
                                lastY = event.getY();
                                volumeStartIndex = playerActivity.audioManager.getStreamVolume(3);
                                // As in mode 0, a press at position 0 returns false before the
                                // seek start and the side flags are recorded.
                                if (VideoPlayerActivity.player != null && VideoPlayerActivity.player.getCurrentPosition() == 0L) {
                                    return false;
                                }

                                seekStartPosition = VideoPlayerActivity.player.getCurrentPosition();
                                // Left half brightness, right half volume; the exact midpoint
                                // keeps the previous flags.
                                if (event.getX() < playerActivity.screenWidth / 2) {
                                    playerActivity.touchOnLeft = true;
                                    playerActivity.touchOnRight = false;
                                } else if (event.getX() > playerActivity.screenWidth / 2) {
                                    playerActivity.touchOnLeft = false;
                                    playerActivity.touchOnRight = true;
                                }

                                playerActivity.brightnessLevel = event.getX();
                                // The press X and Y go into brightnessLevel and volumeLevel, which
                                // serve as the start points for dx and dy below.
                                playerActivity.volumeLevel = event.getY();
                                event.getY();
                                int heightPixels = playerActivity.getResources().getDisplayMetrics().heightPixels;
                            }

                            // a press is processed like a move from its own position
                            float horizontal = Math.abs(event.getX() - lastX);
                            float vertical = Math.abs(event.getY() - lastY);
                            // Seeks only with one pointer and more horizontal than vertical
                            // distance from the press; on the press itself both distances are 0,
                            // so nothing seeks.
                            if ((!playerActivity.touchOnRight || !playerActivity.touchOnLeft) && horizontal > vertical && event.getPointerCount() == 1) {
                                float deltaX = event.getX() - lastX;
                                seekingForward = deltaX < 0.0F;
                                float distance = Math.abs(deltaX);
                                long duration = VideoPlayerActivity.player.getDuration();
                                long limit = seekingForward ? seekStartPosition : duration;
                                // Example: view width 720, duration 90000 ms, finger 144 px right
                                // of the press: 144 / 720 * 90000 * 0.5 = 9000 ms added to
                                // seekStartPosition.
                                long offset = (long) (distance / v.getWidth() * duration * 0.5F);
                                // Forward seeks stop at the duration; backward ones stop at 0 and
                                // can never pass the position held at the press.
                                long position = Math.min(Math.max(seekStartPosition + (seekingForward ? -offset : offset), 0L), limit);
                                String time = Util.getStringForTime(playerActivity.formatBuilder, playerActivity.formatter, position);
                                playerActivity.skippedTimeText.setText(time);
                                VideoPlayerActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                                VideoPlayerActivity.player.seekTo(position);
                            }

                            float dx = (long) Math.ceil(event.getX() - playerActivity.brightnessLevel);
                            float dy = (long) Math.ceil(event.getY() - playerActivity.volumeLevel);
                            // Needs more than 100 px of vertical travel from volumeLevel, and more
                            // vertical than horizontal travel, before brightness or volume
                            // changes.
                            if (Math.abs(dy) > 100.0F && Math.abs(dy) > Math.abs(dx)) {
                                if (playerActivity.touchOnLeft) {
                                    playerActivity.brightnessTextContainer.setVisibility(View.VISIBLE);
                                    boolean increase = playerActivity.volumeLevel - event.getY() > 0.0F;
                                    int brightness = PreferenceManager.getDefaultSharedPreferences(playerActivity).getInt("brightness", 50);
                                    // One step of 10 within 1..100 per qualifying event: 100 going
                                    // up stays 100, 10 going down becomes 1.
                                    int newBrightness = (int) (increase ? Math.min(100.0F, brightness + 10.0F) : Math.max(1.0F, brightness - 10.0F));
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(playerActivity).edit();
                                    editor.putInt("brightness", newBrightness);
                                    editor.apply();
                                    playerActivity.brightnessText.setText(String.valueOf(newBrightness + "%"));
                                    float screenBrightness = playerActivity.getWindow().getAttributes().screenBrightness;
                                    if (screenBrightness >= 1.0F && screenBrightness <= 100.0F) {
                                        playerActivity.brightnessText.setText(String.valueOf((int) (screenBrightness * 100.0F) + "%"));
                                    } else {
                                        WindowManager.LayoutParams attributes = playerActivity.getWindow().getAttributes();
                                        attributes.screenBrightness = newBrightness / 255.0F;
                                        playerActivity.getWindow().setAttributes(attributes);
                                    }

                                    // Restarting from the current Y means another 100+ px is
                                    // needed before the next brightness step.
                                    playerActivity.volumeLevel = event.getY();
                                } else if (playerActivity.touchOnRight) {
                                    playerActivity.volumeTextContainer.setVisibility(View.VISIBLE);
                                    playerActivity.savedIndex = playerActivity.audioManager.getStreamVolume(3);
                                    int maxVolume = playerActivity.audioManager.getStreamMaxVolume(3);
                                    double max = maxVolume;
                                    // Example: max 25, screenHeight 2000, dy = +800 (finger moved
                                    // down): 25 / 3998 * 800 ≈ 5.0025, truncated to 5, so volume =
                                    // start - 5, then clamped.
                                    double change = max / (playerActivity.screenHeight * 2 - 2.0) * dy;
                                    int volume = volumeStartIndex - (int) change;
                                    // Clamped into 0..maxVolume; anything under 1 becomes 0.
                                    if (volume > maxVolume) {
                                        volume = maxVolume;
                                    } else if (volume < 1) {
                                        volume = 0;
                                    }

                                    playerActivity.audioManager.setStreamVolume(3, volume, 8);
                                    // Index 0 of 25 gives 0, which takes the "Off" branch below; 1
                                    // of 25 gives ceil(4.0) = 4.
                                    double percent = Math.ceil(volume / max * 100.0);
                                    playerActivity.volumeText.setText(" " + (int) percent + "%");
                                    if (percent < 1.0D) {
                                        playerActivity.volumeIcon.setImageResource(R.drawable.ic_volume_off);
                                        playerActivity.muteButton.setImageResource(R.drawable.ic_mutevideo);
                                        playerActivity.volumeText.setVisibility(View.VISIBLE);
                                        playerActivity.volumeText.setText("Off");
                                        VideoPlayerActivity.player.setVolume(maxVolume);
                                    } else if (percent >= 1.0D) {
                                        playerActivity.volumeIcon.setImageResource(R.drawable.ic_volume);
                                        playerActivity.volumeText.setVisibility(View.VISIBLE);
                                        VideoPlayerActivity.player.setVolume(maxVolume);
                                        playerActivity.muteButton.setImageResource(R.drawable.ic_sound);
                                        playerActivity.isMuted = false;
                                    }
                                }
                            }
                        }
                    }

                    // The detector sees the event only after the swipe handling; its result
                    // becomes onTouch's return value.
                    handled = gestureDetector.onTouchEvent(event);
                }

                return handled;
            }

            default: {
                // Same flow for WpVideoPlayerActivity, gated by isScreenLocked, and it feeds the
                // activity's gestureDetector where the other modes use a scale detector.
                WpVideoPlayerActivity wpActivity = (WpVideoPlayerActivity) this.activity;
                boolean handled = true;
                if (!wpActivity.isScreenLocked) {
                    // The activity's own detector gets every unlocked event, whatever its action;
                    // this listener's detector gets it later.
                    wpActivity.gestureDetector.onTouchEvent(event);
                    if (!wpActivity.swipeControlsDisabled) {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_UP) {
                            wpActivity.volumeProgressContainer.setVisibility(View.GONE);
                            wpActivity.brightnessProgressContainer.setVisibility(View.GONE);
                            wpActivity.volumeTextContainer.setVisibility(View.GONE);
                            wpActivity.brightnessTextContainer.setVisibility(View.GONE);
                        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                lastX = event.getX();
                                lastY = event.getY();
                                volumeStartIndex = wpActivity.audioManager.getStreamVolume(3);
                                // Returns false at position 0 before seekStartPosition and the
                                // side flags are set, as in the other modes.
                                if (WpVideoPlayerActivity.player != null && WpVideoPlayerActivity.player.getCurrentPosition() == 0L) {
                                    return false;
                                }

                                seekStartPosition = WpVideoPlayerActivity.player.getCurrentPosition();
                                if (event.getX() < wpActivity.screenWidth / 2) {
                                    wpActivity.touchOnLeft = true;
                                    wpActivity.touchOnRight = false;
                                } else if (event.getX() > wpActivity.screenWidth / 2) {
                                    wpActivity.touchOnLeft = false;
                                    wpActivity.touchOnRight = true;
                                }

                                wpActivity.brightnessLevel = event.getX();
                                // Here the press Y goes into currentVolume, which is the start Y
                                // both for the brightness steps (reset after each) and for the
                                // volume mapping.
                                wpActivity.currentVolume = event.getY();
                                event.getY();
                                int heightPixels = wpActivity.getResources().getDisplayMetrics().heightPixels;
                            }

                            // a press is processed like a move from its own position
                            float horizontal = Math.abs(event.getX() - lastX);
                            float vertical = Math.abs(event.getY() - lastY);
                            // Single-pointer, mainly horizontal moves seek; the press itself has
                            // zero distances and does not.
                            if ((!wpActivity.touchOnRight || !wpActivity.touchOnLeft) && horizontal > vertical && event.getPointerCount() == 1) {
                                float deltaX = event.getX() - lastX;
                                seekingForward = deltaX < 0.0F;
                                float distance = Math.abs(deltaX);
                                long duration = WpVideoPlayerActivity.player.getDuration();
                                long limit = seekingForward ? seekStartPosition : duration;
                                // Half the duration per full view width: a 300 px drag on a 1200
                                // px view of a 240000 ms video moves 30000 ms.
                                long offset = (long) (distance / v.getWidth() * duration * 0.5F);
                                long position = Math.min(Math.max(seekStartPosition + (seekingForward ? -offset : offset), 0L), limit);
                                // Uses the activity's timeBuilder and timeFormatter for the label.
                                String time = Util.getStringForTime(wpActivity.timeBuilder, wpActivity.timeFormatter, position);
                                wpActivity.skippedTimeText.setText(time);
                                WpVideoPlayerActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                                WpVideoPlayerActivity.player.seekTo(position);
                            }

                            float dx = (long) Math.ceil(event.getX() - wpActivity.brightnessLevel);
                            float dy = (long) Math.ceil(event.getY() - wpActivity.currentVolume);
                            // Vertical travel from currentVolume must exceed 100 px and the
                            // horizontal drift before either side reacts.
                            if (Math.abs(dy) > 100.0F && Math.abs(dy) > Math.abs(dx)) {
                                if (wpActivity.touchOnLeft) {
                                    wpActivity.brightnessTextContainer.setVisibility(View.VISIBLE);
                                    boolean increase = wpActivity.currentVolume - event.getY() > 0.0F;
                                    int brightness = PreferenceManager.getDefaultSharedPreferences(wpActivity).getInt("brightness", 50);
                                    // Same steps of 10 between 1 and 100, kept in the shared
                                    // "brightness" preference, so the value carries over between
                                    // the three players.
                                    int newBrightness = (int) (increase ? Math.min(100.0F, brightness + 10.0F) : Math.max(1.0F, brightness - 10.0F));
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(wpActivity).edit();
                                    editor.putInt("brightness", newBrightness);
                                    editor.apply();
                                    wpActivity.brightnessText.setText(String.valueOf(newBrightness + "%"));
                                    float screenBrightness = wpActivity.getWindow().getAttributes().screenBrightness;
                                    if (screenBrightness >= 1.0F && screenBrightness <= 100.0F) {
                                        wpActivity.brightnessText.setText(String.valueOf((int) (screenBrightness * 100.0F) + "%"));
                                    } else {
                                        WindowManager.LayoutParams attributes = wpActivity.getWindow().getAttributes();
                                        attributes.screenBrightness = newBrightness / 255.0F;
                                        wpActivity.getWindow().setAttributes(attributes);
                                    }

                                    // Resets currentVolume to the current Y. A right-side volume
                                    // drag is still measured from the press Y, because the reset
                                    // happens only on the left side.
                                    wpActivity.currentVolume = event.getY();
                                } else if (wpActivity.touchOnRight) {
                                    wpActivity.volumeTextContainer.setVisibility(View.VISIBLE);
                                    wpActivity.savedIndex = wpActivity.audioManager.getStreamVolume(3);
                                    int maxVolume = wpActivity.audioManager.getStreamMaxVolume(3);
                                    double max = maxVolume;
                                    // The same mapping as the other modes: a full screen height of
                                    // travel changes the index by about half of maxVolume, upward
                                    // travel raising it.
                                    double change = max / (wpActivity.screenHeight * 2 - 2.0) * dy;
                                    int volume = volumeStartIndex - (int) change;
                                    if (volume > maxVolume) {
                                        volume = maxVolume;
                                    } else if (volume < 1) {
                                        volume = 0;
                                    }

                                    wpActivity.audioManager.setStreamVolume(3, volume, 8);
                                    // Percent is rounded up, so any non-zero index shows at least
                                    // 1% and avoids the "Off" branch.
                                    double percent = Math.ceil(volume / max * 100.0);
                                    wpActivity.volumeText.setText(" " + (int) percent + "%");
                                    if (percent < 1.0D) {
                                        wpActivity.volumeIcon.setImageResource(R.drawable.ic_volume_off);
                                        wpActivity.muteButton.setImageResource(R.drawable.ic_mutevideo);
                                        wpActivity.volumeText.setVisibility(View.VISIBLE);
                                        wpActivity.volumeText.setText("Off");
                                        WpVideoPlayerActivity.player.setVolume(maxVolume);
                                    } else if (percent >= 1.0D) {
                                        wpActivity.volumeIcon.setImageResource(R.drawable.ic_volume);
                                        wpActivity.volumeText.setVisibility(View.VISIBLE);
                                        WpVideoPlayerActivity.player.setVolume(maxVolume);
                                        wpActivity.muteButton.setImageResource(R.drawable.ic_sound);
                                        wpActivity.isMuted = false;
                                    }
                                }
                            }
                        }
                    }

                    // The detector result is returned for every unlocked event; only an early
                    // return on a press at position 0 skips it.
                    handled = gestureDetector.onTouchEvent(event);
                }

                return handled;
            }
        }
    }
}
