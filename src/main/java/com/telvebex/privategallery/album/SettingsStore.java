package com.telvebex.privategallery.album;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import java.util.Arrays;

/**
 * String settings of the private vault (PIN, security question and answer, first-use flag
 * "OneTime", slideshow delay, grid columns, key vibration) and the base colour filters of the image
 * editor.
 */
public final class SettingsStore {
    private static final String PREFS_NAME = "vault_settings";

    private SettingsStore() {
    }

    /**
     * Returns the stored value, or "0" when the key was never written: "OneTime" then reads as not
     * set up yet, "Vibrate" as off and "PinLock" as no PIN.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "0");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Filter for the editor's filter list, by its index there: 0 None, 1 Tropic, 2 Valencia,
     * 3 Nashville, 4 B&W, 5 Lomo, 6 Autumn, 7 Fresh, 8 Elegance, 9 Time, 10 Dark, 11 Retro,
     * 12 Twilight, 13 Inkwell, 14 Rise, 15 Myth, 16 Soft, 17 Sweet, 18 Forest. Any other index gives
     * the plain pass-through filter, like None.
     */
    public static GPUImageFilter createFilter(Context context, int index) {
        switch (index) {
            case 1:
                return new GPUImageVibranceFilter(0.8f);
            case 2:
                return new GPUImageWhiteBalanceFilter(6000.0f, 0.0f);
            case 3:
                return new GPUImageRGBFilter(1.1f, 1.0f, 0.85f);
            case 4:
                return new GPUImageGrayscaleFilter();
            case 5:
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case 6:
                return new GPUImageWhiteBalanceFilter(6500.0f, 0.2f);
            case 7:
                return new GPUImageWhiteBalanceFilter(4500.0f, 0.0f);
            case 8:
                return new GPUImageSaturationFilter(0.7f);
            case 9:
                return new GPUImageSepiaToneFilter(0.6f);
            case 10:
                return new GPUImageExposureFilter(-0.4f);
            case 11:
                return new GPUImageSepiaToneFilter(1.0f);
            case 12:
                return new GPUImageRGBFilter(0.9f, 0.9f, 1.15f);
            case 13:
                return new GPUImageFilterGroup(Arrays.asList(new GPUImageGrayscaleFilter(), new GPUImageContrastFilter(1.5f)));
            case 14:
                return new GPUImageBrightnessFilter(0.1f);
            case 15:
                return new GPUImageHueFilter(20.0f);
            case 16:
                return new GPUImageContrastFilter(0.8f);
            case 17:
                return new GPUImageRGBFilter(1.1f, 0.95f, 1.05f);
            case 18:
                return new GPUImageRGBFilter(0.9f, 1.1f, 0.9f);
            default:
                return new GPUImageFilter();
        }
    }
}
