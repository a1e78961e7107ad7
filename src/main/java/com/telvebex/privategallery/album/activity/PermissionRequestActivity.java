/*
 * Walks the user through granting storage or media access and, on API 33 and later, notification
 * access, then opens MainActivity with the "onpermission" extra. onCreate binds the layout and
 * gives the allow and don't-allow views to PermissionButtonClickListener.
 * requestStoragePermissions asks under code 1111. onRequestPermissionsResult then asks for
 * notifications (code 1010), opens MainActivity, or shows a bottom dialog when access is refused.
 * A code 2222 result in onActivityResult re-enters the same chain. The storagePermissionRequested
 * flag, reset in onCreate, decides whether a granted 1111 result asks for notifications or goes
 * straight to MainActivity.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ActionDialogBinding;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.NotMoveDialogBinding;
import com.telvebex.privategallery.album.PermissionButtonClickListener;
import com.telvebex.privategallery.album.PermissionDialogClickListener;
import com.telvebex.privategallery.album.StartUpBinding;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

public class PermissionRequestActivity extends BaseActivity {
    /**
     * Set to 0 by the static initializer at the end of the class rather than at the declaration.
     */
    public static final int DEFAULT_RESULT;
    /**
     * Created in onCreate; onPause reads binding.animView, so it relies on onCreate having
     * completed.
     */
    public StartUpBinding binding;
    /**
     * Holds the dialog most recently built by the refusal branch of onRequestPermissionsResult;
     * each refusal replaces it with a new Dialog.
     */
    public Dialog permissionDialog;
    /**
     * False until the first fully granted 1111 result. While it is false, that result asks for
     * notifications on API 33+; once it is true, a later full grant opens MainActivity directly.
     */
    public boolean storagePermissionRequested = false;
    public boolean rationaleShown = false;

    public PermissionRequestActivity() {
        super(0);
    }

    /**
     * Logs the attempt, then asks for the two media permissions on API 33+ (SDK_INT above S_V2,
     * which is 32) or for legacy write/read storage below it. grantResults later arrive in the
     * same order as these arrays.
     */
    public final void requestStoragePermissions() {


        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "storage_askForPerm");

        // Request code 1111 is handled in onRequestPermissionsResult
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_VIDEO");
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}, 1111);
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1111);
        }
    }

    /**
     * Acts only on API 33+, where POST_NOTIFICATIONS is a runtime permission: if it is already
     * granted, MainActivity opens at once, otherwise a request goes out under code 1010. Below 33
     * it does nothing, so callers on older versions must continue the flow themselves.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") ==
                    PackageManager.PERMISSION_GRANTED) {
                openMainActivity();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        "android.permission.POST_NOTIFICATIONS"
                }, 1010);
            }
        }
    }



    /**
     * Re-checks everything hasRequiredPermissions needs. If anything is missing, it restarts the
     * 1111 storage request, so on API 33+ a missing notification grant also leads back to the
     * storage request rather than to code 1010.
     */
    public final void handlePermissionsGranted() {
        if (hasRequiredPermissions()) {
            MainApp.mFirebaseAnalytics.logEvent("noti_perm_receve_success", new Bundle());
            openMainActivity();
        } else {
            requestStoragePermissions();
        }
    }

    /**
     * Clears Utils.ismainclick before launching MainActivity with "onpermission" set to true; this
     * activity is not finished here.
     */
    public final void openMainActivity() {
        Utils.ismainclick = false;
        startActivity(new Intent(PermissionRequestActivity.this, MainActivity.class).putExtra("onpermission", true));

    }


    /**
     * On API 33+, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and POST_NOTIFICATIONS must all be granted;
     * below that, READ and WRITE_EXTERNAL_STORAGE must be. Example: on API 34 with both media
     * permissions granted but notifications denied, it returns false.
     */
    public final boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT > 32) {
            int imagesGranted = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
            int videoGranted = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO");
            int notificationGranted = ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS");

            return imagesGranted == PackageManager.PERMISSION_GRANTED &&
                    videoGranted == PackageManager.PERMISSION_GRANTED &&
                    notificationGranted == PackageManager.PERMISSION_GRANTED;
        } else {
            int readGranted = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int writeGranted = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");

            return readGranted == PackageManager.PERMISSION_GRANTED &&
                    writeGranted == PackageManager.PERMISSION_GRANTED;
        }

    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Only request code 2222 is handled; -1 is Activity.RESULT_OK, and any other result code
        // asks for storage again.
        if (i == 2222) {
            if (i2 == -1) {
                requestNotificationPermission();

                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "storage_perm_receve_success");

                // requestPermissions returns before the user answers, so on API 33+ the flow
                // continues from the 1010 result; below 33 it finishes here.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    handlePermissionsGranted();
                }

            } else {
                requestStoragePermissions();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started and the exit is logged.
        startActivity(new Intent(this, MainActivity.class));
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PermissionRequestAct_onBack");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // Views are looked up one at a time, and before each lookup i is set to that view's ID, so
        // a null lookup makes the exception at the end name exactly the missing view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_permission_request, (ViewGroup) null, false);
        int i = R.id.anim;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.anim);
        if (lottieAnimationView != null) {
            i = R.id.cv_allow_permission;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_allow_permission);
            if (cardView != null) {
                i = R.id.ll_dont_allow;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_dont_allow);
                if (linearLayout != null) {
                    i = R.id.ll_frame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ll_frame);
                    if (frameLayout != null) {
                        i = R.id.tv_exit;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_exit);
                        if (textView != null) {
                            // The inflated root must be a RelativeLayout; the cast throws
                            // ClassCastException otherwise.
                            binding = new StartUpBinding((RelativeLayout) inflate, lottieAnimationView, cardView, linearLayout, frameLayout);
                            setContentView((View) inflate);
                            MainApp.mFirebaseAnalytics.logEvent("PermissionRequestAct_onCreate", new Bundle());

                            String GetTheme = Utils.getInstance().GetTheme(this, "app_theme");
                            // Any stored theme other than "light" gets the dark status bar.
                            if (GetTheme.equals("light")) {
                                Utils.setLightStatusBar(this);
                            } else {
                                Utils.setDarkStatusBar(this);
                            }
                            // Reset on every creation, so after a recreate the next granted 1111
                            // result again asks for notifications before opening MainActivity.
                            storagePermissionRequested = false;
                            ((CardView) binding.allowPermissionCard).setOnClickListener(new PermissionButtonClickListener(this, 0));
                            // The allow card and the don't-allow layout share one listener class,
                            // told apart by index 0 or 1.
                            binding.dontAllowLayout.setOnClickListener(new PermissionButtonClickListener(this, 1));

                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns i into
        // the readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the animation while the screen is hidden; onResume only logs and does not
        // restart it.
        LottieAnimationView animationView = (LottieAnimationView) binding.animView;
        animationView.pauseAnimation();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PermissionRequestAct_onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1111: storage/media permissions, 1010: notification permission
        if (requestCode == 1111) {
            // grantResults is scanned only until the first refusal. An empty array never enters
            // the loop, so allGranted stays true and is treated as a grant.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;

                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "storage_askForPerm_dont_click");
                    break;
                }
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // On API 33+, holding READ_MEDIA_VISUAL_USER_SELECTED is logged as limited access;
                // it does not change allGranted.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "allow_Limited__access_storage_prm");
                }
            }
            if (allGranted) {
                // Trace on API 34: the first full grant sets the flag and asks for notifications,
                // and a second full grant in the same instance goes straight to MainActivity. On
                // API 32 and below, the first branch only sets the flag and the block below does
                // the work.
                if (!storagePermissionRequested) {
                    storagePermissionRequested = true;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        MainApp.mFirebaseAnalytics.logEvent("storage_askForPerm_allow_click", new Bundle());
                        requestNotificationPermission();
                    }
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    openMainActivity();
                }
                // Runs on every full grant below 33, whatever the flag, because
                // requestNotificationPermission does nothing there; handlePermissionsGranted then
                // re-checks read/write and opens MainActivity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    MainApp.mFirebaseAnalytics.logEvent("storage_askForPerm_allow_click", new Bundle());
                    handlePermissionsGranted();
                }

            } else {
                // After a refusal, a false rationale means the system will not show its own prompt
                // again. That case gets the dialog from inflateSettingsDialog with close and
                // action buttons (listener indexes 1 and 2); true gets the permission dialog with
                // one allow button (index 0).
                boolean hasShownRationale = false;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    hasShownRationale = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_VIDEO") ||
                            shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                } else {
                    hasShownRationale = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") ||
                            shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                if (!hasShownRationale) {
                    MainApp.mFirebaseAnalytics.logEvent("open_setting_prm_dialog", new Bundle());
                    ActionDialogBinding dialogBinding = ActionDialogBinding.inflateSettingsDialog(getLayoutInflater());
                    Dialog dialog = new Dialog(this, R.style.TransparentDialog);
                    this.permissionDialog = dialog;
                    dialog.setContentView(dialogBinding.root);
                    this.permissionDialog.setCancelable(false);
                    this.permissionDialog.setCanceledOnTouchOutside(false);
                    // Gravity 80 is Gravity.BOTTOM, and layout (-1, -2) is full width with wrapped
                    // height. Since it is neither cancelable nor closed by outside touch, the
                    // dialog stays until code dismisses it.
                    this.permissionDialog.getWindow().setGravity(80);
                    WindowUtils.setWindowBackground(this.permissionDialog.getWindow(), 0);
                    this.permissionDialog.getWindow().setLayout(-1, -2);
                    if (!this.permissionDialog.isShowing()) {
                        this.permissionDialog.show();
                    }
                    dialogBinding.closeButton.setOnClickListener(new PermissionDialogClickListener(this, 1));
                    dialogBinding.actionButton.setOnClickListener(new PermissionDialogClickListener(this, 2));
                } else {
                    MainApp.mFirebaseAnalytics.logEvent("prm_needed_open_dialog", new Bundle());
                    NotMoveDialogBinding dialogBinding2 = NotMoveDialogBinding.inflatePermissionDialog(getLayoutInflater());
                    Dialog dialog2 = new Dialog(this, R.style.TransparentDialog);
                    this.permissionDialog = dialog2;
                    dialog2.setContentView(dialogBinding2.rootView);
                    this.permissionDialog.setCancelable(false);
                    this.permissionDialog.setCanceledOnTouchOutside(false);
                    // Same bottom-anchored, full-width, non-cancelable window setup as the other
                    // refusal dialog.
                    this.permissionDialog.getWindow().setGravity(80);
                    WindowUtils.setWindowBackground(this.permissionDialog.getWindow(), 0);
                    this.permissionDialog.getWindow().setLayout(-1, -2);
                    if (!this.permissionDialog.isShowing()) {
                        this.permissionDialog.show();
                    }
                    dialogBinding2.allowButton.setOnClickListener(new PermissionDialogClickListener(this, 0));
                }
            }
        }
        if (requestCode == 1010) {
            // Unlike the 1111 loop, an empty grantResults counts as a refusal here. A grant is
            // re-verified through handlePermissionsGranted, which also needs the media
            // permissions.
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {

                MainApp.mFirebaseAnalytics.logEvent("noti_askForPerm_allow_click", new Bundle());
                handlePermissionsGranted();
            } else {
                MainApp.mFirebaseAnalytics.logEvent("noti_askForPerm_dont_click", new Bundle());
                // While the system still allows a rationale, the 1010 request is repeated at once;
                // otherwise MainActivity opens without notification access.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1010);
                    }
                } else {
                    openMainActivity();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PermissionRequestAct_onResume");
    }

    static {
        DEFAULT_RESULT = 0;
    }
}
