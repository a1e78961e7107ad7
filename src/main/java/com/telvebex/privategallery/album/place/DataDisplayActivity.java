/*
 * Shows one album's media in a three-column grid, with search, multi-select actions, a banner ad
 * slot and, when opened from a place, a map card. onCreate parses a media list stored as JSON in
 * the default SharedPreferences and keeps the entries whose files still exist in filteredMedia. It
 * then hands grid setup, clicks, text watching and handler messages to helper objects such as
 * GridSetupRunnable, ActionClickListener5 and MessageDispatcher, each built with this activity.
 * The static mediaAdapter, handler and flags are reachable from other classes and outlive one
 * instance. Static MediaStore helpers look up, insert or delete rows by file path, and system
 * write requests come back through onActivityResult, which starts the follow-up work off the main
 * thread.
 */
package com.telvebex.privategallery.album.place;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.Admoreappdata;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.MessageDispatcher;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.AdLoaderListener;
import com.telvebex.privategallery.album.PlaceMapCallback;
import com.telvebex.privategallery.album.SearchTextWatcher;
import com.telvebex.privategallery.album.MoreAppClickListener8;
import com.telvebex.privategallery.album.ActionClickListener5;
import com.telvebex.privategallery.album.DataDisplayTask;
import com.telvebex.privategallery.album.GridSetupRunnable;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.MultiTaskRunnable2;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.PrefsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.Gson;

public class DataDisplayActivity extends BaseActivity {
    /**
     * Static, and replaced in onCreate by a handler that dispatches to MessageDispatcher;
     * onActivityResult sends it message 1 after reloading the grid.
     */
    public static Handler handler = new Handler();
    /**
     * Static flag read by onBackPressed; while true, back restores the full list instead of
     * leaving the screen.
     */
    public static boolean isSearchActive = false;
    /**
     * Static flag set to true on every back press; nothing in this class sets it back to false.
     */
    public static boolean backPressed = false;
    /**
     * This class reads the adapter but never assigns it. onResume, onBackPressed and
     * onActivityResult all dereference it.
     */
    public static MediaAdapter mediaAdapter;
    public AdView adView;
    public LinearLayout bannerLayout;
    public FrameLayout bannerFrame;
    public LinearLayout bottomSelectedLayout;
    public BottomSheetDialog bottomSheetDialog;
    public ImageView backButton;
    public MapView mapView;
    public GoogleMap googleMap;
    public CardView mapCard;
    public BottomSheetDialog bottomSheetSubMenu;
    public LinearLayout detailsLayout;
    public boolean fromPlace;
    public int selectedCount = 0;
    public Dialog progressDialog;
    public Dialog secondaryDialog;
    public LinearLayout deleteLayout;
    public LinearLayout headerLayout;
    /**
     * Entries of mediaList whose files exist on disk, rebuilt in onCreate, onBackPressed and
     * onResume. After onResume the adapter holds this same list instance, not a copy.
     */
    public ArrayList filteredMedia = new ArrayList();
    public String folderPath;
    public LinearLayout lockLayout;
    public PopupWindow moreMenuPopup;
    /**
     * Full list parsed from preferences in onCreate, including entries whose files are gone;
     * onResume edits its items by position.
     */
    public ArrayList mediaList = new ArrayList();
    public File currentFile;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public DatabaseHelper databaseHelper;
    public ImageView searchButton;
    public ImageView searchImage;
    public EditText searchInput;
    public LinearLayout searchCardLayout;
    public ImageView selectAllButton;
    public ImageView selectBackButton;
    public LinearLayout selectCardLayout;
    public TextView selectedCountText;
    /**
     * Selected MediaModel items. onActivityResult walks them to clean up favourites, and their
     * count sets the maximum of the move progress bar.
     */
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Cleared after a cancelled result for any of the three request codes, and after request 103
     * or 5555 succeeds.
     */
    public final ArrayList selectedPaths = new ArrayList();
    public LinearLayout shareVideoLayout;
    public TextView titleText;
    public TextView totalText;
    public String labelText;
    public ImageView closeSearchButton;
    /**
     * Cleared together with both selection lists when request 103 is cancelled.
     */
    public final ArrayList pendingList = new ArrayList();

    public DataDisplayActivity() {
        super(0);
        new ArrayList<>();
    }

    /**
     * Loads an anchored adaptive AdMob banner sized to the banner row and registers
     * AdLoaderListener with the target layout and unit id. context is cast to DataDisplayActivity
     * for the listener, so only this activity may be passed.
     */
    public final void loadBannerAd(Context context, String str, LinearLayout linearLayout) {
        this.adView = new AdView(context);
        this.adView.setAdUnitId(str);
        Bundle bundle = new Bundle();
        // Passes the configured content rating to the AdMob adapter as a network extra on the
        // request.
        bundle.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        AdRequest build = builder.build();
        BaseAdView baseAdView = this.adView;

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.density;
        float adWidthPixels = (float) this.bannerLayout.getWidth();
        // bannerLayout reports width 0 before its first layout pass; the screen width is used
        // then.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float) displayMetrics.widthPixels;
        }
        // The ad size takes dp. For example, 1080 px at density 2.625 gives a 411 dp wide banner.
        baseAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / f)));
        this.adView.loadAd(build);
        this.adView.setAdListener(new AdLoaderListener(this, linearLayout, (DataDisplayActivity) context, str, 1));
    }

    /**
     * Opens the link with an ACTION_VIEW intent and, if no activity resolves it, retries through a
     * system chooser built from the same intent.
     */
    public final void openUrl(Context context, String str) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str)), null));
        }
    }

    /**
     * Fills the banner row with a house-ad card for the next entry of the remote more-app list.
     * The whole card and its Install button both get MoreAppClickListener8 with the same index but
     * different mode values. The list must not be empty; onCreate checks this before calling.
     */
    public final void showMoreAppBanner() {
        View inflate = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.app_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.app_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.app_des);
        Button button = (Button) inflate.findViewById(R.id.button_action);
        this.bannerLayout.removeAllViews();
        this.bannerLayout.addView(inflate);
        // The shared counter advances before use and wraps when it reaches the list size. With
        // three entries and the counter at 2, it becomes 3, wraps to 0, and entry 0 is shown.
        Globclass.ad_counter = Globclass.ad_counter + 1;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        int i = Globclass.ad_counter;
        Glide.with(this).load(Firebase_remote_confing_class.moreapp_list.get(i).getAppIcon()).into(imageView);
        textView.setText(Firebase_remote_confing_class.moreapp_list.get(i).getAppName());
        textView2.setText(Firebase_remote_confing_class.moreapp_list.get(i).getAppDescription());
        button.setText("Install");
        inflate.setOnClickListener(new MoreAppClickListener8(this, i, 0));
        button.setOnClickListener(new MoreAppClickListener8(this, i, 1));
    }

    /**
     * Acts only on the dialog most recently created by showProgressDialog, and only while it is
     * showing; with none created, it does nothing.
     */
    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Each call builds a new non-cancelable dialog and overwrites progressDialog, so only the
     * latest one can be dismissed through dismissProgressDialog.
     */
    public final void showProgressDialog() {
        this.progressDialog = new Dialog(this);
        // -2 is WRAP_CONTENT for both width and height.
        this.progressDialog.getWindow().setLayout(-2, -2);
        WindowUtils.setWindowBackground(this.progressDialog.getWindow(), 0);
        this.progressDialog.setContentView(R.layout.progress_dialog);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }
    /**
     * Decodes an image scaled down by a power-of-two sample size, chosen from the file's real
     * dimensions, so the result stays above the target size. Returns null if anything throws.
     */
    public static Bitmap decodeSampledBitmap(DataDisplayActivity activity, String imagePath, int targetWidth, int targetHeight) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            // Calculate appropriate sample size
            int sampleSize = 1;
            final int height = options.outHeight;
            final int width = options.outWidth;

            // An image that fits the target on both sides keeps sample size 1 and is decoded at
            // full size.
            if (height > targetHeight || width > targetWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Worked example: 4000x3000 into 500x500 gives halves of 2000x1500. The size
                // doubles to 2, then to 4, then stops because 2000/4 = 500 is not above 500. The
                // decoded bitmap is 1000x750.
                while ((halfHeight / sampleSize) > targetHeight && (halfWidth / sampleSize) > targetWidth) {
                    sampleSize *= 2;
                }
            }

            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(imagePath, options);

        } catch (Exception e) {
            // Callers must handle null here, which BitmapFactory also returns for files it cannot
            // decode.
            return null;
        }
    }


    /**
     * Shows the focusable overflow menu beside detailsLayout and wires each of its five rows to
     * ActionClickListener5 with its own action code.
     */
    public static void showMoreMenu(final DataDisplayActivity dataDisplayActivity) {
        dataDisplayActivity.moreMenuPopup = new PopupWindow(dataDisplayActivity);
        View inflate = ((LayoutInflater) dataDisplayActivity.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_more_menu, null);

        // Сделаем PopupWindow всплывающим и фокусируемым
        dataDisplayActivity.moreMenuPopup.setFocusable(true);
        dataDisplayActivity.moreMenuPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dataDisplayActivity.moreMenuPopup.setOutsideTouchable(true);
        // Ширина 200dp в пикселях
        int withd=(int) (200 * dataDisplayActivity.getResources().getDisplayMetrics().density + 0.5f);
        dataDisplayActivity.moreMenuPopup.setWidth(withd);
        dataDisplayActivity.moreMenuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dataDisplayActivity.moreMenuPopup.setContentView(inflate);

        // Отображаем PopupWindow у detailsLayout с учётом позиции кнопки
        // Получим её позицию с помощью getLocationInWindow
        int[] location = new int[2];
        dataDisplayActivity.detailsLayout.getLocationInWindow(location);
        int btnY = location[1]; // Позиция кнопки по оси Y

        // Рассчитаем высоту экрана, чтобы определить, нужно ли открывать вверх или вниз
        int screenHeight = dataDisplayActivity.getResources().getDisplayMetrics().heightPixels;
        System.out.println("Position Y:"+btnY);
        // Example: on a 2400 px tall screen the threshold is 1600. A row at y 1800 opens the menu
        // at y 1530, anchored top-end, while a row at y 900 drops it below the row.
        int twoThirdsScreenHeight = (screenHeight * 2) / 3;
        System.out.println("Height:"+twoThirdsScreenHeight);

        // Если кнопка находится ниже 2/3 экрана, открываем вверх
        if (btnY > twoThirdsScreenHeight) {
            // Показываем PopupWindow выше кнопки с учётом позиции
            dataDisplayActivity.moreMenuPopup.showAtLocation(dataDisplayActivity.detailsLayout, Gravity.TOP | Gravity.END, 0, btnY - 270); // Примерная высота меню
        } else {
            // Открываем вниз, как обычно
            dataDisplayActivity.moreMenuPopup.showAsDropDown(dataDisplayActivity.detailsLayout, 0, 0);
        }

        // Обработчики кликов для элементов меню
        LinearLayout ll_fav = inflate.findViewById(R.id.ll_favourite);
        LinearLayout ll_des = inflate.findViewById(R.id.ll_info);
        LinearLayout ll_copy_to = inflate.findViewById(R.id.ll_copy_to);
        LinearLayout ll_move_to = inflate.findViewById(R.id.ll_move_to);
        LinearLayout ll_print = inflate.findViewById(R.id.ll_print);

        // Codes 9 to 13 pick the menu behaviour inside ActionClickListener5 and do not overlap the
        // codes onCreate gives the activity's other buttons.
        ll_print.setOnClickListener(new ActionClickListener5(dataDisplayActivity, 9));
        ll_copy_to.setOnClickListener(new ActionClickListener5(dataDisplayActivity, 10));
        ll_move_to.setOnClickListener(new ActionClickListener5(dataDisplayActivity, 11));
        ll_des.setOnClickListener(new ActionClickListener5(dataDisplayActivity, 12));
        ll_fav.setOnClickListener(new ActionClickListener5(dataDisplayActivity, 13));
    }


    /**
     * Deletes the MediaStore row whose _data column equals the given path, choosing the video or
     * image collection with isVideoFile. Lookup errors are swallowed and leave nothing deleted,
     * but the delete call sits outside the try, so its exceptions reach the caller.
     */
    public static void deleteFromMediaStore(DataDisplayActivity activity, String str) {
        String[] projection = {"_id"};
        String[] selectionArgs = {str};
        Uri uri = null;
        Uri collectionUri = isVideoFile(str) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            Cursor query = activity.getContentResolver().query(collectionUri, projection, "_data=?", selectionArgs, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        uri = ContentUris.withAppendedId(collectionUri, query.getLong(query.getColumnIndexOrThrow("_id")));
                    }
                } catch (Throwable th) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                query.close();
            }
        } catch (Exception unused) {
        }
        if (uri != null) {
            activity.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Copies the file at the Uri's path into folderPath under a free name from getUniqueFile, then
     * asks the media scanner to index the copy. The source is opened through uri.getPath() as a
     * plain file path, so folderPath must be set and the Uri must point at a real file.
     * IOExceptions are printed and end the copy.
     */
    public static void copyMediaFile(DataDisplayActivity activity, Context context, Uri uri, String str) {
        File uniqueFile = getUniqueFile(new File(activity.folderPath), str);
        File file = new File(uri.getPath());
        try (InputStream fileInputStream = new FileInputStream(file);
             OutputStream fileOutputStream = new FileOutputStream(uniqueFile)) {
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop; each chunk is written with
            // exactly the byte count read.
            for (int read = fileInputStream.read(buffer); read > 0; read = fileInputStream.read(buffer)) {
                fileOutputStream.write(buffer, 0, read);
            }
            MediaScannerConnection.scanFile(context, new String[]{uniqueFile.getAbsolutePath()}, null, null);
            if (uniqueFile.exists()) {
                long length = file.length();
                long length2 = uniqueFile.length();
                // Результат сравнения размеров не используется
                int sizeComparison = Long.compare(length, length2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends mediaId to the video collection when the path ends in one of the listed extensions,
     * otherwise to the image collection. The match is case-sensitive except for MOV/mov: clip.mov
     * maps to video, while clip.MP4 and clip.webm map to images.
     */
    public static Uri getMediaUri(DataDisplayActivity activity, File file, String mediaId) {

        String imagePath = file.getPath();
        if (imagePath.matches(".*\\.(MOV|mp4|mkv|mov|avi|wmv)$")) {
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId);
        } else {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
        }
    }

    /**
     * Case-sensitive suffix test over a wider set than getMediaUri uses: a.webm counts as video
     * here, a.MP4 does not. The video/mp4 entry also lets a MIME type string be tested.
     */
    public static boolean isVideoFile(String str) {
        return str.endsWith(".mp4") || str.endsWith("video/mp4") || str.endsWith(".avi") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".wmv") || str.endsWith(".flv") || str.endsWith(".webm") || str.endsWith(".3gp") || str.endsWith(".ogv") || str.endsWith(".qt") || str.endsWith(".ts") || str.endsWith(".vob") || str.endsWith(".mpeg");
    }
    /**
     * Inserts "(n)" before the last dot, trying n = 1, 2, ... from the original name each time.
     * Example: if a.jpg and a(1).jpg exist, the result is a(2).jpg. On a collision, a name without
     * a dot gets the counter at its end.
     */
    public static File getUniqueFile(File directory, String fileName) {
        File file = new File(directory, fileName);
        int counter = 1; // Start with suffix 1
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = fileName.length();
        }

        // If a.jpg and a(1).jpg through a(50).jpg exist, the loop probes 52 names and returns
        // a(51).jpg; the name is free only at the moment of the check.
        while (file.exists()) {
            // Construct the new file name with suffix
            String newFileName = fileName.substring(0, dotIndex)
                    + "(" + counter + ")" + fileName.substring(dotIndex);
            file = new File(directory, newFileName);
            counter++; // Increment the suffix for the next iteration
        }

        return file;
    }

    /**
     * Asks the user, through the system dialog, to allow writes to the given content Uris; the
     * answer arrives in onActivityResult under request code 103. MediaStore.createWriteRequest
     * exists from API 30.
     */
    public static void requestWriteAccess(DataDisplayActivity activity, ArrayList arrayList) {
        IntentSender intentSender = null;
        if (Build.VERSION.SDK_INT >= 30) {
            intentSender = MediaStore.createWriteRequest(activity.getContentResolver(), arrayList).getIntentSender();
        }
        try {
            activity.startIntentSenderForResult(intentSender, 103, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the MediaStore _id for the file's absolute path, in the video collection for
     * .MOV/.mp4/.mkv/.mov/.avi/.wmv names and in the image collection otherwise. When no row
     * matches, it returns the absolute path, so callers get either a numeric id or a path.
     */
    public static String getMediaIdString(File file, Activity activity) {
        Cursor query;
        String absolutePath = file.getAbsolutePath();
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            query = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        } else {
            query = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        }
        if (query != null && query.moveToFirst()) {
            int i = query.getInt(query.getColumnIndex("_id"));
            query.close();
            return String.valueOf(i);
        }
        return absolutePath;
    }

    /**
     * Finds the file's MediaStore row by absolute path and passes its id and collection to
     * CommonHelper.appendIdToUri. With no row but an existing file, it inserts a row holding only
     * _data and returns the Uri from insert. When neither exists, the result is null.
     */
    public static Uri getOrInsertMediaUri(File file, Activity activity) {
        Cursor query;
        String absolutePath = file.getAbsolutePath();
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            query = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        } else {
            query = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        }
        Uri uri = null;
        if (query != null && query.moveToFirst()) {
            int i = query.getInt(
                    query.getColumnIndex("_id"));
            query.close();
            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                uri = CommonHelper.appendIdToUri("", i, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            } else {
                uri = CommonHelper.appendIdToUri("", i, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            return uri;
        } else if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                contentValues.put("_data", absolutePath);
                uri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                contentValues.put("_data", absolutePath);
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        }
        return uri;
    }
    /**
     * Starts a new thread only when called on the main looper. From any other thread the runnable
     * runs synchronously, so the caller waits until it finishes.
     */
    public static void runOnBackgroundThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(runnable).start();
        } else {
            runnable.run();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A refused write request drops every selection, returns the grid to normal mode and
        // closes the progress dialog.
        if (requestCode == 103 && resultCode == 0) {
            this.selectedPaths.clear();
            this.selectedItems.clear();
            this.pendingList.clear();
            mediaAdapter.updateCounters();
            mediaAdapter.resetView();
            dismissProgressDialog();
        }
        if (resultCode == -1 && requestCode == 103) {
            this.selectedPaths.clear();
            dismissProgressDialog();
            // Style 1 is the horizontal bar. selectedItems is kept here, and its count sets the
            // bar's maximum.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMax(this.selectedItems.size());
            progressDialog.setMessage(getString(R.string.moving_files));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(1);
            progressDialog.show();
            // This callback runs on the main thread, so MultiTaskRunnable2 gets a new thread along
            // with the progress dialog it is given.
            runOnBackgroundThread(new MultiTaskRunnable2(4, this, progressDialog, false));
        }
        if (requestCode == 1111 && resultCode == 0) {
            this.selectedPaths.clear();
        }
        if (requestCode == 1111 && resultCode == -1) {
            // Work for an accepted 1111 request runs in DataDisplayTask on a new thread.
            runOnBackgroundThread(new DataDisplayTask(this, 3));
        }
        if (requestCode == 5555 && resultCode == 0) {
            this.selectedPaths.clear();
        }
        if (requestCode == 5555 && resultCode == -1) {
            this.selectedPaths.clear();
            // Removes each selected item from favourites only when the database already holds it.
            Iterator it = this.selectedItems.iterator();
            while (it.hasNext()) {
                MediaModel mediaModel = (MediaModel) it.next();
                if (this.databaseHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                    this.databaseHelper.removeFromFavorites(mediaModel.getFilePath());
                }
            }
            mediaAdapter.updateCounters();
            mediaAdapter.resetView();
            Toast.makeText(this, getString(R.string.txt_added_to_private), 0).show();
            ArrayList currentList = this.mediaList;
            // A null list also takes this branch; only an empty list shows the no-data view.
            if (currentList == null || currentList.size() != 0) {
                mediaAdapter.reloadMedia(this.mediaList);
                // Message 1 goes to the MessageDispatcher installed in onCreate.
                handler.sendEmptyMessage(1);
            } else {
                this.noDataLayout.setVisibility(View.VISIBLE);
            }

            // Asks MediaGettingHelper to gather the media folders again after the change.
            MediaGettingHelper.getAllMediaFolders(this);
        }
    }

    @Override
    public final void onBackPressed() {

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "DatadisplayAct_onBack");
        backPressed = true;
        if (isSearchActive) {
            try {
                // Rebuilds the list from mediaList, dropping files deleted in the meantime. The
                // adapter gets a fresh copy, so later changes to filteredMedia do not reach it.
                this.filteredMedia = new ArrayList();
                Iterator it = this.mediaList.iterator();
                while (it.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it.next();
                    if (new File(mediaModel.getFilePath()).exists()) {
                        this.filteredMedia.add(mediaModel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaAdapter.mediaList = new ArrayList<>();
            mediaAdapter.mediaList.addAll(this.filteredMedia);
            mediaAdapter.notifyDataSetChanged();
            mediaAdapter.updateCounters();
            mediaAdapter.resetView();
        } else if (this.selectCardLayout.getVisibility() == View.VISIBLE) {
            mediaAdapter.updateCounters();
            mediaAdapter.resetView();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        setContentView(R.layout.activity_data_display);

        MainApp.mFirebaseAnalytics.logEvent("DatadisplayAct_onCreate", new Bundle());

        // Инициализация RecyclerView и кнопок
        this.recyclerView = findViewById(R.id.recyclerView);
        this.backButton = findViewById(R.id.btn_back_act);
        this.shareVideoLayout = findViewById(R.id.ll_sharevideo);
        this.lockLayout = findViewById(R.id.ll_lockvideo);
        this.deleteLayout = findViewById(R.id.ll_deletevideo);
        this.detailsLayout = findViewById(R.id.ll_detailsvideo);
        this.selectBackButton = findViewById(R.id.select_back);
        this.totalText = findViewById(R.id.tv_total);
        this.selectedCountText = findViewById(R.id.tv_total_1);
        this.selectAllButton = findViewById(R.id.iv_select_all);
        this.selectCardLayout = findViewById(R.id.selectCard);
        this.bottomSelectedLayout = findViewById(R.id.bottomselected);
        this.headerLayout = findViewById(R.id.headerview);
        this.noDataLayout = findViewById(R.id.no_data);
        this.bannerLayout = findViewById(R.id.ll_banner);
        this.searchImage = findViewById(R.id.img_search);
        this.searchCardLayout = findViewById(R.id.searchCard);
        this.searchInput = findViewById(R.id.searchEditText);
        this.searchButton = findViewById(R.id.ivSearch);
        this.closeSearchButton = findViewById(R.id.closeSearchButton);
        this.mapCard = findViewById(R.id.cdmapview); // Для карты
        TextView bannerText = findViewById(R.id.banner_txt);



        // Баннерная реклама
        this.bannerFrame = findViewById(R.id.frm_layout);
        // The remote flags are strings, and only the exact value yes turns them on. If more-app
        // banners are required but the list is null or empty, the frame stays visible with no
        // content. The AdMob banner is requested only while connected.
        if (Globclass.Is_Show_Banner_DataDisplay.equals("yes")) {
            this.bannerFrame.setVisibility(View.VISIBLE);
            if (Globclass.Is_Show_Only_Moreapp_Banner_Datadisplay.equals("yes")) {
                List<Admoreappdata> moreappList = Firebase_remote_confing_class.moreapp_list;
                if (moreappList == null || moreappList.size() <= 0) {
                    // Нет рекламы для отображения
                } else {
                    this.showMoreAppBanner();
                }
            } else if (Globclass.isConnected(this)) {
                this.loadBannerAd(this, Globclass.DATADISPLAY_G_BANNER_ADS, this.bannerLayout);
            }
        } else {
            this.bannerFrame.setVisibility(View.GONE);
        }


        // Логика для поиска
        this.searchImage.setOnClickListener(new ActionClickListener5(this, 5));
        this.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        this.searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.searchInput.setCursorVisible(true);
        this.searchInput.requestFocus();
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.searchButton.setOnClickListener(new ActionClickListener5(this, 16));
        this.closeSearchButton.setOnClickListener(new ActionClickListener5(this, 18));

        // Логика для базы данных и интерфейса
        this.databaseHelper = new DatabaseHelper(this);
        this.titleText = findViewById(R.id.title);
        this.backButton.setOnClickListener(new ActionClickListener5(this, 19));

        // Заголовок и чтение данных из SharedPreferences
        Intent intent = getIntent();
        this.labelText = intent.getStringExtra("label");
        this.titleText.setText(this.labelText);
        // Three columns per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Gson gsonOb2 = new Gson();
            // The album's items arrive as JSON in preferences under arraylistimg, not in the
            // Intent. An unparsable value ends in the catch below before anything is added.
            String string = defaultSharedPreferences.getString("arraylistimg", "");
            Type type = new MediaListTypeToken().getType();

            mediaList = new ArrayList();
            mediaList.clear();
            mediaList = (ArrayList<MediaModel>) gsonOb2.fromJson(string, type);
            Iterator<MediaModel> it = mediaList.iterator();
            while (it.hasNext()) {
                MediaModel mediaModel = it.next();
                // mediaList keeps every parsed entry while filteredMedia keeps only files that
                // exist, so the same item can sit at different indexes in the two lists.
                if (new File(mediaModel.getFilePath()).exists()) {
                    filteredMedia.add(mediaModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onCreate runs on the main thread, so runOnUiThread runs GridSetupRunnable at once,
        // before the handler below is replaced.
        runOnUiThread(new GridSetupRunnable(this));

        // Replaces the static handler; messages sent to the earlier handler are not redirected.
        handler = new Handler(new MessageDispatcher(this, 1));

        // Click listeners для панели выбора
        this.shareVideoLayout.setOnClickListener(new ActionClickListener5(this, 20));
        this.lockLayout.setOnClickListener(new ActionClickListener5(this, 0));
        this.deleteLayout.setOnClickListener(new ActionClickListener5(this, 1));
        this.detailsLayout.setOnClickListener(new ActionClickListener5(this, 2));
        this.selectAllButton.setOnClickListener(new ActionClickListener5(this, 3));
        this.selectBackButton.setOnClickListener(new ActionClickListener5(this, 4));

        // Логика для карты
        this.fromPlace = getIntent().getBooleanExtra("fromplace", false);
        if (this.fromPlace) {
            this.mapCard.setVisibility(View.VISIBLE);
        } else {
            this.mapCard.setVisibility(View.GONE);
        }
        // Получаем ссылку на MapView из XML
        this.mapView = findViewById(R.id.map_view);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            // Restores map state that onSaveInstanceState stored under the same key.
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }

        // MapView.onCreate has to run before getMapAsync; PlaceMapCallback receives the map once
        // it is ready.
        mapView.onCreate(mapViewBundle);
        // Инициализация карты
        mapView.getMapAsync(new PlaceMapCallback(this, 0));

    }

    /**
     * Key of the nested bundle that holds MapView state inside the activity's saved state; it is
     * used only as a bundle key.
     */
    static final String MAPVIEW_BUNDLE_KEY = "YOUR_MAPS_API_KEY";
    @Override
    public final void onDestroy() {
        // mapView.onDestroy runs before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public final void onPause() {
        mapView.onPause();
        super.onPause();

    }

    @Override
    public final void onResume() {

        super.onResume();
        mapView.onResume();
        // Nothing in this class sets this flag to true. The block runs once each time it is set,
        // because it is cleared at the end.
        if (Globclass.onpreviewback) {
            try {
                this.filteredMedia = new ArrayList();
                // Reads the position, new name and new path saved by the preview screen. With the
                // default position of -1, no item matches and nothing is renamed.
                final int positionn = PrefsManager.getInstance().getInt2("positionn", -1);
                final String filename = PrefsManager.getInstance().getString2("filename", "");
                final String filepath = PrefsManager.getInstance().getString2("filepath", "");
                for (int i = 0; i < this.mediaList.size(); ++i) {
                    final MediaModel mediaModel = (MediaModel) this.mediaList.get(i);
                    if (i == positionn) {
                        mediaModel.setFileName(filename);
                        mediaModel.setFilePath(filepath);
                        final MediaAdapter adapter = DataDisplayActivity.mediaAdapter;
                        // The adapter's list is written only when it has that index, which keeps
                        // the set call in bounds.
                        if (i >= 0 && i < adapter.mediaList.size()) {
                            adapter.mediaList.set(i, mediaModel);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    if (new File(mediaModel.getFilePath()).exists()) {
                        this.filteredMedia.add(mediaModel);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // If no file is left, the activity closes instead of showing an empty grid.
            if (this.filteredMedia.size() == 0) {
                this.finish();
            }
            else {
                final MediaAdapter adapter2 = DataDisplayActivity.mediaAdapter;
                // The adapter now holds filteredMedia itself rather than a copy.
                adapter2.mediaList = this.filteredMedia;
                adapter2.notifyDataSetChanged();
            }
            Globclass.onpreviewback = false;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle mapViewBundle) {
        super.onSaveInstanceState(mapViewBundle);
        Bundle mapViewBundle1 = mapViewBundle.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle1 == null) {
            mapViewBundle1 = new Bundle();
            mapViewBundle.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle1);
        }
        mapView.onSaveInstanceState(mapViewBundle1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
