/*
 * Shows a volume dialog whose seek bar and percentage label track the music stream's volume.
 * onCreateDialog inflates the layout and sizes the bar from AudioManager. It attaches a
 * SeekBarListener (code 4) for drags and a BackClickListener (code 10) for closing. A
 * SettingsObserver (code 2) is registered on system settings, so volume changes made elsewhere can
 * refresh the dialog; onDestroyView unregisters it.
 */
package com.telvebex.privategallery.album;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Locale;

public class DialogHelper extends AppCompatDialogFragment {
    public ImageView closeButton;
    public AudioManager audioManager;
    public TextView volumeNumber;
    public SeekBar volumeSeekBar;
    public SettingsObserver volumeObserver;

    /**
     * The volumes are read as doubles so the ratio is not truncated to 0. The percentage is then
     * rounded up; for example, 7 of 15 gives 46.67, which is shown as "47%".
     */
    public final void updateVolumePercent() {
        double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        double volumePercent = Math.ceil((currentVolume / maxVolume) * 100.0);
        volumeNumber.setText(String.format(Locale.getDefault(), "%.0f%%", volumePercent));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.vol_dialog_item, null);
        dialogBuilder.setView(view);
        // While this activity is in front, the hardware volume keys adjust the music stream, the
        // same stream the dialog shows.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        closeButton = view.findViewById(R.id.vol_close);
        volumeNumber = view.findViewById(R.id.vol_number);

        volumeSeekBar = view.findViewById(R.id.vol_seekbar);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The bar's maximum and progress are raw stream steps, so each bar position maps to
        // exactly one volume step.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        updateVolumePercent();
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
        closeButton.setOnClickListener(new BackClickListener(this, 10));
        volumeObserver = new SettingsObserver(this, new Handler(), 2);
        // notifyForDescendants is true, so a change under any system settings URI reaches the
        // observer, not only changes to the base URI.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

        AlertDialog dialog = dialogBuilder.create();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // volumeObserver is only assigned in onCreateDialog, so the null check covers a view
        // destroyed before any dialog was built.
        if (volumeObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(volumeObserver);
        }
    }

}
