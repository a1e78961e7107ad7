/*
 * Inflates the on-screen PIN keypad, attaches a PinKeyClickListener to each of its twelve keys,
 * and passes key presses to the AdvancedPinEntryView it is linked to. The link comes from
 * setGpinEntryView, which AdvancedPinView calls after inflating both views; until then setListener
 * drops every key. vibrateOnKey gives key feedback only when the "Vibrate" setting is "1".
 */
package com.telvebex.privategallery.album.mangePinLock;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvebex.privategallery.album.PinButton;
import com.telvebex.privategallery.album.PinKeyClickListener;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.SettingsStore;

public class AdvancedPinKeyboardView extends LinearLayout {

    // Key Buttons
    public RelativeLayout key0Button;
    public RelativeLayout key1Button;
    public RelativeLayout key2Button;
    public RelativeLayout key3Button;
    public RelativeLayout key4Button;
    public RelativeLayout key5Button;
    public RelativeLayout key6Button;
    public RelativeLayout key7Button;
    public RelativeLayout key8Button;
    public RelativeLayout key9Button;
    public RelativeLayout deleteButton;
    public RelativeLayout dotButton;
    public AdvancedPinEntryView pinEntryView;

    public AdvancedPinKeyboardView(Context context) {
        super(context);
        initView();
    }

    public AdvancedPinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdvancedPinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        // Both -1 arguments are MATCH_PARENT, so the keypad layout fills this view.
        LayoutParams linearLayoutParams = new LayoutParams(-1, -1);
        View pinKeyboardView = inflate(getContext(), R.layout.pin_keyboard, null);

        // Buttons must be looked up before listeners are attached, because setupListeners
        // dereferences every button field.
        setupButtons(pinKeyboardView);
        setupListeners(this.getContext());
        addView(pinKeyboardView, linearLayoutParams);
    }

    private void setupButtons(View pinKeyboardView) {
        key0Button = pinKeyboardView.findViewById(R.id.rel0);
        key1Button = pinKeyboardView.findViewById(R.id.rel1);
        key2Button = pinKeyboardView.findViewById(R.id.rel2);
        key3Button = pinKeyboardView.findViewById(R.id.rel3);
        key4Button = pinKeyboardView.findViewById(R.id.rel4);
        key5Button = pinKeyboardView.findViewById(R.id.rel5);
        key6Button = pinKeyboardView.findViewById(R.id.rel6);
        key7Button = pinKeyboardView.findViewById(R.id.rel7);
        key8Button = pinKeyboardView.findViewById(R.id.rel8);
        key9Button = pinKeyboardView.findViewById(R.id.rel9);
        deleteButton = pinKeyboardView.findViewById(R.id.relDelete);
        dotButton = pinKeyboardView.findViewById(R.id.relDot);
    }

    private void setupListeners(Context context) {
        // Sets the listeners
        key0Button.setOnClickListener(new PinKeyClickListener(this, 3));
        key1Button.setOnClickListener(new PinKeyClickListener(this, 4));
        key2Button.setOnClickListener(new PinKeyClickListener(this, 5));
        key3Button.setOnClickListener(new PinKeyClickListener(this, 6));
        key4Button.setOnClickListener(new PinKeyClickListener(this, 7));
        key5Button.setOnClickListener(new PinKeyClickListener(this, 8));
        key6Button.setOnClickListener(new PinKeyClickListener(this, 9));
        key7Button.setOnClickListener(new PinKeyClickListener(this, 10));
        key8Button.setOnClickListener(new PinKeyClickListener(this, 11));
        key9Button.setOnClickListener(new PinKeyClickListener(this, 0));
        dotButton.setOnClickListener(new PinKeyClickListener(this, 1));
        deleteButton.setOnClickListener(new PinKeyClickListener(this, 2));
    }

    public final void vibrateOnKey() {
        String vibration;
        vibration = SettingsStore.getString(this.getContext(), "Vibrate");
        // Any stored value other than "1" leaves the keypad silent. When it is enabled, each call
        // gives a single 50 ms vibration if the device has a vibrator.
        if (vibration.equals("1")) {
            Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

            if (vib.hasVibrator()) {
                long vibrationDuration = 50L;
                vib.vibrate(vibrationDuration);
            }
        }
    }

    // Setters
    public void setGpinEntryView(AdvancedPinEntryView gpinEntryView) {
        pinEntryView = gpinEntryView;

    }


    public void setListener(PinButton button) {
        try {
            // Keys pressed before setGpinEntryView are ignored. The exception that onKeyPressed
            // throws when no mode is set is caught here and printed, so the keypad keeps running.
            if (pinEntryView != null) {
                pinEntryView.onKeyPressed(button);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
