/*
 * Shows a swipeable full-screen preview of a list of media items and runs the actions on the shown
 * item: favorites, delete, moving to private storage, rename, slideshow, and a banner ad or an
 * app-list card. onCreate reads the list as Gson JSON from the "WADB" preferences. onResume
 * reloads it after an edit. currentIndex and currentFile track the page on screen, and the pager
 * adapter, date, time and star views are rebuilt from them whenever the list changes. Deletes,
 * moves and write grants go through system consent screens started with
 * startIntentSenderForResult, and onActivityResult finishes each one by request code. It updates
 * favorites, shared refresh flags and other screens' static handlers. Static fields expose the
 * binding, the last instance and the slideshow state to the listener and runnable classes.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.Admoreappdata;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.UiCleanupRunnable;
import com.telvebex.privategallery.album.AlbumComparator;
import com.telvebex.privategallery.album.AdLoaderListener;
import com.telvebex.privategallery.album.FileHider;
import com.telvebex.privategallery.album.PrivateAccessDialogBinding;
import com.telvebex.privategallery.album.RefreshFlags;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.RefreshScanListener;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.DeleteRequestHelper;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.PreviewPagerAdapter;
import com.telvebex.privategallery.album.PreviewMenuClickListener;
import com.telvebex.privategallery.album.MediaScanCompletedListener;
import com.telvebex.privategallery.album.PullBackCallback;
import com.telvebex.privategallery.album.PagerChangeListener;
import com.telvebex.privategallery.album.DelayedRefresh;
import com.telvebex.privategallery.album.TimeStepListener;
import com.telvebex.privategallery.album.AdItemClickListener2;
import com.telvebex.privategallery.album.ToolbarClickListener2;
import com.telvebex.privategallery.album.PhotoLoadTask;
import com.telvebex.privategallery.album.PreviewBinding;
import com.telvebex.privategallery.album.UiActionRunnable;
import com.telvebex.privategallery.album.MoveDialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PreviewActivity extends PreviewBaseActivity {
    /**
     * Static so that the listener and runnable classes can reach the views. It is replaced on
     * every onCreate, so it always points at the layout of the newest instance.
     */
    public static PreviewBinding previewBinding;
    public ArrayList<MediaModel> mediaList;
    /**
     * Raw list of File objects picked for a pending delete or private move. onActivityResult casts
     * each element to File, drops the favorite rows for those paths and then clears it. It is also
     * cleared when a 1111 delete request is cancelled.
     */
    public static ArrayList selectedMedia = new ArrayList();
    /**
     * Static so one loaded banner can outlive this activity. A later onCreate moves this same view
     * into its own banner container instead of requesting a new ad.
     */
    public static AdView bannerAdView;
    public String sourceFrom;
    /**
     * Position of the shown item in mediaList. onCreate resets it to 0 when the launch position is
     * out of range, and removals step it back by one when it falls past the end of the list.
     */
    public int currentIndex = 0;
    /**
     * The file behind the shown page, reassigned whenever the index or the list changes. The
     * header date, time and favorite star are read from it.
     */
    public File currentFile;
    /**
     * renamedFile is the rename target and originalFile the source when request 1003 returns.
     * After a successful rename on disk, originalFile is replaced by the renamed file.
     */
    public File renamedFile;
    public File originalFile;
    /**
     * Its name becomes the preference key prefix that records the original folder when a private
     * move is approved.
     */
    public File hiddenFile;
    /**
     * Set from a request 101 picker result and mirrored in the "sdcarduri" preference.
     */
    public Uri sdCardUri;
    public int slideshowFlag = 0;
    public int pageCount = 0;
    public PreviewPagerAdapter pagerAdapter;
    public boolean deleteInProgress = false;
    /**
     * Rescanned together with exportedFile when a 1010 write grant returns, so both must be set
     * before that request is started.
     */
    public static File copiedFile;
    /**
     * Incremented on every refused 5555 request and never reset here. Only the first refusal
     * during this activity's life reaches the value 1 that onActivityResult tests.
     */
    public int privateMoveCount = 0;
    public boolean controlsVisible = true;
    public boolean toolbarVisible = true;
    /**
     * Last created instance, set in onCreate. Static helpers such as requestMediaWrite and
     * loadAllMediaFolders, and the toasts in cancelSlideshow and the 5555 handler, use it as their
     * context.
     */
    public static PreviewActivity activeInstance;
    /**
     * Checked by onBackPressed and onDestroy, which cancel a running slideshow, and by onPause,
     * which brings the bars back while it runs. cancelSlideshow clears it.
     */
    public static boolean slideshowRunning = false;
    public Bundle savedState = null;
    public boolean wasSlideshow = false;
    /**
     * Read once, when the activity object is constructed, from the "clickonslide" setting, with 0
     * as the default.
     */
    public int clickOnSlideMode = PrefsManager.getInstance().getInt2("clickonslide", 0);
    public boolean adLoaded = false;
    /**
     * Slideshow step in seconds, loaded from the "settime" setting (default 2) and shown as text
     * in the slideshow dialog.
     */
    public int slideshowSeconds;
    public Dialog slideshowDialog;
    public Handler slideshowHandler;
    public DelayedRefresh slideshowRunnable;
    public int slideshowLimit;
    public BottomSheetDialog bottomSheetDialog;
    public DatabaseHelper databaseHelper;
    public FileHider fileHider;
    /**
     * From the "fromwhatsapp" intent extra. When true, the edit button stays hidden, and approved
     * deletes and moves also call fileHider.deleteTask on the current item's path.
     */
    public boolean fromWhatsapp;
    /**
     * Uri that is deleted directly through the content resolver once a request 1001 returns
     * RESULT_OK.
     */
    public Uri pendingDeleteUri;
    public Dialog privateAccessDialog;
    public int counter = 0;

    public BottomSheetDialog moreOptionsDialog;

    public Dialog infoDialog;

    public File exportedFile;

    public PopupWindow popupWindow;


    /**
     * Builds the slideshow timing dialog and seeds its seconds text with the saved "settime"
     * value. The minus and plus icons get TimeStepListener in modes 0 and 1, both bound to the
     * same text view. Cancel and OK get PreviewMenuClickListener actions 19 and 20. The dialog is
     * kept in the activity's slideshowDialog field, and touching outside it or pressing back
     * cancels it.
     */
    public static void showSlideshowDialog(PreviewActivity activity) {
        activity.slideshowDialog = new Dialog(activity, R.style.TransparentDialog);
        activity.slideshowDialog.setContentView(R.layout.slideshow_dialog);
        // Full-width window with content-wrapped height; the background call with 0 replaces the
        // default dialog frame.
        activity.slideshowDialog.getWindow().setLayout(-1, -2);
        WindowUtils.setWindowBackground(activity.slideshowDialog.getWindow(), 0);
        activity.slideshowDialog.setCancelable(true);
        activity.slideshowDialog.setCanceledOnTouchOutside(true);
        TextView cancel = (TextView) activity.slideshowDialog.findViewById(R.id.cancel);
        TextView ok = (TextView) activity.slideshowDialog.findViewById(R.id.ok);
        TextView timeText = (TextView) activity.slideshowDialog.findViewById(R.id.secondtext);
        ImageView lessButton = (ImageView) activity.slideshowDialog.findViewById(R.id.less);
        ImageView moreButton = (ImageView) activity.slideshowDialog.findViewById(R.id.more);
        activity.slideshowSeconds = PrefsManager.getInstance().getInt2("settime", 2);
        timeText.setText(String.valueOf(activity.slideshowSeconds));
        // Both step buttons share the activity, so a value changed by one is visible to the other
        // through slideshowSeconds and the same text view.
        lessButton.setOnClickListener(new TimeStepListener(activity, timeText, 0));
        moreButton.setOnClickListener(new TimeStepListener(activity, timeText, 1));
        cancel.setOnClickListener(new PreviewMenuClickListener(activity, 19));
        ok.setOnClickListener(new PreviewMenuClickListener(activity, 20));
        activity.slideshowDialog.show();
    }

    /**
     * Hides the bars, then schedules the first slideshow step. A DelayedRefresh of kind 4 is
     * posted on a new handler after the saved interval. Both handler and runnable are kept on the
     * activity, so cancelSlideshow can remove the pending step later. Example: a "settime" of 5
     * gives a 5000 ms delay before the first step.
     */
    public static void startSlideshow(PreviewActivity activity) {
        activity.hideSystemUi();
        // When the slide bar is showing, a UiActionRunnable of kind 13 runs two seconds later on a
        // separate handler that is not kept anywhere.
        if (previewBinding.llSlideBar.getVisibility() == View.VISIBLE) {
            new android.os.Handler().postDelayed(new UiActionRunnable(13), 2000);
        }
        activity.slideshowHandler = new Handler();
        int timeInSeconds = PrefsManager.getInstance().getInt2("settime", 2);
        activity.slideshowSeconds = timeInSeconds;
        DelayedRefresh runnable = new DelayedRefresh(activity, 4);
        activity.slideshowRunnable = runnable;
        // Delays outside 1..10 seconds fall back to 2 seconds
        int delay = (timeInSeconds < 1 || timeInSeconds > 10) ? 2000 : timeInSeconds * 1000;
        android.os.Handler handler = activity.slideshowHandler;
        if (handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Asks the user, through the system consent screen, to grant write access to the given media
     * Uris; the answer returns to onActivityResult under request code 1010.
     * MediaStore.createWriteRequest only exists from API 30, so older devices and an empty list
     * get an error toast instead. That toast uses activeInstance, which must already be set.
     */
    public static void requestMediaWrite(ArrayList list, Activity activity) {
        if (Build.VERSION.SDK_INT < 30 || list.isEmpty()) {
            Toast.makeText(activeInstance, activeInstance.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        ContentResolver cr = activity.getContentResolver();
        PendingIntent pi = MediaStore.createWriteRequest(cr, list);
        try {
            // A failure to send the request is only logged, and no result comes back in that case.
            activity.startIntentSenderForResult(pi.getIntentSender(), 1010, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the media store row whose _data column equals the file's absolute path and returns its
     * _id as a decimal string. The video table is used for the six listed video suffixes and the
     * image table for everything else. When the query returns null or finds no row, the path
     * itself comes back, so callers get either an id or a path. Example: "/x/a.mp4" indexed with
     * _id 42 gives "42", and an unindexed file gives "/x/a.mp4". Suffixes are compared
     * case-sensitively, so a name ending in ".MP4" is looked up as an image.
     */
    public static String getMediaIdOrPath(File file, Activity activity) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = null;
        int id = 0;
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            ContentResolver resolver = activity.getContentResolver();
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        } else {
            ContentResolver resolver2 = activity.getContentResolver();
            cursor = resolver2.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        }
        if (cursor != null && cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
        } else {
            return filePath;
        }
        return String.valueOf(id);
    }

    /**
     * Returns a content Uri for the file. If the media store already has a row for this exact
     * path, the row's _id is appended to the video or image collection Uri. The collection is
     * chosen by the same case-sensitive suffix list as getMediaIdOrPath. Otherwise, if the file
     * exists on disk, a new row carrying only _data is inserted and the Uri from the insert is
     * returned. A file that is neither indexed nor on disk gives null.
     */
    public static Uri getMediaUri(File file, Activity activity) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = null;
        int id = 0;
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv")
                || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            ContentResolver resolver = activity.getContentResolver();
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        } else {
            ContentResolver contentResolver = activity.getContentResolver();
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        }

        if (cursor != null && cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            // The suffix test is repeated so that the id is appended to the same collection that
            // was queried.
            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4")
                    || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                return CommonHelper.appendIdToUri("", id, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            } else {
                return CommonHelper.appendIdToUri("", id, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        } else {
            // Not indexed yet: register the file with the media store
            if (file.exists()) {
                ContentValues values = new ContentValues();
                if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4")
                        || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                    values.put("_data", filePath);
                    uri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    values.put("_data", filePath);
                    uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                return uri;
            }
            return null;
        }
    }

    /**
     * Only the end of the string is tested, case-sensitively, so it accepts a file name, a full
     * path or a mime type. Example: "video/mp4" matches as a mime type, while "clip.MP4" returns
     * false. The list is wider than the six suffixes used by the media store lookups: it also
     * accepts .flv, .webm, .3gp, .ogv, .qt, .ts, .vob and .mpeg.
     */
    public static boolean isVideoFile(String str) {
        return str.endsWith(".mp4") || str.endsWith("video/mp4") || str.endsWith(".avi") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".wmv") || str.endsWith(".flv") || str.endsWith(".webm") || str.endsWith(".3gp") || str.endsWith(".ogv") || str.endsWith(".qt") || str.endsWith(".ts") || str.endsWith(".vob") || str.endsWith(".mpeg");
    }

    /**
     * Rescans all media folders with the last created instance as context. It runs after approved
     * deletes and moves, alongside the refresh flags.
     */
    public static void loadAllMediaFolders() {
        MediaGettingHelper.getAllMediaFolders(activeInstance);
    }

    /**
     * Creates a new AdMob banner and stores it in the static bannerAdView so later instances can
     * reuse it. It is sized as an anchored adaptive banner for the current orientation. The width
     * in dp is the banner container's pixel width divided by the screen density. Example: a 1080
     * px container at density 2.75 gives 392 dp. The listener is attached after loadAd. mContext
     * is cast to PreviewActivity, so callers must pass this activity.
     */
    public final void loadBannerAd(Context mContext, String admobBannerId, LinearLayout frameLayout) {

        bannerAdView = new AdView(mContext);
        bannerAdView.setAdUnitId(admobBannerId);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        AdView adView = bannerAdView;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Before layout the container reports width 0, so the full screen width in pixels is used
        // instead.
        float adWidthPixels = previewBinding.llBanner.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdLoaderListener(this, frameLayout, (PreviewActivity) mContext, admobBannerId, 2));
    }

    /**
     * Fills the banner area with a card built locally from one entry of the remote-config app
     * list, instead of an AdMob view. Globclass.ad_counter is advanced before use and reset to 0
     * when it reaches the list size, so successive calls rotate through the entries. Example: with
     * 3 entries and a counter of 2, it becomes 3, wraps to 0, and entry 0 is shown. The list must
     * not be empty; onCreate checks this before calling.
     */
    public final void showMoreAppBanner() {
        if (!isFinishing()) {
            previewBinding.adTxtLayout.setVisibility(View.GONE);
            View admobNativeView = getLayoutInflater().inflate(R.layout.banner_clone, (ViewGroup) null);
            ImageView icon = (ImageView) admobNativeView.findViewById(R.id.app_icon);
            TextView title = (TextView) admobNativeView.findViewById(R.id.app_title);
            TextView desc = (TextView) admobNativeView.findViewById(R.id.app_des);
            AppCompatButton btn = (AppCompatButton) admobNativeView.findViewById(R.id.button_action);
            previewBinding.llBanner.removeAllViews();
            previewBinding.llBanner.addView(admobNativeView);
            Globclass.ad_counter++;
            if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
                Globclass.ad_counter = 0;
            }
            int i = Globclass.ad_counter;
            // Glide cannot start a load for a destroyed activity, so the icon is skipped in that
            // case while the texts are still set.
            if (!isDestroyed()) {
                Glide.with(this).load(Firebase_remote_confing_class.moreapp_list.get(i).getAppIcon()).into(icon);
            }
            title.setText(Firebase_remote_confing_class.moreapp_list.get(i).getAppName());
            desc.setText(Firebase_remote_confing_class.moreapp_list.get(i).getAppDescription());
            btn.setText("Install");
            // The card and its button get the same entry index, in modes 0 and 1 of
            // AdItemClickListener2.
            admobNativeView.setOnClickListener(new AdItemClickListener2(this, i, 0));
            btn.setOnClickListener(new AdItemClickListener2(this, i, 1));
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. If no activity handles it, the same intent is
     * retried through a chooser, and a failure there is not caught in this method.
     */
    public final void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), null));
        }
    }

    /**
     * Sends the Uris to a system confirmation screen under request code 1111. A trash request from
     * DeleteRequestHelper is used when useWrite is false, and a permanent MediaStore delete
     * request when it is true. onActivityResult then clears the selection on cancel or removes the
     * current page on approval. Below API 30, or with no Uris, it only shows an error toast.
     */
    public final void requestDelete(List<Uri> uriList, boolean useWrite) {
        if (Build.VERSION.SDK_INT < 30 || uriList.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } else if (!useWrite) {
            PendingIntent pendingIntent = DeleteRequestHelper.createTrashIntent(getContentResolver(), uriList);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Turns each File into a media store Uri and asks the user to confirm removing all of them at
     * once under request code 5555. onActivityResult handles that code by recording the hidden
     * file's original folder and dropping the current page. Each file is looked up in the generic
     * external files table by exact _data path. A match yields an image or video collection Uri
     * chosen by a lower-cased suffix test, so ".MP4" counts as video here. A file with no row is
     * registered through getMediaUri and then deleted at once through the resolver, with no
     * confirmation. An exception for one file is logged and the loop moves on.
     */
    public final void deleteMedia(ArrayList filesToDelete) {
        ArrayList uriList = new ArrayList();

        String[] projection = new String[]{"_id"};
        // One argument array is reused: its single slot is overwritten with each path before the
        // query.
        String[] arg = new String[]{""};

        int i = 0;
        while (i < filesToDelete.size()) {
            Cursor cursor = null;
            try {
                arg[0] = ((File) filesToDelete.get(i)).getPath();
                cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", arg, null);
                int columnIndex = cursor.getColumnIndex("_id");
                if (cursor.moveToFirst()) {
                    String lowerName = ((File) filesToDelete.get(i)).getName().toLowerCase(Locale.ROOT);
                    Uri withAppendedId = Uri.withAppendedPath(lowerName.endsWith(".mov") || lowerName.endsWith(".mp4")
                            || lowerName.endsWith(".mkv") || lowerName.endsWith(".avi") || lowerName.endsWith(".wmv") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(columnIndex)));
                    uriList.add(withAppendedId);
                } else {
                    Uri mediaUri = getMediaUri(new File(((File) filesToDelete.get(i)).getPath()), this);
                    String idOrPath = getMediaIdOrPath(new File(((File) filesToDelete.get(i)).getPath()), this);
                    getContentResolver().delete(mediaUri, "_id = ?", new String[]{idOrPath});
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
            if (cursor != null) {
                cursor.close();
            }
            i++;
        }


        // Only rows found by the path lookup reach the confirmation screen. When none were found,
        // or below API 30, the error toast appears even if direct deletes ran in the loop.
        if (Build.VERSION.SDK_INT >= 30 && !uriList.isEmpty()) {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), 5555, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the saved "languagekey" locale, default "en", to this activity's resources. When a
     * saved-state bundle is present, the stored value is applied without further checks. On a
     * fresh start, an empty stored value is skipped. onCreate calls it with its incoming state,
     * after the layout is set.
     */
    public final void applyLanguage(Bundle bundle) {
        if (bundle != null) {
            String userLanguage = PrefsManager.getInstance().getString2("languagekey", "en");
            Locale locale = CommonHelper.createLocale(userLanguage);
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            CommonHelper.applyLocale(config, locale, resources, config);
            return;
        }
        String userLanguage = PrefsManager.getInstance().getString2("languagekey", "en");
        if (!userLanguage.isEmpty()) {
            Locale locale = CommonHelper.createLocale(userLanguage);
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            CommonHelper.applyLocale(config, locale, resources, config);
        }
    }

    /**
     * Stores a MediaModel for the file in the favorites database. It fills in the name, path,
     * size, modification time, parent folder, and a mime type looked up from the lower-cased
     * extension. For the six listed video suffixes only, a duration is read with
     * MediaMetadataRetriever from metadata key 9 and parsed as an int. If that read or parse
     * fails, the duration stays 0. Example: "/a/b/Clip.MOV" gives the extension "MOV", which is
     * looked up as "mov", with the parent "/a/b".
     */
    public final void addFileToFavorites(File file) {
        String absolutePath = file.getAbsolutePath();
        String extension = "";
        long j = 0;
        if (absolutePath.endsWith(".MOV") || file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") || file.getAbsolutePath().endsWith(".mov") || file.getAbsolutePath().endsWith(".avi") || file.getAbsolutePath().endsWith(".wmv")) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getAbsolutePath());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                }
                // A failed setDataSource is only logged, so extraction still runs. Errors from
                // extraction, or from parsing a null or non-numeric value, fall to the outer catch
                // with the duration left at 0.
                j = (long) Integer.parseInt(retriever.extractMetadata(9));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            MediaModel mediaModel = new MediaModel();
            mediaModel.setFileName(file.getName());
            mediaModel.setFilePath(file.getPath());
            mediaModel.setDuration(j);
            mediaModel.setFileSize(file.length());
            mediaModel.setDateModified(file.lastModified());
            String path = file.getPath();
            // The extension is everything after the last dot anywhere in the path, and a path with
            // no dot leaves it empty before the mime lookup.
            int lastIndexOf = path.lastIndexOf(".");
            if (lastIndexOf != -1) {
                extension = path.substring(lastIndexOf + 1);
            }
            mediaModel.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()));
            mediaModel.setFolderPath(file.getParent());
            databaseHelper.addFavorite(mediaModel);
            return;
        }
        MediaModel mediaModel2 = new MediaModel();
        mediaModel2.setFileName(file.getName());
        mediaModel2.setFilePath(file.getPath());
        mediaModel2.setDuration(0);
        mediaModel2.setFileSize(file.length());
        mediaModel2.setDateModified(file.lastModified());
        String path2 = file.getPath();
        int lastIndexOf2 = path2.lastIndexOf(".");
        if (lastIndexOf2 != -1) {
            extension = path2.substring(lastIndexOf2 + 1);
        }
        mediaModel2.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()));
        mediaModel2.setFolderPath(file.getParent());
        databaseHelper.addFavorite(mediaModel2);
    }

    /**
     * Posts a DelayedRefresh of kind 3 half a second later. Both removal paths in onActivityResult
     * use it once the list has become empty.
     */
    public final void finishAfterDelay() {
        new Handler().postDelayed(new DelayedRefresh(this, 3), 500);
    }

    /**
     * Re-sorts mediaList with AlbumComparator mode 15, rebuilds the pager from scratch on the
     * first item, and refreshes the date, time and favorite star for that item. The jump to
     * position 0 happens only when the previous index still lies inside the new list; otherwise
     * the old adapter stays in place. A null or empty list changes nothing. onResume calls it
     * after reloading the list.
     */
    public final void refreshCurrentPage() {
        if (mediaList != null && !mediaList.isEmpty()) {
            Collections.sort(mediaList, new AlbumComparator(15));
            // Example: index 4 in a reloaded list of 10 items moves to 0, while index 12 in that
            // list leaves the pager untouched.
            if (currentIndex >= 0 && currentIndex < mediaList.size()) {
                int pos = 0;
                currentIndex = pos;
                MediaModel mediaModel = (MediaModel) mediaList.get(pos);
                File file = new File(mediaModel.getFilePath());
                currentFile = file;
                pagerAdapter = new PreviewPagerAdapter(this, this, mediaList);
                ((ViewPagerFixed) previewBinding.viewPager).setAdapter(pagerAdapter);
                ((ViewPagerFixed) previewBinding.viewPager).setCurrentItem(currentIndex);
                String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
                previewBinding.txtDate.setText(date);
                String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
                previewBinding.txtTime.setText(time);
                if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                    CommonHelper.setImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
                } else {
                    CommonHelper.setImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
                }
            }
        }
    }


    /**
     * Enters full-screen mode and removes the status spacer view. It then slides the bottom bar
     * down and the top bar up by the full display height over one second, so both leave the screen
     * whatever their own size. UiCleanupRunnable kinds 3 and 4 run when each animation ends.
     */
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(4102);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int off = point.y;
        previewBinding.viewStatus.setVisibility(8);
        // The display height is used as the offset because it is at least as large as either bar,
        // which needs no measured bar height.
        previewBinding.llBtmBar.animate().translationY((float) off).setDuration(1000).withEndAction(new UiCleanupRunnable(3));
        ((LinearLayout) previewBinding.llTopBar).animate().translationY((float) (-off)).setDuration(1000).withEndAction(new UiCleanupRunnable(4));
    }


    /**
     * Stops the slideshow: it clears the running flag, hides the slide bar, brings the bars back,
     * and shows a toast through activeInstance.
     */
    public final void cancelSlideshow() {
        slideshowRunning = false;
        previewBinding.llSlideBar.setVisibility(8);
        showSystemUi();
        Toast.makeText(activeInstance, activeInstance.getString(R.string.txt_slideshow_canceled), Toast.LENGTH_SHORT).show();
        // Removing the stored runnable drops the next scheduled step. Both references are then
        // cleared, so a second cancel skips this block but still shows the toast.
        if (slideshowHandler != null && slideshowRunnable != null) {
            slideshowHandler.removeCallbacks(slideshowRunnable);
            slideshowHandler = null;
            slideshowRunnable = null;
        }
    }

    /**
     * Leaves full-screen mode and makes the status spacer and both bars visible again. Each bar is
     * placed off screen by its own measured height and animated back to zero offset over 500 ms.
     */
    public final void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(4098);
        previewBinding.llBtmBar.setVisibility(View.VISIBLE);
        previewBinding.viewStatus.setVisibility(View.VISIBLE);
        ((LinearLayout) previewBinding.llTopBar).setVisibility(View.VISIBLE);
        // The start offset is the bar's current height, so a bar that was never laid out, with
        // height 0, simply appears without moving.
        previewBinding.llBtmBar.setTranslationY((float) previewBinding.llBtmBar.getHeight());
        previewBinding.llBtmBar.animate().translationY(0.0f).setDuration(500L);
        ((LinearLayout) previewBinding.llTopBar).setTranslationY((float) (-((LinearLayout) previewBinding.llTopBar).getHeight()));
        ((LinearLayout) previewBinding.llTopBar).animate().translationY(0.0f).setDuration(500L);
    }

    /**
     * Sets the unselected radio icon, taken from the theme attribute unselectRadioSrcIV, on option
     * images 2, 3 and 4 of the move dialog.
     */
    public final void applyRadioTint(MoveDialogBinding bindingTarget) {
        int iconResId = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this);
        bindingTarget.optionImage3.setImageResource(iconResId);
        bindingTarget.optionImage4.setImageResource(iconResId);
        bindingTarget.optionImage2.setImageResource(iconResId);
    }

    /**
     * Completes whichever flow has returned, keyed by request code and by RESULT_OK (-1) or
     * RESULT_CANCELED (0). Each block tests its own code: 1001 deletes pendingDeleteUri, 101 keeps
     * a picked tree Uri, 1003 finishes a rename, 1010 rescans after a write grant, 1111 handles
     * delete approval or cancel, and 5555 handles the private-move confirmation or refusal. Only
     * the 1003 block can return early, when originalFile is null.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == -1 && pendingDeleteUri != null) {
            try {
                getContentResolver().delete(pendingDeleteUri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The picked tree Uri is saved as "sdcarduri", and its permission is taken as persistable
        // so access lasts beyond this process.
        if (requestCode == 101 && resultCode == -1 && data != null) {
            Uri uri = data.getData();
            sdCardUri = uri;
            PrefsManager.getInstance().putString2("sdcarduri", String.valueOf(sdCardUri));
            getContentResolver().takePersistableUriPermission(uri, 3);
        }
        // Rename approval: renames originalFile to renamedFile on disk and adopts the new file
        // when that succeeds. It then starts three media scans, for the renamed path, the current
        // file and originalFile, each with its own listener.
        if (requestCode == 1003 && resultCode == -1) {
            if (originalFile == null) {
                return;
            }
            // renamedFile, pagerAdapter and currentFile are used without null checks, so they must
            // be set before request 1003 is started.
            String originalPath = originalFile.getAbsolutePath();
            String newPath = renamedFile.getAbsolutePath();
            originalFile.getAbsolutePath().replace(originalPath, newPath);
            pagerAdapter.notifyDataSetChanged();
            File oldFile = new File(originalFile.getAbsolutePath());
            File newFile = new File(renamedFile.getAbsolutePath());
            boolean success = oldFile.renameTo(newFile);
            if (success) {
                originalFile = newFile;
            }
            String oldName = originalFile.getName();
            String newName = renamedFile.getName();
            originalFile.getName().replace(oldName, newName);
            Uri fileUri = GalleryHelperMethod.getUriFromPath(originalFile.getAbsolutePath(), this);
            ContentValues values = new ContentValues();
            values.put("_display_name", renamedFile.getName());
            // Observers of the file's Uri are notified only below API 33; a null Uri raising
            // NullPointerException is just logged.
            if (Build.VERSION.SDK_INT < 33) {
                try {
                    getContentResolver().notifyChange(fileUri, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            MediaScanCompletedListener scanCompletedListener = new MediaScanCompletedListener(this, 1);
            MediaScannerConnection.scanFile(this, new String[]{renamedFile.getAbsolutePath()}, null, scanCompletedListener);
            RefreshScanListener scanCompletedListener2 = new RefreshScanListener(8);
            MediaScannerConnection.scanFile(this, new String[]{currentFile.getAbsolutePath()}, null, scanCompletedListener2);
            MediaScannerConnection.scanFile(this, new String[]{originalFile.getAbsolutePath()}, null, new MediaScanCompletedListener(this, 2));
        }
        // Write access was granted, so both the exported file and the static copied file are
        // rescanned with their own listeners.
        if (requestCode == 1010 && resultCode == -1) {
            MediaScannerConnection.scanFile(this, new String[]{exportedFile.getAbsolutePath()}, null, new RefreshScanListener(8));
            MediaScannerConnection.scanFile(this, new String[]{copiedFile.getAbsolutePath()}, null, new MediaScanCompletedListener(this, 0));
        }
        // Cancelled delete: the selection is forgotten, and deleteInProgress is reset so another
        // delete can start.
        if (requestCode == 1111 && resultCode == 0) {
            selectedMedia.clear();
            deleteInProgress = false;
        }
        // Approved delete: the current page is removed, favorite rows for the selected files are
        // dropped, and the other list screens are told to refresh.
        if (requestCode == 1111 && resultCode == -1) {
            try {
                if (fromWhatsapp) {
                    // Items from the WhatsApp source also go through fileHider. A failure there is
                    // logged and does not stop the rest of the update.
                    fileHider.deleteTask(((MediaModel) mediaList.get(currentIndex)).getFilePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A favorite row is removed only for a path that has one, so selected files that were
            // never favorites are skipped.
            if (!selectedMedia.isEmpty()) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    if (databaseHelper.doesFavoriteExist(((File) selectedMedia.get(i)).getPath())) {
                        databaseHelper.removeFromFavorites(((File) selectedMedia.get(i)).getPath());
                    }
                }
                selectedMedia.clear();
            }
            // Removing the last page steps the index back by one. Example: index 2 of 3 items
            // leaves 2 items at index 1, while index 0 of a single item stays 0 with an empty
            // list.
            if (currentIndex >= 0 && currentIndex < mediaList.size()) {
                mediaList.remove(currentIndex);
                pagerAdapter.notifyDataSetChanged();
                if (currentIndex >= mediaList.size() && currentIndex > 0) {
                    currentIndex--;
                }
            }
            // Other screens are refreshed through static handlers and flags, so
            // StatusesActivity.handler and SearchActivity.searchHandler must already exist when a
            // delete is approved.
            StatusesActivity.handler.sendEmptyMessage(1);
            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.isCallRefrshSearcItem = true;
            Utils.isCallRefrshfavouriteItem = true;
            RefreshFlags.needsRefresh = true;
            loadAllMediaFolders();
            SearchActivity.searchHandler.sendEmptyMessage(1);
            // An empty list closes the screen with RESULT_OK after the short delay. Otherwise the
            // header, the star and the edit button switch to the item now at currentIndex.
            if (mediaList.isEmpty()) {
                setResult(-1);
                finishAfterDelay();
            } else {
                currentFile = new File(((MediaModel) mediaList.get(currentIndex)).getFilePath());
                String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
                previewBinding.txtDate.setText(date);
                String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
                previewBinding.txtTime.setText(time);
                if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                    CommonHelper.setImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
                } else {
                    CommonHelper.setImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
                }
                // Editing stays hidden for WhatsApp items and for anything isVideoFile accepts;
                // onCreate applies the same rule to the starting item.
                if (fromWhatsapp) {
                    previewBinding.llEdit.setVisibility(View.GONE);
                } else if (isVideoFile(currentFile.getName())) {
                    previewBinding.llEdit.setVisibility(View.GONE);
                } else {
                    previewBinding.llEdit.setVisibility(View.VISIBLE);
                }

                deleteInProgress = false;
            }
        }
        if (requestCode == 5555 && resultCode == 0) {
            // The explanation dialog is shown only on the first refusal
            privateMoveCount++;
            int i2 = privateMoveCount;
            if (i2 == 1) {
                PrivateAccessDialogBinding privateAccessDialogBinding = PrivateAccessDialogBinding.inflate(getLayoutInflater());
                privateAccessDialog = new Dialog(this, R.style.TransparentDialog);
                privateAccessDialog.setContentView(privateAccessDialogBinding.root);
                privateAccessDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(privateAccessDialog.getWindow(), 0);
                privateAccessDialog.setCancelable(true);
                privateAccessDialog.setCanceledOnTouchOutside(true);
                String txt_title = getString(R.string.txt_private_files);
                ((TextView) privateAccessDialogBinding.primaryView).setText(txt_title);
                String txt_discribe = getString(R.string.txt_private_access);
                ((TextView) privateAccessDialogBinding.secondaryView).setText(txt_discribe);
                if (!privateAccessDialog.isShowing()) {
                    privateAccessDialog.show();
                }
                ((TextView) privateAccessDialogBinding.confirmButton).setOnClickListener(new PreviewMenuClickListener(this, 6));
            }
        }

        // Approved private move: the hidden file's name is mapped to the current file's folder.
        // Example: hiddenFile "a.jpg" with currentFile "/sd/DCIM/a.jpg" stores "/sd/DCIM" under
        // the key "a.jpg_realpath". hiddenFile and currentFile must both be set before request
        // 5555 is started.
        if (requestCode == 5555 && resultCode == -1) {
            new File(String.valueOf(Utils.Hide_Video_Path));
            // The mapping is written before anything else in this block, so it is kept even if a
            // later step throws.
            PrefsManager.getInstance().putString2(hiddenFile.getName() + "_realpath", currentFile.getParent());

            for (int i = 0; i < selectedMedia.size(); i++) {
                if (databaseHelper.doesFavoriteExist(((File) selectedMedia.get(i)).getPath())) {
                    databaseHelper.removeFromFavorites(((File) selectedMedia.get(i)).getPath());
                }
            }
            selectedMedia.clear();
            Toast.makeText(activeInstance, activeInstance.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();
            if (fromWhatsapp) {
                fileHider.deleteTask(((MediaModel) mediaList.get(currentIndex)).getFilePath());
            }
            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.isCallRefrshSearcItem = true;
            Utils.isCallRefrshfavouriteItem = true;
            RefreshFlags.needsRefresh = true;
            loadAllMediaFolders();
            // The item at currentIndex is removed with no range check here, so the index must
            // still point at the moved item.
            mediaList.remove(currentIndex);
            pagerAdapter.notifyDataSetChanged();
            if (currentIndex >= mediaList.size() && currentIndex > 0) {
                currentIndex--;
            }
            SearchActivity.searchHandler.sendEmptyMessage(1);
            // When the list is empty the screen closes after the delay, without the setResult call
            // made on the delete path.
            if (mediaList.isEmpty()) {
                finishAfterDelay();
            } else {
                currentFile = new File(((MediaModel) mediaList.get(currentIndex)).getFilePath());
                if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                    CommonHelper.setImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
                } else {
                    CommonHelper.setImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
                }
            }
        }
    }

    /**
     * Logs the event, clears the "onvideofragment" flag, offers an interstitial, and resets the
     * backPressed flags of four other screens before choosing what to do. When opened with the
     * "fromcaller" extra, it starts MainActivity instead of finishing. Otherwise, a running
     * slideshow is cancelled and the screen stays; in any other case the persisted "backClick"
     * count is raised and the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        MainApp.mFirebaseAnalytics.logEvent("PreviewAct_onBack", new Bundle());
        PrefsManager.getInstance().putBoolean2("onvideofragment", false);
        Intergoogleads.googleinter_show(this, "PreviewAct_onBack");
        boolean isFromCaller = getIntent().getBooleanExtra("fromcaller", false);
        ShowFolderItemActivity.backPressed = false;
        SearchActivity.backPressed = false;
        FavouriteActivity.backPressed = false;
        StatusesActivity.backPressed = false;

        if (isFromCaller) {
            Intent intent = new Intent(this, MainActivity.class);
            Globclass.isfromsplash = true;
            startActivity(intent);
        } else {
            if (slideshowRunning) {
                cancelSlideshow();
            } else {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                // Example: a stored count of 3 becomes 4, which is above 3, so
                // Utils.ischeckForRating is set before finishing; counts 1 to 3 just finish.
                int backClickCount = preferences.getInt("backClick", 0) + 1;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("backClick", backClickCount);
                // commit writes synchronously, so the new count is stored before finish runs.
                editor.commit();
                if (backClickCount > 3) {
                    MainActivity mainActivity = MainActivity.instance;
                    Utils.ischeckForRating = true;
                    finish();
                } else {
                    finish();
                }
            }
        }
        if (sourceFrom != null) {
            sourceFrom.equals("datadisplay");
        }
    }


    /**
     * Prepares the window and the status spacer, inflates the layout, and applies the saved
     * language. It then sets up the banner, loads the list and the starting index from the launch
     * data, shows that item, and wires every toolbar button and the pull-back frame.
     * previewBinding is assigned before the banner code, which reads it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        Window w = getWindow();
        WindowManager.LayoutParams attrs = w.getAttributes();
        // Clear the translucent status flag so the status bar color applies
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attrs);
        // A status bar color of 0 is fully transparent; the layout draws its own spacer view in
        // that area.
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().getDecorView().setSystemUiVisibility(4098);
        previewBinding = PreviewBinding.inflate(getLayoutInflater());
        setContentView(previewBinding.rootLayout);
        ViewGroup.LayoutParams statusLayout = previewBinding.viewStatus.getLayoutParams();
        // The spacer takes the status bar's height, so the top bar starts just below the system
        // status bar.
        statusLayout.height = Utils.getStatusBarHeight(this);
        savedState = savedInstanceState;

        applyLanguage(savedInstanceState);
        Intergoogleads.googleinter_show(this, "PreviewAct_onCreate");
        this.fileHider = new FileHider(this);
        this.fromWhatsapp = getIntent().getBooleanExtra("fromwhatsapp", false);
        this.databaseHelper = new DatabaseHelper(this);
        activeInstance = this;

        // The banner choice comes from remote settings. When only the app list is enabled, a card
        // is built from it provided the list is non-empty. Otherwise, while Globclass.isadshow is
        // false, a fresh AdMob banner is requested if the device is online. After that, the static
        // bannerAdView is detached from its old parent and moved into this layout.
        if (Globclass.Is_Show_G_Banner_PriviewAct.equals("yes")) {
            CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "BANNER_Albumview");
            previewBinding.adTxtLayout.setVisibility(View.VISIBLE);
            if (Globclass.Is_Show_Only_More_App_Banner.equals("yes")) {
                List<Admoreappdata> list = Firebase_remote_confing_class.moreapp_list;
                if (list != null && list.size() > 0) {
                    MainApp.mFirebaseAnalytics.logEvent("BANNER_Albumview_Only_MoreApp", new Bundle());
                    showMoreAppBanner();
                }
            } else if (!Globclass.isadshow) {
                // The flag is set before the connectivity check, so even when offline no later
                // instance requests a new banner while it stays true.
                Globclass.isadshow = true;
                if (Globclass.isConnected(this)) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "BANNER_Albumview_Called");
                    loadBannerAd(this, Globclass.SMS_G_BANNER_PRIVIEW_ACT, previewBinding.llBanner);
                }
            } else if (bannerAdView != null) {
                // Reuse the already loaded banner
                if (bannerAdView.getParent() != null) {
                    ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
                }
                previewBinding.llBanner.removeAllViews();
                previewBinding.llBanner.addView(bannerAdView);
            }
        } else {
            previewBinding.adTxtLayout.setVisibility(View.GONE);
        }
        // The list is taken from the "MyData" JSON string in the "WADB" preferences, not from the
        // intent. The intent only supplies "pos", "from" and "slideshow". Without any extras,
        // mediaList stays null.
        if (getIntent().getExtras() != null) {
            String json = getSharedPreferences("WADB", 0).getString("MyData", "");
            if (json == null || json.isEmpty()) {
                mediaList = new ArrayList();
            } else {
                mediaList = (ArrayList) new Gson().fromJson(json, new TypeToken<List<MediaModel>>() {
                }.getType());
            }
            // Example: "pos" 7 with a list of 5 items is out of range and becomes 0; any negative
            // position also becomes 0.
            currentIndex = getIntent().getIntExtra("pos", 0);
            sourceFrom = getIntent().getStringExtra("from");
            slideshowFlag = getIntent().getIntExtra("slideshow", 0);
            if (currentIndex < 0 || currentIndex >= mediaList.size()) {
                currentIndex = 0;
            }
        }


        // Builds the pager at currentIndex and fills in the date, time, favorite star and
        // edit-button visibility for the starting item.
        if (mediaList != null || mediaList.size() != 0) {
            MediaModel mediaModel = (MediaModel) mediaList.get(currentIndex);
            File file = new File(mediaModel.getFilePath());
            currentFile = file;
            pagerAdapter = new PreviewPagerAdapter(this, this, mediaList);
            ((ViewPagerFixed) previewBinding.viewPager).setAdapter(pagerAdapter);
            ((ViewPagerFixed) previewBinding.viewPager).setCurrentItem(currentIndex);
            String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
            previewBinding.txtDate.setText(date);
            String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
            previewBinding.txtTime.setText(time);

            if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                CommonHelper.setImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
            } else {
                CommonHelper.setImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
            }
            if (fromWhatsapp) {
                previewBinding.llEdit.setVisibility(View.GONE);
            } else if (isVideoFile(currentFile.getName())) {
                previewBinding.llEdit.setVisibility(View.GONE);
            } else {
                previewBinding.llEdit.setVisibility(View.VISIBLE);
            }
        }
        // The rotate button is shown for paths ending in .jpg, .jpeg or .png and hidden for .mp4,
        // .avi, .mkv or .ts. Any other suffix keeps the visibility set in the layout.
        if (((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".jpg") || ((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".jpeg") || ((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".png")) {
            previewBinding.buttonRotateLeft.setVisibility(View.VISIBLE);
        } else if (((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".mp4") || ((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".avi") || ((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".mkv") || ((MediaModel) mediaList.get(currentIndex)).getFilePath().endsWith(".ts")) {
            previewBinding.buttonRotateLeft.setVisibility(View.GONE);
        }


        ((ViewPagerFixed) previewBinding.viewPager).setOnPageChangeListener(new PagerChangeListener(this));
        // Each listener receives the activity and an action number. The same two classes are used
        // with other numbers elsewhere in this class, such as 19 and 20 in the slideshow dialog.
        previewBinding.buttonRotateLeft.setOnClickListener(new PreviewMenuClickListener(this, 22));
        previewBinding.llMore.setOnClickListener(new PreviewMenuClickListener(this, 27));
        previewBinding.llDelete.setOnClickListener(new PreviewMenuClickListener(this, 29));
        previewBinding.llLock.setOnClickListener(new ToolbarClickListener2(this, 0));
        previewBinding.llEdit.setOnClickListener(new ToolbarClickListener2(this, 1));
        previewBinding.imgInfo.setOnClickListener(new ToolbarClickListener2(this, 2));
        previewBinding.imgFav.setOnClickListener(new ToolbarClickListener2(this, 3));
        previewBinding.imgBack.setOnClickListener(new PreviewMenuClickListener(this, 0));
        ((PullBackFrame) previewBinding.pullBackFrame).setCallback(new PullBackCallback(this));
        previewBinding.llShare.setOnClickListener(new PreviewMenuClickListener(this, 1));


        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onCreate");
    }

    /**
     * A running slideshow is cancelled, which removes its pending step from the handler and shows
     * the cancel toast.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onDestroy");
        if (slideshowRunning) {
            cancelSlideshow();
        }

    }

    /**
     * While a slideshow runs, the bars are brought back as the screen goes to the background; the
     * slideshow itself is not cancelled here.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onPause");
        if (slideshowRunning) {
            showSystemUi();
        }
    }

    /**
     * Reloads the list only after an edit, signalled by Utils.fromEdit, which is cleared first so
     * the reload happens once. The "from" extra chooses the source: the favorites database, an
     * album, a background PhotoLoadTask in mode 1, the shared search list, or the "WADB" JSON
     * again. The favorites, album and search cases rebuild the pager through refreshCurrentPage;
     * the JSON fallback only replaces the list.
     */
    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onResume");
        if (Utils.fromEdit) {
            Utils.fromEdit = false;
            mediaList = new ArrayList();
            if (sourceFrom != null) {
                if (sourceFrom.equals("Favourite")) {
                    mediaList = databaseHelper.getAllFavorites();
                    refreshCurrentPage();
                } else if (sourceFrom.equals("ShowFoler")) {
                    // After the editor has saved an image, the album shown is the one holding the
                    // app's DCIM folder, not the album that was last opened. The first row whose
                    // _data matches the LIKE pattern supplies the bucket_id.
                    if (ImageEditorActivity.imageSaved) {
                        // Look up the bucket of the app's DCIM folder where edited images are saved
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + getResources().getString(R.string.app_name1);
                        String[] projection = new String[]{"bucket_id", "_data"};
                        String[] selectionArgs = new String[]{CommonHelper.concatThreeStrings("%", path, "%")};
                        ContentResolver contentResolver = getContentResolver();
                        Uri uri = MediaStore.Files.getContentUri("external");

                        int bucketId = -1;
                        Cursor cursor = contentResolver.query(uri, projection, "_data LIKE ?", selectionArgs, null);
                        try {
                            cursor = contentResolver.query(uri, projection, "_data LIKE ?", selectionArgs, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("bucket_id");
                                if (columnIndex != -1) {
                                    bucketId = cursor.getInt(columnIndex);
                                }
                            }
                        } catch (Exception e) {
                            // the bucket id stays -1
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                        // When no row matched, a bucket id of -1 is passed on as the string "-1".
                        mediaList = MediaGettingHelper.getMediaFromAlbum(this, String.valueOf(bucketId));
                        refreshCurrentPage();
                    } else {
                        mediaList = MediaGettingHelper.getMediaFromAlbum(this, ShowFolderItemActivity.albumId);
                        refreshCurrentPage();
                    }
                } else if (sourceFrom.equals("PhotoFragment")) {
                    PhotoLoadTask load = new PhotoLoadTask(this, 1);
                    load.execute(new Void[0]);
                } else if (sourceFrom.equals("Search")) {
                    // The search list is shared by reference, so the in-place sort in
                    // refreshCurrentPage also reorders MediaGettingHelper.mAllMediaModelList.
                    mediaList = MediaGettingHelper.mAllMediaModelList;
                    refreshCurrentPage();
                } else {
                    String json = getSharedPreferences("WADB", 0).getString("MyData", "");
                    if (json == null || json.isEmpty()) {
                        mediaList = new ArrayList();
                    } else {
                        mediaList = (ArrayList) new Gson().fromJson(json, new TypeToken<List<MediaModel>>() {
                        }.getType());
                    }
                }
            }
        }
    }

    /**
     * If the shown item's file has vanished while the screen was away, the item is removed and the
     * adapter notified. The list is then re-sorted with AlbumComparator mode 16, and the pager is
     * rebuilt at the advanced index with the date, time and star refreshed. mediaList and
     * pagerAdapter must already be set, as onCreate does.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Drop the current item when its file no longer exists
        if (currentIndex >= 0 && currentIndex < mediaList.size() && !new File(((MediaModel) mediaList.get(currentIndex)).getFilePath()).exists()) {
            mediaList.remove(currentIndex);
            pagerAdapter.notifyDataSetChanged();
            // Example: with five items and index 2 missing, four remain and the index becomes 3,
            // so the pager opens on the fourth item of the re-sorted list. With index 3 of four
            // items, it becomes 4, which is out of range, so only the removal takes effect.
            currentIndex++;
            if (mediaList != null && !mediaList.isEmpty()) {
                Collections.sort(mediaList, new AlbumComparator(16));
                if (((currentIndex >= 0) && (currentIndex < mediaList.size()))) {
                    MediaModel mediaModel = (MediaModel) mediaList.get(currentIndex);
                    File file = new File(mediaModel.getFilePath());
                    currentFile = file;
                    pagerAdapter = new PreviewPagerAdapter(this, this, mediaList);
                    ((ViewPagerFixed) previewBinding.viewPager).setAdapter(pagerAdapter);
                    ((ViewPagerFixed) previewBinding.viewPager).setCurrentItem(currentIndex);
                    String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
                    previewBinding.txtDate.setText(date);
                    String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
                    previewBinding.txtTime.setText(time);

                    if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                        CommonHelper.setImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
                    } else {
                        CommonHelper.setImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
                    }

                }

            }
        }
    }
}
