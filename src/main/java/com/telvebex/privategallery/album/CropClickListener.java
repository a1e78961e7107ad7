package com.telvebex.privategallery.album;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;

// One listener class for every button of the crop screen; actionId selects the button.
public final class CropClickListener implements View.OnClickListener {

    public final int actionId;
    public final CropActivity activity;

    /**
     * actionId is stored as given: 0 to 11 pick a case in onClick, and any other value falls
     * through to the circle-mode default.
     */
    public CropClickListener(CropActivity cropActivity, int i) {
        this.actionId = i;
        this.activity = cropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each crop-mode case calls applyThemeColors before tinting its own icon and text purple,
        // so the purple tint is the last colour applied to that button.
        switch (this.actionId) {
            case 0:
                CropActivity cropActivity = this.activity;
                cropActivity.applyThemeColors();
                cropActivity.binding.customIcon.setColorFilter(cropActivity.getResources().getColor(R.color.purple));
                cropActivity.binding.customText.setTextColor(cropActivity.getResources().getColor(R.color.purple));
                CropImageView cropImageView = cropActivity.binding.cropImageView;
                // Custom mode sets the view's fields directly instead of calling setCropMode.
                // Oooooo is read before the mode and the 7 by 5 PointF change, and that earlier
                // value is passed to OooOO0.
                int i = cropImageView.Oooooo;
                cropImageView.Oooo0oO = CropMode.CUSTOM;
                cropImageView.OoooOOo = new PointF(7, 5);
                cropImageView.OooOO0(i);
                return;
            case 1:
                CropActivity cropActivity2 = this.activity;
                cropActivity2.applyThemeColors();
                cropActivity2.binding.fitIcon.setColorFilter(cropActivity2.getResources().getColor(R.color.purple));
                cropActivity2.binding.fitText.setTextColor(cropActivity2.getResources().getColor(R.color.purple));
                cropActivity2.binding.cropImageView.setCropMode(CropMode.FIT_IMAGE);
                return;
            case 2:
                CropActivity cropActivity3 = this.activity;
                cropActivity3.applyThemeColors();
                cropActivity3.binding.freeIcon.setColorFilter(cropActivity3.getResources().getColor(R.color.purple));
                cropActivity3.binding.freeText.setTextColor(cropActivity3.getResources().getColor(R.color.purple));
                cropActivity3.binding.cropImageView.setCropMode(CropMode.FREE);
                return;
            case 3:
                CropActivity cropActivity4 = this.activity;
                cropActivity4.applyThemeColors();
                // Cases 3 and 4 call OooOO0O with 4 and with 1. No icon or text is tinted for
                // these buttons.
                cropActivity4.binding.cropImageView.OooOO0O(4);
                return;
            case 4:
                CropActivity cropActivity5 = this.activity;
                cropActivity5.applyThemeColors();
                cropActivity5.binding.cropImageView.OooOO0O(1);
                return;
            case 5:
                this.activity.onBackPressed();
                return;
            case 6:
                CropActivity cropActivity6 = this.activity;
                try {
                    // croppedImage is static, so it is still set after this activity finishes. It
                    // is assigned before the imagePath check, so it is set even when no editor
                    // opens.
                    CropActivity.croppedImage = cropActivity6.binding.cropImageView.getCroppedBitmap();
                    if (cropActivity6.imagePath != null) {
                        // Extra keys are case-sensitive: "imagepath" is all lower case, while
                        // "savePath" is camel case.
                        cropActivity6.startActivity(new Intent(cropActivity6, ImageEditorActivity.class).putExtra("savePath", cropActivity6.parentDir).putExtra("imagepath", cropActivity6.imagePath).putExtra("from", cropActivity6.sourceFrom));
                        cropActivity6.finish();
                        cropActivity6.applyThemeColors();
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from cropping or starting the editor is only printed, and the
                    // crop screen stays open.
                    e.printStackTrace();
                    return;
                }
            case 7:
                CropActivity cropActivity7 = this.activity;
                cropActivity7.applyThemeColors();
                cropActivity7.binding.ratio169Icon.setColorFilter(cropActivity7.getResources().getColor(R.color.purple));
                cropActivity7.binding.ratio169Text.setTextColor(cropActivity7.getResources().getColor(R.color.purple));
                cropActivity7.binding.cropImageView.setCropMode(CropMode.RATIO_16_9);
                return;
            case 8:
                CropActivity cropActivity8 = this.activity;
                cropActivity8.applyThemeColors();
                cropActivity8.binding.squareIcon.setColorFilter(cropActivity8.getResources().getColor(R.color.purple));
                cropActivity8.binding.squareText.setTextColor(cropActivity8.getResources().getColor(R.color.purple));
                cropActivity8.binding.cropImageView.setCropMode(CropMode.SQUARE);
                return;
            case 9:
                CropActivity cropActivity9 = this.activity;
                cropActivity9.applyThemeColors();
                cropActivity9.binding.ratio34Icon.setColorFilter(cropActivity9.getResources().getColor(R.color.purple));
                cropActivity9.binding.ratio34Text.setTextColor(cropActivity9.getResources().getColor(R.color.purple));
                cropActivity9.binding.cropImageView.setCropMode(CropMode.RATIO_3_4);
                return;
            case 10:
                CropActivity cropActivity10 = this.activity;
                cropActivity10.applyThemeColors();
                cropActivity10.binding.ratio43Icon.setColorFilter(cropActivity10.getResources().getColor(R.color.purple));
                cropActivity10.binding.ratio43Text.setTextColor(cropActivity10.getResources().getColor(R.color.purple));
                cropActivity10.binding.cropImageView.setCropMode(CropMode.RATIO_4_3);
                return;
            case 11:
                CropActivity cropActivity11 = this.activity;
                cropActivity11.applyThemeColors();
                cropActivity11.binding.ratio916Icon.setColorFilter(cropActivity11.getResources().getColor(R.color.purple));
                cropActivity11.binding.ratio916Text.setTextColor(cropActivity11.getResources().getColor(R.color.purple));
                cropActivity11.binding.cropImageView.setCropMode(CropMode.RATIO_9_16);
                return;
            // Covers every actionId outside 0 to 11, not only the circle button's own value.
            default:
                CropActivity cropActivity12 = this.activity;
                cropActivity12.applyThemeColors();
                cropActivity12.binding.circleIcon.setColorFilter(cropActivity12.getResources().getColor(R.color.purple));
                cropActivity12.binding.circleText.setTextColor(cropActivity12.getResources().getColor(R.color.purple));
                cropActivity12.binding.cropImageView.setCropMode(CropMode.CIRCLE);
                return;
        }
    }
}
