/*
 * Runs the screen where the user sets up the advanced PIN lock, and builds a security-question
 * dialog alongside it. onCreate first inflates the dialog layout and checks that its answer field,
 * done button and question spinner exist. Only after that does it build the binding and the dialog
 * and look up the main layout's views. A missing view ends in a NullPointerException that names
 * it. The activity hands itself, with an int code, to the pin view and to every click, key and
 * text listener it attaches. The dialog is built here but not shown.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.GalleryCallback;
import com.telvebex.privategallery.album.PrivateAccessDialogBinding;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.SearchTextWatcher;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.mangePinLock.AdvancedPinView;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.SecurityQuestionClickListener;
import com.telvebex.privategallery.album.EnterKeyListener;

import java.util.ArrayList;

/**
 * onCreate passes this instance, which implements GalleryCallback, to pinView.setModeSetup.
 */
public class SetLockAdvancedActivity extends BaseActivity implements GalleryCallback {

    public AdvancedPinView pinView;

    public ImageView backButton;
    /**
     * Ten digit-key view ids in keypad order, 1 through 9 and then 0. onCreate fills pinImageViews
     * by the same index, so index i holds digit (i + 1) % 10.
     */
    public final int[] pinButtonIds = {
            R.id.pin1,
            R.id.pin2,
            R.id.pin3,
            R.id.pin4,
            R.id.pin5,
            R.id.pin6,
            R.id.pin7,
            R.id.pin8,
            R.id.pin9,
            R.id.pin0,
    };
    public ImageView[] pinImageViews;
    /**
     * questionDialog and binding are set in onCreate only when every dialog view is found. Before
     * that, or after a failed onCreate, both stay null.
     */
    public Dialog questionDialog;
    public PrivateAccessDialogBinding binding;

    public SetLockAdvancedActivity() {
        super(0);
    }

    /**
     * Builds a new raw-typed list of five fixed questions on each call. The spinner shows them in
     * this order, so a question's position is its index here: 0 for the nickname question up to 4
     * for the movie question.
     */
    public static ArrayList getSecurityQuestions() {
        ArrayList questions = new ArrayList();
        questions.add("What was your childhood nickname?");
        questions.add("What is your favorite color?");
        questions.add("In which City were you born?");
        questions.add("What is your dream job?");
        questions.add("What is your favorite movie?");
        return questions;
    }

    /**
     * Hides the soft keyboard tied to the answer field's window. binding must already be set by
     * onCreate, or the field access throws a NullPointerException.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((EditText) binding.primaryView).getWindowToken(), 0);
    }


    @Override
    public final void onBackPressed() {
        // The superclass handler runs first. The ad call and the analytics event, both tagged
        // SetLockAdvancedAct_onBack, run after it returns.
        super.onBackPressed();
        Intergoogleads.googleinter_show(this, "SetLockAdvancedAct_onBack");
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SetLockAdvancedAct_onBack");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // The main layout is set before any findViewById call below, because those lookups search
        // it.
        setContentView(R.layout.activity_set_lock_super);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Inflated with no parent. Its required views are checked one by one before anything else
        // is wired, and each failed check falls through to the throw at the end.
        View dialogView = getLayoutInflater().inflate(R.layout.dialoge_security_question, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.etAnswer;
        EditText etAnswer = (EditText) ViewBindings.findChildViewById(dialogView, R.id.etAnswer);
        if (etAnswer != null) {
            missingId = R.id.llDone;
            LinearLayout llDone = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.llDone);
            if (llDone != null) {
                missingId = R.id.materialSpinner;
                MaterialSpinner materialSpinner = (MaterialSpinner) ViewBindings.findChildViewById(dialogView, R.id.materialSpinner);
                if (materialSpinner != null) {
                    binding = new PrivateAccessDialogBinding((RelativeLayout) dialogView, etAnswer, llDone, materialSpinner, 2);
                    questionDialog = new Dialog(this, R.style.TransparentDialog);
                    questionDialog.setContentView(binding.root);
                    // Neither the back key nor a touch outside the window dismisses this dialog.
                    questionDialog.setCancelable(false);
                    questionDialog.setCanceledOnTouchOutside(false);
                    questionDialog.getWindow().setGravity(Gravity.CENTER);
                    WindowUtils.setWindowBackground(questionDialog.getWindow(), 0);
                    // The window fills the screen width and wraps its content height, centered by
                    // the gravity set above.
                    questionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    ((LinearLayout) binding.confirmButton).setOnClickListener(new SecurityQuestionClickListener(this, 2));

                    RelativeLayout topLayout = findViewById(R.id.topLayout);

                    RelativeLayout lockView = findViewById(R.id.lock_view);

                    pinView = (AdvancedPinView) findViewById(R.id.pinView);

                    backButton = findViewById(R.id.iv_back);

                    // Passes this activity to the pin view as its setup-mode target.
                    pinView.setModeSetup(this);
                    RelativeLayout relDot = findViewById(R.id.relDot);

                    // The spinner gets the five questions. The same SecurityQuestionClickListener
                    // class is reused with code 0 on the spinner, 1 on the back button and 2 on
                    // the confirm button; the code is what tells one action from another.
                    ArrayList<Object> items = getSecurityQuestions();
                    ((MaterialSpinner) binding.secondaryView).setItems(items);
                    ((MaterialSpinner) binding.secondaryView).setOnClickListener(new SecurityQuestionClickListener(this, 0));
                    pinImageViews = new ImageView[10];
                    // Example: i = 0 reads R.id.pin1 and i = 9 reads R.id.pin0. The bound of 10
                    // matches the length of both arrays.
                    for (int i = 0; i < 10; i++) {
                        pinImageViews[i] = findViewById(pinButtonIds[i]);
                    }

                    backButton.setOnClickListener(new SecurityQuestionClickListener(this, 1));

                    ((EditText) binding.primaryView).setOnKeyListener(new EnterKeyListener(this));
                    ((EditText) binding.primaryView).addTextChangedListener(new SearchTextWatcher(this, 1));

                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SetLockAdvancedAct_onCreate");
                    // Returning here skips the throw below, which runs only when a dialog view
                    // lookup returned null.
                    return;
                }
            }
        }
        // missingId names the first lookup that failed. For example, it is R.id.llDone when the
        // answer field was found but the done button was not.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed with no action, so the superclass never sees it. Any other
        // item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
