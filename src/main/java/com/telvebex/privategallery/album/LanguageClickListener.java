/*
 * Click handler for the language screen. Action 0 goes back; any other action confirms the chosen
 * language. Confirming saves the choice, may request a native ad for that language, and then moves
 * on to MainActivity or to PermissionRequestActivity. The language screen finishes on each
 * confirming path.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PermissionRequestActivity;
import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final SetLanguageActivity activity;

    public LanguageClickListener(SetLanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 is back; every other action value runs the confirm path.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // Nothing is saved until a language is picked; duration 0 is Toast.LENGTH_SHORT.
                if (this.activity.selectedLanguage == null) {
                    SetLanguageActivity setLanguageActivity = this.activity;
                    Toast.makeText(setLanguageActivity.getApplicationContext(), setLanguageActivity.getString(R.string.txt_select_language_first), 0).show();
                    return;
                }
                MainApp.mFirebaseAnalytics.logEvent("language_done", new Bundle());
                // The code and the display name go to Utils storage and the code is also written
                // through PrefsManager under "languagekey"; all writes finish before the value is
                // read back.
                Utils.getInstance().Setstring(this.activity, "app_language", this.activity.selectedLanguage.getCode());
                Utils.getInstance().Setstring(this.activity, "app_language_name", this.activity.selectedLanguage.getName());
                Utils.getInstance().SetBoolean(this.activity, "isFirstTimeAppLaunch", true);
                PrefsManager.getInstance().putString2("languagekey", this.activity.selectedLanguage.getCode());
                // The just-saved code is read back, so an empty stored value skips the native ad
                // request.
                String GetLanguage = Utils.getInstance().GetLanguage(this.activity, "app_language");
                if (GetLanguage.length() != 0) {
                    this.activity.loadNativeAd(this.activity, GetLanguage);
                }
                // MainActivity opens when storage permission is granted or intentValidation is
                // nonzero; otherwise the user is sent to PermissionRequestActivity.
                if (Utils.isStoragePermissionGranted(this.activity) || this.activity.intentValidation != 0) {
                    // Coming from settings differs only by setting Utils.ismainclick before the
                    // same MainActivity intent.
                    if (this.activity.clickedFromSettings) {
                        Utils.ismainclick = true;
                        Intent intent = new Intent(this.activity, MainActivity.class);
                        intent.putExtra("onpermission", true);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                        return;
                    }
                    Intent intent2 = new Intent(this.activity, MainActivity.class);
                    intent2.putExtra("onpermission", true);
                    this.activity.startActivity(intent2);
                    this.activity.finish();
                    return;
                }
                SetLanguageActivity setLanguageActivity2 = this.activity;
                setLanguageActivity2.startActivity(new Intent(setLanguageActivity2, PermissionRequestActivity.class));
                setLanguageActivity2.finish();
                return;
        }
    }
}
