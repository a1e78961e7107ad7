package com.telvebex.privategallery.album.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.BitmapTarget;
import com.telvebex.privategallery.album.CropClickListener;
import com.telvebex.privategallery.album.CropMode;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.CropBinding;

import java.io.File;

/**
 * Crops the image passed in the "path" extra; the crop mode starts as free and changes through the
 * ratio buttons.
 */
public class CropActivity extends BaseActivity {
 /**
  * Static and shared across instances, so a bitmap set here outlives the activity until it is
  * replaced.
  */
 public static        Bitmap   cropBitmap;
 public CropBinding binding;
 public File sourceFile;
 public String parentDir;
 public String imagePath;
 public String sourceFrom;
 public CropActivity() {
  // The 1 is passed on to BaseActivity.
  super(1);
 }
 public final void applyThemeColors() {
  // The text color comes from the preview theme attribute, while every icon is tinted plain white
  // regardless of theme.
  int previewtextcolor = Utils.getResourceFromAttr(R.attr.previewTextColor, this);
  binding.ivFree.setColorFilter(getResources().getColor(R.color.white));
  binding.ivFreebutton11.setColorFilter(getResources().getColor(R.color.white));
  binding.ivFitImage.setColorFilter(getResources().getColor(R.color.white));
  binding.iv34.setColorFilter(getResources().getColor(R.color.white));
  binding.iv43.setColorFilter(getResources().getColor(R.color.white));
  binding.iv916.setColorFilter(getResources().getColor(R.color.white));
  binding.iv169.setColorFilter(getResources().getColor(R.color.white));
  binding.ivCustom.setColorFilter(getResources().getColor(R.color.white));
  binding.ivCircle.setColorFilter(getResources().getColor(R.color.white));
  binding.tvFree.setTextColor(previewtextcolor);
  binding.tvFreebutton11.setTextColor(previewtextcolor);
  binding.tvFitImage.setTextColor(previewtextcolor);
  binding.tv43.setTextColor(previewtextcolor);
  binding.tv34.setTextColor(previewtextcolor);
  binding.tvCustom.setTextColor(previewtextcolor);
  binding.tvCircle.setTextColor(previewtextcolor);
  binding.tv916.setTextColor(previewtextcolor);
  binding.tv169.setTextColor(previewtextcolor);
 }
 @Override
 public final void onBackPressed() {
  super.onBackPressed();
  // Unlike the other events, this call has no null check on the analytics instance.
  MainApp.mFirebaseAnalytics.logEvent("CropAct_onBack", new Bundle());
  Intergoogleads.googleinter_show(this, "CropAct_onBack");
  // When the activity was opened with "fromcaller", MainActivity is started after the back press
  // with the permission and splash flags set.
  if (getIntent().getBooleanExtra("fromcaller", false)) {
   Intent intent = new Intent(CropActivity.this, MainActivity.class);
   intent.putExtra("onpermission", true);
   Globclass.isfromsplash = true;
   startActivity(intent);
  }
 }
 @Override
 public final void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  Utils.previewthemeCheck(this);
  binding = CropBinding.inflate(getLayoutInflater());
  setContentView(binding.getRoot());
  Intergoogleads.googleinter_show(this, "CropAct_onCreate");
  binding.mCropView.setCropMode(CropMode.FREE);
  imagePath = getIntent().getStringExtra("path");
  // A missing "path" leaves sourceFile null, and Glide is then asked to load null.
  if (getIntent().getExtras().getString("path") != null) {
   String path = getIntent().getExtras().getString("path");
   sourceFile = new File(path);
   sourceFrom = getIntent().getStringExtra("from");
   parentDir = sourceFile.getParent();
  }
  // The file is decoded asynchronously; BitmapTarget receives the result once the load ends, not
  // during onCreate.
  Glide.with(this)
      .asBitmap()
      .load(sourceFile)
      .into(new BitmapTarget(this));
  // the shared listener picks the action from the index it is given
  binding.back.setOnClickListener(new CropClickListener(CropActivity.this, 5));
  binding.buttonDone.setOnClickListener(new CropClickListener(this, 6));
  binding.button16_9.setOnClickListener(new CropClickListener(CropActivity.this, 7));
  binding.button1_1.setOnClickListener(new CropClickListener(CropActivity.this, 8));
  binding.button3_4.setOnClickListener(new CropClickListener(CropActivity.this, 9));
  binding.button4_3.setOnClickListener(new CropClickListener(CropActivity.this, 10));
  binding.button9_16.setOnClickListener(new CropClickListener(CropActivity.this, 11));
  binding.buttonCircle.setOnClickListener(new CropClickListener(this, 12));
  binding.buttonCustom.setOnClickListener(new CropClickListener(CropActivity.this, 0));
  binding.buttonFitImage.setOnClickListener(new CropClickListener(CropActivity.this, 1));
  binding.buttonFree.setOnClickListener(new CropClickListener(CropActivity.this, 2));
  binding.buttonRotateLeft.setOnClickListener(new CropClickListener(CropActivity.this, 3));
  binding.buttonRotateRight.setOnClickListener(new CropClickListener(CropActivity.this, 4));
  CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "CropAct_onCreate");
 }
}
