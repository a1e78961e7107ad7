/*
 * Builds the equalizer panel entirely in code and keeps three audio effects in step with it.
 * onCreate opens the effects on the session from the arguments and replays the settings held in
 * Debouncer. If that throws, all three effects are released, and onCreateView shows a toast and
 * returns an empty frame. Otherwise onCreateView reads the band count, level range and preset
 * names from the Equalizer to build the switch, spinner, chart and sliders, each wired to a
 * listener that holds this fragment. bandDisplay and updater let those listeners redraw the chart,
 * and they exist only once the view is built; onDestroy releases the effects.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.db.chart.model.LineSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.LineChartView;

import java.util.ArrayList;

/**
 * Equalizer panel the video players show in R.id.eqFrame. It binds an Equalizer, a BassBoost and a
 * PresetReverb to the audio session passed as "audio_session_id" and offers five band sliders with
 * a line chart of the levels, a preset spinner, bass and reverb sliders and an on/off switch. The
 * settings are kept in Debouncer and applied again to the next session.
 */
public final class EqualizerFragment extends Fragment {
    /**
     * onCreate reads this key with a default of 0, so missing arguments also leave the session at
     * 0.
     */
    public static final String ARG_AUDIO_SESSION_ID = "audio_session_id";
    /**
     * Accent of the switch, sliders and chart line; the players set it before creating the panel.
     */
    public static int themeColor = Color.parseColor("#1A78F2");

    public Context context;
    public int audioSessionId;
    /**
     * Null after a failed setup or after releaseEffects; onCreateView uses this to choose between
     * the full panel and an empty frame.
     */
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public PresetReverb presetControl;
    /**
     * Band levels relative to the lowest level, as the band sliders and the chart show them.
     */
    public final int[] levels = new int[5];
    /**
     * Indexed by band; entries past the device's band count stay null.
     */
    public final SeekBar[] bandSeekBars = new SeekBar[5];
    public Spinner presetSpinner;
    /**
     * Assigned in onCreateView, so this and updater are null until the view exists.
     */
    public BandLine bandDisplay;
    public ChartUpdater updater;
    /**
     * Last position of the reverb slider, 0..19.
     */
    public int presetIndex;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.audioSessionId = arguments.getInt(ARG_AUDIO_SESSION_ID, 0);
        }
        try {
            // The first argument is the effect priority. These constructors throw a
            // RuntimeException when the device or session cannot host the effect, which the catch
            // below handles.
            this.equalizer = new Equalizer(0, this.audioSessionId);
            this.bassBoost = new BassBoost(0, this.audioSessionId);
            this.presetControl = new PresetReverb(0, this.audioSessionId);
            // The stored settings go to the new session first, so sound and controls agree.
            this.bassBoost.setStrength(Debouncer.lastStrength);
            this.presetControl.setPreset(Debouncer.preset);
            // Spinner entry n maps to device preset n - 1, so a stored selection of 3 calls
            // usePreset(2), and 0 replays the manual band levels.
            if (Debouncer.selectedPreset == 0) {
                // The arrays on this class hold five bands, so at most five device bands are used.
                int bands = Math.min(5, this.equalizer.getNumberOfBands());
                for (short band = 0; band < bands; band++) {
                    this.equalizer.setBandLevel(band, (short) Debouncer.bandLevels[band]);
                }
            } else {
                this.equalizer.usePreset((short) (Debouncer.selectedPreset - 1));
            }
            // The single switch state drives all three effects alike.
            this.equalizer.setEnabled(Debouncer.enabled);
            this.bassBoost.setEnabled(Debouncer.enabled);
            this.presetControl.setEnabled(Debouncer.enabled);
        } catch (RuntimeException e) {
            // Some devices offer no effects for a session; the panel then stays empty.
            e.printStackTrace();
            // Releases whichever effects were already built and nulls every field, so the view
            // step sees equalizer == null.
            releaseEffects();
        }
        // Maps the reverb preset (0..6) onto the 0..19 slider: preset 3 gives ceil(57 / 6.0) =
        // ceil(9.5) = 10, and preset 6 gives 19. This still runs after a failed setup.
        this.presetIndex = (int) Math.ceil(Debouncer.preset * 19 / 6.0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();
        // Only a failed or released setup reaches this branch.
        if (this.equalizer == null) {
            Toast.makeText(ctx, "Error while updating Equalizer", Toast.LENGTH_SHORT).show();
            return new FrameLayout(ctx);
        }
        // One tint list is shared by the switch thumb and every slider.
        ColorStateList accent = ColorStateList.valueOf(themeColor);
        ScrollView scrollView = new ScrollView(ctx);
        scrollView.setBackgroundColor(Color.parseColor("#E6000000"));
        // Touches must not fall through to the player below the panel.
        scrollView.setClickable(true);
        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(LinearLayout.VERTICAL);
        // dp(16) is 32 px at density 2.0.
        int padding = dp(16);
        column.setPadding(padding, padding, padding, padding);
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Header: close, title and the on/off switch
        LinearLayout header = new LinearLayout(ctx);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView closeButton = new ImageView(ctx);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new CloseClickListener(this));
        header.addView(closeButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView title = label(ctx, "Equalizer", 18);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        SwitchCompat enableSwitch = new SwitchCompat(ctx);
        enableSwitch.setChecked(Debouncer.enabled);
        enableSwitch.setThumbTintList(accent);
        // The switch starts from the stored state; later changes go through the listener.
        enableSwitch.setOnCheckedChangeListener(new EqualizerEnableListener(this));
        header.addView(enableSwitch);
        column.addView(header);

        // Presets: entry 0 keeps the manual band levels, entry n is device preset n - 1
        ArrayList<String> presetNames = new ArrayList<>();
        presetNames.add("Custom");
        // Device presets follow the "Custom" entry, which keeps spinner positions one above the
        // preset numbers.
        short presetCount = this.equalizer.getNumberOfPresets();
        for (short i = 0; i < presetCount; i++) {
            presetNames.add(this.equalizer.getPresetName(i));
        }
        this.presetSpinner = new Spinner(ctx);
        ArrayAdapter<String> presetAdapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, presetNames);
        presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.presetSpinner.setAdapter(presetAdapter);
        // Clamps a stored selection the device lacks: a stored 12 with 5 device presets (6
        // entries) selects 5. The false argument skips the animation.
        this.presetSpinner.setSelection(Math.min(Debouncer.selectedPreset, presetNames.size() - 1), false);
        this.presetSpinner.setOnItemSelectedListener(new PresetSelectionListener(this));
        column.addView(this.presetSpinner);

        // Band levels are in millibels, for example -1500..1500.
        short[] range = this.equalizer.getBandLevelRange();
        short minLevel = range[0];
        short maxLevel = range[1];
        int bands = Math.min(5, this.equalizer.getNumberOfBands());

        // Chart of the band levels, drawn relative to the lowest level
        LineChartView chart = new LineChartView(ctx);
        LineSet lineSet = new LineSet();
        for (short band = 0; band < bands; band++) {
            // With a minimum of -1500, a band at 0 mB is stored as 1500, so the slider and chart
            // values start at 0.
            this.levels[band] = this.equalizer.getBandLevel(band) - minLevel;
            lineSet.addPoint(frequencyLabel(this.equalizer.getCenterFreq(band)), this.levels[band]);
        }
        lineSet.setColor(themeColor);
        lineSet.setThickness(dp(2));
        lineSet.setSmooth(true);
        lineSet.setDotsColor(themeColor);
        chart.setXAxis(false);
        chart.setYAxis(false);
        chart.setYLabels(AxisController.LabelPosition.NONE);
        chart.setXLabels(AxisController.LabelPosition.OUTSIDE);
        chart.setLabelsColor(Color.WHITE);
        // The max(1) keeps the chart's value range non-empty even if the device reports equal
        // bounds.
        chart.setAxisBorderValues(0, Math.max(1, maxLevel - minLevel));
        chart.addData(lineSet);
        column.addView(chart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));
        // Wraps the same LineSet the chart draws, so later updates change what is shown.
        this.bandDisplay = new BandLine(lineSet);
        this.updater = new ChartUpdater(chart);

        // One slider per band; its id is the band index, which BandLevelListener relies on
        for (short band = 0; band < bands; band++) {
            LinearLayout row = new LinearLayout(ctx);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(label(ctx, frequencyLabel(this.equalizer.getCenterFreq(band)), 14), new LinearLayout.LayoutParams(dp(64), ViewGroup.LayoutParams.WRAP_CONTENT));
            SeekBar seekBar = new SeekBar(ctx);
            seekBar.setId(band);
            // With -1500..1500 the slider runs 0..3000, one step per millibel.
            seekBar.setMax(maxLevel - minLevel);
            seekBar.setProgress(this.levels[band]);
            seekBar.setProgressTintList(accent);
            seekBar.setThumbTintList(accent);
            // The listener gets the band and the offset used above, to relate slider progress back
            // to the band.
            seekBar.setOnSeekBarChangeListener(new BandLevelListener(this, band, minLevel));
            row.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            this.bandSeekBars[band] = seekBar;
            column.addView(row);
        }

        // Bass boost and reverb: 20 steps each, handed to EqualizerSetter modes 0 and 1
        column.addView(label(ctx, "Bass", 14));
        SeekBar bassSeekBar = new SeekBar(ctx);
        bassSeekBar.setMax(19);
        // Bass strength runs 0..1000 and 19 × 52.63158 ≈ 1000, so a strength of 500 gives 500 /
        // 52.63158 = 9.5, which rounds to 10.
        bassSeekBar.setProgress(Math.round(Debouncer.lastStrength / 52.63158f));
        bassSeekBar.setProgressTintList(accent);
        bassSeekBar.setThumbTintList(accent);
        // PositionSeekBarListener passes on only moves made by the user.
        bassSeekBar.setOnSeekBarChangeListener(new PositionSeekBarListener(new EqualizerSetter(this, 0)));
        column.addView(bassSeekBar);
        column.addView(label(ctx, "Reverb", 14));
        SeekBar reverbSeekBar = new SeekBar(ctx);
        reverbSeekBar.setMax(19);
        // Starts at the value computed from Debouncer.preset in onCreate.
        reverbSeekBar.setProgress(this.presetIndex);
        reverbSeekBar.setProgressTintList(accent);
        reverbSeekBar.setThumbTintList(accent);
        reverbSeekBar.setOnSeekBarChangeListener(new PositionSeekBarListener(new EqualizerSetter(this, 1)));
        column.addView(reverbSeekBar);

        // Runs after every point is added, so the chart draws complete data.
        chart.show();
        return scrollView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The effects hold native audio resources that must be freed once the panel goes away.
        releaseEffects();
    }

    /**
     * Each effect is released at most once: nulling the field makes later calls skip it.
     */
    public final void releaseEffects() {
        if (this.equalizer != null) {
            this.equalizer.release();
            this.equalizer = null;
        }
        if (this.bassBoost != null) {
            this.bassBoost.release();
            this.bassBoost = null;
        }
        if (this.presetControl != null) {
            this.presetControl.release();
            this.presetControl = null;
        }
    }

    public final int dp(int value) {
        // The float result is truncated; 16 dp at density 1.5 gives exactly 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Static, so it needs only a Context and no fragment state.
     */
    public static TextView label(Context context, String text, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return textView;
    }

    /**
     * Centre frequencies come in milliHertz: 60000 gives "60Hz", 3600000 gives "3kHz".
     */
    public static String frequencyLabel(int milliHertz) {
        // Both divisions truncate, so 910000 gives "910Hz" and 14000000 gives "14kHz".
        int hertz = milliHertz / 1000;
        return hertz >= 1000 ? (hertz / 1000) + "kHz" : hertz + "Hz";
    }

    /**
     * The band data of the chart; update takes the relative levels the sliders hold.
     */
    public static final class BandLine {
        public final LineSet lineSet;

        public BandLine(LineSet lineSet) {
            this.lineSet = lineSet;
        }

        public final void update(int[] values) {
            // values must have at least lineSet.size() entries; levels has five and the line has
            // at most five points.
            float[] points = new float[this.lineSet.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = values[i];
            }
            // This only changes the data; ChartUpdater.refresh must follow for the change to show.
            this.lineSet.updateValues(points);
        }
    }

    /**
     * Redraws the chart after its data changed.
     */
    public static final class ChartUpdater {
        public final LineChartView chart;

        public ChartUpdater(LineChartView chart) {
            this.chart = chart;
        }

        public final void refresh() {
            // Call after BandLine.update so the new values are drawn.
            this.chart.notifyDataUpdate();
        }
    }

    /**
     * Passes slider moves made by the user on as positions.
     */
    public static final class PositionSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final PositionCallback callback;

        public PositionSeekBarListener(PositionCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set from code is ignored, so only real drags reach the callback.
            if (fromUser) {
                this.callback.onPositionChanged(progress);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Hides the container the panel sits in (R.id.eqFrame), as back does in the players.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public final EqualizerFragment fragment;

        public CloseClickListener(EqualizerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            // getView is null once the view is destroyed. Hiding the parent keeps the fragment and
            // its effects alive.
            View panel = this.fragment.getView();
            if (panel != null && panel.getParent() instanceof View) {
                ((View) panel.getParent()).setVisibility(View.GONE);
            }
        }
    }
}
