/*
 * Handles taps on the entries of a popup menu whose owner's target is a MainActivity. The int
 * action picks one of four behaviours, and each of them first dismisses the popup. Actions 0 and 1
 * build a bottom sheet on MainActivity.bottomSheetDialog, read the saved view-as or sort
 * preferences for the page the static MainActivity.viewPager shows, mark the matching radio icons,
 * and give each row its own click listener. Action 2 opens SettingActivity, and every other value
 * shows a dialog for naming a new album on MainActivity.dialogUnused. Because both dialogs are
 * stored on the activity, each tap replaces the reference held there from the previous tap.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class MoreMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are explicit cases, and every other value,
     * negatives included, falls through to the album-name dialog.
     */
    public final int action;
    public final PopupWindow popupWindow;
    /**
     * Only its target field is read, and every branch casts it to MainActivity, so a target of any
     * other type throws ClassCastException on the first tap.
     */
    public final ActivityResultHandler owner;

    public MoreMenuClickListener(ActivityResultHandler menu, PopupWindow popupWindow, int action) {
        this.action = action;
        this.owner = menu;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        ActivityResultHandler menu = this.owner;
        PopupWindow window = this.popupWindow;
        switch (this.action) {
            case 0: {
                // Dismissing comes first in each branch, so the popup is already gone even if a
                // later step throws.
                window.dismiss();
                MainActivity mainActivity = (MainActivity) menu.target;
                MainActivity instance = MainActivity.instance;
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                MoveDialogBinding binding = MoveDialogBinding.inflateColumnDialog(layoutInflater);
                // A new sheet is created on each tap and stored in bottomSheetDialog, replacing
                // any earlier reference held there.
                mainActivity.bottomSheetDialog = new BottomSheetDialog(mainActivity, R.style.TransparentDialog);
                mainActivity.bottomSheetDialog.setContentView(binding.layoutRoot);
                mainActivity.bottomSheetDialog.setCancelable(true);
                mainActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                mainActivity.bottomSheetDialog.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(mainActivity.bottomSheetDialog.getWindow(), 0);
                // Full width and content height, since -1 and -2 are the platform's MATCH_PARENT
                // and WRAP_CONTENT.
                mainActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
                if (!mainActivity.bottomSheetDialog.isShowing()) {
                    mainActivity.bottomSheetDialog.show();
                }
                // Both icons are drawable ids resolved from theme attributes of the activity, so
                // the radio images follow the current theme.
                int unselectedIcon = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, mainActivity);
                int selectedIcon = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, mainActivity);
                // The page shown picks the preference key: page 0 reads prefViewAsFolder, page 1
                // prefViewAsPhotoFrg and page 2 prefViewAsVideoFrg. On any other page no radio is
                // set here, but the listeners below are still attached.
                int currentItem = MainActivity.viewPager.getCurrentItem();
                // Modes map to images as follows: mode 0 selects optionImage3, mode 1 optionImage2
                // and mode 2 optionImage4. For example, a stored prefViewAsPhotoFrg of 1 on page 1
                // gives optionImage2 the selected icon and the other two the unselected one.
                ImageView thirdOption = binding.optionImage4;
                ImageView firstOption = binding.optionImage3;
                ImageView secondOption = binding.optionImage2;
                if (currentItem == 0) {
                    int viewAs = Utils.getInstance().getInt(mainActivity, "prefViewAsFolder");
                    mainActivity.colorUnused = viewAs;
                    // A stored value outside 0..2 leaves every radio unchanged, though colorUnused
                    // still takes that value.
                    if (viewAs == 0) {
                        secondOption.setImageResource(unselectedIcon);
                        firstOption.setImageResource(selectedIcon);
                        thirdOption.setImageResource(unselectedIcon);
                    } else if (viewAs == 1) {
                        secondOption.setImageResource(selectedIcon);
                        firstOption.setImageResource(unselectedIcon);
                        thirdOption.setImageResource(unselectedIcon);
                    } else if (viewAs == 2) {
                        secondOption.setImageResource(unselectedIcon);
                        firstOption.setImageResource(unselectedIcon);
                        thirdOption.setImageResource(selectedIcon);
                    }
                } else if (currentItem == 1) {
                    int viewAs = Utils.getInstance().getInt(mainActivity, "prefViewAsPhotoFrg");
                    mainActivity.colorUnused = viewAs;
                    if (viewAs == 0) {
                        secondOption.setImageResource(unselectedIcon);
                        firstOption.setImageResource(selectedIcon);
                        thirdOption.setImageResource(unselectedIcon);
                    } else if (viewAs == 1) {
                        secondOption.setImageResource(selectedIcon);
                        firstOption.setImageResource(unselectedIcon);
                        thirdOption.setImageResource(unselectedIcon);
                    } else if (viewAs == 2) {
                        secondOption.setImageResource(unselectedIcon);
                        firstOption.setImageResource(unselectedIcon);
                        thirdOption.setImageResource(selectedIcon);
                    }
                } else if (currentItem == 2) {
                    int viewAs = Utils.getInstance().getInt(mainActivity, "prefViewAsVideoFrg");
                    mainActivity.colorUnused = viewAs;
                    if (viewAs == 0) {
                        secondOption.setImageResource(unselectedIcon);
                        firstOption.setImageResource(selectedIcon);
                        thirdOption.setImageResource(unselectedIcon);
                    } else if (viewAs == 1) {
                        secondOption.setImageResource(selectedIcon);
                        firstOption.setImageResource(unselectedIcon);
                        thirdOption.setImageResource(unselectedIcon);
                    } else if (viewAs == 2) {
                        secondOption.setImageResource(unselectedIcon);
                        firstOption.setImageResource(unselectedIcon);
                        thirdOption.setImageResource(selectedIcon);
                    }
                }
                // The first row passes the icons in the opposite order to the other two rows, so
                // MainViewModeClickListener receives selected and unselected swapped for mode 0;
                // keep this order unless that listener changes too.
                binding.optionLayout1.setOnClickListener(new MainViewModeClickListener(mainActivity, binding, selectedIcon, unselectedIcon, 0));
                binding.optionLayout2.setOnClickListener(new MainViewModeClickListener(mainActivity, binding, unselectedIcon, selectedIcon, 1));
                ((LinearLayout) binding.optionContainer).setOnClickListener(new MainViewModeClickListener(mainActivity, binding, unselectedIcon, selectedIcon, 2));
                // optionImage1 gets ActionClickListener2 with code 7, which is separate from the
                // three mode rows.
                binding.optionImage1.setOnClickListener(new ActionClickListener2(mainActivity, 7));
                // MainDialogClickListener receives the page index read when the sheet opened, not
                // a value read at tap time.
                binding.okText.setOnClickListener(new MainDialogClickListener(mainActivity, currentItem));
                return;
            }
            // Builds the sort sheet the same way case 0 builds its sheet, except that show() is
            // called without an isShowing check.
            case 1: {
                window.dismiss();
                MainActivity mainActivity = (MainActivity) menu.target;
                MainActivity instance = MainActivity.instance;
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                SelectorViews selectorViews = SelectorViews.inflate(layoutInflater);
                mainActivity.bottomSheetDialog = new BottomSheetDialog(mainActivity, R.style.TransparentDialog);
                mainActivity.bottomSheetDialog.setContentView(selectorViews.layoutRoot);
                mainActivity.bottomSheetDialog.setCancelable(true);
                mainActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                mainActivity.bottomSheetDialog.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(mainActivity.bottomSheetDialog.getWindow(), 0);
                mainActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
                mainActivity.bottomSheetDialog.show();
                int selectedIcon = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, mainActivity);
                int currentItem = MainActivity.viewPager.getCurrentItem();
                // This runs before the order radios are reset, so the two calls below override
                // whatever it set on descendingRadio and ascendingRadio.
                mainActivity.setRadioSelectorIcons(selectorViews);
                int unselectedIcon = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, mainActivity);
                selectorViews.descendingRadio.setImageResource(unselectedIcon);
                selectorViews.ascendingRadio.setImageResource(unselectedIcon);
                ImageView sortSize = selectorViews.sizeRadio;
                ImageView sortName = selectorViews.nameRadio;
                ImageView sortDate = selectorViews.dateRadio;
                TextView secondOrderLabel = selectorViews.secondLabel;
                TextView firstOrderLabel = selectorViews.firstLabel;
                // Pages 0, 1 and 2 read the matching prefSortBy key into adCounterUnused and the
                // matching prefSortOrder key into flagUnused2. On page 3 or higher neither field
                // is updated, this method marks no criterion, and both order radios stay
                // unselected.
                if (currentItem == 0) {
                    mainActivity.adCounterUnused = Utils.getInstance().getInt(mainActivity, "prefSortByFolder");
                    mainActivity.flagUnused2 = Utils.getInstance().GetBoolean(mainActivity, "prefSortOrderFolder");
                    int sortBy = mainActivity.adCounterUnused;
                    // sortBy picks the marked criterion and the wording of the two order rows: 0
                    // is date with the new-to-old and old-to-new strings, 1 is name with A-to-Z
                    // and Z-to-A, and 2 is size with large-to-small and small-to-large. Any other
                    // value marks none and leaves the labels untouched here.
                    if (sortBy == 0) {
                        sortDate.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.txt_from_new_to_old);
                        secondOrderLabel.setText(R.string.txt_from_old_to_new);
                    } else if (sortBy == 1) {
                        sortName.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.from_a_to_z);
                        secondOrderLabel.setText(R.string.from_z_to_a);
                    } else if (sortBy == 2) {
                        sortSize.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.from_large_to_small);
                        secondOrderLabel.setText(R.string.from_small_to_large);
                    }
                    // A false order flag marks descendingRadio and true marks ascendingRadio. For
                    // example, prefSortByFolder 1 with prefSortOrderFolder false on page 0 marks
                    // nameRadio, sets firstLabel to R.string.from_a_to_z and marks the descending
                    // radio.
                    if (!mainActivity.flagUnused2) {
                        selectorViews.descendingRadio.setImageResource(selectedIcon);
                    } else {
                        selectorViews.ascendingRadio.setImageResource(selectedIcon);
                    }
                } else if (currentItem == 1) {
                    mainActivity.adCounterUnused = Utils.getInstance().getInt(mainActivity, "prefSortByPhotoFrg");
                    mainActivity.flagUnused2 = Utils.getInstance().GetBoolean(mainActivity, "prefSortOrderPhotoFrg");
                    int sortBy = mainActivity.adCounterUnused;
                    if (sortBy == 0) {
                        sortDate.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.txt_from_new_to_old);
                        secondOrderLabel.setText(R.string.txt_from_old_to_new);
                    } else if (sortBy == 1) {
                        sortName.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.from_a_to_z);
                        secondOrderLabel.setText(R.string.from_z_to_a);
                    } else if (sortBy == 2) {
                        sortSize.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.from_large_to_small);
                        secondOrderLabel.setText(R.string.from_small_to_large);
                    }
                    if (!mainActivity.flagUnused2) {
                        selectorViews.descendingRadio.setImageResource(selectedIcon);
                    } else {
                        selectorViews.ascendingRadio.setImageResource(selectedIcon);
                    }
                } else if (currentItem == 2) {
                    mainActivity.adCounterUnused = Utils.getInstance().getInt(mainActivity, "prefSortByVideoFrg");
                    mainActivity.flagUnused2 = Utils.getInstance().GetBoolean(mainActivity, "prefSortOrderVideoFrg");
                    int sortBy = mainActivity.adCounterUnused;
                    if (sortBy == 0) {
                        sortDate.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.txt_from_new_to_old);
                        secondOrderLabel.setText(R.string.txt_from_old_to_new);
                    } else if (sortBy == 1) {
                        sortName.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.from_a_to_z);
                        secondOrderLabel.setText(R.string.from_z_to_a);
                    } else if (sortBy == 2) {
                        sortSize.setImageResource(selectedIcon);
                        firstOrderLabel.setText(R.string.from_large_to_small);
                        secondOrderLabel.setText(R.string.from_small_to_large);
                    }
                    if (!mainActivity.flagUnused2) {
                        selectorViews.descendingRadio.setImageResource(selectedIcon);
                    } else {
                        selectorViews.ascendingRadio.setImageResource(selectedIcon);
                    }
                }
                // Every SortOrderClickListener shares selectorViews and the selected icon. Codes 0
                // to 2 go to the date, name and size rows, and codes 3 and 4 to the ascending and
                // descending rows.
                selectorViews.dateOption.setOnClickListener(new SortOrderClickListener(mainActivity, selectorViews, selectedIcon, 0));
                selectorViews.nameOption.setOnClickListener(new SortOrderClickListener(mainActivity, selectorViews, selectedIcon, 1));
                selectorViews.sizeOption.setOnClickListener(new SortOrderClickListener(mainActivity, selectorViews, selectedIcon, 2));
                selectorViews.ascendingOption.setOnClickListener(new SortOrderClickListener(mainActivity, selectorViews, selectedIcon, 3));
                selectorViews.descendingOption.setOnClickListener(new SortOrderClickListener(mainActivity, selectorViews, selectedIcon, 4));
                // Cancel and apply map to ActionClickListener2 codes 13 and 14 on the activity.
                selectorViews.cancelButton.setOnClickListener(new ActionClickListener2(mainActivity, 13));
                selectorViews.applyButton.setOnClickListener(new ActionClickListener2(mainActivity, 14));
                return;
            }
            case 2: {
                window.dismiss();
                // Only starts SettingActivity, and no result is awaited.
                Intent intent = new Intent((MainActivity) menu.target, SettingActivity.class);
                ((MainActivity) menu.target).startActivity(intent);
                return;
            }
            // Reached by any action other than 0, 1 or 2.
            default: {
                window.dismiss();
                MainActivity mainActivity = (MainActivity) menu.target;
                MainActivity instance = MainActivity.instance;
                View dialogView = mainActivity.getLayoutInflater().inflate(R.layout.dialog_create_newalbum, null, false);
                // missingId is moved on before each lookup, so if a required child is absent, the
                // exception after the nested checks names the id whose lookup failed. For example,
                // if et_album is found but img_close is absent, missingId stays at img_close.
                int missingId = R.id.et_album;
                CustomEditText albumNameCheck = (CustomEditText) ViewBindings.findChildViewById(dialogView, R.id.et_album);
                if (albumNameCheck != null) {
                    missingId = R.id.img_close;
                    ImageView closeCheck = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.img_close);
                    if (closeCheck != null) {
                        missingId = R.id.txt_ok;
                        TextView okCheck = (TextView) ViewBindings.findChildViewById(dialogView, R.id.txt_ok);
                        if (okCheck != null) {
                            missingId = R.id.txt_title;
                            if (((TextView) ViewBindings.findChildViewById(dialogView, R.id.txt_title)) != null) {
                                // The cast requires the root of dialog_create_newalbum to be a
                                // RelativeLayout, and any other root throws ClassCastException.
                                RelativeLayout relativeLayout = (RelativeLayout) dialogView;
                                // The dialog is kept on the activity as dialogUnused, replacing
                                // any earlier reference held there.
                                mainActivity.dialogUnused = new Dialog(mainActivity, R.style.TransparentDialog);
                                mainActivity.dialogUnused.setContentView(relativeLayout);
                                mainActivity.dialogUnused.getWindow().setLayout(-1, -2);
                                WindowUtils.setWindowBackground(mainActivity.dialogUnused.getWindow(), 0);
                                mainActivity.dialogUnused.setCancelable(true);
                                mainActivity.dialogUnused.setCanceledOnTouchOutside(true);
                                if (!mainActivity.dialogUnused.isShowing()) {
                                    mainActivity.dialogUnused.show();
                                }
                                // The three children are looked up again through the dialog rather
                                // than reusing the references checked above.
                                TextView okButton = (TextView) mainActivity.dialogUnused.findViewById(R.id.txt_ok);
                                CustomEditText albumName = (CustomEditText) mainActivity.dialogUnused.findViewById(R.id.et_album);
                                ImageView closeButton = (ImageView) mainActivity.dialogUnused.findViewById(R.id.img_close);
                                // Focus is requested at once, and MultiTaskRunnable2 task 12 runs
                                // with the edit text 500 ms later on a Handler bound to the looper
                                // of the thread running onClick.
                                albumName.requestFocus();
                                new Handler().postDelayed(new MultiTaskRunnable2(12, mainActivity, albumName, false), 500);
                                // OK passes the edit text to AlbumNameConfirmListener in mode 1,
                                // and the close icon uses MainMenuClickListener code 7.
                                okButton.setOnClickListener(new AlbumNameConfirmListener(1, mainActivity, albumName));
                                closeButton.setOnClickListener(new MainMenuClickListener(mainActivity, 7));
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four required children is missing, and the message
                // carries the resource name of missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
        }
    }
}
