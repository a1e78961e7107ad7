/*
 * Wraps WindowInsetsController.setSystemBarsAppearance in static helpers. The call's first
 * argument is the flags to set and its second is the mask of flags it touches. 8 is
 * APPEARANCE_LIGHT_STATUS_BARS and 16 is APPEARANCE_LIGHT_NAVIGATION_BARS. The class also reads
 * the SDK extension level for Android S.
 */
package com.telvebex.privategallery.album;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void clearAppearance(WindowInsetsController windowInsetsController) {
        // With a mask of 0 the call touches no flags, so this changes neither bar's appearance.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static int getSdkExtensionVersion() {
        // Returns the extension version for API level 31 (Build.VERSION_CODES.S).
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
