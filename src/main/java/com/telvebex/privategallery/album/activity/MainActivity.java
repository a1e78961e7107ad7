/*
 * Runs the app's main screen: four tabs (All, Photo, Video, Other) in a pager with swiping turned
 * off, a side drawer, a multi-select toolbar, native ad slots and two exit dialogs. onCreate binds
 * views, many of them into static fields, builds the dialogs, starts ad and app-update requests
 * and wires listeners. The tab fragments and pager adapter are built only later, in
 * initAfterPermission. That method is reached through a permission chain: checkStoragePermission,
 * the request-result callbacks and initAfterPermission for storage and notifications, and
 * checkCallPermission, requestOverlayPermission and onResume for phone-state and overlay access.
 * State is shared through static views, the static instance and handler, Globclass flags and
 * counters, and several SharedPreferences files.
 */
package com.telvebex.privategallery.album.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.MultiTaskRunnable;
import com.telvebex.privategallery.album.AllFolderFragment;
import com.telvebex.privategallery.album.MessageDispatcher;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.StoragePaths;
import com.telvebex.privategallery.album.ActionDialogBinding;
import com.telvebex.privategallery.album.SelectorViews;
import com.telvebex.privategallery.album.MainBinding;
import com.telvebex.privategallery.album.NotMoveDialogBinding;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.MainAdListener;
import com.telvebex.privategallery.album.ActionClickListener2;
import com.telvebex.privategallery.album.UpdateFlowListener;
import com.telvebex.privategallery.album.AppUpdateStateListener;
import com.telvebex.privategallery.album.MainDrawerListener;
import com.telvebex.privategallery.album.MainDelayedTask;
import com.telvebex.privategallery.album.MainMenuClickListener;
import com.telvebex.privategallery.album.MoreAppClickListener2;
import com.telvebex.privategallery.album.NativeAdLoadedListener3;
import com.telvebex.privategallery.album.TabClickListener;
import com.telvebex.privategallery.album.TabPageChangeListener;
import com.telvebex.privategallery.album.DismissListener;
import com.telvebex.privategallery.album.NativeAdListener2;
import com.telvebex.privategallery.album.TabPagerAdapter;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.WhatsAppStatusFragment;
import com.telvebex.privategallery.album.PhotoFragment;
import com.telvebex.privategallery.album.VideoFragment;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends BaseActivity {
  /**
   * Mirrors the "callnotification" key of the "callnotification" prefs file. On Android 13 and
   * above, checkStoragePermission adds one to it on every call and stores it, so the count carries
   * over between launches. It decides which permission test lets initAfterPermission run.
   */
  public static int callNotificationCount = 0;
  public Dialog dialogUnused;
  public ImageView closeIcon;
  public boolean permissionAskedUnused = false;
  public Bundle bundleUnused = null;
  /**
   * Read once from PrefsManager when the activity object is constructed, before onCreate, so
   * PrefsManager must already be usable by then. When it is true, onResume keeps the permission
   * banner (layoutUnused3) hidden even while overlay or phone permission is missing.
   */
  public final boolean isClosed = PrefsManager.getInstance().getBoolean2("isclose", false);
  /**
   * Static and replaced by every onCreate, so it always refers to the dialog of the most recently
   * created MainActivity. initAfterPermission shows it at most on the first run.
   */
  public static Dialog overlayPermissionDialog;
  /**
   * Static reference set in onCreate. onActivityResult, onBackPressed and onResume read its
   * current item to decide which tab's fragment or adapter to act on.
   */
  public static ViewPagerFixed viewPager;
  public String[] permsUnused2;
  /**
   * Starts as a Handler on the looper of the thread that first initializes this class.
   * initAfterPermission replaces it with one that sends messages to a MessageDispatcher bound to
   * this activity.
   */
  public static Handler handler = new Handler();
  public static LinearLayout detailsLayout;
  public SwitchCompat nightModeSwitch;
  public TextView versionText;
  /**
   * Makes sure the request-code-1 success path hides the permission banner only once per activity
   * instance.
   */
  public boolean callPermissionShown = false;
  /**
   * onResume reads this once and clears it. If it was set and overlay permission is now granted,
   * onResume continues with checkCallPermission.
   */
  public boolean overlayRequested = false;
  public static ReviewInfo reviewInfo;
  public LinearLayout recycleLayout, privacyLayout, shareAppLayout, rateUsLayout, favoriteLayout, privateLayout, darkModeLayout, settingLayout, languageLayout;
  public Dialog phoneNotDialog, phoneSettingDialog;
  public Boolean flagUnused2;

  public TextView settingText;
  public ImageView cancelIcon;
  public LinearLayout layoutUnused3;
  /**
   * These selection-toolbar views are static, so they point at the views of whichever MainActivity
   * ran onCreate last.
   */
  public static LinearLayout headerLayout, bottomBarLayout, selectCardLayout, deleteLayout, shareLayout;
  public static LinearLayout pinViewLayout;
  public static ImageView selectBackIcon, selectAllIcon;
  public static TextView totalText, totalText1;
  public static LinearLayout bottomSelectedLayout, lockLayout;
  public static ReviewManager reviewManager;
  public ActionBarDrawerToggle drawerToggle;
  /**
   * The four tab fragments stay null until initAfterPermission fills them through restoredTab.
   * This is why onActivityResult null-checks them before forwarding.
   */
  public AllFolderFragment allFragment;
  public PhotoFragment photoFragment;
  public VideoFragment videoFragment;
  public WhatsAppStatusFragment otherFragment;
  public MainBinding binding;
  /**
   * Display height in pixels, read in onCreate. The exit dialog spacer uses one sixth of it, and
   * the house-ad banner uses one fifth with a floor of 300. For example, 2400 gives a 400 px
   * spacer and a 480 px banner.
   */
  public int screenHeight;
  /**
   * The ad frame inside exitBigAdDialog, filled by loadMoreAppNativeAd. adContainerSmall below is
   * the frame on the main screen itself.
   */
  public FrameLayout adBigUnused;
  public FrameLayout adContainerSmall;
  public RelativeLayout addLayout;
  /**
   * onBackPressed shows this dialog on tab 0 when Globclass.Is_Show_Native_Exitdialog is "yes";
   * otherwise it shows exitBottomSheet.
   */
  public BottomSheetDialog exitBigAdDialog;
  public TextView spaceText;
  public Space adSpace;
  /**
   * Set in onCreate to the current activity. initAfterPermission calls instance.isFinishing(), so
   * it must not run before some onCreate has set this.
   */
  public static MainActivity instance = null;
  public static DatabaseHelper dbHelper;
  public TextView languageText;
  public ImageView rate5Icon;
  public FrameLayout tapRateLayout;
  public ImageView rate1Icon;
  public ImageView rate2Icon;
  public ImageView rate3Icon;
  public ImageView rate4Icon;
  public BottomSheetDialog exitBottomSheet;
  public BottomSheetDialog bottomSheetDialog;
  public int adCounterUnused;
  public int colorUnused;
  public SharedPreferences notificationPrefs;
  /**
   * There are two separate update managers. This one carries updateListener, which is registered
   * in onCreate and unregistered in onStop. inAppUpdateManager carries installStateListener, which
   * is registered in onCreate.
   */
  public AppUpdateManager appUpdateManager;
  public AppUpdateManager inAppUpdateManager;
  public final int requestCodeOverlay = 111;
  public TabPagerAdapter adapterUnused;

  /**
   * Single-thread executor created in onCreate and shut down in onDestroy. After shutdown it
   * accepts no new tasks.
   */
  public ExecutorService executor;
  /**
   * Holds whichever of the two denial dialogs onRequestPermissionsResult built last for request
   * code 1111.
   */
  public Dialog restartDialog;

  /**
   * Field initializers run at construction, before onCreate, so this listener already exists when
   * onCreate registers it on inAppUpdateManager.
   */
  public final AppUpdateStateListener installStateListener = new AppUpdateStateListener(this, 0);

  public MainActivity() {
    super(0);
  }

  /**
   * Both API branches run the same READ_PHONE_STATE check, so the answer does not depend on SDK
   * level. onResume pairs it with the overlay check to decide whether the banner is shown.
   */
  public static Boolean hasPhoneStatePermission(Activity activity) {
    if (Build.VERSION.SDK_INT > 32) {
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        return true;
      } else {
        return false;
      }
    } else {
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * On the main looper the runnable gets a new thread of its own; on any other thread it runs
   * inline on the caller. onCreate runs on the main thread, so the task it passes here always gets
   * a new thread.
   */
  public static void runOnNonMainThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      new Thread(runnable).start();
    } else {
      runnable.run();
    }
  }

  /**
   * LENGTH_INDEFINITE keeps the snackbar on screen until its RESTART action (ActionClickListener2
   * kind 6) is used or it is dismissed.
   */
  public void showUpdateSnackbar() {
    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Update Almost Complete.", Snackbar.LENGTH_INDEFINITE);

    snackbar.setAction("RESTART", new ActionClickListener2(this, 6));
    int greenColor = getResources().getColor(R.color.black);
    snackbar.setActionTextColor(greenColor);

    snackbar.show();
  }

  /**
   * Builds a house ad from Firebase_remote_confing_class.moreapp_list into the exit dialog frame.
   * It advances the shared Globclass.ad_counter before reading from the list. The counter wraps
   * only when it equals the list size, so it must already be below the size when this is called.
   * The caller in onCreate checks that the list is non-empty first.
   */
  public void loadMoreAppNativeAd() {
    if (isFinishing()) {
      return;
    }
    // The placeholder text in the exit dialog is hidden as soon as ad content is put in its place.
    spaceText.setVisibility(View.GONE);
    View adView = getLayoutInflater().inflate(R.layout.google_native_clone, null);
    ImageView app_icon = adView.findViewById(R.id.appinstall_app_icon);
    TextView appHeadline = adView.findViewById(R.id.appinstall_headline1);
    TextView appDescription = adView.findViewById(R.id.appinstall_body);
    RelativeLayout view_ad = adView.findViewById(R.id.view_ad);
    TextView callToAction = (TextView) adView.findViewById(R.id.appinstall_call_to_action);
    adBigUnused.removeAllViews();
    adBigUnused.addView(adView);
    // Globclass.ad_counter is shared with loadNativeBannerAd, so two loads in one onCreate show
    // consecutive entries. For example, with 3 entries and the counter at 0, the banner shows
    // entry 1 and then the exit ad shows entry 2.
    Globclass.ad_counter++;

    // Example: with 3 entries and the counter at 2, the increment gives 3, which equals the size,
    // so the counter resets to 0 and entry 0 is shown.
    if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
      Globclass.ad_counter = 0;
    }
    // The index is copied to a local so the click listeners keep pointing at this entry even after
    // a later load moves the shared counter.
    int finalAdCounter3 = Globclass.ad_counter;
    // Glide.with throws for a destroyed activity, so the icon load is skipped once the activity is
    // finishing or destroyed; the text fields are still filled.
    if (isDestroyed() || isFinishing()) {

    } else {
      Glide.with(MainActivity.this)
              .load(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppIcon())
              .into(app_icon);
    }
    appHeadline.setText(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppName());
    appDescription.setText(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppDescription());

    callToAction.setText("Install");

    ImageView media_view = adView.findViewById(R.id.ad_media);
    ViewGroup.LayoutParams layoutParams1 = media_view.getLayoutParams();
    // The banner height is one fifth of the screen, but never less than 300 px. For example, 1280
    // / 5 = 256, which is raised to 300; 2400 / 5 = 480, which is kept.
    int calculatedHeight2 = screenHeight / 5;
    if (calculatedHeight2 > 300) {
      layoutParams1.height = calculatedHeight2;
    } else {
      layoutParams1.height = 300;
    }
    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;

    media_view.setLayoutParams(layoutParams1);
    // Any exception from the banner request is caught and printed, so the click listeners below
    // are still attached.
    try {
      RequestOptions requestOptions = new RequestOptions();
      requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
      if (isDestroyed() || isFinishing()) {
      } else {
        Glide.with(MainActivity.this).load(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppBanner()).apply(requestOptions).into(media_view);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // All three tappable parts lead to the same list entry. The third argument only tells
    // MoreAppClickListener2 which view was tapped.
    callToAction.setOnClickListener(new MoreAppClickListener2(this, finalAdCounter3, 0));
    view_ad.setOnClickListener(new MoreAppClickListener2(this, finalAdCounter3, 1));
    media_view.setOnClickListener(new MoreAppClickListener2(this, finalAdCounter3, 2));
  }

  /**
   * Requests one AdMob native ad for the given unit id. A loaded ad goes to NativeAdListener2 with
   * the target frame, and load events go to MainAdListener kind 1. The request carries
   * Globclass.max_ad_content_rating as an AdMobAdapter network extra.
   */
  public void loadNativeAd(FrameLayout frameLayout, String admobid) {
    AdLoader adLoader = new AdLoader.Builder(MainActivity.this, admobid).forNativeAd(new NativeAdListener2(this, frameLayout)).withAdListener(new MainAdListener(this, admobid, 1)).build();
    Bundle extras = new Bundle();
    extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
    adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
  }

  /**
   * Uses the same counter rotation as loadMoreAppNativeAd, but fills the small frame on the main
   * screen and has no banner image. Unlike the exit version, it does not return early when the
   * activity is finishing.
   */
  public void loadNativeBannerAd() {
    View adView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);
    ImageView app_icon = adView.findViewById(R.id.app_icon);
    TextView appHeadline = adView.findViewById(R.id.app_title);
    TextView appDescription = adView.findViewById(R.id.app_des);
    Button callToAction = adView.findViewById(R.id.button_action);
    adContainerSmall.removeAllViews();
    adContainerSmall.addView(adView);
    Globclass.ad_counter++;

    if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
      Globclass.ad_counter = 0;
    }
    int finalAdCounter3 = Globclass.ad_counter;
    if (isDestroyed() || isFinishing()) {

    } else {
      Glide.with(MainActivity.this)
              .load(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppIcon())
              .into(app_icon);
    }

    appHeadline.setText(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppName());
    appDescription.setText(Firebase_remote_confing_class.moreapp_list.get(finalAdCounter3).getAppDescription());

    callToAction.setText("Install");

    adView.setOnClickListener(new MoreAppClickListener2(this, finalAdCounter3, 3));
    callToAction.setOnClickListener(new MoreAppClickListener2(this, finalAdCounter3, 4));
  }

  /**
   * The fallback offers the same intent through the system chooser.
   */
  public void openLink(Context context, String link) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null));
    }
  }

  /**
   * Below Android 13, initAfterPermission needs hasAllPermissions (read and write storage). On 13
   * and above, the persisted call count picks the test. While the count is under 2, it needs
   * hasAllPermissions (images, video and notifications). From the second call on,
   * Utils.isStoragePermissionGranted alone is enough. If the test fails, storage permission is
   * requested instead.
   */
  public void checkStoragePermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      notificationPrefs = getSharedPreferences("callnotification", Context.MODE_PRIVATE);
      callNotificationCount = notificationPrefs.getInt("callnotification", 0);
      callNotificationCount++;
      // apply() updates the in-memory preferences at once, so the read on the next line already
      // sees the new count. For example, the first call stores 1 and takes the strict branch; the
      // second call stores 2 and takes the relaxed one.
      notificationPrefs.edit().putInt("callnotification", callNotificationCount).apply();
      callNotificationCount = notificationPrefs.getInt("callnotification", 0);
      if (callNotificationCount < 2) {
        if (hasAllPermissions()) {
          initAfterPermission();
        } else {
          requestStoragePermission();
        }
      } else {
        if (Utils.isStoragePermissionGranted(this)) {
          initAfterPermission();
        } else {
          requestStoragePermission();
        }
      }
    } else {
      if (hasAllPermissions()) {
        initAfterPermission();
      } else {
        requestStoragePermission();
      }
    }
  }

  /**
   * Requests the media permissions on API 33 and above, or the legacy storage permissions below
   * that, under code 1111, which onRequestPermissionsResult handles. The rationale calls here do
   * not affect the flow.
   */
  public void requestStoragePermission() {
    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "storage_askForPerm");
    if (Build.VERSION.SDK_INT > 32) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_MEDIA_VIDEO)) {
        ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
      }
      ActivityCompat.requestPermissions(MainActivity.this, new String[] {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}, 1111);
    } else {
      if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
      }
      ActivityCompat.requestPermissions(MainActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1111);
    }
  }

  /**
   * Does nothing below API 33. On 33 and above, an existing grant leads straight to
   * initAfterPermission; otherwise the permission is requested under code 1010.
   */
  public void requestNotificationPermission() {
    if (Build.VERSION.SDK_INT > 32) {
      if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
        initAfterPermission();
      } else {
        ActivityCompat.requestPermissions(MainActivity.this, new String[] {Manifest.permission.POST_NOTIFICATIONS}, 1010);
      }
    }
  }

  /**
   * On API 33 and above, notification permission is also required. A refused notification prompt
   * therefore keeps this false even when all media access is granted.
   */
  public boolean hasAllPermissions() {
    if (Build.VERSION.SDK_INT > 32) {
      int image = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
      int video = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
      int notifi = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
      return image == PackageManager.PERMISSION_GRANTED && video == PackageManager.PERMISSION_GRANTED && notifi == PackageManager.PERMISSION_GRANTED;
    } else {
      int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
      int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }
  }

  /**
   * Each call repeats every step here: the first-run overlay prompt, the delayed task, the locale,
   * the review counter and the full rebuild of the tabs and adapter. It can be reached from
   * checkStoragePermission, requestNotificationPermission and a refused notification request.
   */
  public void initAfterPermission() {
    SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFileF", MODE_PRIVATE);
    boolean firstTime = sharedPreferences.getBoolean("firstTime", true);
    if (firstTime) {
      if (!Settings.canDrawOverlays(this)) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_perm_dialogOpen");
        // Uses the static instance rather than this. The dialog is shown only while that activity
        // is alive and the dialog is built and not already showing.
        if (!instance.isFinishing() && !instance.isDestroyed()) {
          if (overlayPermissionDialog != null && !overlayPermissionDialog.isShowing()) {
            try {
              overlayPermissionDialog.show();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
      // The first-run flag is cleared whether or not the overlay dialog was shown. So the overlay
      // check runs only on the first call ever, as long as the prefs file persists.
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean("firstTime", false);
      editor.apply();
    }
    new Handler().postDelayed(new MainDelayedTask(this, 1), 100);

    applyLanguage(bundleUnused);
    if (!Utils.ismainclick) {
      // "AdsDemoRate" goes up by one on each call made while Utils.ismainclick is false, and the
      // review flow starts only when it equals exactly 2. For example, 1 to 2 starts it; 2 to 3
      // and later values never do. The flow is also skipped while an interstitial is showing.
      int adsDemoRate = PrefsManager.getInstance().getInt2("AdsDemoRate", 0);
      adsDemoRate++;
      PrefsManager.getInstance().putInt2(adsDemoRate, "AdsDemoRate");
      if (adsDemoRate == 2) {
        if (!isFinishing()) {
          if (!Intergoogleads.Is_InterAds_Showing) {
            reviewManager = ReviewManagerFactory.create(this);
            reviewManager.requestReviewFlow().addOnCompleteListener(new UpdateFlowListener(this, 0));
          }
        }
      }
    }

    // Replaces the static handler, so from here on its messages go to MessageDispatcher kind 2
    // with this activity.
    handler = new Handler(new MessageDispatcher(MainActivity.this, 2));
    allFragment = restoredTab(0, new AllFolderFragment());
    photoFragment = restoredTab(1, new PhotoFragment());
    videoFragment = restoredTab(2, new VideoFragment());
    otherFragment = restoredTab(3, new WhatsAppStatusFragment());
    binding.progressBar.setVisibility(View.GONE);
    // The titles are added in pager order, which must match the indexes used by the tab listeners
    // and by onBackPressed.
    adapterUnused = new TabPagerAdapter(getSupportFragmentManager(), 0);
    adapterUnused.addFragment(allFragment, "All");
    adapterUnused.addFragment(photoFragment, "Photo");
    adapterUnused.addFragment(videoFragment, "Video");
    adapterUnused.addFragment(otherFragment, "Other");
    viewPager.setAdapter(adapterUnused);
    adapterUnused.notifyDataSetChanged();
    viewPager.setCurrentItem(0);
    // A limit of 4 keeps all four tab fragments alive while switching. Swiping is off, so tabs
    // change only through setCurrentItem calls such as the tab listeners and the back handling.
    viewPager.setOffscreenPageLimit(4);
    viewPager.setSwipeEnabled(false);
  }

  /**
   * After a recreate the FragmentManager restores the tab fragments and the pager shows those
   * (FragmentPagerAdapter finds them by this tag and never calls getItem), so the fields and the
   * adapter take them; on a fresh start, the new instance.
   */
  @SuppressWarnings("unchecked")
  private <T extends Fragment> T restoredTab(int position, T created) {
    // The cast is unchecked. If a fragment of another type ever held this tag, a
    // ClassCastException would be thrown at the assignment in initAfterPermission.
    Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    return restored != null ? (T) restored : created;
  }

  public final Handler mainHandler = new Handler(Looper.getMainLooper()); // Main thread handler
  public final long delayMillis = 1000; // 1 second

  /**
   * If overlay access is missing, this schedules MainDelayedTask kind 5 after 500 ms, posts
   * overlayCheckTask on the main looper, and then opens the system overlay settings screen for
   * this package. If access is already granted, it moves on to checkCallPermission.
   */
  public void requestOverlayPermission() {
    if (!Settings.canDrawOverlays(this)) {
      new Handler().postDelayed(new MainDelayedTask(this, 5), 500);
      Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
      mainHandler.post(overlayCheckTask);
      startActivity(intent);
    } else {
      checkCallPermission();
    }
  }

  /**
   * Kept in a final field so onDestroy can remove exactly this instance; removeCallbacks matches
   * by object identity.
   */
  public final MainDelayedTask overlayCheckTask = new MainDelayedTask(this, 4);

  /**
   * permsUnused2 is set to READ_PHONE_STATE only in onCreate, so this must not run before
   * onCreate. The result arrives in onRequestPermissionsResult under code 1.
   */
  public void requestPhonePermission() {
    ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_PHONE_STATE);
    ActivityCompat.requestPermissions(MainActivity.this, permsUnused2, 1);
  }

  public boolean hasPhonePermission() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Same AdMob request as loadNativeAd, but the loaded ad goes to NativeAdLoadedListener3 without
   * a target frame, and load events go to MainAdListener kind 0.
   */
  public void loadExitNativeAd(String admobid) {
    AdLoader.Builder builder = new AdLoader.Builder(MainActivity.this, admobid);

    Bundle extras = new Bundle();
    extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

    builder.forNativeAd(new NativeAdLoadedListener3(this)).withAdListener(new MainAdListener(this, admobid, 0)).build().loadAd(adRequest);
  }

  /**
   * With phone permission granted, API 33 and above first requests notifications (code 1010) if
   * they are missing. Once notifications are in place, or on lower APIs, it records
   * PERMISSIONS_GRANTED=true in the "gallery" prefs when storage is also granted. Nothing here
   * ever sets that flag back to false. Without phone permission, it requests it.
   */
  public void checkCallPermission() {
    FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
    Bundle bundle = new Bundle();
    firebaseAnalytics.logEvent("Main_Callpermission_Checking", bundle);

    if (hasPhonePermission()) {
      CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "Main_CallPermission_AllReadyGranted");
      if (Build.VERSION.SDK_INT > 32) {
        // The literal 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
          if (Utils.isStoragePermissionGranted(this)) {
            getSharedPreferences("gallery", 0).edit().putBoolean("PERMISSIONS_GRANTED", true).apply();
          }
        } else {
          ActivityCompat.requestPermissions(this, new String[] {"android.permission.POST_NOTIFICATIONS"}, 1010);
        }
      } else if (Utils.isStoragePermissionGranted(this)) {
        getSharedPreferences("gallery", 0).edit().putBoolean("PERMISSIONS_GRANTED", true).apply();
      }
    } else {
      MainApp.mFirebaseAnalytics.logEvent("Main_CallPermission_Requesting", new Bundle());
      requestPhonePermission();
    }
  }

  /**
   * With a non-null bundle, the stored language is applied even when it is empty, and the empty
   * string is passed on to createLocale. With null, an empty value leaves the locale alone.
   * Callers pass bundleUnused, which is onCreate's savedInstanceState, so only a recreated
   * activity takes the unconditional branch.
   */
  public void applyLanguage(Bundle bundle) {
    if (bundle != null) {
      Configuration configuration;
      Resources resources;
      String stringLanguage = Utils.getInstance().GetLanguage(this, "app_language");
      Locale locale = CommonHelper.createLocale(stringLanguage);
      resources = getResources();
      configuration = resources.getConfiguration();
      CommonHelper.applyLocale(configuration, locale, resources, configuration);
    } else {
      String lang = Utils.getInstance().GetLanguage(this, "app_language");
      if (!lang.isEmpty()) {
        Locale locale = CommonHelper.createLocale(lang);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        CommonHelper.applyLocale(config, locale, resources, config);
      }
    }
  }

  // Sets the rating star icons of the exit dialog to their initial state
  public void setRatingStarIcons() {
    // The star views are looked up from exitBottomSheet in onCreate, so this must run after that
    // lookup. onCreate calls it just before attaching the star click listeners.
    rate1Icon.setImageResource(R.drawable.ic_star_3);
    rate2Icon.setImageResource(R.drawable.ic_star_3);
    rate3Icon.setImageResource(R.drawable.ic_star_3);
    rate4Icon.setImageResource(R.drawable.ic_star_3);
    rate5Icon.setImageResource(R.drawable.ic_star_2);
  }

  public void setRadioSelectorIcons(SelectorViews selectorViews) {
    // The drawable comes from a theme attribute, so the unselected icon follows the active theme.
    int unselectSrcIV = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this);
    selectorViews.dateRadio.setImageResource(unselectSrcIV);
    selectorViews.nameRadio.setImageResource(unselectSrcIV);
    selectorViews.sizeRadio.setImageResource(unselectSrcIV);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (viewPager.getCurrentItem() == 0 && allFragment != null && allFragment.isAdded() && !allFragment.isDetached()) {
      allFragment.onActivityResult(requestCode, resultCode, intent);
    } else if (viewPager.getCurrentItem() == 1 && photoFragment != null && photoFragment.isAdded() && !photoFragment.isDetached()) {
      photoFragment.onActivityResult(requestCode, resultCode, intent);
    } else if (viewPager.getCurrentItem() == 2 && videoFragment != null && videoFragment.isAdded() && !videoFragment.isDetached()) {
      videoFragment.onActivityResult(requestCode, resultCode, intent);
    }
    // Code 2222: on RESULT_OK, notification permission is requested. On API 33 and above, the
    // storage check also runs again. Any other result asks for storage permission again.
    if (requestCode == 2222) {
      if (resultCode == RESULT_OK) {
        requestNotificationPermission();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "storage_perm_receve_success");
        if (Build.VERSION.SDK_INT > 32) {
          checkStoragePermission();
        }
      } else {
        requestStoragePermission();
      }
    }
    // Code 100: a grant hides the banner and returns early; the call check is re-run only below
    // API 32, so API 32 itself skips it. A refusal asks for phone permission again.
    if (requestCode == 100) {
      FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
      Bundle bundle2 = new Bundle();
      firebaseAnalytics.logEvent("Main_CallPermission_Recived", bundle2);
      if (hasPhonePermission()) {
        layoutUnused3.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT < 32) {
          checkCallPermission();
        }
        return;
      } else {
        requestPhonePermission();
      }
    }
    if (requestCode == 5555) {
      // resultCode 0 is RESULT_CANCELED. Only a cancelled result schedules MainDelayedTask kind 2
      // after 100 ms.
      if (resultCode == 0) {
        new Handler().postDelayed(new MainDelayedTask(this, 2), 100);
      }
    }
  }

  @Override
  public void onBackPressed() {
    MainApp.mFirebaseAnalytics.logEvent("MainAct_onBack", new Bundle());
    getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("appOpenCounter", 0);
    // Selection mode is cleared through the static adapters of the tab fragments. Tab 3 has no
    // branch, so on that tab the selection card stays visible.
    if (binding.selectCard.getVisibility() == View.VISIBLE) {
      if (viewPager.getCurrentItem() == 0) {
        AllFolderFragment.folderAdapter.clearSelection();
        AllFolderFragment.folderAdapter.exitSelectionMode();
      } else if (viewPager.getCurrentItem() == 1) {
        PhotoFragment.photoAdapter.clearSelectedItems();
        PhotoFragment.photoAdapter.exitSelectMode();
      } else if (viewPager.getCurrentItem() == 2) {
        VideoFragment.adapter.clearSelection();
        VideoFragment.adapter.exitSelectionMode();
      }
    } else if (binding.drawerLayout.isOpen()) {
      binding.drawerLayout.closeDrawer(Gravity.START);
    } else if (viewPager.getCurrentItem() == 1) {
      viewPager.setCurrentItem(0);
    } else if (viewPager.getCurrentItem() == 2) {
      viewPager.setCurrentItem(0);
    } else if (viewPager.getCurrentItem() == 3) {
      viewPager.setCurrentItem(0);
    } else {
      if (viewPager.getCurrentItem() == 0) {
        // The remote flag picks between the ad exit dialog and the rating exit sheet. Nothing
        // happens if the chosen dialog is already showing.
        if (Globclass.Is_Show_Native_Exitdialog.equals("yes")) {
          if (exitBigAdDialog != null && !exitBigAdDialog.isShowing()) {
            exitBigAdDialog.show();
          }
        } else {
          if (exitBottomSheet != null && !exitBottomSheet.isShowing()) {
            exitBottomSheet.show();
          }
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    Utils.themeCheck(this);
    binding = MainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Globclass.isappopen = true;
    MainApp.mFirebaseAnalytics.logEvent("MainAct_onCreate", new Bundle());
    // Initialize ExecutorService
    executor = Executors.newSingleThreadExecutor();
    // instance must be set before anything that reads it, such as the posted runnable further down
    // and initAfterPermission.
    instance = MainActivity.this;
    dbHelper = new DatabaseHelper(MainActivity.this);
    closeIcon = findViewById(R.id.img_close);
    favoriteLayout = findViewById(R.id.favoriteclick);
    privateLayout = findViewById(R.id.privateclick);
    darkModeLayout = findViewById(R.id.darkmodeclick);
    settingLayout = findViewById(R.id.settingclick);
    languageLayout = findViewById(R.id.languageclick);
    rateUsLayout = findViewById(R.id.rateusclick);
    shareAppLayout = findViewById(R.id.shareclick);
    privacyLayout = findViewById(R.id.privacyclick);
    recycleLayout = findViewById(R.id.recycleclick);
    nightModeSwitch = findViewById(R.id.night_mode_switch);
    versionText = findViewById(R.id.txt_version);
    selectCardLayout = findViewById(R.id.selectCard);
    headerLayout = findViewById(R.id.headerview);
    selectBackIcon = findViewById(R.id.select_back);
    totalText = findViewById(R.id.tv_total);
    totalText1 = findViewById(R.id.tv_total_1);
    selectAllIcon = findViewById(R.id.iv_select_all);
    bottomSelectedLayout = findViewById(R.id.bottomselected);
    bottomBarLayout = findViewById(R.id.bottom_bar);
    pinViewLayout = findViewById(R.id.ll_pinview);
    shareLayout = findViewById(R.id.ll_share);
    lockLayout = findViewById(R.id.ll_lock);
    deleteLayout = findViewById(R.id.ll_delete);
    detailsLayout = findViewById(R.id.ll_details);
    viewPager = findViewById(R.id.viewPager);
    languageText = findViewById(R.id.txtAppLanguage);
    // MainDelayedTask kind 0 runs one second after onCreate.
    new Handler().postDelayed(new MainDelayedTask(this, 0), 1000);
    Locale locale = Locale.getDefault();
    // getDisplayLanguage() names the default locale's language in that same default locale, for
    // example "English" for en_US.
    String langDisplayName = locale.getDisplayLanguage();
    languageText.setText(langDisplayName);
    languageLayout.setOnClickListener(new MainMenuClickListener(this, 10));
    rateUsLayout.setOnClickListener(new MainMenuClickListener(this, 16));
    shareAppLayout.setOnClickListener(new MainMenuClickListener(this, 18));
    privacyLayout.setOnClickListener(new MainMenuClickListener(this, 22));
    deleteLayout.setOnClickListener(new ActionClickListener2(this, 17));
    detailsLayout.setOnClickListener(new ActionClickListener2(this, 18));
    pinViewLayout.setOnClickListener(new ActionClickListener2(this, 19));
    shareLayout.setOnClickListener(new ActionClickListener2(this, 1));
    selectAllIcon.setOnClickListener(new ActionClickListener2(this, 2));
    lockLayout.setOnClickListener(new ActionClickListener2(this, 3));
    selectBackIcon.setOnClickListener(new ActionClickListener2(this, 4));
    try {
      PackageManager packageManager = getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
      String versionName = packageInfo.versionName;
      // The version label is built as the version string, then the package versionName, then the
      // release string, separated by spaces.
      String version = getResources().getString(R.string.txt_version) + " " + versionName + " " + getResources().getString(R.string.txt_a_release);
      versionText.setText(version);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // The saved state is kept so later applyLanguage calls can tell a recreated activity from a
    // fresh start.
    bundleUnused = savedInstanceState;
    addLayout = findViewById(R.id.add_lay);
    adContainerSmall = findViewById(R.id.frame);
    // When the remote flag is "yes", the ad container becomes visible. It shows either a house ad,
    // which needs a non-empty list, or an AdMob native ad, which needs a connection. If neither
    // condition holds, the container stays visible but empty.
    if (Globclass.Is_Show_Native_Mainact.equals("yes")) {
      addLayout.setVisibility(View.VISIBLE);
      if (Globclass.Is_Show_only_Moreapp_Mainact.equals("yes")) {
        if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
          loadNativeBannerAd();
        }
      } else {
        if (Globclass.isConnected(this)) {
          loadNativeAd(adContainerSmall, Globclass.MAIN_NATIVE_BANNER);
        }
      }
    } else {
      addLayout.setVisibility(View.GONE);
    }

    // An interstitial is loaded here only when Globclass.issplash_intercall is false.
    if (!Globclass.issplash_intercall) {
      Intergoogleads.GoogleIntrestial(this);
    }
    // requestPhonePermission reads this array, so it has to be set before that method is called.
    permsUnused2 = new String[] {Manifest.permission.READ_PHONE_STATE};
    appUpdateManager = AppUpdateManagerFactory.create(this);
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateFlowListener(this, 2));
    appUpdateManager.registerListener(updateListener);


    // instance was set to this activity above, so the check passes. runOnUiThread called on the UI
    // thread runs MultiTaskRunnable kind 24 at once, inside onCreate.
    if (instance != null) {
      instance.runOnUiThread(new MultiTaskRunnable(this, 24));
    }
    binding.searchIcon.setOnClickListener(new MainMenuClickListener(this, 9));
    binding.cameraIcon.setOnClickListener(new MainMenuClickListener(this, 11));
    binding.moreIcon.setOnClickListener(new MainMenuClickListener(this, 12));

    binding.allTab.setOnClickListener(new TabClickListener(0));
    binding.photoTab.setOnClickListener(new TabClickListener(1));
    binding.videoTab.setOnClickListener(new TabClickListener(2));
    binding.otherTab.setOnClickListener(new TabClickListener(3));
    // These are the theme-dependent unselected colour and icon resources. TabPageChangeListener
    // receives them in the order photo, colour, video, other, all, which is not tab order.
    int secondaryColor = Utils.getResourceFromAttr(R.attr.tabUnselectColor, this);
    int unselectColorResId1 = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, this);
    int unselectColorResId2 = Utils.getResourceFromAttr(R.attr.photoUnselectSrcIV, this);
    int unselectColorResId3 = Utils.getResourceFromAttr(R.attr.videosUnselectSrcIV, this);
    int unselectColorResId4 = Utils.getResourceFromAttr(R.attr.otherUnselectSrcIV, this);
    viewPager.addOnPageChangeListener(new TabPageChangeListener(this, unselectColorResId2, secondaryColor, unselectColorResId3, unselectColorResId4, unselectColorResId1));
    // This exit sheet has rating stars and rate and exit actions. onBackPressed shows it when the
    // native exit ad is turned off.
    exitBottomSheet = new BottomSheetDialog(this, R.style.TransparentDialog);
    @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialoge_exit, null);
    exitBottomSheet.setContentView(view);
    Objects.requireNonNull(exitBottomSheet.getWindow().getAttributes()).windowAnimations = R.style.TransparentDialog;
    WindowUtils.setWindowBackground(exitBottomSheet.getWindow(), 0);
    exitBottomSheet.setCancelable(true);
    WindowUtils.setWindowBackground(exitBottomSheet.getWindow(), 0);
    exitBottomSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    exitBottomSheet.getWindow().setGravity(Gravity.BOTTOM);
    exitBottomSheet.setCanceledOnTouchOutside(true);
    // The views are looked up through the dialog, because they live in its content view and not in
    // the activity layout.
    tapRateLayout = exitBottomSheet.findViewById(R.id.tv_tap_on_rate);
    rate1Icon = exitBottomSheet.findViewById(R.id.rate_1);
    rate2Icon = exitBottomSheet.findViewById(R.id.rate_2);
    rate3Icon = exitBottomSheet.findViewById(R.id.rate_3);
    rate4Icon = exitBottomSheet.findViewById(R.id.rate_4);
    rate5Icon = exitBottomSheet.findViewById(R.id.rate_5);
    TextView rateUsText = exitBottomSheet.findViewById(R.id.tv_rateus);
    TextView exitText = exitBottomSheet.findViewById(R.id.tv_exit);
    RelativeLayout backgroundLayout = exitBottomSheet.findViewById(R.id.background);
    LinearLayout dialogLayout = exitBottomSheet.findViewById(R.id.dialoglayout);
    dialogLayout.setOnClickListener(new TabClickListener(4));
    backgroundLayout.setOnClickListener(new MainMenuClickListener(this, 19));

    setRatingStarIcons();
    rate1Icon.setOnClickListener(new ActionClickListener2(this, 8));
    rate2Icon.setOnClickListener(new ActionClickListener2(this, 9));
    rate3Icon.setOnClickListener(new ActionClickListener2(this, 10));
    rate4Icon.setOnClickListener(new ActionClickListener2(this, 11));
    rate5Icon.setOnClickListener(new ActionClickListener2(this, 12));
    exitBottomSheet.setOnDismissListener(new DismissListener(this, 0));
    rateUsText.setOnClickListener(new MainMenuClickListener(this, 20));
    exitText.setOnClickListener(new MainMenuClickListener(this, 21));
    // The overlay dialog is built here, but only initAfterPermission shows it, on the first run
    // when overlay access is missing.
    overlayPermissionDialog = new Dialog(this, R.style.BottomSheetDialogTheme);
    overlayPermissionDialog.setContentView(R.layout.overlay_permission_dialog);
    Objects.requireNonNull(overlayPermissionDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    WindowUtils.setWindowBackground(overlayPermissionDialog.getWindow(), 0);
    overlayPermissionDialog.setCancelable(true);
    overlayPermissionDialog.getWindow().setGravity(Gravity.CENTER);

    TextView enableText = overlayPermissionDialog.findViewById(R.id.txt_enable);
    ImageView closeImage = overlayPermissionDialog.findViewById(R.id.img_close);
    enableText.setOnClickListener(new MainMenuClickListener(this, 23));

    closeImage.setOnClickListener(new TabClickListener(5));

    // These selections are static fields of the fragments, so they are emptied here. That keeps a
    // new activity instance from starting with selections left over from an earlier one.
    AllFolderFragment.selectedItems.clear();
    PhotoFragment.selectedPaths.clear();
    VideoFragment.moveFileList.clear();
    layoutUnused3 = findViewById(R.id.rlout_permissionGrnat);
    settingText = findViewById(R.id.txt_setting);
    cancelIcon = findViewById(R.id.img_cancel);

    // MainDelayedTask kind 7 runs on a new background thread, because onCreate runs on the main
    // looper.
    MainActivity.runOnNonMainThread(new MainDelayedTask(this, 7));
    cancelIcon.setOnClickListener(new MainMenuClickListener(this, 24));
    settingText.setOnClickListener(new MainMenuClickListener(this, 25));

    inAppUpdateManager = AppUpdateManagerFactory.create(this);

    inAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateFlowListener(this, 1));
    inAppUpdateManager.registerListener(installStateListener);
    DisplayMetrics outMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    screenHeight = outMetrics.heightPixels;
    // This second exit dialog holds the big native or house ad and a spacer sized from
    // screenHeight.
    exitBigAdDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
    exitBigAdDialog.setContentView(R.layout.dialog_exit_big_ad);
    Objects.requireNonNull(exitBigAdDialog.getWindow().getAttributes()).windowAnimations = R.style.TransparentDialog;
    exitBigAdDialog.getWindow().setGravity(Gravity.CENTER);
    exitBigAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    exitBigAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    exitBigAdDialog.setCancelable(true);
    exitBigAdDialog.setCanceledOnTouchOutside(true);
    RelativeLayout addLayout1 = exitBigAdDialog.findViewById(R.id.add_lay);
    adBigUnused = exitBigAdDialog.findViewById(R.id.frame);
    TextView exitAdText = exitBigAdDialog.findViewById(R.id.tap_to_exit);
    adSpace = exitBigAdDialog.findViewById(R.id.space);
    spaceText = exitBigAdDialog.findViewById(R.id.tvSpace);
    ViewGroup.LayoutParams layoutParams = adSpace.getLayoutParams();
    // For example, a 2400 px screen gives a 400 px spacer.
    layoutParams.height = screenHeight / 6;
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    adSpace.setLayoutParams(layoutParams);

    exitAdText.setOnClickListener(new MainMenuClickListener(this, 8));

    // The exit ad loads only when Is_Show_Native_Exitdialog is "yes". The house-ad path needs a
    // non-empty list; the AdMob path is requested without a connectivity check.
    if (Globclass.Is_Show_Native_Exitdialog.equals("yes")) {
      if (Globclass.Is_Show_only_Moreapp_Exitdialog.equals("yes")) {
        if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
          loadMoreAppNativeAd();
        }
      } else {
        loadExitNativeAd(Globclass.EXITDIALOG_NATIVE_ADS);
      }
    }

    // There is no toolbar and the drawer indicator is turned off, so the toggle only follows
    // drawer events; opening the drawer is left to the menu icon's listener.
    drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    binding.drawerLayout.addDrawerListener(drawerToggle);
    drawerToggle.setHomeAsUpIndicator((Drawable) null);
    drawerToggle.setDrawerIndicatorEnabled(false);

    binding.drawerLayout.addDrawerListener(new MainDrawerListener());
    drawerToggle.syncState();
    binding.drawerLayout.closeDrawer(Gravity.START);

    closeIcon.setOnClickListener(new MainMenuClickListener(this, 0));
    favoriteLayout.setOnClickListener(new MainMenuClickListener(this, 1));
    binding.menuIcon.setOnClickListener(new MainMenuClickListener(this, 2));
    privateLayout.setOnClickListener(new MainMenuClickListener(this, 3));
    // Any stored theme value other than "light" turns the night-mode switch on.
    if (Utils.getInstance().GetTheme(MainActivity.this, "app_theme").equals("light")) {
      nightModeSwitch.setChecked(false);
    } else {
      nightModeSwitch.setChecked(true);
    }

    darkModeLayout.setOnClickListener(new MainMenuClickListener(this, 4));
    settingLayout.setOnClickListener(new MainMenuClickListener(this, 5));
    recycleLayout.setOnClickListener(new MainMenuClickListener(this, 6));
    // The first-time interstitial needs the server flag to be "yes" and the static flag to be set.
    // The static flag is cleared before the show, so later onCreate calls in the same process skip
    // it.
    if (Globclass.is_Show_interads_in_mainact_firstTime_server.equals("yes")) {
      if (Globclass.is_Show_interads_in_mainact_firstTime) {
        Globclass.is_Show_interads_in_mainact_firstTime = false;
        Intergoogleads.googleinter_show(MainActivity.this, "MainAct_onCreate");
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    executor.shutdown();
    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainAct_onDestroy");
    mainHandler.removeCallbacks(overlayCheckTask);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 1111 is the storage or media request. An empty grantResults, as from a cancelled
    // request, leaves allGranted true. The "dont_click" event is logged once for each result
    // examined, granted or not, up to the first refusal.
    if (requestCode == 1111) {
      boolean allGranted = true;
      if (grantResults.length > 0) {
        for (int grantResult : grantResults) {
          CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "storage_askForPerm_dont_click");
          if (grantResult != PackageManager.PERMISSION_GRANTED) {
            allGranted = false;
            break;
          }
        }
      }
      if (Build.VERSION.SDK_INT > 32) {
        // Logs partial photo access separately; the decision below depends only on grantResults.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
          CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "allow_Limited__access_storage_prm");
        }
      }
      if (allGranted) {
        // permissionAskedUnused is an instance field, so it starts false again after the activity
        // is recreated. On API 33 and above, the first full grant goes on to the notification
        // request. Later grants re-run checkStoragePermission.
        if (!this.permissionAskedUnused) {
          this.permissionAskedUnused = true;
          if (Build.VERSION.SDK_INT > 32) {
            FirebaseAnalytics firebaseAnalytics3 = MainApp.mFirebaseAnalytics;
            Bundle bundle3 = new Bundle();
            firebaseAnalytics3.logEvent("storage_askForPerm_allow_click", bundle3);
            requestNotificationPermission();
          }
        } else {
          FirebaseAnalytics firebaseAnalytics2 = MainApp.mFirebaseAnalytics;
          Bundle bundle2 = new Bundle();
          firebaseAnalytics2.logEvent("storage_askForPerm_allow_click", bundle2);
          checkStoragePermission();
        }
        // Below API 33 the notification step does not exist, so a grant always leads to the
        // storage check again, which can then reach initAfterPermission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
          Bundle bundle = new Bundle();
          firebaseAnalytics.logEvent("storage_askForPerm_allow_click", bundle);
          checkStoragePermission();
        }
      } else {
        boolean firstPermissionRequest = false;
        boolean secondPermissionRequest = false;
        if (Build.VERSION.SDK_INT > 32) {
          firstPermissionRequest = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_VIDEO");
          secondPermissionRequest = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
        } else {
          firstPermissionRequest = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
          secondPermissionRequest = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // When neither permission would show a rationale, the settings dialog opens with close and
        // action buttons. Otherwise the dialog with a single allow button opens. Neither dialog
        // can be cancelled, so one of its buttons must be used to dismiss it.
        if (!firstPermissionRequest && !secondPermissionRequest) {
          CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "open_setting_prm_dialog");
          applyLanguage(bundleUnused);
          ActionDialogBinding dialogBinding = ActionDialogBinding.inflateSettingsDialog(getLayoutInflater());
          restartDialog = new Dialog(this, R.style.TransparentDialog);
          restartDialog.setContentView(dialogBinding.getRoot());
          restartDialog.setCancelable(false);
          restartDialog.setCanceledOnTouchOutside(false);
          restartDialog.getWindow().setGravity(Gravity.BOTTOM);
          WindowUtils.setWindowBackground(restartDialog.getWindow(), 0);
          restartDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          if (!restartDialog.isShowing()) {
            restartDialog.show();
          }
          dialogBinding.closeButton.setVisibility(View.VISIBLE);
          dialogBinding.closeButton.setOnClickListener(new ActionClickListener2(this, 15));
          dialogBinding.actionButton.setOnClickListener(new ActionClickListener2(this, 16));
        } else {
          CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "prm_needed_open_dialog");
          applyLanguage(bundleUnused);
          NotMoveDialogBinding dialogBinding = NotMoveDialogBinding.inflatePermissionDialog(getLayoutInflater());
          restartDialog = new Dialog(this, R.style.TransparentDialog);
          restartDialog.setContentView(dialogBinding.getRoot());
          restartDialog.setCancelable(false);
          restartDialog.setCanceledOnTouchOutside(false);
          restartDialog.getWindow().setGravity(Gravity.BOTTOM);
          WindowUtils.setWindowBackground(restartDialog.getWindow(), 0);
          restartDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          if (!restartDialog.isShowing()) {
            restartDialog.show();
          }
          dialogBinding.allowButton.setOnClickListener(new ActionClickListener2(this, 0));
        }
      }
    }
    // Code 1010 is notifications. A grant re-runs the storage check. A refusal with a rationale
    // available asks again at once; a refusal without one continues to initAfterPermission without
    // notifications. An empty result array does nothing.
    if (requestCode == 1010) {
      if (grantResults != null && grantResults.length > 0) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          FirebaseAnalytics firebaseAnalytics6 = MainApp.mFirebaseAnalytics;
          Bundle bundle6 = new Bundle();
          firebaseAnalytics6.logEvent("noti_askForPerm_allow_click", bundle6);
          checkStoragePermission();
        } else {
          FirebaseAnalytics firebaseAnalytics5 = MainApp.mFirebaseAnalytics;
          Bundle bundle5 = new Bundle();
          firebaseAnalytics5.logEvent("noti_askForPerm_dont_click", bundle5);
          if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              ActivityCompat.requestPermissions(this, new String[] {"android.permission.POST_NOTIFICATIONS"}, 1010);
            }
          } else {
            initAfterPermission();
          }
        }
      }
    }
    // Code 1 is phone state. The first refused entry shows a non-cancellable dialog and returns:
    // the settings dialog when no rationale would be shown, otherwise the plain permission dialog.
    // Empty results or all grants fall through to the success path below.
    if (requestCode == 1) {
      if (grantResults != null && grantResults.length > 0) {
        for (int grantResult : grantResults) {
          if (grantResult != PackageManager.PERMISSION_GRANTED) {
            FirebaseAnalytics firebaseAnalytics7 = MainApp.mFirebaseAnalytics;
            Bundle bundle7 = new Bundle();
            firebaseAnalytics7.logEvent("Main_CallPermission_Deny", bundle7);
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
              FirebaseAnalytics firebaseAnalytics9 = MainApp.mFirebaseAnalytics;
              Bundle bundle9 = new Bundle();
              firebaseAnalytics9.logEvent("callPrm_need_settingDialog_open", bundle9);
              phoneSettingDialog = new Dialog(this, R.style.bottomsheet_dialog1);
              phoneSettingDialog.setContentView(R.layout.permission_setting);
              phoneSettingDialog.setCancelable(false);
              phoneSettingDialog.setCanceledOnTouchOutside(false);
              phoneSettingDialog.getWindow().setGravity(Gravity.BOTTOM);
              WindowUtils.setWindowBackground(phoneSettingDialog.getWindow(), 0);
              phoneSettingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              if (!phoneSettingDialog.isShowing()) {
                phoneSettingDialog.show();
              }
              ImageView clickImage = phoneSettingDialog.findViewById(R.id.allowClick);
              ImageView cancelImage = phoneSettingDialog.findViewById(R.id.btn_cancel);
              cancelImage.setOnClickListener(new MainMenuClickListener(this, 13));
              clickImage.setOnClickListener(new MainMenuClickListener(this, 14));
              if (!phoneSettingDialog.isShowing()) {
                phoneSettingDialog.show();
              }
              return;
            }
            FirebaseAnalytics firebaseAnalytics8 = MainApp.mFirebaseAnalytics;
            Bundle bundle8 = new Bundle();
            firebaseAnalytics8.logEvent("callPrm_need_dialog_open", bundle8);
            phoneNotDialog = new Dialog(this, R.style.bottomsheet_dialog1);
            phoneNotDialog.setContentView(R.layout.permission_not);
            phoneNotDialog.setCancelable(false);
            phoneNotDialog.setCanceledOnTouchOutside(false);
            phoneNotDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowUtils.setWindowBackground(phoneNotDialog.getWindow(), 0);
            phoneNotDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!phoneNotDialog.isShowing()) {
              phoneNotDialog.show();
            }
            ImageView clickImage = phoneNotDialog.findViewById(R.id.allowClick);
            ImageView cancelImage = phoneNotDialog.findViewById(R.id.btn_cancel);
            cancelImage.setOnClickListener(new MainMenuClickListener(this, 15));
            clickImage.setOnClickListener(new MainMenuClickListener(this, 17));
            if (!phoneNotDialog.isShowing()) {
              phoneNotDialog.show();
            }
            return;
          }
        }
      }
      FirebaseAnalytics firebaseAnalytics4 = MainApp.mFirebaseAnalytics;
      Bundle bundle4 = new Bundle();
      firebaseAnalytics4.logEvent("Main_CallPermission_Allow", bundle4);
      // On success, overlay access is requested next. The banner is hidden once, and the call
      // check re-runs only below API 32.
      requestOverlayPermission();
      if (!callPermissionShown) {
        callPermissionShown = true;
        LinearLayout permissionLayout = layoutUnused3;
        if (permissionLayout != null) {
          permissionLayout.setVisibility(View.GONE);
        }
      }
      if (Build.VERSION.SDK_INT < 32) {
        checkCallPermission();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // When returning from the settings screen with phone permission granted, the settings flag is
    // cleared and the flow moves on to overlay access.
    if (Globclass.issettingclick) {
      if (hasPhonePermission()) {
        Globclass.issettingclick = false;
        requestOverlayPermission();
      }
    }
    MainApp.mFirebaseAnalytics.logEvent("MainAct_onResume", new Bundle());
    // getExternalFilesDir returns null when shared storage is not available. In that case the base
    // path falls back to internal app storage.
    File externalFilesDir = getExternalFilesDir("StatusDownloader");
    if (externalFilesDir != null) {
      StoragePaths.basePath = externalFilesDir.getPath();
    } else {
      StoragePaths.basePath = getFilesDir().getPath();
    }
    // When returning from MediaDisplayActivity, the flag is consumed and MainDelayedTask kind 3
    // runs at once on this UI thread. The banner, update and rating checks are all skipped on that
    // resume.
    if (MediaDisplayActivity.isBackPressed) {
      MediaDisplayActivity.isBackPressed = false;
      runOnUiThread(new MainDelayedTask(this, 3));
      viewPager.setCurrentItem(viewPager.getCurrentItem());
    } else {
      // The banner is hidden only when both overlay and phone-state access are granted; otherwise
      // isClosed decides.
      if (Settings.canDrawOverlays(this) && hasPhoneStatePermission(this)) {
        layoutUnused3.setVisibility(View.GONE);
      } else {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_prm_view_show");
        if (!isClosed) {
          layoutUnused3.setVisibility(View.VISIBLE);
        } else {
          layoutUnused3.setVisibility(View.GONE);
        }
      }
      if (overlayRequested) {
        // Check if the permission has been granted
        overlayRequested = false;
        if (Settings.canDrawOverlays(this)) {
          checkCallPermission();
        }
      }
      // App update info is requested again on every resume that takes this branch, and handled by
      // UpdateFlowListener kind 3.
      appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateFlowListener(this, 3));


      // The rating request consumes Utils.ischeckForRating. It is skipped if any of the four
      // activities' backPressed flags is set, if "SubmitClick" is at least 2, or if
      // Utils.checkStart is already set. Otherwise checkStart is set, so for example "SubmitClick"
      // at 1 with no flags set requests the review once.
      if (Utils.ischeckForRating) {
        Utils.ischeckForRating = false;
        applyLanguage(bundleUnused);
        int clicksSubmit = PreferenceManager.getDefaultSharedPreferences(this).getInt("SubmitClick", 0);
        if (ShowFolderItemActivity.backPressed || SearchActivity.backPressed || FavouriteActivity.backPressed || StatusesActivity.backPressed || clicksSubmit >= 2 || Utils.checkStart) {

        } else {
          Utils.checkStart = true;
          if (!isFinishing()) {
            if (!Intergoogleads.Is_InterAds_Showing) {

              reviewManager = ReviewManagerFactory.create(MainActivity.this);
              reviewManager.requestReviewFlow().addOnCompleteListener(new UpdateFlowListener(this, 0));
            }
          }
        }
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Analytics and unregister errors are swallowed, so onStop never throws from them.
    try {
      if (MainApp.mFirebaseAnalytics != null) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", "MainAct");

        MainApp.mFirebaseAnalytics.logEvent("MainAct_onStop", bundle);
      }
    } catch (Exception e) {

    }
    try {
      if (appUpdateManager != null) {
        // updateListener is registered only in onCreate. After the first onStop it stays
        // unregistered for the rest of this instance's life.
        appUpdateManager.unregisterListener(updateListener);
      }
    } catch (Exception e) {

    }
  }

  /**
   * A final field, so onCreate registers and onStop unregisters the very same object, which is
   * what unregisterListener needs to match it.
   */
  public final AppUpdateStateListener updateListener = new AppUpdateStateListener(this, 1);
}
