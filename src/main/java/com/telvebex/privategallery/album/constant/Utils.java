/*
 * Static helpers and process-wide state for the gallery: flags that screens set and read, the
 * hidden folder path under the public Pictures directory, formatting of sizes, durations,
 * megapixels and file dates, system bar sizes and colours, permission and network checks, and a
 * lazily created singleton over the default SharedPreferences. init must run before getInstance is
 * used: the theme methods call getInstance().GetTheme and get null until then. The constructor
 * also fills the static context that the getLastModified methods use for their not-found message.
 */
package com.telvebex.privategallery.album.constant;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Size;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.WindowUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * A dot-prefixed ".hideGallery" folder inside the public Pictures directory, computed once in
     * the static block.
     */
    public static File Hide_Video_Path = null;
    public static boolean checkStart = false;
    /**
     * Set only by the constructor, so the getLastModified methods need init to have run before a
     * missing file is looked up.
     */
    public static Context context = null;
    public static boolean fromDataRemove = false;
    public static boolean fromEdit = false;
    public static boolean isCallRefrshFolderItem = false;
    public static boolean isCallRefrshPrivateItem = false;
    public static boolean isCallRefrshSearcItem = false;
    public static boolean isCallRefrshfavouriteItem = false;
    public static boolean isCallRefrshphotofragment = false;
    public static boolean isthemeclick = false;
    public static boolean ismainclick = false;
    public static boolean ischeckForRating = false;
    public static Utils utils;
    public static File mSdCard;
    /**
     * Filled by the constructor; each accessor below reloads it from the passed context if it is
     * null.
     */
    public SharedPreferences sharedPreferences = null;

    static {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        mSdCard = externalStoragePublicDirectory;
        Hide_Video_Path = new File(externalStoragePublicDirectory, ".hideGallery");
    }

    public Utils(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Utils.context = context;
    }

    /**
     * Width times height in millions of pixels, e.g. 4000 by 3000 gives 12.0.
     */
    public static double calculateMegapixels(int i, int i2) {
        return i * i2 / 1000000.0d;
    }

    /**
     * Returns -1 when the file cannot be read or either dimension is missing; 1920 by 1080 gives
     * 2.0736.
     */
    public static double calculateVideoMegapixels(String str) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        double d = -1.0d;
        try {
            mediaMetadataRetriever.setDataSource(str);
            // keys 18 and 19 are the video width and height
            String width = mediaMetadataRetriever.extractMetadata(18);
            String height = mediaMetadataRetriever.extractMetadata(19);
            if (width != null && height != null) {
                d = (((double) Integer.parseInt(width)) * ((double) Integer.parseInt(height))) / 1000000.0d;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            // The retriever is released on this path as well before the throwable is rethrown;
            // release declares IOException here, which is wrapped in a RuntimeException.
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            throw th;
        }
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return d;
    }

    public static String formatMegapixels(double d) {
        // One decimal in the default locale, so 2.0736 becomes "2.1MP".
        return String.format("%.1fMP", new Object[]{Double.valueOf(d)});
    }

    /**
     * Divides by 1024 with integer division, dropping the remainder, until the value is 1024 or
     * less or TB is reached. For example, 1,536,000 becomes 1500 KB and then 1 MB, and exactly
     * 1024 stays "1024 B".
     */
    public static String formatSize(long j) {
        String[] strArr = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (j > 1024 && i < 4) {
            j /= 1024;
            i++;
        }
        return j + " " + strArr[i];
    }

    /**
     * Takes milliseconds. An hour or more gives HH:MM:SS, e.g. 3,725,000 ms gives "01:02:05"; less
     * than an hour gives MM:SS, e.g. 65,000 ms gives "01:05".
     */
    public static String getDuration(long j) {
        if (j == 0) {
            return "00:00";
        }
        long totalSeconds = j / 1000;
        long totalMinutes = totalSeconds / 60;
        long hours = totalMinutes / 60;
        long seconds = totalSeconds % 60;
        long minutes = totalMinutes % 60;
        if (hours > 0) {
            return (hours < 10 ? WindowUtils.concat("0", hours) : String.valueOf(hours)) + ":" + (minutes < 10 ? WindowUtils.concat("0", minutes) : String.valueOf(minutes)) + ":" + (seconds < 10 ? WindowUtils.concat("0", seconds) : String.valueOf(seconds));
        }
        return WindowUtils.concat(minutes < 10 ? WindowUtils.concat("0", minutes) : String.valueOf(minutes), ":", seconds < 10 ? WindowUtils.concat("0", seconds) : String.valueOf(seconds));
    }

    public static Size getImageResolution(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image bounds are decoded, so no pixel memory is allocated and just outWidth and
        // outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        return new Size(options.outWidth, options.outHeight);
    }

    /**
     * Null until init has been called.
     */
    public static Utils getInstance() {
        return utils;
    }

    public static String getLastModifiedDate(String str) {
        File file = new File(str);
        if (!file.exists() || !file.isFile()) {
            return context.getResources().getString(R.string.txt_no_data_found);
        }
        // Uses the US locale, so month names stay in English whatever the device language.
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date(file.lastModified()));
    }

    public static String getLastModifiedDateTime(String str) {
        File file = new File(str);
        if (!file.exists() || !file.isFile()) {
            return context.getResources().getString(R.string.txt_no_data_found);
        }
        Date date = new Date(file.lastModified());
        // The time part uses a 12-hour hour field with no AM or PM marker.
        return WindowUtils.concat(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date), " ", new SimpleDateFormat("hh:mm", Locale.US).format(date));
    }

    public static String getLastModifiedTime(String str) {
        File file = new File(str);
        if (!file.exists() || !file.isFile()) {
            return context.getResources().getString(R.string.txt_no_data_found);
        }
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(file.lastModified()));
    }

    public static int getNavigationBarHeight(Activity activity) {
        // Looks up the platform dimension by name; 0 means the resource is not defined.
        int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            return activity.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static int getResourceFromAttr(int i, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        // Types 28 to 31 are TypedValue's colour types, whose value is the colour itself in data;
        // any other type returns the referenced resource id.
        if (typedValue.type < 28 || typedValue.type > 31) {
            return typedValue.resourceId;
        }
        return typedValue.data;
    }

    public static int getStatusBarHeight(Activity activity) {
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return activity.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static String getTimeNow() {
        return new SimpleDateFormat("yyyyMMdd_hhmmss").format(new Date());
    }

    /**
     * Only the first call creates the instance; later calls ignore their context.
     */
    public static Utils init(Context context) {
        if (utils == null) {
            utils = new Utils(context);
        }
        return utils;
    }

    public static boolean isConnected(Context context) {
        try {
            // Any exception, such as missing network-state permission, gives false just like no
            // active network.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnectedOrConnecting()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isStoragePermissionGranted(Context context) {
        // On API 33 and above both image and video media permissions are needed; below that both
        // external storage read and write are required. A result of 0 means granted.
        boolean z = Build.VERSION.SDK_INT >= 33;
        boolean z2 = false;
        if (z) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0) {
                z2 = true;
            }
            return z2;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            z2 = true;
        }
        return z2;
    }

    public static void openPrivacyPolicy(Context context) {
        try {
            // getApplicationInfo throws when Chrome is not installed, so that case reaches the
            // toast in the catch rather than the browser-neutral intent below. That intent only
            // runs if the call returns null.
            if (context.getPackageManager().getApplicationInfo("com.android.chrome", 0) != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home"));
                intent.setPackage("com.android.chrome");
                context.startActivity(intent);
                return;
            }
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.no_app_found_to_open_url), 0).show();
        } catch (ActivityNotFoundException e2) {
            // A missing handler for the intent is only logged; no message is shown to the user.
            e2.printStackTrace();
        }
    }

    public static void previewthemeCheck(Activity activity) {
        // The "app_theme" preference defaults to "light". Any other stored value takes the dark
        // branch.
        if (getInstance().GetTheme(activity, "app_theme").equals("light")) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.rename_dialog_bg_white));
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.rename_dialog_bg_white));
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.themeblackcolor));
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.themeblackcolor));
    }

    public static void previewthemeCheckee(Activity activity) {
        if (getInstance().GetTheme(activity, "app_theme").equals("light")) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.rename_dialog_bg_white));
        } else {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.themeblackcolor));
        }
        // 4098 combines hide-navigation with immersive-sticky, so the navigation bar hides and
        // reappears only briefly on a swipe.
        activity.getWindow().getDecorView().setSystemUiVisibility(4098);
    }

    public static void setDarkStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(0);
        // 1280 is layout-stable plus layout-fullscreen, drawing content under a transparent status
        // bar.
        window.getDecorView().setSystemUiVisibility(1280);
    }

    public static void setLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(0);
        window.setNavigationBarColor(-1);
        // 9488 adds the light status bar and light navigation bar flags to layout-stable and
        // layout-fullscreen, so the bar icons turn dark over the transparent status bar and white
        // navigation bar.
        window.getDecorView().setSystemUiVisibility(9488);
    }

    public static void themeCheck(Activity activity) {
        // The light branch leaves the current system UI flags as they are; only the dark branch
        // clears them.
        if (getInstance().GetTheme(activity, "app_theme").equals("light")) {
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.themewhitecolor));
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.themewhitecolor));
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.themeblackcolor));
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.themeblackcolor));
    }

    public boolean GetBoolean(Context context, String str) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return this.sharedPreferences.getBoolean(str, false);
    }

    public String GetLanguage(Context context, String str) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return this.sharedPreferences.getString(str, "en");
    }

    public String GetTheme(Context context, String str) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return this.sharedPreferences.getString(str, "light");
    }

    public String Getstring(Context context, String str) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return this.sharedPreferences.getString(str, "");
    }

    public void SetBoolean(Context context, String str, boolean z) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(str, z);
        // commit writes synchronously, so the value is on disk when the method returns.
        edit.commit();
    }

    public void Setstring(Context context, String str, String str2) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString(str, str2);
        edit.commit();
    }

    public int getInt(Context context, String str) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return this.sharedPreferences.getInt(str, 0);
    }

    public void setInt(Context context, String str, int i) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putInt(str, i);
        // Unlike the other setters, apply writes in the background and returns immediately.
        edit.apply();
    }
}
