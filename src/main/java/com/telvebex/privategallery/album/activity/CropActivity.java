/*
 * Shows a picked image in a free-form crop view and routes thirteen buttons to one shared click
 * listener. onCreate inflates the layout and shows an interstitial. It reads the "path" extra into
 * the source file, its folder and its origin, then has Glide decode the file into a Bitmap for
 * BitmapTarget. Each button gets its own CropClickListener index, from 0 to 12, with each index
 * used once. Going back logs an event and shows an interstitial. When the screen was opened with
 * "fromcaller", going back also starts MainActivity with "onpermission" set.
 */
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
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.CropBinding;

import java.io.File;

public class CropActivity extends BaseActivity {
 /**
  * Static, so one bitmap is shared by all instances and stays referenced until it is overwritten.
  */
 public static        Bitmap   cropBitmap;
 public CropBinding binding;
 /**
  * sourceFile, parentDir and sourceFrom are set only when the "path" extra is present, and
  * otherwise stay null.
  */
 public File sourceFile;
 public String parentDir;
 public String imagePath;
 public String sourceFrom;
 public CropActivity() {
  super(1);
 }
 /**
  * Icons are always tinted white, while labels take the theme's previewTextColor attribute. The
  * binding must already be inflated, so this works only after onCreate.
  */
 public final void applyThemeColors() {
  int previewtextcolor = Utils.getResourceFromAttr(R.attr.previewTextColor, this);
  binding.imageSlot12.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot13.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot11.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot6.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot7.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot8.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot5.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot10.setColorFilter(getResources().getColor(R.color.white));
  binding.imageSlot9.setColorFilter(getResources().getColor(R.color.white));
  binding.textSlot8.setTextColor(previewtextcolor);
  binding.textSlot9.setTextColor(previewtextcolor);
  binding.textSlot7.setTextColor(previewtextcolor);
  binding.textSlot3.setTextColor(previewtextcolor);
  binding.textSlot2.setTextColor(previewtextcolor);
  binding.textSlot6.setTextColor(previewtextcolor);
  binding.textSlot5.setTextColor(previewtextcolor);
  binding.textSlot4.setTextColor(previewtextcolor);
  binding.textSlot1.setTextColor(previewtextcolor);
 }
 @Override
 public final void onBackPressed() {
  super.onBackPressed();
  MainApp.mFirebaseAnalytics.logEvent("CropAct_onBack", new Bundle());
  Intergoogleads.googleinter_show(this, "CropAct_onBack");
  // When "fromcaller" is set, MainActivity is started with "onpermission" true after the static
  // Globclass.isfromsplash flag is raised, so the flag is in place before that activity starts.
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
  // FREE mode lets the crop frame take any aspect ratio.
  binding.cropView.setCropMode(CropMode.FREE);
  // imagePath is read on every path, so it is null when no "path" extra was passed.
  imagePath = getIntent().getStringExtra("path");
  if (getIntent().getExtras().getString("path") != null) {
   String path = getIntent().getExtras().getString("path");
   sourceFile = new File(path);
   sourceFrom = getIntent().getStringExtra("from");
   // getParent() returns null for a path with no separator, and parentDir then stays null.
   parentDir = sourceFile.getParent();
  }
  // Glide decodes the file off the main thread and delivers the Bitmap to BitmapTarget, which
  // holds this activity. Glide.with(this) ties the request to the activity lifecycle, and with no
  // "path" extra the model passed is null.
  Glide.with(this)
      .asBitmap()
      .load(sourceFile)
      .into(new BitmapTarget(this));
  // the shared listener picks the action from the index it is given
  binding.imageSlot1.setOnClickListener(new CropClickListener(CropActivity.this, 5));
  binding.imageSlot2.setOnClickListener(new CropClickListener(this, 6));
  binding.layoutSlot1.setOnClickListener(new CropClickListener(CropActivity.this, 7));
  binding.layoutSlot2.setOnClickListener(new CropClickListener(CropActivity.this, 8));
  binding.layoutSlot3.setOnClickListener(new CropClickListener(CropActivity.this, 9));
  binding.layoutSlot4.setOnClickListener(new CropClickListener(CropActivity.this, 10));
  binding.layoutSlot5.setOnClickListener(new CropClickListener(CropActivity.this, 11));
  binding.layoutSlot6.setOnClickListener(new CropClickListener(this, 12));
  binding.layoutSlot7.setOnClickListener(new CropClickListener(CropActivity.this, 0));
  binding.layoutSlot8.setOnClickListener(new CropClickListener(CropActivity.this, 1));
  binding.layoutSlot9.setOnClickListener(new CropClickListener(CropActivity.this, 2));
  binding.imageSlot3.setOnClickListener(new CropClickListener(CropActivity.this, 3));
  binding.imageSlot4.setOnClickListener(new CropClickListener(CropActivity.this, 4));
  // This call, unlike the one in onBackPressed, goes through the CommonHelper wrapper.
  CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "CropAct_onCreate");
 }
}
