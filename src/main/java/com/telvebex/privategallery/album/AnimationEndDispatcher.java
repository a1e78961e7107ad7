/*
 * When an animation ends, runs one player action chosen by the integer code given at construction,
 * against the activity held by the wrapped click listener. Depending on the code's range, the
 * listener is cast to ActionClickListener3, ItemClickListener, ActionClickListener4 or
 * ControlClickListener; a listener of the wrong type throws ClassCastException at the first cast.
 * The actions step between videos, lock the controls, open a popup menu anchored to the more
 * button or a speed sheet, cycle zoom modes, open track dialogs and flip the screen orientation.
 * They share each activity's static player, its public fields and the speed stored in
 * PrefsManager, where the actions that change video write 0.0 and the speed sheets read it back as
 * normal speed. Several actions pass `this` or the activity to further listeners and runnables
 * with their own codes, which carry the flow on after the next tap or delay.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.gson.Gson;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.model.MediaModel;

// Runs the player action selected by eventCode once the button animation has ended.
public final class AnimationEndDispatcher implements Animation.AnimationListener {
    /**
     * Chooses the action in onAnimationEnd. Values 0 to 28 each map to one method, and every other
     * value, including negatives, falls to defaultZoomSet. The value must agree with the runtime
     * class of listener.
     */
    public final int eventCode;
    /**
     * Its runtime class is never checked. Each action casts it to the type its code range expects
     * and then reads the activity, or the item data and position, from it.
     */
    public final View.OnClickListener listener;

    /**
     * Stores both arguments without validation. A mismatch between the code and the listener type
     * only shows up when the animation ends and the cast fails.
     */
    public AnimationEndDispatcher(int i, View.OnClickListener onClickListener) {
        this.eventCode = i;
        this.listener = onClickListener;
    }

    private void noOpStep01(Animation animation) {
    }

    private void noOpStep02(Animation animation) {
    }

    private void noOpStep03(Animation animation) {
    }

    private void noOpStep04(Animation animation) {
    }

    private void noOpStep05(Animation animation) {
    }

    private void noOpStep06(Animation animation) {
    }

    private void noOpStep07(Animation animation) {
    }

    private void noOpStep08(Animation animation) {
    }

    private void noOpStep09(Animation animation) {
    }

    private void noOpStep10(Animation animation) {
    }

    private void noOpStep11(Animation animation) {
    }

    private void noOpStep12(Animation animation) {
    }

    private void noOpStep13(Animation animation) {
    }

    private void noOpStep14(Animation animation) {
    }

    private void noOpStep15(Animation animation) {
    }

    private void noOpStep16(Animation animation) {
    }

    private void noOpStep17(Animation animation) {
    }

    private void noOpStep18(Animation animation) {
    }

    private void noOpStep19(Animation animation) {
    }

    private void noOpStep20(Animation animation) {
    }

    private void noOpStep21(Animation animation) {
    }

    private void noOpStep22(Animation animation) {
    }

    private void noOpStep23(Animation animation) {
    }

    private void noOpStep24(Animation animation) {
    }

    private void noOpStep25(Animation animation) {
    }

    private void noOpStep26(Animation animation) {
    }

    private void noOpStep27(Animation animation) {
    }

    private void noOpStep28(Animation animation) {
    }

    private void noOpStep29(Animation animation) {
    }

    private void noOpStep30(Animation animation) {
    }

    private void noOpStep31(Animation animation) {
    }

    private void noOpStep32(Animation animation) {
    }

    private void noOpStep33(Animation animation) {
    }

    private void noOpStep34(Animation animation) {
    }

    private void noOpStep35(Animation animation) {
    }

    private void noOpStep36(Animation animation) {
    }

    private void noOpStep37(Animation animation) {
    }

    private void noOpStep38(Animation animation) {
    }

    private void noOpStep39(Animation animation) {
    }

    private void noOpStep40(Animation animation) {
    }

    private void noOpStep41(Animation animation) {
    }

    private void noOpStep42(Animation animation) {
    }

    private void noOpStep43(Animation animation) {
    }

    private void noOpStep44(Animation animation) {
    }

    private void noOpStep45(Animation animation) {
    }

    private void noOpStep46(Animation animation) {
    }

    private void noOpStep47(Animation animation) {
    }

    private void noOpStep48(Animation animation) {
    }

    private void noOpStep49(Animation animation) {
    }

    private void noOpStep50(Animation animation) {
    }

    private void noOpStep51(Animation animation) {
    }

    private void noOpStep52(Animation animation) {
    }

    private void noOpStep53(Animation animation) {
    }

    private void noOpStep54(Animation animation) {
    }

    private void noOpStep55(Animation animation) {
    }

    private void noOpStep56(Animation animation) {
    }

    private void noOpStep57(Animation animation) {
    }

    private void noOpStep58(Animation animation) {
    }

    private void noOpStep59(Animation animation) {
    }

    private void noOpStep60(Animation animation) {
    }

    /**
     * Moves OpenVideoActivity back one item. It first resets speed everywhere: the stored
     * preference, the activity field, and the static player's parameters. Then it rebuilds
     * playback around the decremented initialPosition.
     */
    private void previousStep13(Animation animation) {
        OpenVideoActivity openVideoActivity = ((ActionClickListener3) this.listener).activity;
        // Reapplies the language from the activity's saved instance state before any string
        // resource is read for the toast below.
        openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
        // Storing 0.0 rather than 1.0 still reads back as normal speed: when the speed sheet
        // opens, a stored 0.0 selects progress 50 and speed 1.0, the same as a stored 1.0.
        PrefsManager.getInstance().saveSpeed(0.0f);
        ((ActionClickListener3) this.listener).activity.savedSpeed = 1.0f;
        ((ActionClickListener3) this.listener).activity.playbackParameters = new PlaybackParameters(((ActionClickListener3) this.listener).activity.savedSpeed);
        // The parameters are built from savedSpeed, which was set just above, so the player, the
        // field and the preference agree on 1.0 before the old video stops.
        OpenVideoActivity.player.setPlaybackParameters(((ActionClickListener3) this.listener).activity.playbackParameters);
        // Anything thrown by stop, by the index change's follow-up calls or by initPlayer lands in
        // the catch. There is no range check on initialPosition, so a failure here stands in for
        // "no previous item".
        try {
            // The player is stopped before the index changes. If a later call throws, playback has
            // already stopped and the activity is then finished.
            OpenVideoActivity.player.stop();
            ((ActionClickListener3) this.listener).activity.initialPosition--;
            ((ActionClickListener3) this.listener).activity.runDeferredAction();
            ((ActionClickListener3) this.listener).activity.initPlayer();
        } catch (Exception e) {
            // The toast and finish run for any exception type, not only a bad index. A failure
            // inside initPlayer for another reason shows the same no_previous_video message.
            Toast.makeText(((ActionClickListener3) this.listener).activity, ((ActionClickListener3) this.listener).activity.getResources().getString(R.string.no_previous_video), 0).show();
            ((ActionClickListener3) this.listener).activity.finish();
        }
    }

    /**
     * Mirrors previousStep13 but increments initialPosition, so the next item is built. On any
     * exception it shows no_next_video and finishes the activity.
     */
    private void processStep14(Animation animation) {
        OpenVideoActivity openVideoActivity = ((ActionClickListener3) this.listener).activity;
        openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
        // Writes 0.0, which the speed sheet treats as normal speed, the same as 1.0.
        PrefsManager.getInstance().saveSpeed(0.0f);
        ((ActionClickListener3) this.listener).activity.savedSpeed = 1.0f;
        ((ActionClickListener3) this.listener).activity.playbackParameters = new PlaybackParameters(((ActionClickListener3) this.listener).activity.savedSpeed);
        // The reset speed is pushed to the static player before it is stopped, so the new item
        // starts at 1.0 even though initPlayer is called later.
        OpenVideoActivity.player.setPlaybackParameters(((ActionClickListener3) this.listener).activity.playbackParameters);
        // As in the backward case, there is no explicit bounds check. Running past the end is only
        // noticed if one of the calls below throws.
        try {
            // The stop comes first, so the player is already stopped when the catch finishes the
            // activity.
            OpenVideoActivity.player.stop();
            ((ActionClickListener3) this.listener).activity.initialPosition++;
            ((ActionClickListener3) this.listener).activity.runDeferredAction();
            ((ActionClickListener3) this.listener).activity.initPlayer();
        } catch (Exception e) {
            // Shown for any exception raised after the stop, not only an index past the end.
            Toast.makeText(((ActionClickListener3) this.listener).activity, ((ActionClickListener3) this.listener).activity.getResources().getString(R.string.no_next_video), 0).show();
            ((ActionClickListener3) this.listener).activity.finish();
        }
    }

    /**
     * Locks OpenVideoActivity's controls. The main layout goes invisible, the unlock button and
     * placeholder view appear, and a delayed runnable is scheduled. The controlsShown flag is set
     * to true here as the activity's lock marker.
     */
    private void truncateStep15(Animation animation) {
        ((ActionClickListener3) this.listener).activity.controlsShown = true;
        OpenVideoActivity openVideoActivity = ((ActionClickListener3) this.listener).activity;
        // Language is reapplied before the views change, the same as in the other
        // OpenVideoActivity actions.
        openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
        ((ActionClickListener3) this.listener).activity.rootLayout.setVisibility(4);
        ((ActionClickListener3) this.listener).activity.unlockButton.setVisibility(0);
        ((ActionClickListener3) this.listener).activity.placeholderView.setVisibility(0);
        // After 3000 ms, ActionRunnable2 with code 4 runs to follow up on the lock.
        new Handler().postDelayed(new ActionRunnable2(this, 4), 3000L);
    }

    /**
     * Builds a popup menu from custom_pop_menu and places it near moreButton instead of centring
     * it. Each of the six entries then gets an OpenVideoPopupClickListener that carries this
     * dispatcher, the dialog and an entry code.
     */
    private void processStep16(Animation animation) {
        final Dialog dialog = new Dialog(((ActionClickListener3) this.listener).activity);
        dialog.setContentView(R.layout.custom_pop_menu);
        // Sets the dialog window background through WindowUtils with 0, before positioning, so the
        // menu layout is not framed by the default dialog background.
        WindowUtils.setWindowBackground(dialog.getWindow(), 0);
        int[] iArr = new int[2];
        ((ActionClickListener3) this.listener).activity.moreButton.getLocationOnScreen(iArr);
        // The button's on-screen coordinates. getLocationOnScreen fills index 0 with x and index 1
        // with y.
        int i = iArr[0];
        int i2 = iArr[1];
        // The display metrics are filled in here but not used by the position calculation below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((ActionClickListener3) this.listener).activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Shifts the menu one button width left of the button's left edge. For example, a button
        // at x 1000 that is 48 px wide gives x 952.
        int width = i - ((ActionClickListener3) this.listener).activity.moreButton.getWidth();
        // Places the menu's top above the button by the decor view's current height. For example,
        // a button at y 80 with a 300 px decor view gives -220, which the clamp below raises to 0.
        int height = i2 - dialog.getWindow().getDecorView().getHeight();
        // A negative y would push the window above the screen's top, so it is clamped to 0 and the
        // menu sits at the very top instead.
        if (height < 0) {
            height = 0;
        }
        // BadgeDrawable.TOP_START is top and start gravity, so the x and y set below are offsets
        // from the window's top-left corner.
        dialog.getWindow().setGravity(BadgeDrawable.TOP_START);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that fields not set below, such as the
        // type and token, are kept.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.x = width;
        layoutParams.y = height;
        // Both -2 values are WRAP_CONTENT, so the window is as large as the menu content.
        layoutParams.width = -2;
        layoutParams.height = -2;
        // Assigning 2 replaces every copied flag with FLAG_DIM_BEHIND alone, instead of adding to
        // them. Together with dimAmount 0.5 it darkens the player behind the menu by half.
        layoutParams.flags = 2;
        layoutParams.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(layoutParams);
        // Guards against showing a dialog that is already visible. Because this dialog was created
        // just above, the check always passes here.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The views are looked up after show(), when the content view is attached. Their ids come
        // from custom_pop_menu.
        TextView textView = (TextView) dialog.findViewById(R.id.Brightness);
        TextView textView2 = (TextView) dialog.findViewById(R.id.Volume);
        TextView textView3 = (TextView) dialog.findViewById(R.id.Equalizer);
        TextView textView4 = (TextView) dialog.findViewById(R.id.NightMod);
        TextView textView5 = (TextView) dialog.findViewById(R.id.Share);
        TextView textView6 = (TextView) dialog.findViewById(R.id.Info);
        // When night mode is on, the entry offers the way back to day mode, and otherwise it
        // offers night mode. The entry's label reflects the state it would switch to.
        if (((ActionClickListener3) this.listener).activity.isNightMode) {
            textView4.setText(((ActionClickListener3) this.listener).activity.getResources().getString(R.string.day_mod));
        } else {
            textView4.setText(((ActionClickListener3) this.listener).activity.getResources().getString(R.string.night_mod));
        }
        // Entry codes in this menu are Share 0, Info 1, Brightness 2, Volume 3, Equalizer 4 and
        // NightMod 5. This order differs from the VideoPlayerActivity and WpVideoPlayerActivity
        // menus, which start with Brightness 0.
        textView5.setOnClickListener(new OpenVideoPopupClickListener(this, dialog, 0));
        textView6.setOnClickListener(new OpenVideoPopupClickListener(this, dialog, 1));
        textView.setOnClickListener(new OpenVideoPopupClickListener(this, dialog, 2));
        textView2.setOnClickListener(new OpenVideoPopupClickListener(this, dialog, 3));
        textView3.setOnClickListener(new OpenVideoPopupClickListener(this, dialog, 4));
        textView4.setOnClickListener(new OpenVideoPopupClickListener(this, dialog, 5));
    }

    /**
     * Opens the playback speed bottom sheet for OpenVideoActivity and stores it in
     * moreBottomSheet. It marks the currently stored speed as selected, applies that speed, and
     * wires the seek bar and four option labels to their listeners.
     */
    private void finishStep17(Animation animation) {
        OpenVideoActivity openVideoActivity = ((ActionClickListener3) this.listener).activity;
        openVideoActivity.moreBottomSheet = new BottomSheetDialog(openVideoActivity, R.style.TransparentDialog);
        openVideoActivity.moreBottomSheet.setContentView(R.layout.speed_dialog);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        openVideoActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Computed for every orientation but applied only in landscape. For example, heightPixels
        // 1080 gives 756.
        int sheetHeight = (int) (displayMetrics.heightPixels * 0.7f);
        // In landscape the sheet is limited to 70% of the screen height.
        if (openVideoActivity.getResources().getConfiguration().orientation == 2) {
            WindowManager.LayoutParams attributes = openVideoActivity.moreBottomSheet.getWindow().getAttributes();
            attributes.height = sheetHeight;
            openVideoActivity.moreBottomSheet.getWindow().setAttributes(attributes);
            // Setting the peak height to the same 756 px opens the sheet fully to the capped
            // height instead of partly collapsed. The true argument animates the change.
            // design_bottom_sheet is the Material container that holds the sheet content.
            BottomSheetBehavior.from(openVideoActivity.moreBottomSheet.findViewById(R.id.design_bottom_sheet)).setPeekHeight(sheetHeight, true);
        }
        // The field was assigned a new dialog a few lines above, so the null check cannot fail
        // here. The sheet is shown before the lookups so its views are attached.
        if (openVideoActivity.moreBottomSheet != null && !openVideoActivity.moreBottomSheet.isShowing()) {
            openVideoActivity.moreBottomSheet.show();
        }
        // The four labels map to 0.5x, 1x, 1.5x and 2x in order, as the selection branches below
        // show.
        TextView textView = (TextView) openVideoActivity.moreBottomSheet.findViewById(R.id.firstspeed);
        TextView textView2 = (TextView) openVideoActivity.moreBottomSheet.findViewById(R.id.secondspeed);
        TextView textView3 = (TextView) openVideoActivity.moreBottomSheet.findViewById(R.id.thirdspeed);
        TextView textView4 = (TextView) openVideoActivity.moreBottomSheet.findViewById(R.id.forthspeed);
        SeekBar seekBar = (SeekBar) openVideoActivity.moreBottomSheet.findViewById(R.id.speed_seekbar);
        ((ImageView) openVideoActivity.moreBottomSheet.findViewById(R.id.img_close)).setOnClickListener(new ActionClickListener3(openVideoActivity, 12));
        // The comparisons below are exact float matches. A stored value such as 1.25 matches no
        // branch, and then the seek bar, the labels and the player speed are left unchanged.
        float savedSpeed = PrefsManager.getInstance().getSpeed();
        // 0.0 is what video changes store, so it is treated as normal speed: progress 50, speed
        // 1.0 and the second label highlighted, identical to the 1.0 branch.
        if (savedSpeed == 0.0f) {
            seekBar.setProgress(50);
            openVideoActivity.setPlaybackSpeed(1.0f);
            openVideoActivity.speedButton.setImageResource(R.drawable.speed_2);
            textView.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView3.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(openVideoActivity.getResources().getColor(R.color.white));
            textView3.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 0.5f) {
            seekBar.setProgress(0);
            openVideoActivity.setPlaybackSpeed(0.5f);
            openVideoActivity.speedButton.setImageResource(R.drawable.speed_1);
            textView.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView2.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(openVideoActivity.getResources().getColor(R.color.white));
            textView2.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 1.0f) {
            seekBar.setProgress(50);
            openVideoActivity.setPlaybackSpeed(1.0f);
            openVideoActivity.speedButton.setImageResource(R.drawable.speed_2);
            textView.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView3.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(openVideoActivity.getResources().getColor(R.color.white));
            textView3.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 1.5f) {
            seekBar.setProgress(75);
            openVideoActivity.setPlaybackSpeed(1.5f);
            openVideoActivity.speedButton.setImageResource(R.drawable.speed_3);
            textView.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView4.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(openVideoActivity.getResources().getColor(R.color.white));
            textView4.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 2.0f) {
            seekBar.setProgress(100);
            openVideoActivity.setPlaybackSpeed(2.0f);
            openVideoActivity.speedButton.setImageResource(R.drawable.speed_4);
            textView.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(openVideoActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(openVideoActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(openVideoActivity.getResources().getColor(R.color.white));
        }
        // The seek bar listener gets code 0 and the same four labels, so its changes can be shown
        // on the option labels. Each label then gets a SpeedClickListener with its option index 0
        // to 3.
        seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(openVideoActivity, textView, textView2, textView3, textView4, 0));
        textView.setOnClickListener(new SpeedClickListener(openVideoActivity, seekBar, textView, textView2, textView3, textView4, 0));
        textView2.setOnClickListener(new SpeedClickListener(openVideoActivity, seekBar, textView, textView2, textView3, textView4, 1));
        textView3.setOnClickListener(new SpeedClickListener(openVideoActivity, seekBar, textView, textView2, textView3, textView4, 2));
        textView4.setOnClickListener(new SpeedClickListener(openVideoActivity, seekBar, textView, textView2, textView3, textView4, 3));
        // A second show() on a sheet already shown above, kept as the final step after all
        // listeners are attached.
        openVideoActivity.moreBottomSheet.show();
    }

    /**
     * One of four zoom presets for OpenVideoActivity. It fills the view at 1.1x scale, then
     * rebinds the scaling button to secondaryClickListener, so the next tap runs whatever that
     * listener does.
     */
    private void forthSpeedStep18(Animation animation) {
        ((ActionClickListener3) this.listener).activity.zoomScale = 1.1f;
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleX(1.1f);
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener3) this.listener).activity.zoomScale);
        ((ActionClickListener3) this.listener).activity.playerView.setResizeMode(3);
        // ExoPlayer resize mode 3 is RESIZE_MODE_FILL, which stretches the video to the view.
        // Scaling mode 1 is VIDEO_SCALING_MODE_SCALE_TO_FIT. The zoomLayout scale is applied on
        // top of that.
        OpenVideoActivity.player.setVideoScalingMode(1);
        ((ActionClickListener3) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom2);
        Toast.makeText(((ActionClickListener3) this.listener).activity, ((ActionClickListener3) this.listener).activity.getResources().getString(R.string.full_screen), 0).show();
        ((ActionClickListener3) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener3) this.listener).activity.secondaryClickListener);
    }

    /**
     * Zoom preset that keeps the aspect ratio (resize mode 0 is RESIZE_MODE_FIT) and enlarges
     * zoomLayout to 1.5x, then hands the next tap to tertiaryClickListener.
     */
    private void thirdScaleStep19(Animation animation) {
        ((ActionClickListener3) this.listener).activity.playerView.setResizeMode(0);
        // The scaling mode is set to 1 in every preset, so only the resize mode and the layout
        // scale differ between them.
        OpenVideoActivity.player.setVideoScalingMode(1);
        ((ActionClickListener3) this.listener).activity.zoomScale = 1.5f;
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleX(1.5f);
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener3) this.listener).activity.zoomScale);
        ((ActionClickListener3) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom3);
        // The X scale is set from the literal and the Y scale from the field just assigned, so
        // both axes always hold the same value.
        Toast.makeText(((ActionClickListener3) this.listener).activity, ((ActionClickListener3) this.listener).activity.getResources().getString(R.string.zoom), 0).show();
        ((ActionClickListener3) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener3) this.listener).activity.tertiaryClickListener);
    }

    /**
     * Zoom preset that shrinks zoomLayout to 0.7x with fit resizing, shows the ic_zoom4 icon and
     * passes the next tap to quaternaryClickListener.
     */
    private void doStep20(Animation animation) {
        ((ActionClickListener3) this.listener).activity.zoomScale = 0.7f;
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleX(0.7f);
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener3) this.listener).activity.zoomScale);
        ((ActionClickListener3) this.listener).activity.playerView.setResizeMode(0);
        OpenVideoActivity.player.setVideoScalingMode(1);
        ((ActionClickListener3) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom4);
        // The "100%" toast text is a literal, not a string resource, so unlike the other presets
        // it is not localised.
        Toast.makeText(((ActionClickListener3) this.listener).activity, "100%", 0).show();
        ((ActionClickListener3) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener3) this.listener).activity.quaternaryClickListener);
    }

    /**
     * Zoom preset that restores scale 1.0 with fit resizing. It binds the button back to
     * scalingClickListener, the listener name the other presets hand on from.
     */
    private void secondSpeedStep21(Animation animation) {
        ((ActionClickListener3) this.listener).activity.zoomScale = 1.0f;
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleX(1.0f);
        ((ActionClickListener3) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener3) this.listener).activity.zoomScale);
        ((ActionClickListener3) this.listener).activity.playerView.setResizeMode(0);
        OpenVideoActivity.player.setVideoScalingMode(1);
        ((ActionClickListener3) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom1);
        // Uses the fit string resource, read through the activity's resources after any earlier
        // applyLanguage call.
        Toast.makeText(((ActionClickListener3) this.listener).activity, ((ActionClickListener3) this.listener).activity.getResources().getString(R.string.fit), 0).show();
        ((ActionClickListener3) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener3) this.listener).activity.scalingClickListener);
    }

    /**
     * Opens the track dialog created by BrightnessController.newInstance from the player's track
     * selector. It runs only when no other dialog is marked open and there is at least one
     * selectable track.
     */
    private void abstractMethodStep22(Animation animation) {
        OpenVideoActivity openVideoActivity = ((ActionClickListener3) this.listener).activity;
        openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
        // Both conditions must hold. If dialogOpen is already true, or hasSelectableTracks reports
        // none, the tap does nothing and no message is shown.
        if (!((ActionClickListener3) this.listener).activity.dialogOpen && BrightnessController.hasSelectableTracks(((ActionClickListener3) this.listener).activity.trackSelector)) {
            ((ActionClickListener3) this.listener).activity.dialogOpen = true;
            ((ActionClickListener3) this.listener).activity.brightnessController = BrightnessController.newInstance(((ActionClickListener3) this.listener).activity.trackSelector, new DismissListener(this, 2));
            // dialogOpen is set before show(), so a second tap while the dialog is opening fails
            // the guard above. DismissListener with code 2 is handed to the dialog for its
            // dismissal.
            OpenVideoActivity openVideoActivity2 = ((ActionClickListener3) this.listener).activity;
            // Shown as a fragment through the support FragmentManager with no tag, so it cannot be
            // looked up by tag later. The instance is kept in brightnessController instead.
            openVideoActivity2.brightnessController.show(openVideoActivity2.getSupportFragmentManager(), (String) null);
        }
    }

    /**
     * Same guard-and-show pattern as abstractMethodStep22, but through AudioTrackSelector and
     * DismissListener code 3. Language is not reapplied first.
     */
    private void equalizerStep23(Animation animation) {
        // The shared dialogOpen flag means only one of the two track dialogs can be open at a
        // time.
        if (!((ActionClickListener3) this.listener).activity.dialogOpen && AudioTrackSelector.hasSelectableTracks(((ActionClickListener3) this.listener).activity.trackSelector)) {
            ((ActionClickListener3) this.listener).activity.dialogOpen = true;
            ((ActionClickListener3) this.listener).activity.audioTrackSelector = AudioTrackSelector.newInstance(((ActionClickListener3) this.listener).activity.trackSelector, new DismissListener(this, 3));
            OpenVideoActivity openVideoActivity = ((ActionClickListener3) this.listener).activity;
            // The created selector is kept in the activity's audioTrackSelector field before being
            // shown with a null tag.
            openVideoActivity.audioTrackSelector.show(openVideoActivity.getSupportFragmentManager(), (String) null);
        }
    }

    /**
     * Toggles between portrait and landscape by requesting the opposite orientation. It also sizes
     * navigationView to leave room for the navigation bar only in portrait.
     */
    private void changeColorStep24(Animation animation) {
        // Configuration orientation 1 is portrait and 2 is landscape. Any other value, such as
        // undefined, matches neither branch and nothing changes.
        if (((ActionClickListener3) this.listener).activity.getResources().getConfiguration().orientation == 1) {
            ((ActionClickListener3) this.listener).activity.setRequestedOrientation(0);
            ((ActionClickListener3) this.listener).activity.navigationView.getLayoutParams().height = 0;
        } else if (((ActionClickListener3) this.listener).activity.getResources().getConfiguration().orientation == 2) {
            ((ActionClickListener3) this.listener).activity.setRequestedOrientation(1);
            // Leaving landscape: API level 27 alone keeps height 0, and every other level uses the
            // measured navigation bar height from OpenVideoActivity.getNavigationBarHeight.
            if (Build.VERSION.SDK_INT == 27) {
                ((ActionClickListener3) this.listener).activity.navigationView.getLayoutParams().height = 0;
            } else {
                ((ActionClickListener3) this.listener).activity.navigationView.getLayoutParams().height = OpenVideoActivity.getNavigationBarHeight(((ActionClickListener3) this.listener).activity);
            }
        }
    }

    /**
     * Opens the status preview. It writes the whole item list to shared preferences as JSON and
     * starts PreviewActivity at the tapped position, so the preview can read the list back under
     * the same key.
     */
    private void doStep25(Animation animation) {
        Gson jsonConverter = new Gson();
        // This works only when the listener is an ItemClickListener whose data is a
        // StatusItemHolder.
        StatusItemHolder statusItemHolder = (StatusItemHolder) ((ItemClickListener) this.listener).data;
        // Gson serialises the items list with reflection. Any failure here is outside the try
        // below and propagates out of onAnimationEnd.
        String json = jsonConverter.toJson(statusItemHolder.items);
        // Uses the static StatusesActivity.instance as context, so that activity must have set it.
        // Mode 0 is MODE_PRIVATE. The "WADB" file and "MyData" key must match what the reader of
        // this list uses.
        SharedPreferences.Editor edit = StatusesActivity.instance.getSharedPreferences("WADB", 0).edit();
        edit.putString("MyData", json);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next reads the new list even before the write finishes.
        edit.apply();
        try {
            Intent intent = new Intent(StatusesActivity.instance, PreviewActivity.class);
            // "pos" carries the tapped index into the stored list, and "from" and "fromwhatsapp"
            // tell PreviewActivity the source of the list.
            intent.putExtra("pos", ((ItemClickListener) this.listener).position);
            intent.putExtra("from", "StatusSave");
            intent.putExtra("fromwhatsapp", true);
            StatusesActivity.instance.startActivity(intent);
        } catch (Exception e) {
            // A failure to start the preview is only printed. The JSON stays stored and the user
            // stays on the status list.
            e.printStackTrace();
        }
    }

    /**
     * Locks VideoPlayerActivity's controls. It sets isLocked, hides rootLayout while keeping its
     * space (visibility 4), and shows the unlock button and main layout (visibility 0).
     */
    private void doStep26(Animation animation) {
        ((ActionClickListener4) this.listener).activity.isLocked = true;
        VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) this.listener).activity;
        videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
        ((ActionClickListener4) this.listener).activity.rootLayout.setVisibility(4);
        ((ActionClickListener4) this.listener).activity.unlockButton.setVisibility(0);
        ((ActionClickListener4) this.listener).activity.mainLayout.setVisibility(0);
        // A Handler created without arguments uses the calling thread's looper, which here is the
        // UI thread, so DelayedAction with code 13 runs on it 3000 ms later.
        new Handler().postDelayed(new DelayedAction(this, 13), 3000L);
    }

    /**
     * Same anchored popup as processStep16, for VideoPlayerActivity. The dialog is stored in the
     * activity's dialog field so other code can reach it, and it is shown without an isShowing
     * check.
     */
    private void doStep27(Animation animation) {
        final Dialog dialog = new Dialog(((ActionClickListener4) this.listener).activity);
        ((ActionClickListener4) this.listener).activity.dialog = dialog;
        dialog.setContentView(R.layout.custom_pop_menu);
        WindowUtils.setWindowBackground(dialog.getWindow(), 0);
        int[] iArr = new int[2];
        ((ActionClickListener4) this.listener).activity.moreButton.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((ActionClickListener4) this.listener).activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Offset math matches processStep16. For example, a button at (1000, 80), 48 px wide, with
        // a 300 px decor view gives x 952 and y clamped from -220 to 0.
        int width = i - ((ActionClickListener4) this.listener).activity.moreButton.getWidth();
        int height = i2 - dialog.getWindow().getDecorView().getHeight();
        if (height < 0) {
            height = 0;
        }
        dialog.getWindow().setGravity(BadgeDrawable.TOP_START);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.x = width;
        layoutParams.y = height;
        layoutParams.width = -2;
        layoutParams.height = -2;
        // Replaces the copied flags with FLAG_DIM_BEHIND only. With dimAmount 0.5 the player
        // behind is half darkened.
        layoutParams.flags = 2;
        layoutParams.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(R.id.Brightness);
        TextView textView2 = (TextView) dialog.findViewById(R.id.Volume);
        TextView textView3 = (TextView) dialog.findViewById(R.id.Equalizer);
        TextView textView4 = (TextView) dialog.findViewById(R.id.NightMod);
        TextView textView5 = (TextView) dialog.findViewById(R.id.Share);
        TextView textView6 = (TextView) dialog.findViewById(R.id.Info);
        // The NightMod label is chosen from hasAudioFocus, not from a night-mode flag: true gives
        // day_mod and false gives night_mod.
        if (((ActionClickListener4) this.listener).activity.hasAudioFocus) {
            textView4.setText(((ActionClickListener4) this.listener).activity.getResources().getString(R.string.day_mod));
        } else {
            textView4.setText(((ActionClickListener4) this.listener).activity.getResources().getString(R.string.night_mod));
        }
        // Entry codes here run Brightness 0, Volume 1, Equalizer 2, NightMod 3, Share 4 and Info
        // 5, each passed to VideoPlayerPopupClickListener along with this dispatcher.
        textView.setOnClickListener(new VideoPlayerPopupClickListener(this, 0));
        textView2.setOnClickListener(new VideoPlayerPopupClickListener(this, 1));
        textView3.setOnClickListener(new VideoPlayerPopupClickListener(this, 2));
        textView4.setOnClickListener(new VideoPlayerPopupClickListener(this, 3));
        textView5.setOnClickListener(new VideoPlayerPopupClickListener(this, 4));
        textView6.setOnClickListener(new VideoPlayerPopupClickListener(this, 5));
    }

    /**
     * Speed sheet for VideoPlayerActivity, held in its subtitleDialog field. Layout, 70% landscape
     * cap and selection mapping match finishStep17, with the seek bar using code 1 and options
     * using VideoPlayerSpeedOptionClickListener.
     */
    private void finishStep28(Animation animation) {
        VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) this.listener).activity;
        videoPlayerActivity.subtitleDialog = new BottomSheetDialog(videoPlayerActivity, R.style.TransparentDialog);
        videoPlayerActivity.subtitleDialog.setContentView(R.layout.speed_dialog);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        videoPlayerActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 2340 px tall display gives (int)(2340 × 0.7) = 1638 px, truncated toward
        // zero by the cast.
        int sheetHeight = (int) (displayMetrics.heightPixels * 0.7f);
        // In landscape the sheet is limited to 70% of the screen height.
        if (videoPlayerActivity.getResources().getConfiguration().orientation == 2) {
            WindowManager.LayoutParams attributes = videoPlayerActivity.subtitleDialog.getWindow().getAttributes();
            attributes.height = sheetHeight;
            videoPlayerActivity.subtitleDialog.getWindow().setAttributes(attributes);
            BottomSheetBehavior.from(videoPlayerActivity.subtitleDialog.findViewById(R.id.design_bottom_sheet)).setPeekHeight(sheetHeight, true);
        }
        if (videoPlayerActivity.subtitleDialog != null && !videoPlayerActivity.subtitleDialog.isShowing()) {
            videoPlayerActivity.subtitleDialog.show();
        }
        TextView textView = (TextView) videoPlayerActivity.subtitleDialog.findViewById(R.id.firstspeed);
        TextView textView2 = (TextView) videoPlayerActivity.subtitleDialog.findViewById(R.id.secondspeed);
        TextView textView3 = (TextView) videoPlayerActivity.subtitleDialog.findViewById(R.id.thirdspeed);
        TextView textView4 = (TextView) videoPlayerActivity.subtitleDialog.findViewById(R.id.forthspeed);
        SeekBar seekBar = (SeekBar) videoPlayerActivity.subtitleDialog.findViewById(R.id.speed_seekbar);
        ((ImageView) videoPlayerActivity.subtitleDialog.findViewById(R.id.img_close)).setOnClickListener(new ActionClickListener4(videoPlayerActivity, 14));
        float savedSpeed = PrefsManager.getInstance().getSpeed();
        // A stored 0.0 from a video change selects normal speed: progress 50,
        // setPlaybackSpeed(1.0), the speed_2 icon and the second label highlighted.
        if (savedSpeed == 0.0f) {
            seekBar.setProgress(50);
            videoPlayerActivity.setPlaybackSpeed(1.0f);
            videoPlayerActivity.speedButton.setImageResource(R.drawable.speed_2);
            textView.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView3.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(videoPlayerActivity.getResources().getColor(R.color.white));
            textView3.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 0.5f) {
            // 0.5x puts the seek bar at its minimum, 0, and highlights the first label with white
            // text while the others use notselectcolor.
            seekBar.setProgress(0);
            videoPlayerActivity.setPlaybackSpeed(0.5f);
            videoPlayerActivity.speedButton.setImageResource(R.drawable.speed_1);
            textView.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView2.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(videoPlayerActivity.getResources().getColor(R.color.white));
            textView2.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 1.0f) {
            seekBar.setProgress(50);
            videoPlayerActivity.setPlaybackSpeed(1.0f);
            videoPlayerActivity.speedButton.setImageResource(R.drawable.speed_2);
            textView.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView3.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(videoPlayerActivity.getResources().getColor(R.color.white));
            textView3.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 1.5f) {
            // 1.5x sits at progress 75, not at a linear point, matching the mapping in the other
            // speed sheets.
            seekBar.setProgress(75);
            videoPlayerActivity.setPlaybackSpeed(1.5f);
            videoPlayerActivity.speedButton.setImageResource(R.drawable.speed_3);
            textView.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView4.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(videoPlayerActivity.getResources().getColor(R.color.white));
            textView4.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 2.0f) {
            seekBar.setProgress(100);
            videoPlayerActivity.setPlaybackSpeed(2.0f);
            videoPlayerActivity.speedButton.setImageResource(R.drawable.speed_4);
            textView.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(videoPlayerActivity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(videoPlayerActivity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(videoPlayerActivity.getResources().getColor(R.color.white));
        }
        // The seek bar listener code 1 selects VideoPlayerActivity handling inside
        // SpeedSeekBarListener, the same class used with code 0 and 2 by the other sheets.
        seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(videoPlayerActivity, textView, textView2, textView3, textView4, 1));
        textView.setOnClickListener(new VideoPlayerSpeedOptionClickListener(videoPlayerActivity, seekBar, textView, textView2, textView3, textView4, 0));
        textView2.setOnClickListener(new VideoPlayerSpeedOptionClickListener(videoPlayerActivity, seekBar, textView, textView2, textView3, textView4, 1));
        textView3.setOnClickListener(new VideoPlayerSpeedOptionClickListener(videoPlayerActivity, seekBar, textView, textView2, textView3, textView4, 2));
        textView4.setOnClickListener(new VideoPlayerSpeedOptionClickListener(videoPlayerActivity, seekBar, textView, textView2, textView3, textView4, 3));
        // Shown again after wiring. The sheet was already shown above when it was not yet visible.
        videoPlayerActivity.subtitleDialog.show();
    }

    /**
     * Fill preset for VideoPlayerActivity at scale 1.1, handing the next tap to clickListener10.
     * It mirrors forthSpeedStep18.
     */
    private void doStep29(Animation animation) {
        ((ActionClickListener4) this.listener).activity.zoomScale = 1.1f;
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleX(1.1f);
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener4) this.listener).activity.zoomScale);
        ((ActionClickListener4) this.listener).activity.playerView.setResizeMode(3);
        // Uses VideoPlayerActivity's static player, so that activity's player must exist when this
        // runs.
        VideoPlayerActivity.player.setVideoScalingMode(1);
        ((ActionClickListener4) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom2);
        Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.full_screen), 0).show();
        ((ActionClickListener4) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener4) this.listener).activity.clickListener10);
    }

    /**
     * Fit preset at 1.5x, handing the next tap to clickListener11. The resize mode is set before
     * the scale, with the same end state as the OpenVideoActivity version.
     */
    private void doStep30(Animation animation) {
        ((ActionClickListener4) this.listener).activity.playerView.setResizeMode(0);
        VideoPlayerActivity.player.setVideoScalingMode(1);
        ((ActionClickListener4) this.listener).activity.zoomScale = 1.5f;
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleX(1.5f);
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener4) this.listener).activity.zoomScale);
        ((ActionClickListener4) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom3);
        Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.zoom), 0).show();
        ((ActionClickListener4) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener4) this.listener).activity.clickListener11);
    }

    /**
     * Fit preset at 0.7x with a literal "100%" toast, handing the next tap to clickListener12.
     */
    private void doStep31(Animation animation) {
        ((ActionClickListener4) this.listener).activity.zoomScale = 0.7f;
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleX(0.7f);
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener4) this.listener).activity.zoomScale);
        ((ActionClickListener4) this.listener).activity.playerView.setResizeMode(0);
        VideoPlayerActivity.player.setVideoScalingMode(1);
        ((ActionClickListener4) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom4);
        Toast.makeText(((ActionClickListener4) this.listener).activity, "100%", 0).show();
        ((ActionClickListener4) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener4) this.listener).activity.clickListener12);
    }

    /**
     * Fit preset at 1.0x that binds the scaling button back to scalingClickListener.
     */
    private void doStep32(Animation animation) {
        ((ActionClickListener4) this.listener).activity.zoomScale = 1.0f;
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleX(1.0f);
        ((ActionClickListener4) this.listener).activity.zoomLayout.setScaleY(((ActionClickListener4) this.listener).activity.zoomScale);
        ((ActionClickListener4) this.listener).activity.playerView.setResizeMode(0);
        VideoPlayerActivity.player.setVideoScalingMode(1);
        ((ActionClickListener4) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom1);
        Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.fit), 0).show();
        ((ActionClickListener4) this.listener).activity.scalingButton.setOnClickListener(((ActionClickListener4) this.listener).activity.scalingClickListener);
    }

    /**
     * Code 20 delegates straight to playPreviousVideo with the same animation.
     */
    private void doStep33(Animation animation) {
        playPreviousVideo(animation);
    }

    /**
     * Steps back to the nearest earlier item that VideoPlayerActivity.isVideo accepts, skipping
     * other media. Speed, volume and mute state are reset before the search, so they change even
     * when no earlier video is found.
     */
    private void playPreviousVideo(Animation animation) {
        ((ActionClickListener4) this.listener).activity.speedButton.setImageResource(R.drawable.speed_2);
        VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) this.listener).activity;
        // Language is reapplied before the string resources below are read for the toast.
        videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
        // Stores 0.0, which the speed sheet treats as normal speed. The savedBrightness field is
        // then set to 1.0 and used as the playback speed for the new PlaybackParameters.
        PrefsManager.getInstance().saveSpeed(0.0f);
        ((ActionClickListener4) this.listener).activity.savedBrightness = 1.0f;
        ((ActionClickListener4) this.listener).activity.playbackParameters = new PlaybackParameters(((ActionClickListener4) this.listener).activity.savedBrightness);
        VideoPlayerActivity.player.setPlaybackParameters(((ActionClickListener4) this.listener).activity.playbackParameters);
        try {
            // Stream 3 is STREAM_MUSIC. Its volume is set to half the maximum by integer division,
            // for example 15 / 2 = 7, with flag 4 (FLAG_PLAY_SOUND).
            if (((ActionClickListener4) this.listener).activity.audioManager != null) {
                ((ActionClickListener4) this.listener).activity.audioManager.setStreamVolume(3, ((ActionClickListener4) this.listener).activity.audioManager.getStreamMaxVolume(3) / 2, 4);
            }
            ((ActionClickListener4) this.listener).activity.muteButton.setImageResource(R.drawable.ic_sound);
            ((ActionClickListener4) this.listener).activity.isMuted = false;
            // The current video is stopped and the loader started before the search, so any path
            // out of this block leaves the old video stopped.
            VideoPlayerActivity.player.stop();
            ((ActionClickListener4) this.listener).activity.startPlaybackLoader();
            // Walks downward one index per step from the item before the current one. For example,
            // with position 5, where items 4 and 3 are not videos and 2 is, it plays index 2.
            for (int i = ((ActionClickListener4) this.listener).activity.position - 1; i < ((ActionClickListener4) this.listener).activity.mediaList.size(); i--) {
                // The first item accepted by isVideo becomes the new position. Its file name goes
                // into the title view and the method returns.
                if (VideoPlayerActivity.isVideo(((ActionClickListener4) this.listener).activity, (MediaModel) ((ActionClickListener4) this.listener).activity.mediaList.get(i))) {
                    ((ActionClickListener4) this.listener).activity.position = i;
                    ((ActionClickListener4) this.listener).activity.playIndex(((ActionClickListener4) this.listener).activity.position);
                    ((ActionClickListener4) this.listener).activity.titleView.setText(((MediaModel) ((ActionClickListener4) this.listener).activity.mediaList.get(((ActionClickListener4) this.listener).activity.position)).getFileName());
                    return;
                }
            }
            // Reached only when the loop ends without returning. The toast, finish and stop here
            // match what the catch below does.
            Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.no_previous_video), 0).show();
            ((ActionClickListener4) this.listener).activity.finish();
            VideoPlayerActivity.player.stop();
        } catch (Exception e) {
            // Any exception from the volume change, the player or the list access ends the same
            // way: a no_previous_video toast and a finished activity.
            Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.no_previous_video), 0).show();
            ((ActionClickListener4) this.listener).activity.finish();
        }
    }

    /**
     * Code 21 delegates straight to playNextVideo with the same animation.
     */
    private void doStep34(Animation animation) {
        playNextVideo(animation);
    }

    /**
     * Steps forward to the nearest later item that isVideo accepts. Unlike the backward step, it
     * checks first that a later index exists, and only then resets volume and mute state.
     */
    private void playNextVideo(Animation animation) {
        ((ActionClickListener4) this.listener).activity.speedButton.setImageResource(R.drawable.speed_2);
        VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) this.listener).activity;
        videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
        // The same speed reset as the backward step. 0.0 is stored and 1.0 is applied to the
        // player through savedBrightness.
        PrefsManager.getInstance().saveSpeed(0.0f);
        ((ActionClickListener4) this.listener).activity.savedBrightness = 1.0f;
        ((ActionClickListener4) this.listener).activity.playbackParameters = new PlaybackParameters(((ActionClickListener4) this.listener).activity.savedBrightness);
        VideoPlayerActivity.player.setPlaybackParameters(((ActionClickListener4) this.listener).activity.playbackParameters);
        // There is a later item only when position is below size - 1. For example, with 10 items
        // and position 9 the else branch runs, showing no_next_video, finishing and stopping.
        if (((ActionClickListener4) this.listener).activity.position < ((ActionClickListener4) this.listener).activity.mediaList.size() - 1) {
            // The volume is set to half of STREAM_MUSIC's maximum and the sound icon restored,
            // only when a later item exists.
            if (((ActionClickListener4) this.listener).activity.audioManager != null) {
                ((ActionClickListener4) this.listener).activity.audioManager.setStreamVolume(3, ((ActionClickListener4) this.listener).activity.audioManager.getStreamMaxVolume(3) / 2, 4);
            }
            ((ActionClickListener4) this.listener).activity.muteButton.setImageResource(R.drawable.ic_sound);
            ((ActionClickListener4) this.listener).activity.isMuted = false;
            try {
                VideoPlayerActivity.player.stop();
                ((ActionClickListener4) this.listener).activity.startPlaybackLoader();
                // Scans upward from position + 1 to the last index. For example, with position 2
                // and a video at 4 after a non-video at 3, position becomes 4.
                for (int i = 1 + ((ActionClickListener4) this.listener).activity.position; i < ((ActionClickListener4) this.listener).activity.mediaList.size(); i++) {
                    if (VideoPlayerActivity.isVideo(((ActionClickListener4) this.listener).activity, (MediaModel) ((ActionClickListener4) this.listener).activity.mediaList.get(i))) {
                        ((ActionClickListener4) this.listener).activity.position = i;
                        ((ActionClickListener4) this.listener).activity.playIndex(((ActionClickListener4) this.listener).activity.position);
                        ((ActionClickListener4) this.listener).activity.titleView.setText(((MediaModel) ((ActionClickListener4) this.listener).activity.mediaList.get(((ActionClickListener4) this.listener).activity.position)).getFileName());
                        return;
                    }
                }
                // No later item passed isVideo, so the user sees no_next_video and the activity
                // finishes after the player was already stopped above.
                Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.no_next_video), 0).show();
                ((ActionClickListener4) this.listener).activity.finish();
                VideoPlayerActivity.player.stop();
            } catch (Exception e) {
                // An exception anywhere in the scan or in playIndex ends the activity the same way
                // as finding no later video.
                Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.no_next_video), 0).show();
                ((ActionClickListener4) this.listener).activity.finish();
                VideoPlayerActivity.player.stop();
            }
        } else {
            // At the last item the player is stopped only after finish(), and the volume, mute
            // state and loader are left as they were.
            Toast.makeText(((ActionClickListener4) this.listener).activity, ((ActionClickListener4) this.listener).activity.getResources().getString(R.string.no_next_video), 0).show();
            ((ActionClickListener4) this.listener).activity.finish();
            VideoPlayerActivity.player.stop();
        }
    }

    /**
     * Track dialog for VideoPlayerActivity through BrightnessController, guarded by dialogOpen and
     * hasSelectableTracks. It passes DismissListener code 5.
     */
    private void doStep35(Animation animation) {
        VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) this.listener).activity;
        videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
        // dialogOpen is shared with doStep36, so only one of the two track dialogs can be opened
        // at a time.
        if (!((ActionClickListener4) this.listener).activity.dialogOpen && BrightnessController.hasSelectableTracks(((ActionClickListener4) this.listener).activity.trackSelector)) {
            ((ActionClickListener4) this.listener).activity.dialogOpen = true;
            ((ActionClickListener4) this.listener).activity.brightnessController = BrightnessController.newInstance(((ActionClickListener4) this.listener).activity.trackSelector, new DismissListener(this, 5));
            VideoPlayerActivity videoPlayerActivity2 = ((ActionClickListener4) this.listener).activity;
            // Shown with a null tag and kept in brightnessController, so later code reaches it
            // through that field.
            videoPlayerActivity2.brightnessController.show(videoPlayerActivity2.getSupportFragmentManager(), (String) null);
        }
    }

    /**
     * Track dialog for VideoPlayerActivity through AudioTrackSelector with DismissListener code 6.
     * There is no language reapply, as in equalizerStep23.
     */
    private void doStep36(Animation animation) {
        if (!((ActionClickListener4) this.listener).activity.dialogOpen && AudioTrackSelector.hasSelectableTracks(((ActionClickListener4) this.listener).activity.trackSelector)) {
            ((ActionClickListener4) this.listener).activity.dialogOpen = true;
            ((ActionClickListener4) this.listener).activity.audioTrackSelector = AudioTrackSelector.newInstance(((ActionClickListener4) this.listener).activity.trackSelector, new DismissListener(this, 6));
            VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) this.listener).activity;
            videoPlayerActivity.audioTrackSelector.show(videoPlayerActivity.getSupportFragmentManager(), (String) null);
        }
    }

    /**
     * Orientation toggle for VideoPlayerActivity, identical to changeColorStep24 but reading that
     * activity's navigation bar height.
     */
    private void doStep37(Animation animation) {
        if (((ActionClickListener4) this.listener).activity.getResources().getConfiguration().orientation == 1) {
            ((ActionClickListener4) this.listener).activity.setRequestedOrientation(0);
            ((ActionClickListener4) this.listener).activity.navigationView.getLayoutParams().height = 0;
        } else if (((ActionClickListener4) this.listener).activity.getResources().getConfiguration().orientation == 2) {
            ((ActionClickListener4) this.listener).activity.setRequestedOrientation(1);
            // Exactly API level 27 keeps the navigation spacer at 0 when returning to portrait.
            // Every other level uses the measured height.
            if (Build.VERSION.SDK_INT == 27) {
                ((ActionClickListener4) this.listener).activity.navigationView.getLayoutParams().height = 0;
            } else {
                ((ActionClickListener4) this.listener).activity.navigationView.getLayoutParams().height = VideoPlayerActivity.getNavigationBarHeight(((ActionClickListener4) this.listener).activity);
            }
        }
    }

    /**
     * Despite its name, this locks WpVideoPlayerActivity's controls. It sets isScreenLocked, swaps
     * the visible views, and posts DelayedAction code 16 to run after 3000 ms on the UI thread.
     */
    private void applyBrightness(Animation animation) {
        ((ControlClickListener) this.listener).activity.isScreenLocked = true;
        WpVideoPlayerActivity wpVideoPlayerActivity = ((ControlClickListener) this.listener).activity;
        wpVideoPlayerActivity.applyLanguage(wpVideoPlayerActivity.savedInstanceState);
        ((ControlClickListener) this.listener).activity.rootLayout.setVisibility(4);
        ((ControlClickListener) this.listener).activity.unlockButton.setVisibility(0);
        ((ControlClickListener) this.listener).activity.mainLayout.setVisibility(0);
        new Handler().postDelayed(new DelayedAction(this, 16), 3000L);
    }

    /**
     * Anchored popup for WpVideoPlayerActivity, stored in the activity's dialog field. It
     * positions and dims the menu the same way as the other two popups, but leaves the NightMod
     * label as inflated.
     */
    private void assignPopupMenu(Animation animation) {
        final Dialog dialog = new Dialog(((ControlClickListener) this.listener).activity);
        ((ControlClickListener) this.listener).activity.dialog = dialog;
        ((ControlClickListener) this.listener).activity.dialog.setContentView(R.layout.custom_pop_menu);
        // The local dialog and activity.dialog are the same object here, so the reads through
        // either name see the same window.
        WindowUtils.setWindowBackground(((ControlClickListener) this.listener).activity.dialog.getWindow(), 0);
        int[] iArr = new int[2];
        ((ControlClickListener) this.listener).activity.moreButton.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((ControlClickListener) this.listener).activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Same offset math: for example, a button at x 600 and 60 px wide gives x 540. The y value
        // is clamped at 0 when the decor view is taller than the button's y.
        int width = i - ((ControlClickListener) this.listener).activity.moreButton.getWidth();
        int height = i2 - dialog.getWindow().getDecorView().getHeight();
        if (height < 0) {
            height = 0;
        }
        dialog.getWindow().setGravity(BadgeDrawable.TOP_START);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.x = width;
        layoutParams.y = height;
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.flags = 2;
        layoutParams.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(layoutParams);
        ((ControlClickListener) this.listener).activity.dialog.show();
        TextView textView = (TextView) ((ControlClickListener) this.listener).activity.dialog.findViewById(R.id.Brightness);
        TextView textView2 = (TextView) ((ControlClickListener) this.listener).activity.dialog.findViewById(R.id.Volume);
        TextView textView3 = (TextView) ((ControlClickListener) this.listener).activity.dialog.findViewById(R.id.Equalizer);
        TextView textView4 = (TextView) ((ControlClickListener) this.listener).activity.dialog.findViewById(R.id.NightMod);
        TextView textView5 = (TextView) ((ControlClickListener) this.listener).activity.dialog.findViewById(R.id.Share);
        TextView textView6 = (TextView) ((ControlClickListener) this.listener).activity.dialog.findViewById(R.id.Info);
        // Entries get WpVideoPlayerPopupClickListener codes in layout order, Brightness 0 through
        // Info 5, with this dispatcher as context.
        textView.setOnClickListener(new WpVideoPlayerPopupClickListener(this, 0));
        textView2.setOnClickListener(new WpVideoPlayerPopupClickListener(this, 1));
        textView3.setOnClickListener(new WpVideoPlayerPopupClickListener(this, 2));
        textView4.setOnClickListener(new WpVideoPlayerPopupClickListener(this, 3));
        textView5.setOnClickListener(new WpVideoPlayerPopupClickListener(this, 4));
        textView6.setOnClickListener(new WpVideoPlayerPopupClickListener(this, 5));
    }

    /**
     * Speed sheet for WpVideoPlayerActivity held in subtitleSheet. Unlike the other two, it is
     * centred with full width and has no landscape height cap. It uses the same stored-speed
     * selection mapping.
     */
    private void customSpeedDialog(Animation animation) {
        ((ControlClickListener) this.listener).activity.subtitleSheet = new BottomSheetDialog(((ControlClickListener) this.listener).activity, R.style.BottomDialogTheme);
        ((ControlClickListener) this.listener).activity.subtitleSheet.setContentView(R.layout.speed_dialog);
        ((ControlClickListener) this.listener).activity.subtitleSheet.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
        ((ControlClickListener) this.listener).activity.subtitleSheet.getWindow().setGravity(17);
        ((ControlClickListener) this.listener).activity.subtitleSheet.getWindow().setLayout(-1, -2);
        WindowUtils.setWindowBackground(((ControlClickListener) this.listener).activity.subtitleSheet.getWindow(), 0);
        ((ControlClickListener) this.listener).activity.subtitleSheet.setCancelable(true);
        ((ControlClickListener) this.listener).activity.subtitleSheet.setCanceledOnTouchOutside(true);
        // The sheet was created just above, so the null check always passes. It is shown here
        // before the lookups so findViewById can reach its content.
        if (((ControlClickListener) this.listener).activity.subtitleSheet != null && !((ControlClickListener) this.listener).activity.subtitleSheet.isShowing()) {
            ((ControlClickListener) this.listener).activity.subtitleSheet.show();
        }
        TextView textView = (TextView) ((ControlClickListener) this.listener).activity.subtitleSheet.findViewById(R.id.firstspeed);
        TextView textView2 = (TextView) ((ControlClickListener) this.listener).activity.subtitleSheet.findViewById(R.id.secondspeed);
        TextView textView3 = (TextView) ((ControlClickListener) this.listener).activity.subtitleSheet.findViewById(R.id.thirdspeed);
        TextView textView4 = (TextView) ((ControlClickListener) this.listener).activity.subtitleSheet.findViewById(R.id.forthspeed);
        SeekBar seekBar = (SeekBar) ((ControlClickListener) this.listener).activity.subtitleSheet.findViewById(R.id.speed_seekbar);
        ((ImageView) ((ControlClickListener) this.listener).activity.subtitleSheet.findViewById(R.id.img_close)).setOnClickListener(new ControlClickListener(((ControlClickListener) this.listener).activity, 14));
        // Exact float matching again. 0.0 and 1.0 both select the second option at progress 50,
        // and values outside the five listed leave everything unchanged.
        float savedSpeed = PrefsManager.getInstance().getSpeed();
        if (savedSpeed == 0.0f) {
            seekBar.setProgress(50);
            ((ControlClickListener) this.listener).activity.setPlaybackSpeed(1.0f);
            ((ControlClickListener) this.listener).activity.speedButton.setImageResource(R.drawable.speed_2);
            textView.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView3.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.white));
            textView3.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 0.5f) {
            seekBar.setProgress(0);
            ((ControlClickListener) this.listener).activity.setPlaybackSpeed(0.5f);
            ((ControlClickListener) this.listener).activity.speedButton.setImageResource(R.drawable.speed_1);
            textView.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView2.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.white));
            textView2.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 1.0f) {
            seekBar.setProgress(50);
            ((ControlClickListener) this.listener).activity.setPlaybackSpeed(1.0f);
            ((ControlClickListener) this.listener).activity.speedButton.setImageResource(R.drawable.speed_2);
            textView.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView3.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.white));
            textView3.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 1.5f) {
            seekBar.setProgress(75);
            ((ControlClickListener) this.listener).activity.setPlaybackSpeed(1.5f);
            ((ControlClickListener) this.listener).activity.speedButton.setImageResource(R.drawable.speed_3);
            textView.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView4.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.white));
            textView4.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
        } else if (savedSpeed == 2.0f) {
            seekBar.setProgress(100);
            ((ControlClickListener) this.listener).activity.setPlaybackSpeed(2.0f);
            ((ControlClickListener) this.listener).activity.speedButton.setImageResource(R.drawable.speed_4);
            textView.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView2.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView3.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.speedvaluebg));
            textView4.setBackground(((ControlClickListener) this.listener).activity.getResources().getDrawable(R.drawable.selectspeedbg));
            textView.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView2.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView3.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.notselectcolor));
            textView4.setTextColor(((ControlClickListener) this.listener).activity.getResources().getColor(R.color.white));
        }
        // Code 2 tells SpeedSeekBarListener it is serving this activity. The four options use
        // SpeedOptionClickListener with indexes 0 to 3.
        seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(((ControlClickListener) this.listener).activity, textView, textView2, textView3, textView4, 2));
        textView.setOnClickListener(new SpeedOptionClickListener(((ControlClickListener) this.listener).activity, seekBar, textView, textView2, textView3, textView4, 0));
        textView2.setOnClickListener(new SpeedOptionClickListener(((ControlClickListener) this.listener).activity, seekBar, textView, textView2, textView3, textView4, 1));
        textView3.setOnClickListener(new SpeedOptionClickListener(((ControlClickListener) this.listener).activity, seekBar, textView, textView2, textView3, textView4, 2));
        textView4.setOnClickListener(new SpeedOptionClickListener(((ControlClickListener) this.listener).activity, seekBar, textView, textView2, textView3, textView4, 3));
        ((ControlClickListener) this.listener).activity.subtitleSheet.show();
    }

    /**
     * Fill preset for WpVideoPlayerActivity. The playbackRate field is used here as the zoom
     * scale, 1.1 on both axes, and the next tap goes to volumeListener.
     */
    private void fullScreenMode(Animation animation) {
        ((ControlClickListener) this.listener).activity.playbackRate = 1.1f;
        ((ControlClickListener) this.listener).activity.zoomLayout.setScaleX(1.1f);
        ((ControlClickListener) this.listener).activity.zoomLayout.setScaleY(((ControlClickListener) this.listener).activity.playbackRate);
        ((ControlClickListener) this.listener).activity.playerView.setResizeMode(3);
        // Uses WpVideoPlayerActivity's static player, with scaling mode 1 as in the other presets.
        WpVideoPlayerActivity.player.setVideoScalingMode(1);
        ((ControlClickListener) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom2);
        Toast.makeText(((ControlClickListener) this.listener).activity, ((ControlClickListener) this.listener).activity.getResources().getString(R.string.full_screen), 0).show();
        ((ControlClickListener) this.listener).activity.scalingButton.setOnClickListener(((ControlClickListener) this.listener).activity.volumeListener);
    }

    /**
     * Fit preset at 1.5x for WpVideoPlayerActivity, handing the next tap to zoomTouchListener. It
     * is also the default branch, so any code from 29 upward or below 0 lands here.
     */
    private void defaultZoomSet(Animation animation) {
        ((ControlClickListener) this.listener).activity.playerView.setResizeMode(0);
        WpVideoPlayerActivity.player.setVideoScalingMode(1);
        ((ControlClickListener) this.listener).activity.playbackRate = 1.5f;
        ((ControlClickListener) this.listener).activity.zoomLayout.setScaleX(1.5f);
        ((ControlClickListener) this.listener).activity.zoomLayout.setScaleY(((ControlClickListener) this.listener).activity.playbackRate);
        ((ControlClickListener) this.listener).activity.scalingButton.setImageResource(R.drawable.ic_zoom3);
        Toast.makeText(((ControlClickListener) this.listener).activity, ((ControlClickListener) this.listener).activity.getResources().getString(R.string.zoom), 0).show();
        ((ControlClickListener) this.listener).activity.scalingButton.setOnClickListener(((ControlClickListener) this.listener).activity.zoomTouchListener);
    }

    /**
     * Each case calls one action and returns. For example, eventCode 21 runs playNextVideo, and 40
     * or -1 runs defaultZoomSet, because the default branch catches every value not listed.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // 0-11: OpenVideoActivity, 12: status preview, 13-24: VideoPlayerActivity, 25 and up: WpVideoPlayerActivity
        switch (this.eventCode) {
            case 0:
                processStep14(animation);
                return;
            case 1:
                previousStep13(animation);
                return;
            case 2:
                truncateStep15(animation);
                return;
            case 3:
                processStep16(animation);
                return;
            case 4:
                finishStep17(animation);
                return;
            case 5:
                forthSpeedStep18(animation);
                return;
            case 6:
                thirdScaleStep19(animation);
                return;
            case 7:
                doStep20(animation);
                return;
            case 8:
                secondSpeedStep21(animation);
                return;
            case 9:
                abstractMethodStep22(animation);
                return;
            case 10:
                equalizerStep23(animation);
                return;
            case 11:
                changeColorStep24(animation);
                return;
            case 12:
                doStep25(animation);
                return;
            case 13:
                doStep26(animation);
                return;
            case 14:
                doStep27(animation);
                return;
            case 15:
                finishStep28(animation);
                return;
            case 16:
                doStep29(animation);
                return;
            case 17:
                doStep30(animation);
                return;
            case 18:
                doStep31(animation);
                return;
            case 19:
                doStep32(animation);
                return;
            case 20:
                doStep33(animation);
                return;
            case 21:
                doStep34(animation);
                return;
            case 22:
                doStep35(animation);
                return;
            case 23:
                doStep36(animation);
                return;
            case 24:
                doStep37(animation);
                return;
            case 25:
                applyBrightness(animation);
                return;
            case 26:
                assignPopupMenu(animation);
                return;
            case 27:
                customSpeedDialog(animation);
                return;
            case 28:
                fullScreenMode(animation);
                return;
            default:
                defaultZoomSet(animation);
                return;
        }
    }

    /**
     * No action is taken at animation start for any code. The switch has no cases.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.eventCode) {
        }
    }

    /**
     * Repeats of the animation trigger nothing for any code, so an action runs once per end
     * callback.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.eventCode) {
        }
    }
}
