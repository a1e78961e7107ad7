/*
 * Handles clicks for many screens through one listener class. The constructor stores a target and
 * an actionId, and onClick switches on the id and casts the target to the type that branch
 * expects, so a mismatched pair fails with a ClassCastException. Branches close or finish their
 * owner, open the copy-or-move import dialog, or toggle full-screen controls in the preview
 * screens. Those toggles act on static instances and view bindings of the preview activities, and
 * they ignore the click when the matching static instance is null. Each toggle inverts a boolean
 * on its owner after acting, so the next tap does the opposite.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.callApp.OverLayDialog_Act;
import com.telvebex.privategallery.album.place.CategoryViewActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 through 9 each have their own case, and any other value falls
     * to the default, which dismisses a DialogHelper.
     */
    public final int actionId;
    /**
     * Object the chosen branch casts and acts on; its required type depends on actionId, for
     * example a SlideshowHelper for 0 and a PreviewPagerAdapter for 4 and 5.
     */
    public final Object target;

    public BackClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((SlideshowHelper) this.target).dismiss();
                return;
            case 1:
                ((CategoryViewActivity) this.target).onBackPressed();
                return;
            case 2:
                // The new dialog is stored on the activity's pendingDialog field, so each click
                // replaces the earlier reference.
                MediaDisplayActivity mediaDisplayActivity = ((MediaGridAdapter) this.target).activity;
                MediaDisplayActivity currentInstance = MediaDisplayActivity.instance;
                // Import dialog offering copy or move of the selected media
                mediaDisplayActivity.pendingDialog = new Dialog(mediaDisplayActivity, R.style.TransparentDialog);
                mediaDisplayActivity.pendingDialog.setContentView(R.layout.dialog_import);
                // -1 and -2 are the layout constants MATCH_PARENT and WRAP_CONTENT, so the dialog
                // spans the screen width and is only as tall as its content.
                mediaDisplayActivity.pendingDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(mediaDisplayActivity.pendingDialog.getWindow(), 0);
                mediaDisplayActivity.pendingDialog.setCancelable(true);
                mediaDisplayActivity.pendingDialog.setCanceledOnTouchOutside(true);
                mediaDisplayActivity.pendingDialog.show();
                TextView copyView = (TextView) mediaDisplayActivity.pendingDialog.findViewById(R.id.copy);
                TextView moveView = (TextView) mediaDisplayActivity.pendingDialog.findViewById(R.id.move);
                ImageView closeView = (ImageView) mediaDisplayActivity.pendingDialog.findViewById(R.id.img_close);
                // Ids 0, 1 and 2 tell the shared ToolbarClickListener which of copy, move and
                // close was tapped.
                copyView.setOnClickListener(new ToolbarClickListener(mediaDisplayActivity, 0));
                moveView.setOnClickListener(new ToolbarClickListener(mediaDisplayActivity, 1));
                closeView.setOnClickListener(new ToolbarClickListener(mediaDisplayActivity, 2));
                return;
            case 3:
                ((OverLayDialog_Act) this.target).finish();
                return;
            case 4:
                // Outside a slideshow, showControls decides the direction: shown controls are
                // hidden, hidden ones are shown with animation, and the flag is then inverted.
                if (PlacePreviewActivity.instance != null) {
                    PreviewPagerAdapter previewPagerAdapter = (PreviewPagerAdapter) this.target;
                    if (!PlacePreviewActivity.isSlideshowRunning) {
                        if (((PlacePreviewActivity) previewPagerAdapter.owner).showControls) {
                            ((PlacePreviewActivity) previewPagerAdapter.owner).hideControls();
                        } else {
                            ((PlacePreviewActivity) previewPagerAdapter.owner).showControlsAnimated();
                        }
                        ((PlacePreviewActivity) previewPagerAdapter.owner).showControls = !((PlacePreviewActivity) previewPagerAdapter.owner).showControls;
                        return;
                    }
                    // During a slideshow only the top bar toggles. When it is shown, a UiActionRunnable
                    // is posted to run 2000 ms later.
                    if (((PlacePreviewActivity) previewPagerAdapter.owner).controlsVisible) {
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE; controlsVisible tracks
                        // the slide bar during a slideshow and is kept apart from showControls.
                        PlacePreviewActivity.previewBinding.llSlideBar.setVisibility(8);
                    } else {
                        PlacePreviewActivity.previewBinding.llSlideBar.setVisibility(0);
                        new Handler().postDelayed(new UiActionRunnable(8), 2000L);
                    }
                    ((PlacePreviewActivity) previewPagerAdapter.owner).controlsVisible = !((PlacePreviewActivity) previewPagerAdapter.owner).controlsVisible;
                    return;
                }
                return;
            case 5:
                // Same two-mode toggle as case 4 with the tests in the other order: during a
                // slideshow toolbarVisible drives the slide bar and posts UiActionRunnable(12)
                // after 2000 ms when showing it, otherwise controlsVisible picks hideSystemUi or
                // showSystemUi.
                if (PreviewActivity.activeInstance != null) {
                    PreviewPagerAdapter previewPagerAdapter2 = (PreviewPagerAdapter) this.target;
                    if (PreviewActivity.slideshowRunning) {
                        if (((PreviewActivity) previewPagerAdapter2.owner).toolbarVisible) {
                            PreviewActivity.previewBinding.llSlideBar.setVisibility(8);
                        } else {
                            PreviewActivity.previewBinding.llSlideBar.setVisibility(0);
                            new Handler().postDelayed(new UiActionRunnable(12), 2000L);
                        }
                        ((PreviewActivity) previewPagerAdapter2.owner).toolbarVisible = !((PreviewActivity) previewPagerAdapter2.owner).toolbarVisible;
                        return;
                    }
                    if (((PreviewActivity) previewPagerAdapter2.owner).controlsVisible) {
                        ((PreviewActivity) previewPagerAdapter2.owner).hideSystemUi();
                    } else {
                        ((PreviewActivity) previewPagerAdapter2.owner).showSystemUi();
                    }
                    ((PreviewActivity) previewPagerAdapter2.owner).controlsVisible = !((PreviewActivity) previewPagerAdapter2.owner).controlsVisible;
                    return;
                }
                return;
            case 6:
                if (PrivateViewActivity.instance != null) {
                    ImageFragment imageFragment = (ImageFragment) this.target;
                    // With no activity attached nothing is shown or hidden, yet enabled is still
                    // inverted below, so the next tap starts from the opposite state.
                    if (imageFragment.getActivity() != null) {
                        View decorView = imageFragment.getActivity().getWindow().getDecorView();
                        // When enabled is true, the top layout, image tab, bottom text tab and
                        // delete action are all set to GONE and full-screen flags are applied;
                        // when false, every one of them returns to VISIBLE and the flags are
                        // cleared to 0.
                        if (imageFragment.enabled) {
                            decorView.setSystemUiVisibility(8192);
                            PrivateViewActivity.binding.topLayout.setVisibility(8);
                            PrivateViewActivity.binding.imageTab.setVisibility(8);
                            PrivateViewActivity.binding.textTabBottom.setVisibility(8);
                            PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                            PrivateViewActivity.binding.deleteAction.setVisibility(8);
                            PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                        } else {
                            decorView.setSystemUiVisibility(0);
                            PrivateViewActivity.binding.topLayout.setVisibility(0);
                            PrivateViewActivity.binding.imageTab.setVisibility(0);
                            PrivateViewActivity.binding.textTabBottom.setVisibility(0);
                            PrivateViewActivity.binding.contentView.setSystemUiVisibility(0);
                            PrivateViewActivity.binding.deleteAction.setVisibility(0);
                        }
                    }
                    imageFragment.enabled = !imageFragment.enabled;
                    return;
                }
                return;
            case 7:
                if (PrivateViewActivity.instance != null) {
                    // Same show-or-hide toggle as case 6, driven by isReady instead of enabled.
                    PreviewImageFragment previewImageFragment = (PreviewImageFragment) this.target;
                    View decorView2 = previewImageFragment.getActivity().getWindow().getDecorView();
                    if (previewImageFragment.isReady) {
                        decorView2.setSystemUiVisibility(8192);
                        PrivateViewActivity.binding.topLayout.setVisibility(8);
                        PrivateViewActivity.binding.imageTab.setVisibility(8);
                        PrivateViewActivity.binding.textTabBottom.setVisibility(8);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                        PrivateViewActivity.binding.deleteAction.setVisibility(8);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                    } else {
                        decorView2.setSystemUiVisibility(0);
                        PrivateViewActivity.binding.topLayout.setVisibility(0);
                        PrivateViewActivity.binding.imageTab.setVisibility(0);
                        PrivateViewActivity.binding.textTabBottom.setVisibility(0);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(0);
                        PrivateViewActivity.binding.deleteAction.setVisibility(0);
                    }
                    previewImageFragment.isReady = !previewImageFragment.isReady;
                    return;
                }
                return;
            case 8:
                BrightnessController volumeController = (BrightnessController) this.target;
                // The controller's onClick runs with the dialog and the value -1 before dismiss,
                // so it receives the dialog while it is still showing.
                volumeController.trackSelectionController.onClick(volumeController.getDialog(), -1);
                volumeController.dismiss();
                return;
            case 9:
                if (TrashPreviewActivity.currentInstance != null) {
                    MediaPagerAdapter2 mediaPagerAdapter2 = (MediaPagerAdapter2) this.target;
                    // canShowAd chooses the direction here: true hides the bars, false brings them
                    // back, and the flag is inverted afterwards.
                    if (mediaPagerAdapter2.activity.canShowAd) {
                        // Slide the bars off screen
                        mediaPagerAdapter2.activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                        Display defaultDisplay = mediaPagerAdapter2.activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        // The full display height is the slide distance. On a 2400-pixel-tall
                        // display the top layout moves to translationY 2400 and the delete action
                        // to -2400 over 1000 ms, and UiActionRunnable 14 and 15 run as each
                        // animation ends.
                        int screenHeight = point.y;
                        TrashPreviewActivity.binding.textTabBottom.setVisibility(8);
                        TrashPreviewActivity.binding.topLayout.animate().translationY(screenHeight).setDuration(1000L).withEndAction(new UiActionRunnable(14));
                        TrashPreviewActivity.binding.deleteAction.animate().translationY(-screenHeight).setDuration(1000L).withEndAction(new UiActionRunnable(15));
                    } else {
                        mediaPagerAdapter2.activity.getWindow().getDecorView().setSystemUiVisibility(0);
                        TrashPreviewActivity.binding.topLayout.setVisibility(0);
                        TrashPreviewActivity.binding.imageTab.setVisibility(0);
                        TrashPreviewActivity.binding.textTabBottom.setVisibility(0);
                        TrashPreviewActivity.binding.contentView.setSystemUiVisibility(0);
                        View topBar = TrashPreviewActivity.binding.topLayout;
                        // Each bar is first offset by its own height and then animated back to 0
                        // over 500 ms, so it slides in; a 150-pixel top layout starts at
                        // translationY 150.
                        topBar.setTranslationY(topBar.getHeight());
                        TrashPreviewActivity.binding.topLayout.animate().translationY(0.0f).setDuration(500L);
                        TrashPreviewActivity.binding.deleteAction.setVisibility(0);
                        View bottomBar = TrashPreviewActivity.binding.deleteAction;
                        bottomBar.setTranslationY(-bottomBar.getHeight());
                        TrashPreviewActivity.binding.deleteAction.animate().translationY(0.0f).setDuration(500L);
                    }
                    mediaPagerAdapter2.activity.canShowAd = !mediaPagerAdapter2.activity.canShowAd;
                    return;
                }
                return;
            default:
                ((DialogHelper) this.target).dismiss();
                return;
        }
    }
}
