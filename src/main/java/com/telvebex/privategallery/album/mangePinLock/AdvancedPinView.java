/*
 * Combines the PIN indicator row and the keypad from one inflated layout, links the keypad to the
 * entry view, and switches the entry view into unlock or PIN-setup mode. One of
 * setModeAuthenticate or setModeSetup has to be called before keys are pressed, since the entry
 * view rejects keys while its mode is -1.
 */
package com.telvebex.privategallery.album.mangePinLock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvebex.privategallery.album.GalleryCallback;
import com.telvebex.privategallery.album.GalleryMarker;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.SettingsStore;

public class AdvancedPinView extends LinearLayout {

    public AdvancedPinEntryView pinEntryView;

    public AdvancedPinView(Context context) {
        super(context);
        initView();
    }

    public AdvancedPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdvancedPinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    // Initialization & UI

    public final void initView() {
        LayoutParams linearLayoutParams = new LayoutParams(-1, -1);
        View v = View.inflate(getContext(), R.layout.superpin_view, null);

        pinEntryView = v.findViewById(R.id.pinEntryView);
        AdvancedPinKeyboardView pinKeyboardView = v.findViewById(R.id.pinKeyboardView);

        pinKeyboardView.setGpinEntryView(pinEntryView);

        addView(v, linearLayoutParams);
    }

    public void setMessage(String message) {
        pinEntryView.setMsg(message);
    }

    /**
     * Authentication compares against the PIN saved under "PinLock", the key that setup mode
     * writes. The unlock prompt is shown unless an earlier setMessage set the old-PIN text.
     */
    public void setModeAuthenticate(GalleryMarker listener) {
        pinEntryView.mode = 1;
        pinEntryView.clearDigits();
        pinEntryView.setupStep = 1;
        if (!pinEntryView.message.equals(pinEntryView.getContext().getResources().getString(R.string.old_pin))) {
            pinEntryView.messageView.setText(R.string.enter_pin_to_unlock);
        }
        pinEntryView.expectedPin = SettingsStore.getString(pinEntryView.getContext(), "PinLock");
        pinEntryView.setupAuthenticationListener(listener);
    }

    /**
     * Setup mode starts at step 1 with both digit arrays cleared; no stored PIN is loaded, because
     * a new one is being chosen.
     */
    public void setModeSetup(GalleryCallback listener) {
        pinEntryView.clearDigits();
        pinEntryView.messageView.setText(R.string.enter_pin);
        pinEntryView.mode = 2;
        pinEntryView.setupStep = 1;
        pinEntryView.setGsetupListener(listener);
    }
}
