/*
 * Click handler for ImageEditorActivity whose effect depends on an action code fixed at
 * construction. Action 0 acts as the toolbar back button: it closes the first open adjustment
 * panel and restores the editor title, and it only falls through to onBackPressed when no panel is
 * open. Action 1 just dismisses backDialog.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Globclass;

public final class ClickAction implements View.OnClickListener {
    /**
     * 0 is toolbar back, 1 is dismiss-only, and any other value leaves the editor.
     */
    public final int action;
    public final ImageEditorActivity activity;

    public ClickAction(ImageEditorActivity imageEditorActivity, int i) {
        this.action = i;
        this.activity = imageEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (i) {
            case 0:
                // 0 is View.VISIBLE. Panels are checked in a fixed order, so one click closes only
                // one panel. For example, with filter and blur both open, the first click closes
                // filter and the second closes blur.
                if (imageEditorActivity.filterLayout.getVisibility() == 0) {
                    imageEditorActivity.closeLayout(imageEditorActivity.filterLayout);
                    imageEditorActivity.titleText.setText(imageEditorActivity.getString(R.string.txt_editor));
                    return;
                } else if (imageEditorActivity.brightnessLayout.getVisibility() == 0) {
                    imageEditorActivity.closeLayout(imageEditorActivity.brightnessLayout);
                    imageEditorActivity.titleText.setText(imageEditorActivity.getString(R.string.txt_editor));
                    return;
                } else if (imageEditorActivity.contrastLayout.getVisibility() == 0) {
                    imageEditorActivity.closeLayout(imageEditorActivity.contrastLayout);
                    imageEditorActivity.titleText.setText(imageEditorActivity.getString(R.string.txt_editor));
                    return;
                } else if (imageEditorActivity.blurLayout.getVisibility() == 0) {
                    imageEditorActivity.closeLayout(imageEditorActivity.blurLayout);
                    imageEditorActivity.titleText.setText(imageEditorActivity.getString(R.string.txt_editor));
                    return;
                } else if (imageEditorActivity.saturationLayout.getVisibility() == 0) {
                    imageEditorActivity.closeLayout(imageEditorActivity.saturationLayout);
                    imageEditorActivity.titleText.setText(imageEditorActivity.getString(R.string.txt_editor));
                    return;
                } else if (imageEditorActivity.hueLayout.getVisibility() == 0) {
                    imageEditorActivity.closeLayout(imageEditorActivity.hueLayout);
                    imageEditorActivity.titleText.setText(imageEditorActivity.getString(R.string.txt_editor));
                    return;
                } else {
                    // Reached only when none of the six panels is visible.
                    imageEditorActivity.onBackPressed();
                    return;
                }
            case 1:
                // Closes the dialog but keeps the editor open.
                imageEditorActivity.backDialog.dismiss();
                return;
            // Any other action dismisses backDialog. It reopens MainActivity when sourceFrom is
            // "Mainfragment" and otherwise finishes (also with no source, as from a file opened in
            // OpenImageActivity).
            default:
                imageEditorActivity.backDialog.dismiss();
                if ("Mainfragment".equals(imageEditorActivity.sourceFrom)) {
                    Intent intent = new Intent(imageEditorActivity, MainActivity.class);
                    // The "onpermission" extra is passed to MainActivity as true.
                    intent.putExtra("onpermission", true);
                    imageEditorActivity.startActivity(intent);
                    // This branch starts MainActivity but does not finish the editor, unlike the
                    // fallback below.
                    Globclass.isfromsplash = true;
                    return;
                }
                imageEditorActivity.finish();
                return;
        }
    }
}
