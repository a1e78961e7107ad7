/*
 * Applies a saved language and a saved light or dark theme to every activity built on this class,
 * both when it is created and on each configuration change. The mode given to the constructor
 * picks the style pair: mode 0 uses theme_light and theme_dark, and any other value uses the edit_
 * styles. Both lifecycle methods call the superclass first, then read "app_language" and
 * "app_theme" through the Utils singleton. They apply a locale only when the stored language is
 * non-empty and choose the light style only when the stored theme equals "light". onCreate also
 * logs an analytics event whose name depends on the mode.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Fixed at construction; 0 selects the regular styles and every other value the edit styles,
     * in both lifecycle methods.
     */
    public final int mode;

    public BaseActivity(int i) {
        this.mode = i;
    }

    /**
     * Builds a Locale from the code through CommonHelper and passes it, with the activity's
     * Resources and current Configuration, to CommonHelper.applyLocale; the same Configuration
     * object is passed twice.
     */
    public void setLocale(Activity activity, String str) {
        Locale createLocale = CommonHelper.createLocale(str);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        CommonHelper.applyLocale(configuration, createLocale, resources, configuration);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        switch (this.mode) {
            case 0:
                super.onConfigurationChanged(configuration);
                String GetLanguage = Utils.getInstance().GetLanguage(this, "app_language");
                // An empty stored language leaves the current locale as it is.
                if (GetLanguage.length() != 0) {
                    setLocale(this, GetLanguage);
                }
                // Any stored theme other than exactly "light" falls through to the dark style.
                if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
                    setTheme(R.style.theme_light);
                    return;
                } else {
                    setTheme(R.style.theme_dark);
                    return;
                }
            default:
                super.onConfigurationChanged(configuration);
                String GetLanguage2 = Utils.getInstance().GetLanguage(this, "app_language");
                if (GetLanguage2.length() != 0) {
                    // Same steps as setLocale, written inline for this activity's own resources.
                    Locale createLocale = CommonHelper.createLocale(GetLanguage2);
                    Resources resources = getResources();
                    Configuration configuration2 = resources.getConfiguration();
                    CommonHelper.applyLocale(configuration2, createLocale, resources, configuration2);
                }
                if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
                    setTheme(R.style.edit_theme_light);
                    return;
                } else {
                    setTheme(R.style.edit_theme_dark);
                    return;
                }
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                String GetLanguage = Utils.getInstance().GetLanguage(this, "app_language");
                if (GetLanguage.length() != 0) {
                    setLocale(this, GetLanguage);
                }
                if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
                    setTheme(R.style.theme_light);
                } else {
                    setTheme(R.style.theme_dark);
                }
                // The event name differs from the default branch's "EditBaseAct_onCreate", so the
                // two modes log under separate names.
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "BaseAct_onCreate");
                return;
            default:
                super.onCreate(bundle);
                String GetLanguage2 = Utils.getInstance().GetLanguage(this, "app_language");
                if (GetLanguage2.length() != 0) {
                    Locale createLocale = CommonHelper.createLocale(GetLanguage2);
                    Resources resources = getResources();
                    Configuration configuration = resources.getConfiguration();
                    CommonHelper.applyLocale(configuration, createLocale, resources, configuration);
                }
                if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
                    setTheme(R.style.edit_theme_light);
                } else {
                    setTheme(R.style.edit_theme_dark);
                }
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "EditBaseAct_onCreate");
                return;
        }
    }
}
