/*
 * Shows four PIN indicators and a message line, collects digit keys into fixed four-slot arrays,
 * and then either checks them against a stored PIN or records a new PIN in two steps. The owning
 * AdvancedPinView sets mode, setupStep, expectedPin and the listeners, and AdvancedPinKeyboardView
 * forwards each key to onKeyPressed. entryIndex tracks the last filled slot, from -1 for none to 3
 * for full, and reaching 3 triggers checkPin. Setup saves a matching PIN under the "PinLock" key
 * through SettingsStore, and authentication compares against the value read from that key.
 */
package com.telvebex.privategallery.album.mangePinLock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvebex.privategallery.album.ActionRunnable;
import com.telvebex.privategallery.album.ActionRunnable2;
import com.telvebex.privategallery.album.GalleryCallback;
import com.telvebex.privategallery.album.GalleryMarker;
import com.telvebex.privategallery.album.PinButton;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.SettingsStore;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.activity.PrivateSetLockActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;

public class AdvancedPinEntryView extends LinearLayout {

    public final AdvancedPinImageView[] pinViews = new AdvancedPinImageView[4];
    /**
     * enteredPin holds the first entry in setup and the only entry when authenticating; confirmPin
     * holds the second setup entry. clearDigits sets every slot of both to -1.
     */
    public final int[] enteredPin = new int[4];
    public final int[] confirmPin = new int[4];
    public GalleryMarker authenticationListener;
    public GalleryCallback setupListener;
    /**
     * Index of the last filled slot, -1 when none; each key moves it by at most one step, staying
     * within -1 to 3.
     */
    public int entryIndex = -1;
    public TextView messageView;

    public int mode = -1; // AUTHENTICATE = 1, SETUP = 2
    public int setupStep; // SETUP_STEP_CHOOSE = 1, SETUP_STEP_CONFIRM = 2
    public String expectedPin;
    public String message = "";

    // ----------------------------------------------------------------------------------------
    // Constructors
    // ----------------------------------------------------------------------------------------
    public AdvancedPinEntryView(Context context) {
        super(context);
        initViews();
    }

    public AdvancedPinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AdvancedPinEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    // ----------------------------------------------------------------------------------------
    // Initialization & UI
    // ----------------------------------------------------------------------------------------
    public final void initViews() {
        // Both -1 arguments are MATCH_PARENT. Inflating with a null root and then calling addView
        // applies these parameters, so the layout fills this view.
        LayoutParams linearLayoutParams = new LayoutParams(-1, -1);
        View pinEntryView = inflate(getContext(), R.layout.pin_entry, null);

        pinViews[0] = pinEntryView.findViewById(R.id.pe0);
        pinViews[1] = pinEntryView.findViewById(R.id.pe1);
        pinViews[2] = pinEntryView.findViewById(R.id.pe2);
        pinViews[3] = pinEntryView.findViewById(R.id.pe3);

        messageView = pinEntryView.findViewById(R.id.tvMessage);

        addView(pinEntryView, linearLayoutParams);
    }

    public final void showErrorShake() {
        for (AdvancedPinImageView pinView : pinViews) {
            pinView.getClass();
            // Each indicator slides through the keyframes out to -8 and 8 pixels and back to 0. At
            // 200 ms per run with two repeats, the shake lasts 600 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(pinView, "translationX", -2.0f, -4.0f, -6.0f, -8.0f, -6.0f, -4.0f, -2.0f, 0.0f, 2.0f, 4.0f, 6.0f, 8.0f, 6.0f, 4.0f, 2.0f, 0.0f);
            animator.setDuration(200L);
            animator.setRepeatCount(2);
            animator.start();
        }

        Vibrator vibrator = (Vibrator) getContext().getSystemService("vibrator");
        // For vibrate(long[], int) the first entry is the wait before turning on and the second is
        // the on time, so the device waits 100 ms and then buzzes for 200 ms; -1 means the pattern
        // does not repeat.
        long[] pattern = {100L, 200L};

        vibrator.vibrate(pattern, -1);
    }

    /**
     * Concatenates each digit's decimal text, so {1, 2, 3, 4} gives "1234" and a cleared array
     * {-1, -1, -1, -1} gives "-1-1-1-1".
     */
    public static String digitsToString(int[] digits) {
        String pin = "";

        for (int digit : digits) {
            pin += digit;
        }

        return pin;
    }

    // ----------------------------------------------------------------------------------------
    // Core Logic (Key Press and Check)
    // ----------------------------------------------------------------------------------------

    // Key ordinals 0-9 are digits, 11 deletes the last digit
    public final void onKeyPressed(PinButton button) throws Exception {
        int mode = this.mode;
        if (mode == -1) {
            // A key that arrives before setModeAuthenticate or setModeSetup reaches this throw;
            // the keyboard view catches it and prints it.
            throw new Exception("Mode is not set");
        }

        AdvancedPinImageView[] imageViews = pinViews;
        int[] intArray = enteredPin;

        if (mode == 2) {
            switch (button.ordinal()) {
                // Delete only deselects the last indicator and steps entryIndex back. The digit
                // stays in the array until the next key overwrites it.
                case 11 -> {
                    int newIndex = entryIndex;
                    if (newIndex > -1) {
                        imageViews[newIndex].setSelected(false);
                        entryIndex--;
                    }
                }
                case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                    if (entryIndex == -1 && setupStep == 1) {
                        messageView.setText(R.string.enter_pin);
                    }
                    int index = entryIndex;
                    // Example: from entryIndex 1, a press of 7 moves to slot 2, lights that
                    // indicator and stores 7 in enteredPin during step 1 or in confirmPin during
                    // step 2. When entryIndex is already 3, nothing is stored.
                    if (index >= -1 && index <= 2) {
                        entryIndex = index + 1;
                        imageViews[entryIndex].setSelected(true);
                        int setup = setupStep;
                        if (setup == 1) {
                            intArray[entryIndex] = button.ordinal();
                        } else if (setup == 2) {
                            confirmPin[entryIndex] = button.ordinal();
                        }
                    }

                    // After entering the 4 digits, compare the values to see if they match
                    if (entryIndex == 3) {
                        checkPin();
                    }
                }
            }
        } else if (mode == 1) {
            switch (button.ordinal()) {
                case 11 -> {
                    int newIndex = entryIndex;
                    if (newIndex > -1) {
                        imageViews[newIndex].setSelected(false);
                        entryIndex--;
                    }
                }
                case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                    if (entryIndex == -1 && setupStep == 1) {
                        // Keeps the old-PIN prompt instead of the unlock prompt when message was
                        // set to that exact string through setMsg.
                        if (message.equals(getContext().getResources().getString(R.string.old_pin))) {
                            messageView.setText(R.string.old_pin);
                        } else {
                            messageView.setText(R.string.enter_pin_to_unlock);
                        }
                    }

                    int newIndex = entryIndex;
                    if (newIndex >= -1 && newIndex <= 2) {
                        entryIndex = newIndex + 1;
                        imageViews[entryIndex].setSelected(true);
                        intArray[entryIndex] = button.ordinal();
                    }

                    // After entering the 4 digits, compare the values to see if they match
                    if (entryIndex == 3) {
                        checkPin();
                    }
                }
            }
        }
    }

    public final void checkPin() {
        if (mode == 2) {
            int setup = setupStep;
            // Step 1 only keeps the first entry in enteredPin and switches to the confirm prompt.
            // resetEntry sets entryIndex to -1, so the second entry starts again at slot 0 and
            // goes into confirmPin.
            if (setup == 1) {
                messageView.setText(R.string.confirm_pin);
                setupStep = 2;

                if (setupListener != null) {
                    digitsToString(enteredPin);
                }

                resetEntry();
            } else if (setup == 2) {
                resetEntry();

                GalleryCallback listener = setupListener;
                if (listener != null) {
                    digitsToString(confirmPin);
                }

                boolean didSucceed = false;
                int i = 0;
                String pinString = "";

                // Compares slot by slot while building pinString from enteredPin, and sets
                // didSucceed only when all four slots match. Example: 1,2,3,4 against 1,2,3,4 ends
                // with i at 4 and pinString "1234", while 1,2,5,4 stops at i 2.
                while (true) {
                    if (i >= 4) {
                        didSucceed = true;
                        break;
                    }

                    pinString = WindowUtils.stringBuilderOf(pinString).append(enteredPin[i]).toString();
                    if (enteredPin[i] != confirmPin[i]) {
                        break;
                    }

                    ++i;
                }

                // On a match the PIN is saved under "PinLock", the key setModeAuthenticate reads
                // later. The setup listener must be a SetLockAdvancedActivity: its question dialog
                // is shown, its primary view is focused, and an ActionRunnable2 is posted after
                // 500 ms.
                if (didSucceed) {
                    SettingsStore.putString(getContext(), "PinLock", pinString);
                    GalleryCallback callback = setupListener;
                    if (callback != null) {
                        SetLockAdvancedActivity setLockActivity = (SetLockAdvancedActivity) callback;
                        if (!setLockActivity.questionDialog.isShowing()) {
                            setLockActivity.questionDialog.show();
                        }
                        ((EditText) setLockActivity.binding.primaryView).requestFocus();
                        new Handler().postDelayed(new ActionRunnable2(setLockActivity, 19), 500L);
                    }
                    return;
                }

                // On a mismatch both arrays are cleared and setupStep returns to 1, so the PIN has
                // to be chosen again from the first step.
                showErrorShake();
                setupStep = 1;
                messageView.setText(R.string.pin_mismatch);
                resetEntry();
                clearDigits();
            }
        } else if (mode == 1) {
            // equalsIgnoreCase compares the stored string with the digits joined by
            // digitsToString, so a stored "0042" matches the keys 0, 0, 4, 2.
            if (!expectedPin.equalsIgnoreCase(digitsToString(enteredPin))) {
                GalleryMarker marker = authenticationListener;
                if (marker != null) {
                    ((PrivateSetLockActivity) marker).pinView.pinEntryView.resetEntry();
                }

                showErrorShake();
                resetEntry();
                clearDigits();

                if (entryIndex >= 0) {
                    pinViews[entryIndex].setSelected(true);
                }
                messageView.setText(R.string.wrong_pin);

                // Each wrong PIN adds one to the activity's currentPinIndex; when it reaches 3,
                // for example on the third failure starting from 0, the forgot-password view is
                // shown.
                GalleryMarker listener = authenticationListener;
                if (listener != null) {
                    PrivateSetLockActivity activity = (PrivateSetLockActivity) listener;
                    int newIndex = activity.currentPinIndex + 1;
                    activity.currentPinIndex = newIndex;

                    if (newIndex == 3) {
                        activity.forgotPassView.setVisibility(View.VISIBLE);
                    }

                    entryIndex = -1;
                }
            } else {
                // On a correct PIN the listener activity hides its PIN container, finishes itself
                // and starts ShowPrivateDataActivity; with no listener, nothing else happens.
                GalleryMarker marker = authenticationListener;
                if (marker != null) {
                    PrivateSetLockActivity activity = (PrivateSetLockActivity) marker;
                    activity.pinView.pinEntryView.resetEntry();

                    activity.pinContainer.setVisibility(View.GONE);

                    activity.finish();

                    activity.startActivity(new Intent(activity, ShowPrivateDataActivity.class));
                }
            }
        }
    }

    // ----------------------------------------------------------------------------------------
    // Utility and Setters
    // ----------------------------------------------------------------------------------------

    public final void resetEntry() {
        // entryIndex drops to -1 at once so the next key starts at slot 0. The rest of the reset
        // runs in an ActionRunnable posted on this view 100 ms later.
        entryIndex = -1;
        postDelayed(new ActionRunnable(this, 0), 100L);
    }

    public final void clearDigits() {
        for (int i = 0; i < 4; i++) {
            enteredPin[i] = -1;
            confirmPin[i] = -1;
        }
    }

    public void setGsetupListener(GalleryCallback listener) {
        setupListener = listener;
    }

    public void setMsg(String msg) {
        message = msg;
        messageView.setText(msg);
    }

    public void setupAuthenticationListener(GalleryMarker listener) {
        authenticationListener = listener;
    }
}
