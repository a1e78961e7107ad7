/*
 * Shows the first-launch intro screen, which holds an animation plus frame, privacy and terms
 * layouts, and wires click handlers to StartUpClickListener instances. onCreate checks that every
 * required view exists before building StartUpBinding, so the listeners can use the binding's
 * fields without null checks. Pressing back picks the next screen from a stored flag and the
 * storage permission, starts it, and finishes this screen in every branch.
 */
package com.telvebex.privategallery.album.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.StartUpBinding;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.StartUpClickListener;

public class StartUpActivity extends BaseActivity {
    /**
     * Set in onCreate; it is null before that.
     */
    public StartUpBinding binding;

    public StartUpActivity() {
        super(0);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the next screen is started afterwards in every
        // case.
        super.onBackPressed();
        MainApp.mFirebaseAnalytics.logEvent("StartUpAct_onBack", new Bundle());
        Intent intent;
        // This reads the key "isAppLaunchFirstTime", not the "isFirstTimeAppLaunch" key that
        // SplashActivity reads. While this flag is false, back leads to SetLanguageActivity.
        if (!Utils.getInstance().GetBoolean(this, "isAppLaunchFirstTime")) {
            intent = new Intent(StartUpActivity.this, SetLanguageActivity.class);
            startActivity(intent);
            finish();
        } else if (!Utils.isStoragePermissionGranted(this)) {
            intent=new Intent(StartUpActivity.this, PermissionRequestActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Cleared before MainActivity is opened, as SplashActivity also does on that path.
            Utils.ismainclick = false;
            intent=new Intent(StartUpActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        View view = getLayoutInflater().inflate(R.layout.activity_start_up, null, false);
        LinearLayout bottom = ViewBindings.findChildViewById(view, R.id.bottom);
        FrameLayout llFrame = ViewBindings.findChildViewById(view, R.id.ll_frame);
        LinearLayout llPrivacy = ViewBindings.findChildViewById(view, R.id.ll_privacy);
        LinearLayout llTerms = ViewBindings.findChildViewById(view, R.id.ll_terms);
        LottieAnimationView startAnim = ViewBindings.findChildViewById(view, R.id.startAnim);
        // Views are checked in the order bottom, ll_frame, ll_privacy, ll_terms, startAnim, and
        // the exception names the first one missing. bottom is only checked; it is not passed to
        // the binding.
        int missingId = 0;
        if (bottom == null) {
            missingId = R.id.bottom;
        } else if (llFrame == null) {
            missingId = R.id.ll_frame;
        } else if (llPrivacy == null) {
            missingId = R.id.ll_privacy;
        } else if (llTerms == null) {
            missingId = R.id.ll_terms;
        } else if (startAnim == null) {
            missingId = R.id.startAnim;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new StartUpBinding(root, llFrame, llPrivacy, llTerms, startAnim);
        setContentView(root);

        if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
            Utils.setLightStatusBar(this);
        } else {
            Utils.setDarkStatusBar(this);
        }
        ((LottieAnimationView) binding.animView).setOnClickListener(new StartUpClickListener(this,0));
        // StartUpClickListener is attached with type 0 to the animation view, type 1 to the frame
        // and type 2 to the terms layout. The privacy layout gets no listener here.
        binding.llFrame.setOnClickListener(new StartUpClickListener(this,1));
        ((LinearLayout) binding.llTerms).setOnClickListener(new StartUpClickListener(this,2));
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StartUpAct_onCreate");
    }
}
