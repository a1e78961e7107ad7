/*
 * Runs an image editing screen over a GPU-rendered preview of the bitmap held in
 * CropActivity.cropBitmap, with one base filter followed by brightness, contrast, blur, saturation
 * and hue. Two five-slot arrays hold the state. adjustments follows the sliders live, and
 * savedAdjustments holds the committed values. saveLayout copies live values into saved ones and
 * closeLayout copies saved values back, and both then call applyFilter, which hides the open
 * panel, rebuilds the filter group from the saved values and resets activePanel to 0. Saving
 * writes the bitmap into a DCIM subfolder through MediaStore. Back either closes an open panel or
 * shows a confirm dialog.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.CustomLinearlayoutManager;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.AdvancedFilter;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.FilterAdapter;
import com.telvebex.privategallery.album.ActivityTask;
import com.telvebex.privategallery.album.FilterMenuItem;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.AlbumNameConfirmListener;
import com.telvebex.privategallery.album.ClickAction;
import com.telvebex.privategallery.album.GestureListener;
import com.telvebex.privategallery.album.TouchInterceptor;
import com.telvebex.privategallery.album.ActivityResultHandler;
import com.telvebex.privategallery.album.SettingsStore;
import com.telvebex.privategallery.album.FilterMenuAdapter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Registered in onCreate as the change listener of all five seek bars, so onProgressChanged tells
 * them apart by view id.
 */
public class ImageEditorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so it is shared by every instance and outlives the activity. onCreate sets it from
     * the savePath extra with a file separator appended.
     */
    public static String savePath;
    public LinearLayout blurLayout;
    public SeekBar blurSeekBar;
    public SeekBar brightnessSeekBar;
    public LinearLayout brightnessLayout;
    /**
     * saveLayout copies currentFilterIndex into selectedFilterIndex, and only selectedFilterIndex
     * is passed to SettingsStore.createFilter when the chain is built.
     */
    public int currentFilterIndex = 0;
    public int selectedFilterIndex = 0;
    /**
     * currentProgress holds the last value reported by any slider. saveLayout copies it into
     * selectedProgress, which applyFilter turns back into the committed value of the panel being
     * closed.
     */
    public int currentProgress, selectedProgress;
    public LinearLayout contrastLayout;
    /**
     * 0 means no panel is open. Values 1 to 6 are the filter list, brightness, contrast, blur,
     * saturation and hue, matching the branches of applyFilter. onBackPressed reads it to decide
     * between closing a panel and showing the dialog.
     */
    public int activePanel = 0;
    public SeekBar contrastSeekBar;
    public RecyclerView controlRecycler;
    public DatabaseHelper databaseHelper;
    public Dialog backDialog;
    public final ImageEditorActivity activityRef = ImageEditorActivity.this;

    /**
     * Committed copy of adjustments with the same slot order. closeLayout restores from it, and
     * applyFilter both writes one slot of it and builds the preview from it.
     */
    public final float[] savedAdjustments = new float[5];

    public SeekBar hueSeekBar;
    public LinearLayout hueLayout;
    public ImageView doneButton, backButton;
    public static String imagePath;
    public TextView titleText;
    // Brightness, contrast, blur, saturation and hue, in that order
    public final float[] adjustments = new float[5];

    /**
     * Static flag set only by saveBitmapAsHeic. It keeps its value across instances of this
     * activity.
     */
    public static boolean imageSaved;

    public RecyclerView filterRecycler;
    public GPUImageView gpuImageView;
    public LinearLayout filterLayout;
    public Animation slideUpAnim, slideDownAnim;
    public FilterAdapter filterAdapter;
    public File savedFile;
    /**
     * hueValue is bound to the view with id txtSharp and blurValue to txtVignette, so a change to
     * those ids in the layout must be mirrored here.
     */
    public TextView blurValue, brightnessValue, contrastValue, hueValue, saturationValue;
    public SeekBar saturationSeekBar;
    public LinearLayout saturationLayout;
    public String sourceFrom;

    public ImageEditorActivity() {
        super(1);
    }

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.previewthemeCheck(activityRef);
        setContentView(R.layout.activity_image_editor);
        Intergoogleads.googleinter_show(this, "ImageEditorAct_onCreate");
        MainApp.mFirebaseAnalytics.logEvent("ImageEditorAct_onCreate", new Bundle());
        databaseHelper = new DatabaseHelper(this);
        sourceFrom = getIntent().getStringExtra("from");

        gpuImageView = (GPUImageView) findViewById(R.id.gpuImageView);
        controlRecycler = (RecyclerView) findViewById(R.id.rvControl);
        // The six menu items are added in the same order as panels 1 to 6 in applyFilter and
        // updateControlVisibility.
        controlRecycler.setLayoutManager(new CustomLinearlayoutManager(activityRef, RecyclerView.HORIZONTAL, false));
        ArrayList<FilterMenuItem> items = new ArrayList<>();
        items.clear();
        String txt_filter = getResources().getString(R.string.txt_filter);
        items.add(new FilterMenuItem(R.drawable.ic_filter, txt_filter));
        String txt_brightness = getResources().getString(R.string.txt_brightness);
        items.add(new FilterMenuItem(R.drawable.ic_brightness, txt_brightness));
        String txt_contrast = getResources().getString(R.string.txt_contrast);
        items.add(new FilterMenuItem(R.drawable.ic_contrast, txt_contrast));
        String txt_blur = getResources().getString(R.string.txt_blur);
        items.add(new FilterMenuItem(R.drawable.ic_blur, txt_blur));
        String txt_saturation = getResources().getString(R.string.txt_saturation);
        items.add(new FilterMenuItem(R.drawable.ic_situration, txt_saturation));
        String txt_hue = getResources().getString(R.string.txt_hue);
        items.add(new FilterMenuItem(R.drawable.ic_hue, txt_hue));
        FilterMenuAdapter filterMenuAdapter = new FilterMenuAdapter();
        filterMenuAdapter.activity = activityRef;
        filterMenuAdapter.items = items;
        FilterMenuAdapter adapter = filterMenuAdapter;

        controlRecycler.setAdapter(adapter);
        filterLayout = (LinearLayout) findViewById(R.id.filterLayout);
        brightnessLayout = (LinearLayout) findViewById(R.id.brightnessLayout);
        contrastLayout = (LinearLayout) findViewById(R.id.contrastLayout);
        blurLayout = (LinearLayout) findViewById(R.id.blurLayout);
        saturationLayout = (LinearLayout) findViewById(R.id.saturationLayout);
        hueLayout = (LinearLayout) findViewById(R.id.hueLayout);
        slideUpAnim = AnimationUtils.loadAnimation(activityRef, R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(activityRef, R.anim.slide_down);
        filterRecycler = (RecyclerView) findViewById(R.id.recyclerViewFilter);
        filterRecycler.setLayoutManager(new CustomLinearlayoutManager(activityRef, RecyclerView.HORIZONTAL, false));
        // The filter thumbnails are listed here, and the adapter starts with selectedIndex "0",
        // the None entry, which matches the starting value 0 of selectedFilterIndex.
        ArrayList<AdvancedFilter> advancedFilters = new ArrayList<>();
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_none, "None"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_1, "Tropic"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_2, "Valencia"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_3, "Nashville"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_14, "B&W"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_5, "Lomo"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_6, "Autumn"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_7, "Fresh"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_8, "Elegance"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_9, "Time"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_10, "Dark"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_11, "Retro"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_12, "Twilight"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_13, "Inkwell"));

        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_4, "Rise"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_15, "Myth"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_16, "Soft"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_17, "Sweet"));
        advancedFilters.add(new AdvancedFilter(R.drawable.ic_filter_thumb_18, "Forest"));
        FilterAdapter filterAdapter2 = new FilterAdapter();
        // selectedIndex is kept as a String, and applyFilter writes it back with String.valueOf.
        filterAdapter2.selectedIndex = "0";
        filterAdapter2.editor = activityRef;
        filterAdapter2.filters = advancedFilters;
        filterAdapter2.activity = activityRef;

        filterAdapter = filterAdapter2;

        filterRecycler.setAdapter(filterAdapter);
        brightnessValue = (TextView) findViewById(R.id.txtBrightness);
        contrastValue = (TextView) findViewById(R.id.txtContrast);
        blurValue = (TextView) findViewById(R.id.txtVignette);
        saturationValue = (TextView) findViewById(R.id.txtSaturation);
        hueValue = (TextView) findViewById(R.id.txtSharp);
        brightnessSeekBar = (SeekBar) findViewById(R.id.brightnessSeekbar);
        contrastSeekBar = (SeekBar) findViewById(R.id.contrastSeekbar);
        blurSeekBar = (SeekBar) findViewById(R.id.blurSeekbar);
        saturationSeekBar = (SeekBar) findViewById(R.id.saturationSeekbar);
        hueSeekBar = (SeekBar) findViewById(R.id.hueSeekbar);
        // One listener serves all five bars, so each bar's id must be one of those checked in
        // onProgressChanged, or its value is ignored while the chain is still rebuilt.
        brightnessSeekBar.setOnSeekBarChangeListener(activityRef);
        contrastSeekBar.setOnSeekBarChangeListener(activityRef);
        blurSeekBar.setOnSeekBarChangeListener(activityRef);
        saturationSeekBar.setOnSeekBarChangeListener(activityRef);
        hueSeekBar.setOnSeekBarChangeListener(activityRef);
        savePath = getIntent().getStringExtra("savePath") + File.separator;

        imagePath = getIntent().getStringExtra("imagepath");
        backButton = (ImageView) findViewById(R.id.toolbar_back);
        titleText = (TextView) findViewById(R.id.text_regular);
        doneButton = (ImageView) findViewById(R.id.iv_done);
        backButton.setOnClickListener(new ClickAction(activityRef, 0));
        titleText.setText(getString(R.string.txt_editor));
        RecyclerView recyclerView = controlRecycler;
        // Touches on the menu recycler go through a TouchInterceptor that holds a GestureDetector
        // built from GestureListener and an ActivityResultHandler created with code 13.
        ActivityResultHandler activityResultHandler = new ActivityResultHandler(this, 13);
        TouchInterceptor touchInterceptor = new TouchInterceptor();
        touchInterceptor.host = activityResultHandler;
        GestureListener gestureListener = new GestureListener();
        GestureDetector gestureDetector = new GestureDetector(activityRef, gestureListener);
        touchInterceptor.gestureDetector = gestureDetector;
        recyclerView.addOnItemTouchListener(touchInterceptor);

        // Neutral starting values for both arrays: brightness 0, contrast 1, blur 0, saturation 1
        // and hue 0. Through the slider formulas these equal brightness progress 50, since -0.5 +
        // 50/100 = 0, contrast progress 37.5, since 0.4 + 1.6 × 37.5/100 = 1, blur 0, saturation
        // 50, since 2 × 50/100 = 1, and hue 0.
        adjustments[0] = 0;
        savedAdjustments[0] = 0;
        adjustments[1] = 1;
        savedAdjustments[1] = 1;
        adjustments[2] = 0;
        savedAdjustments[2] = 0;
        adjustments[3] = 1;
        savedAdjustments[3] = 1;
        adjustments[4] = 0;
        savedAdjustments[4] = 0;

        // The edited image comes from the static cropBitmap, not from imagePath. The preview view
        // is sized to the bitmap's pixel width and height and centred in its parent.
        Bitmap bitmap = CropActivity.cropBitmap;

        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                    width, height
            );

            linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gpuImageView.setLayoutParams(linearLayoutParams);
            gpuImageView.setImage(bitmap);

        } else {
            // With no bitmap only a toast is shown. The screen stays open and the later steps
            // still run.
            Toast.makeText(getApplicationContext(), getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
        }
        // The done listener receives the bitmap read above, which is null in the branch that
        // showed the toast.
        doneButton.setOnClickListener(new AlbumNameConfirmListener(0, activityRef, bitmap));


    }

    /**
     * Commits the open panel. The live index and values must be copied before applyFilter runs,
     * because applyFilter rebuilds from selectedFilterIndex, selectedProgress and
     * savedAdjustments. Reversing the order would reapply the previous values.
     */
    public void saveLayout(View view) {
        selectedProgress = currentProgress;
        selectedFilterIndex = currentFilterIndex;
        for (int i = 0; i < adjustments.length; i++) {
            savedAdjustments[i] = adjustments[i];
        }
        applyFilter(activePanel);
    }

    /**
     * Discards live edits by copying the saved values back. selectedProgress is not touched, so
     * applyFilter moves the open seek bar back to the last committed position.
     */
    public void closeLayout(View view) {
        for (int i = 0; i < adjustments.length; i++) {
            adjustments[i] = savedAdjustments[i];
        }
        applyFilter(activePanel);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Each branch maps progress i to a filter value. Blur 50 gives 0.5. Brightness 75 gives
        // -0.5 + 0.75 = 0.25. Contrast 0 gives 0.4 and 100 gives 2.0. Hue 25 gives 90. Saturation
        // 100 gives 2.0. The label shows the raw progress, not the mapped value.
        if (seekBar.getId() == R.id.blurSeekbar) {
            adjustments[2] = (((float) i) * 1.0f) / 100.0f;

            blurValue.setText(String.valueOf(i));
        } else if (seekBar.getId() == R.id.brightnessSeekbar) {
            adjustments[0] = -0.5f + ((((float) i) * 1.0f) / 100.0f);

            brightnessValue.setText(String.valueOf(i));
        } else if (seekBar.getId() == R.id.contrastSeekbar) {
            adjustments[1] = 0.4f + ((((float) i) * 1.6f) / 100.0f);

            contrastValue.setText(String.valueOf(i));
        } else if (seekBar.getId() == R.id.hueSeekbar) {
            adjustments[4] = (((float) i) * 360.0f) / 100.0f;

            hueValue.setText(String.valueOf(i));
        } else if (seekBar.getId() == R.id.saturationSeekbar) {
            adjustments[3] = (((float) i) * 2.0f) / 100.0f;

            saturationValue.setText(String.valueOf(i));
        }
        // The whole chain is rebuilt on every tick, so one moved slider previews on top of the
        // selected base filter and every other current value. Saturation (slot 3) goes in before
        // hue (slot 4).
        LinkedList linkedList = new LinkedList<>();
        linkedList.add(SettingsStore.createFilter(activityRef, selectedFilterIndex));
        linkedList.add(new GPUImageBrightnessFilter(adjustments[0]));
        linkedList.add(new GPUImageContrastFilter(adjustments[1]));
        linkedList.add(new GPUImageGaussianBlurFilter(adjustments[2]));
        linkedList.add(new GPUImageSaturationFilter(adjustments[3]));
        linkedList.add(new GPUImageHueFilter(adjustments[4]));
        gpuImageView.setFilter(new GPUImageFilterGroup(linkedList));
        // fromUser is not checked, so a setProgress call from applyFilter also updates
        // currentProgress and the live slot.
        currentProgress = i;
    }

    /**
     * Takes one visibility constant per panel, in menu order. If more than one panel is visible,
     * the title follows the first in that order, and with none visible it falls back to the editor
     * title.
     */
    public final void updateControlVisibility(int i, int i2, int i3, int i4, int i5, int i6) {
        filterLayout.setVisibility(i);
        brightnessLayout.setVisibility(i2);
        contrastLayout.setVisibility(i3);
        blurLayout.setVisibility(i4);
        saturationLayout.setVisibility(i5);
        hueLayout.setVisibility(i6);
        if (filterLayout.getVisibility() == View.VISIBLE) {
            titleText.setText(R.string.txt_filter);
        } else if (brightnessLayout.getVisibility() == View.VISIBLE) {
            titleText.setText(R.string.txt_brightness);
        } else if (contrastLayout.getVisibility() == View.VISIBLE) {
            titleText.setText(R.string.txt_contrast);
        } else if (blurLayout.getVisibility() == View.VISIBLE) {
            titleText.setText(R.string.txt_blur);
        } else if (saturationLayout.getVisibility() == View.VISIBLE) {
            titleText.setText(R.string.txt_saturation);
        } else if (hueLayout.getVisibility() == View.VISIBLE) {
            titleText.setText(R.string.txt_hue);
        } else {
            titleText.setText(getString(R.string.txt_editor));
        }
    }

    /**
     * Builds a favourites record from the file's name, path, size, modification time and parent
     * folder, with duration 0. It then stores the record through databaseHelper.
     */
    public final void addFileToFavorites(File file) {
        MediaModel mediaModel = new MediaModel();
        mediaModel.setFileName(file.getName());
        mediaModel.setFilePath(file.getPath());
        mediaModel.setDuration(0L);
        mediaModel.setFileSize(file.length());
        mediaModel.setDateModified(file.lastModified());

        String path = file.getPath();
        // The extension is the text after the last dot in the whole path. For "/x/IMG_1.PNG" that
        // is "PNG", which is lowercased to "png" before the lookup. With no dot, an empty
        // extension is looked up.
        int lastIndexOf = path.lastIndexOf(".");
        String substring = "";
        if (lastIndexOf != -1) {
            substring = path.substring(lastIndexOf + 1);
        }
        mediaModel.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.toLowerCase()));
        mediaModel.setFolderPath(file.getParent());
        databaseHelper.addFavorite(mediaModel);
    }

    // Restores the panel's saved value, hides the panel and reapplies the whole filter chain
    public final void applyFilter(int i) {
        // fArr is the savedAdjustments array itself, not a copy, so the branch writes below change
        // the committed values directly.
        float[] fArr = savedAdjustments;
        // For the filter panel, only the adapter highlight is reset to the committed
        // selectedFilterIndex. notifyDataSetChanged is called so the list redraws with that
        // highlight.
        if (i == 1) {
            FilterAdapter filterAdapter2 = filterAdapter;
            int i2 = selectedFilterIndex;
            filterAdapter2.getClass();
            filterAdapter2.selectedIndex = String.valueOf(i2);
            filterAdapter2.notifyDataSetChanged();
            filterLayout.startAnimation(slideDownAnim);
            filterLayout.setVisibility(View.GONE);
        } else if (i == 2) {
            // Each slider branch recomputes its slot from selectedProgress with the same formula
            // as onProgressChanged. For example, progress 50 gives brightness 0.
            fArr[0] = -0.5f + ((((float) selectedProgress) * 1.0f) / 100.0f);

            brightnessValue.setText(String.valueOf(selectedProgress));
            brightnessLayout.startAnimation(slideDownAnim);
            brightnessLayout.setVisibility(View.GONE);
            // setProgress fires onProgressChanged when the value changes. That rewrites the live
            // slot and sets a chain of its own, which the setFilter call below then replaces with
            // the chain built from the saved values.
            brightnessSeekBar.setProgress(selectedProgress);
        } else if (i == 3) {
            fArr[1] = 0.4f + ((((float) selectedProgress) * 1.6f) / 100.0f);

            contrastValue.setText(String.valueOf(selectedProgress));
            contrastLayout.startAnimation(slideDownAnim);
            contrastLayout.setVisibility(View.GONE);
            contrastSeekBar.setProgress(selectedProgress);
        } else if (i == 4) {
            fArr[2] = (((float) selectedProgress) * 1.0f) / 100.0f;

            blurValue.setText(String.valueOf(selectedProgress));
            blurLayout.startAnimation(slideDownAnim);
            blurLayout.setVisibility(View.GONE);
            blurSeekBar.setProgress(selectedProgress);
        } else if (i == 5) {
            fArr[3] = (((float) selectedProgress) * 2.0f) / 100.0f;

            saturationValue.setText(String.valueOf(selectedProgress));
            saturationLayout.startAnimation(slideDownAnim);
            saturationLayout.setVisibility(View.GONE);
            saturationSeekBar.setProgress(selectedProgress);
        } else if (i == 6) {
            fArr[4] = (((float) selectedProgress) * 360.0f) / 100.0f;

            hueValue.setText(String.valueOf(selectedProgress));
            hueLayout.startAnimation(slideDownAnim);
            hueLayout.setVisibility(View.GONE);
            hueSeekBar.setProgress(selectedProgress);
        }
        // The preview is built only from saved values, so live slider values that were not
        // committed stop showing once a panel closes.
        LinkedList linkedList = new LinkedList<>();
        linkedList.add(SettingsStore.createFilter(activityRef, selectedFilterIndex));
        linkedList.add(new GPUImageBrightnessFilter(fArr[0]));
        linkedList.add(new GPUImageContrastFilter(fArr[1]));
        linkedList.add(new GPUImageGaussianBlurFilter(fArr[2]));
        linkedList.add(new GPUImageSaturationFilter(fArr[3]));
        linkedList.add(new GPUImageHueFilter(fArr[4]));
        gpuImageView.setFilter(new GPUImageFilterGroup(linkedList));
        // Reset after every close, so a following back press shows the dialog instead of closing a
        // panel again.
        activePanel = 0;
    }

    /**
     * Writes the bitmap through MediaStore into a DCIM subfolder named by app_name1. The refresh
     * flags are raised so other screens reload. The folder scan runs and the activity finishes
     * after the write attempt unless it fails with an I/O error. Only exceptions escaping the
     * inner block reach task 4.
     */
    public final void saveEditedBitmap(Bitmap bitmap) {
        try {

            String name1 = getResources().getString(R.string.app_name1);
            ContentValues resolver = new ContentValues();
            // The display name carries a timestamp from Utils.getTimeNow. RELATIVE_PATH places the
            // file under DCIM in a folder named by the app_name1 string.
            resolver.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + Utils.getTimeNow() + ".png");
            resolver.put(MediaStore.Images.Media.MIME_TYPE, "image/heic");
            resolver.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + name1);
            ContentResolver contentResolver = activityRef.getContentResolver();
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver);
            // When insert returns null, nothing is written, but the refresh flags, rescan and
            // finish below still run.
            if (insert != null) {
                try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                    if (outputStream != null) {
                            // Quality 100 is passed to compress, and the returned success flag is
                            // not checked.
                            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 100, outputStream);
                    }
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                    // The rethrow leaves the try-with-resources and is caught by the outer catch,
                    // so the refresh steps and finish are skipped.
                    throw iOException;
                }
            }



            // These static flags are raised before the rescan so that other screens reload their
            // lists after an edit.
            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.fromEdit = true;
            Utils.isCallRefrshfavouriteItem = true;
            // The media folder scan runs on the calling thread. Its completion step is then posted
            // to the UI thread as task 3, before finish.
            MediaGettingHelper.getAllMediaFolders(activityRef);
            runOnUiThread(new ActivityTask(this, 3));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new ActivityTask(this, 4));
        }
    }

    /**
     * imageSaved becomes true only when an output stream was opened and compress was called on it.
     * If insert returns null it keeps its previous value; an I/O error is thrown on, so the caller
     * falls back to saveEditedBitmap.
     */
    public final void saveBitmapAsHeic(Context context, Bitmap bitmap) {
        // Targets the same DCIM subfolder as saveEditedBitmap, with a .heic display name.
        ContentValues resolver = new ContentValues();
        resolver.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + Utils.getTimeNow() + ".heic");
        resolver.put(MediaStore.Images.Media.MIME_TYPE, "image/heic");
        resolver.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + getResources().getString(R.string.app_name1));
        ContentResolver contentResolver = context.getContentResolver();
        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver);
        if (insert != null) {
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 100, outputStream);
                    imageSaved = true;
                }
            } catch (IOException iOException) {
                iOException.printStackTrace();
                // The IOException is wrapped in an unchecked exception because this method
                // declares no checked exceptions. The stream is closed by try-with-resources
                // before this handler runs.
                throw new RuntimeException(iOException);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        MainApp.mFirebaseAnalytics.logEvent("ImageEditorAct_onBack", new Bundle());
        Intergoogleads.googleinter_show(this, "ImageEditorAct_onBack");
        // With a panel open, back closes it through applyFilter without copying the live values
        // into savedAdjustments, so the preview shows the committed values.
        if (activePanel != 0) {
            applyFilter(activePanel);
        } else {
            backDialog = new Dialog(activityRef, R.style.TransparentDialog);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog window sizes itself to its
            // content in both directions.
            backDialog.getWindow().setLayout(-2, -2);
            WindowUtils.setWindowBackground(backDialog.getWindow(), 0);
            backDialog.setContentView(R.layout.dialog_back);
            backDialog.setCancelable(true);
            backDialog.setCanceledOnTouchOutside(true);
            TextView txtDialogConfirm = (TextView) backDialog.findViewById(R.id.txtDialogConfirm);
            ((ImageView) backDialog.findViewById(R.id.img_close)).setOnClickListener(new ClickAction(activityRef, 1));
            txtDialogConfirm.setOnClickListener(new ClickAction(activityRef, 2));
            backDialog.show();
        }
    }
}
