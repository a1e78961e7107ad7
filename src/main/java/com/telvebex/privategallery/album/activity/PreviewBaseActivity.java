/*
 * Applies the language and theme saved through Utils to each preview screen: once in onCreate and
 * again whenever the configuration changes, with creation also logged to analytics.
 */
package com.telvebex.privategallery.album.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.Locale;

public class PreviewBaseActivity extends AppCompatActivity {
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // An empty stored language skips the locale step and leaves resources unchanged; otherwise
        // the locale from CommonHelper.createLocale is applied to the current resource
        // configuration.
        String GetLanguage = Utils.getInstance().GetLanguage(this, "app_language");
        if (GetLanguage.length() != 0) {
            Locale createLocale = CommonHelper.createLocale(GetLanguage);
            Resources resources = getResources();
            Configuration configuration2 = resources.getConfiguration();
            CommonHelper.applyLocale(configuration2, createLocale, resources, configuration2);
        }
        // Any stored theme value other than "light" selects the dark preview theme.
        if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
            setTheme(R.style.PreviewActivityThemeLight);
        } else {
            setTheme(R.style.PreviewActivityThemeDark);
        }


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same language and theme steps as onConfigurationChanged, run here after super.onCreate.
        String GetLanguage = Utils.getInstance().GetLanguage(this, "app_language");
        if (GetLanguage.length() != 0) {
            Locale createLocale = CommonHelper.createLocale(GetLanguage);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, createLocale, resources, configuration);
        }
        if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
            setTheme(R.style.PreviewActivityThemeLight);
        } else {
            setTheme(R.style.PreviewActivityThemeDark);
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewBaseAct_onCreate");
    }
}
