/*
 * Serves several buttons of StatusesActivity, with the type set at construction choosing the
 * action. Type 0 runs back navigation, type 2 moves the pager to page 0, and any other value moves
 * it to page 1. Type 1 checks which of the three package names below are installed and launches
 * the first one found, in the order listed. When none of them is installed, the click does
 * nothing.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.activity.StatusesActivity;

public final class TabClickListener2 implements View.OnClickListener {
    public final int type;
    public final StatusesActivity activity;

    public TabClickListener2(StatusesActivity statusesActivity, int type) {
        this.type = type;
        this.activity = statusesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        StatusesActivity statusesActivity = this.activity;
        switch (i) {
            case 0:
                statusesActivity.onBackPressed();
                return;
            case 1:
                StatusesActivity statusesActivity2 = StatusesActivity.instance;
                PackageManager packageManager = statusesActivity.getPackageManager();
                int i2 = 0;
                int i3 = 0;
                try {
                    // getPackageInfo throws NameNotFoundException for a missing package, which
                    // leaves the flag at 0; reaching the next line sets it to 1, meaning
                    // installed.
                    packageManager.getPackageInfo("com.whatsapp", 1);
                    i2 = 1;
                } catch (PackageManager.NameNotFoundException e) {
                }
                PackageManager packageManager2 = statusesActivity.getPackageManager();
                int i4 = 0;
                try {
                    packageManager2.getPackageInfo("com.whatsapp.w4b", 1);
                    i4 = 1;
                } catch (PackageManager.NameNotFoundException e2) {
                }
                PackageManager packageManager3 = statusesActivity.getPackageManager();
                try {
                    packageManager3.getPackageInfo("com.gbwhatsapp", 1);
                    i3 = 1;
                } catch (PackageManager.NameNotFoundException e3) {
                }
                // Order of priority: if, for example, only the second and third packages are
                // installed, the second one is launched.
                if (i2 != 0 && i4 != 0 && i3 != 0) {
                    Intent launchIntentForPackage = statusesActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    statusesActivity.startActivity(launchIntentForPackage);
                    return;
                } else if (i2 != 0) {
                    Intent launchIntentForPackage2 = statusesActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    statusesActivity.startActivity(launchIntentForPackage2);
                    return;
                } else if (i4 != 0) {
                    Intent launchIntentForPackage3 = statusesActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
                    statusesActivity.startActivity(launchIntentForPackage3);
                    return;
                } else if (i3 != 0) {
                    Intent launchIntentForPackage4 = statusesActivity.getPackageManager().getLaunchIntentForPackage("com.gbwhatsapp");
                    statusesActivity.startActivity(launchIntentForPackage4);
                    return;
                } else {
                    return;
                }
            // setCurrentItem also triggers onPageSelected on any page-change listener registered
            // on that pager when the page actually changes.
            case 2:
                ((ViewPager) statusesActivity.binding.languageList).setCurrentItem(0);
                return;
            default:
                ((ViewPager) statusesActivity.binding.languageList).setCurrentItem(1);
                return;
        }
    }
}
