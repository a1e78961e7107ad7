/*
 * Shows a PIN view in authenticate mode and prepares a non-cancelable forgot-password dialog from
 * layout_forgot_pass, wiring both to PinLockClickListener with indexes 0 to 3. onCreate sets the
 * content view before any findViewById call, builds the dialog binding first, and throws naming
 * the first missing dialog view. The dialog is created but not shown here; it stays in
 * forgotPassDialog with forgotPassBinding. Back presses run the default handling, then
 * Intergoogleads.googleinter_show, then analytics.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.SettingsStore;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.GalleryMarker;
import com.telvebex.privategallery.album.PinLockClickListener;
import com.telvebex.privategallery.album.SetLanguageBinding;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.mangePinLock.AdvancedPinView;

public class PrivateSetLockActivity extends BaseActivity implements GalleryMarker {
    /**
     * Digit key IDs in keypad order 1 to 9, then 0. pinDots is filled index by index from this
     * array, so pinDots[9] is the 0 key, and the array must keep ten entries to match that loop.
     */
    public final int[] pinIds = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9, R.id.pin0};
    public RelativeLayout pinContainer;
    public LinearLayout lockLayout;
    public AdvancedPinView pinView;
    public RelativeLayout dotContainer;
    public TextView forgotPassView;
    public ImageView backButton;
    public ImageView[] pinDots;
    public InputMethodManager inputMethodManager;
    public int currentPinIndex = 0;
    public SetLanguageBinding forgotPassBinding;
    public Dialog forgotPassDialog;

    public PrivateSetLockActivity() {
        super(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling, with the same name that is logged next.
        Intergoogleads.googleinter_show(this, "PrivateSetLockAct_onBack");
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateSetLockAct_onBack");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        setContentView(R.layout.activity_privateset_lock);
        MainApp.mFirebaseAnalytics.logEvent("PrivateSetLockAct_onCreate", new Bundle());

        // The dialog layout is inflated with no parent; i tracks the ID being looked up, so the
        // exception at the end names the view that was missing.
        View inflate = getLayoutInflater().inflate(R.layout.layout_forgot_pass, (ViewGroup) null, false);
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnBack);
        if (imageView != null) {
            i = R.id.edtPass;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtPass);
            if (editText != null) {
                i = R.id.edtQue;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.edtQue);
                if (textView != null) {
                    // The root is cast to RelativeLayout without a check; a different root type
                    // fails with ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = R.id.lin_pin;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lin_pin);
                    if (linearLayout != null) {
                        i = R.id.llDone;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDone);
                        if (linearLayout2 != null) {
                            i = R.id.txtPass;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtPass);
                            if (textView2 != null) {
                                forgotPassBinding = new SetLanguageBinding(relativeLayout, imageView, editText, textView, linearLayout, linearLayout2, textView2);
                                Dialog dialog = new Dialog(this, R.style.TransparentDialog);
                                this.forgotPassDialog = dialog;
                                dialog.setContentView(forgotPassBinding.contentFrame);
                                this.forgotPassDialog.setCancelable(false);
                                this.forgotPassDialog.setCanceledOnTouchOutside(false);
                                // Gravity 17 is Gravity.CENTER and layout (-1, -2) is full width
                                // with wrapped height; the dialog ignores back presses and outside
                                // touches.
                                this.forgotPassDialog.getWindow().setGravity(17);
                                WindowUtils.setWindowBackground(this.forgotPassDialog.getWindow(), 0);
                                this.forgotPassDialog.getWindow().setLayout(-1, -2);

                                // These two dialog views get listener indexes 2 and 3; the back
                                // arrow and forgot-password text below get 0 and 1.
                                this.forgotPassBinding.language.setOnClickListener(new PinLockClickListener(this, 2));
                                ((LinearLayout) this.forgotPassBinding.languageFlagImage).setOnClickListener(new PinLockClickListener(this, 3));


                                this.pinContainer = findViewById(R.id.rlPin);
                                this.lockLayout = findViewById(R.id.layoutLock);
                                this.pinView = findViewById(R.id.pinView);
                                this.dotContainer = findViewById(R.id.relDot);
                                // The activity passes itself, as a GalleryMarker, to the pin view
                                // in authenticate mode.
                                this.pinView.setModeAuthenticate(this);
                                this.forgotPassView = findViewById(R.id.tvForgotpass);
                                this.backButton = findViewById(R.id.iv_back);
                                this.inputMethodManager = (InputMethodManager) getSystemService("input_method");
                                ((TextView) this.forgotPassBinding.viewFlag).setText(SettingsStore.getString(this, "SecurityQue"));
                                // After the security question stored under "SecurityQue" is shown
                                // in the dialog, each key view is looked up through pinIds. A
                                // missing ID leaves a null entry here rather than throwing, unlike
                                // the dialog lookups.
                                this.pinDots = new ImageView[10];
                                for (int i2 = 0; i2 < 10; i2++) {
                                    this.pinDots[i2] = findViewById(this.pinIds[i2]);
                                }
                                this.forgotPassBinding.rootView.setVisibility(View.VISIBLE);
                                ((TextView) this.forgotPassBinding.languageList).setVisibility(View.GONE);
                                this.backButton.setOnClickListener(new PinLockClickListener(this, 0));
                                // INVISIBLE rather than GONE keeps the dot row's space in the
                                // layout.
                                this.dotContainer.setVisibility(View.INVISIBLE);
                                this.forgotPassView.setOnClickListener(new PinLockClickListener(this, 1));
                                // Hidden until the third wrong PIN (AdvancedPinEntryView.checkPin).
                                this.forgotPassView.setVisibility(View.GONE);
                                // The PIN container is made visible last, after every listener is
                                // attached.
                                this.pinContainer.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the six dialog lookups returned null; getResourceName turns i
        // into the readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // No menu item is handled here; the result is always the superclass's.
        int itemId = menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }

}
