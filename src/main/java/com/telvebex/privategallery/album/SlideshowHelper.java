/*
 * Builds the brightness dialog from brt_dialog_item in a transparent AlertDialog. It restores the
 * saved "brightness" preference into the number label and seek bar. It then attaches
 * SeekBarListener id 0, which applies and saves each change, and BackClickListener id 0, which
 * dismisses this fragment from the close button.
 */
package com.telvebex.privategallery.album;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

public class SlideshowHelper extends AppCompatDialogFragment {
    public SeekBar brightnessSeekBar;
    public TextView brightnessText;
    public ImageView closeButton;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialogTheme);
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.brt_dialog_item, null);
        builder.setView(inflate);
        this.closeButton = (ImageView) inflate.findViewById(R.id.brt_close);
        this.brightnessText = (TextView) inflate.findViewById(R.id.brt_number);
        this.brightnessSeekBar = (SeekBar) inflate.findViewById(R.id.brt_seekbar);
        // Falls back to 50 when no brightness has been saved yet.
        int brightness = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("brightness", 50);
        this.brightnessText.setText(String.valueOf(brightness));
        this.brightnessSeekBar.setProgress(brightness);
        // The listener is attached after setProgress, so restoring the saved value does not run
        // the id 0 branch that rewrites window brightness and the preference.
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        this.closeButton.setOnClickListener(new BackClickListener(this, 0));
        return builder.create();
    }
}
