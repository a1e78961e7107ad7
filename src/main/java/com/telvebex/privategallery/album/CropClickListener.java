/*
 * Handles taps on the crop screen's controls by applying the chosen crop mode, rotation, back
 * action or finish action to the CropActivity it was built with. The mode buttons share one
 * pattern: call applyThemeColors, tint one icon and its label purple, then call the binding's
 * cropView. The finish action stores the cropped bitmap in the static CropActivity.cropBitmap,
 * starts ImageEditorActivity with path extras, and finishes this screen.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;

// One listener class for every button of the crop screen; actionId selects the button.
public final class CropClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 is custom 7:5, 1 fit image, 2 free, 3 and 4 the rotations, 5 back,
     * 6 finish, 7 16:9, 8 square, 9 3:4, 10 4:3 and 11 9:16; any other value, negatives included,
     * falls to circle.
     */
    public final int actionId;
    /**
     * Every case reaches views through activity.binding, so binding must be set before any click
     * arrives.
     */
    public final CropActivity activity;

    public CropClickListener(CropActivity cropActivity, int i) {
        this.actionId = i;
        this.activity = cropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CropActivity cropActivity = this.activity;
                cropActivity.applyThemeColors();
                // In every mode case applyThemeColors runs before this tint, so the purple written
                // here is the last color this handler puts on the icon and its label. Each icon
                // slot pairs with the text slot numbered four lower, here imageSlot10 with
                // textSlot6.
                cropActivity.binding.imageSlot10.setColorFilter(cropActivity.getResources().getColor(R.color.purple));
                cropActivity.binding.textSlot6.setTextColor(cropActivity.getResources().getColor(R.color.purple));
                CropImageView cropImageView = cropActivity.binding.cropView;
                // Custom mode is a fixed 7 by 5 ratio.
                cropImageView.setCustomRatio(7, 5);
                return;
            case 1:
                CropActivity cropActivity2 = this.activity;
                cropActivity2.applyThemeColors();
                cropActivity2.binding.imageSlot11.setColorFilter(cropActivity2.getResources().getColor(R.color.purple));
                cropActivity2.binding.textSlot7.setTextColor(cropActivity2.getResources().getColor(R.color.purple));
                cropActivity2.binding.cropView.setCropMode(CropMode.FIT_IMAGE);
                return;
            case 2:
                CropActivity cropActivity3 = this.activity;
                cropActivity3.applyThemeColors();
                cropActivity3.binding.imageSlot12.setColorFilter(cropActivity3.getResources().getColor(R.color.purple));
                cropActivity3.binding.textSlot8.setTextColor(cropActivity3.getResources().getColor(R.color.purple));
                cropActivity3.binding.cropView.setCropMode(CropMode.FREE);
                return;
            case 3:
                CropActivity cropActivity4 = this.activity;
                cropActivity4.applyThemeColors();
                // Cases 3 and 4 rotate left and right by a quarter turn. No icon or text is
                // tinted for these buttons.
                cropActivity4.binding.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case 4:
                CropActivity cropActivity5 = this.activity;
                cropActivity5.applyThemeColors();
                cropActivity5.binding.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case 5:
                // Back skips applyThemeColors and delegates to the activity's own back handling.
                this.activity.onBackPressed();
                return;
            case 6:
                CropActivity cropActivity6 = this.activity;
                try {
                    // cropBitmap is static, so it is still set after this activity finishes. It
                    // is assigned before the imagePath check, so it is set even when no editor
                    // opens.
                    CropActivity.cropBitmap = cropActivity6.binding.cropView.getCroppedBitmap();
                    // With no imagePath the crop is still stored, but the screen stays open and no
                    // editor starts.
                    if (cropActivity6.imagePath != null) {
                        // The editor receives parentDir as savePath, imagePath as imagepath and
                        // sourceFrom as from; the bitmap is not put in the intent.
                        cropActivity6.startActivity(new Intent(cropActivity6, ImageEditorActivity.class).putExtra("savePath", cropActivity6.parentDir).putExtra("imagepath", cropActivity6.imagePath).putExtra("from", cropActivity6.sourceFrom));
                        cropActivity6.finish();
                        // This call runs after finish, on an activity that is already finishing.
                        cropActivity6.applyThemeColors();
                    }
                    return;
                } catch (Exception e) {
                    // Any failure, whether in the crop or in starting the editor, is only logged
                    // and the user stays on the crop screen; if getCroppedBitmap threw, cropBitmap
                    // keeps its previous value.
                    e.printStackTrace();
                    return;
                }
            case 7:
                CropActivity cropActivity7 = this.activity;
                cropActivity7.applyThemeColors();
                cropActivity7.binding.imageSlot5.setColorFilter(cropActivity7.getResources().getColor(R.color.purple));
                cropActivity7.binding.textSlot1.setTextColor(cropActivity7.getResources().getColor(R.color.purple));
                // The ratio presets use the library's built-in modes; only case 0 sets a numeric
                // ratio directly.
                cropActivity7.binding.cropView.setCropMode(CropMode.RATIO_16_9);
                return;
            case 8:
                CropActivity cropActivity8 = this.activity;
                cropActivity8.applyThemeColors();
                cropActivity8.binding.imageSlot13.setColorFilter(cropActivity8.getResources().getColor(R.color.purple));
                cropActivity8.binding.textSlot9.setTextColor(cropActivity8.getResources().getColor(R.color.purple));
                cropActivity8.binding.cropView.setCropMode(CropMode.SQUARE);
                return;
            case 9:
                CropActivity cropActivity9 = this.activity;
                cropActivity9.applyThemeColors();
                cropActivity9.binding.imageSlot6.setColorFilter(cropActivity9.getResources().getColor(R.color.purple));
                cropActivity9.binding.textSlot2.setTextColor(cropActivity9.getResources().getColor(R.color.purple));
                cropActivity9.binding.cropView.setCropMode(CropMode.RATIO_3_4);
                return;
            case 10:
                CropActivity cropActivity10 = this.activity;
                cropActivity10.applyThemeColors();
                cropActivity10.binding.imageSlot7.setColorFilter(cropActivity10.getResources().getColor(R.color.purple));
                cropActivity10.binding.textSlot3.setTextColor(cropActivity10.getResources().getColor(R.color.purple));
                cropActivity10.binding.cropView.setCropMode(CropMode.RATIO_4_3);
                return;
            case 11:
                CropActivity cropActivity11 = this.activity;
                cropActivity11.applyThemeColors();
                cropActivity11.binding.imageSlot8.setColorFilter(cropActivity11.getResources().getColor(R.color.purple));
                cropActivity11.binding.textSlot4.setTextColor(cropActivity11.getResources().getColor(R.color.purple));
                cropActivity11.binding.cropView.setCropMode(CropMode.RATIO_9_16);
                return;
            // Catches every actionId above 11 or below 0 and switches to circle mode, tinting
            // imageSlot9 and textSlot5.
            default:
                CropActivity cropActivity12 = this.activity;
                cropActivity12.applyThemeColors();
                cropActivity12.binding.imageSlot9.setColorFilter(cropActivity12.getResources().getColor(R.color.purple));
                cropActivity12.binding.textSlot5.setTextColor(cropActivity12.getResources().getColor(R.color.purple));
                cropActivity12.binding.cropView.setCropMode(CropMode.CIRCLE);
                return;
        }
    }
}
