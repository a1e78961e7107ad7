package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;

import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.activity.StartUpActivity;
import com.telvebex.privategallery.album.constant.Utils;

/**
 * Click handler of the intro screen. Actions 0 (the start animation) and 1 (the start frame) go on
 * to the language choice, the first step of onboarding; any other action opens the policy page.
 */
public final class StartUpClickListener implements View.OnClickListener {
    public final int action;
    public final StartUpActivity activity;

    public StartUpClickListener(StartUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            case 1:
                // SetLanguageActivity's Done button sets isFirstTimeAppLaunch and routes on to the
                // permission screen or MainActivity, so the intro only has to hand over.
                this.activity.startActivity(new Intent(this.activity, SetLanguageActivity.class));
                this.activity.finish();
                return;
            default:
                Utils.openPrivacyPolicy(this.activity);
                return;
        }
    }
}
