/*
 * One click listener for the settings screen, with the mode picking the action. 0 opens a share
 * chooser with the store link. 1 flips switch0 and stores the opposite value under "recyclemove".
 * 2 marks a theme click and defers the rest. 3 goes back, 4 opens SetLanguageActivity, 5 opens the
 * privacy policy, and any other mode opens the store page.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.List;

public final class SettingsActionListener implements View.OnClickListener {

    public SettingsActionListener(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.activity = settingActivity;
    }

    public final SettingActivity activity;
    public final int mode;


    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            SettingActivity settingActivity = this.activity;
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", settingActivity.getResources().getString(R.string.app_name1));
                // The share text ends with a store link built from this app's package name.
                intent.putExtra("android.intent.extra.TEXT", settingActivity.getResources().getString(R.string.txt_share_app_message) + "\n\nhttps://play.google.com/store/apps/details?id=" + settingActivity.getPackageName());
                Intent createChooser = Intent.createChooser(intent, "Choose one");
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
                // default category are listed.
                List<ResolveInfo> queryIntentActivities = settingActivity.getPackageManager().queryIntentActivities(createChooser, 65536);
                if (!queryIntentActivities.isEmpty()) {
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        // Flags 3 = read (1) | write (2) grant each listed package URI access to
                        // the chooser's data.
                        settingActivity.grantUriPermission(resolveInfo.activityInfo.packageName, createChooser.getData(), 3);
                    }
                }
                settingActivity.startActivity(createChooser);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            case 1:
            SettingActivity settingActivity2 = this.activity;
            // The stored value is the inverse of the switch: turning switch0 off stores true, and
            // turning it on stores false.
            if (settingActivity2.binding.switch0.isChecked()) {
                settingActivity2.binding.switch0.setChecked(false);
                PrefsManager.getInstance().putBoolean2("recyclemove", true);
                return;
            }
            settingActivity2.binding.switch0.setChecked(true);
            PrefsManager.getInstance().putBoolean2("recyclemove", false);
            return;
            case 2:
            // The flag is set at once. The rest of the theme action runs in ActionRunnable2
            // after 100 ms.
            Utils.isthemeclick = true;
            new Handler().postDelayed(new ActionRunnable2(this, 20), 100);
            return;
            case 3:
            this.activity.onBackPressed();
            return;
            case 4:
            SettingActivity settingActivity3 = this.activity;
            Intent intent2 = new Intent(settingActivity3, SetLanguageActivity.class);
            intent2.putExtra("clickonsetting", true);
            intent2.putExtra("intentValidation", 1);
            settingActivity3.startActivity(intent2);
            return;
            case 5:
            SettingActivity settingActivity4 = this.activity;
            Utils.openPrivacyPolicy(settingActivity4);


            return;
            default:
            SettingActivity settingActivity5 = this.activity;
            Intent intent3 = new Intent("android.intent.action.VIEW");
            // The URL is built from the installed package name, so it points at this build's own
            // store page.
            intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + settingActivity5.getPackageName()));
            settingActivity5.startActivity(intent3);
            return;
        }
    }
}
