/*
 * Turns clicks on MainActivity's controls into actions. The action code fixed at construction
 * picks one branch of a switch, so one class serves many buttons. Selection commands (share,
 * select all, lock, cancel, delete, more, pin) go to the fragment that the static
 * MainActivity.viewPager shows: AllFolderFragment on page 0, PhotoFragment on 1 and VideoFragment
 * on 2. Other branches close dialogs, finish Play in-app updates, fill rating stars, apply and
 * save a sort choice, or open the app's system settings page. Every branch reads the activity's
 * fields, so its dialogs, views, update managers and pager adapter must exist before a click
 * arrives.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Activity whose dialogs, views, update managers and sort fields every branch reads or
     * changes; the listener holds it for as long as a view holds the listener.
     */
    public final MainActivity activity;
    /**
     * Action code: 0 to 18 select a specific case, and any other value, negative included, falls
     * to the default branch, which pins items on the current page.
     */
    public final int action;

    public ActionClickListener2(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            // Allow button of the permission-needed dialog: logs the click to Firebase Analytics
            // and closes restartDialog. It asks for storage permission again only while
            // hasAllPermissions() reports something missing; with everything granted it just
            // closes the dialog.
            case 0:
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.getClass();
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "prm_needed_allow_btn_click");
                mainActivity.restartDialog.dismiss();
                if (!mainActivity.hasAllPermissions()) {
                    mainActivity.requestStoragePermission();
                    return;
                }
                return;
            // Share: the pager's current index picks the fragment type. The cast relies on the
            // adapter keeping that type at that index, since a different fragment there would
            // throw ClassCastException.
            case 1:
                MainActivity mainActivity3 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem);
                    // When getFragment returns null the click is ignored instead of throwing a
                    // NullPointerException.
                    if (albumFragment != null) {
                        albumFragment.onsharw();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem2 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem2);
                    if (photoFragment != null) {
                        photoFragment.onsharw();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem3 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem3);
                    if (videoFragment != null) {
                        videoFragment.onsharw();
                        return;
                    }
                    return;
                } else {
                    // Any page index other than 0, 1 or 2 has no handler, so the click does
                    // nothing.
                    return;
                }
            // Select all is routed exactly like share; for example, with the pager on page 1 the
            // call lands on PhotoFragment.onselectall().
            case 2:
                MainActivity mainActivity4 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem4 = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment2 = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem4);
                    if (albumFragment2 != null) {
                        albumFragment2.onselectall();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem5 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment2 = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem5);
                    if (photoFragment2 != null) {
                        photoFragment2.onselectall();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem6 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment2 = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem6);
                    if (videoFragment2 != null) {
                        videoFragment2.onselectall();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Lock is routed by the current page the same way; a lock on page 2 goes to
            // VideoFragment.onlock().
            case 3:
                MainActivity mainActivity5 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem7 = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment3 = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem7);
                    if (albumFragment3 != null) {
                        albumFragment3.onlock();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem8 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment3 = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem8);
                    if (photoFragment3 != null) {
                        photoFragment3.onlock();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem9 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment3 = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem9);
                    if (videoFragment3 != null) {
                        videoFragment3.onlock();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Cancel goes only to the current page's fragment; the fragments on the other pages
            // are not called.
            case 4:
                MainActivity mainActivity6 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem10 = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment4 = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem10);
                    if (albumFragment4 != null) {
                        albumFragment4.oncancel();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem11 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment4 = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem11);
                    if (photoFragment4 != null) {
                        photoFragment4.oncancel();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem12 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment4 = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem12);
                    if (videoFragment4 != null) {
                        videoFragment4.oncancel();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Calls completeUpdate on inAppUpdateManager, the manager that UpdateFlowListener's
            // action 1 starts a flexible update with. Play Core then installs the downloaded
            // update and restarts the app.
            case 5:
                mainActivity.inAppUpdateManager.completeUpdate();
                return;
            // Makes the same completion call on appUpdateManager, the manager used by
            // UpdateFlowListener's action 2 and its default branch.
            case 6:
                mainActivity.appUpdateManager.completeUpdate();
                return;
            // Closes the bottom sheet without applying anything; action 13 does the same.
            case 7:
                mainActivity.bottomSheetDialog.dismiss();
                return;
            // Rating stars: action n fills the first n - 7 stars with ic_star_3 and leaves the
            // rest as ic_star_1, so action 8 fills one star and action 12 fills all five.
            // setRatingStarIcons runs first, then each of the five icons is set explicitly.
            case 8:
                MainActivity mainActivity7 = MainActivity.instance;
                mainActivity.setRatingStarIcons();
                mainActivity.rate1Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate2Icon.setImageResource(R.drawable.ic_star_1);
                mainActivity.rate3Icon.setImageResource(R.drawable.ic_star_1);
                mainActivity.rate4Icon.setImageResource(R.drawable.ic_star_1);
                mainActivity.rate5Icon.setImageResource(R.drawable.ic_star_1);
                return;
            case 9:
                MainActivity mainActivity8 = MainActivity.instance;
                mainActivity.setRatingStarIcons();
                mainActivity.rate1Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate2Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate3Icon.setImageResource(R.drawable.ic_star_1);
                mainActivity.rate4Icon.setImageResource(R.drawable.ic_star_1);
                mainActivity.rate5Icon.setImageResource(R.drawable.ic_star_1);
                return;
            // Action 10 fills three stars and leaves the last two empty.
            case 10:
                MainActivity mainActivity9 = MainActivity.instance;
                mainActivity.setRatingStarIcons();
                mainActivity.rate1Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate2Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate3Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate4Icon.setImageResource(R.drawable.ic_star_1);
                mainActivity.rate5Icon.setImageResource(R.drawable.ic_star_1);
                return;
            case 11:
                MainActivity mainActivity10 = MainActivity.instance;
                mainActivity.setRatingStarIcons();
                mainActivity.rate1Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate2Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate3Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate4Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate5Icon.setImageResource(R.drawable.ic_star_1);
                return;
            case 12:
                MainActivity mainActivity11 = MainActivity.instance;
                mainActivity.setRatingStarIcons();
                mainActivity.rate1Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate2Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate3Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate4Icon.setImageResource(R.drawable.ic_star_3);
                mainActivity.rate5Icon.setImageResource(R.drawable.ic_star_3);
                return;
            case 13:
                mainActivity.bottomSheetDialog.dismiss();
                return;
            // Applies the sort chosen in the bottom sheet. The same key (adCounterUnused) and
            // order flag (flagUnused2) go to all three lists and are saved under each list's own
            // preference keys, so albums, photos and videos share one sort after this click.
            case 14:
                mainActivity.bottomSheetDialog.dismiss();
                // Each static sort runs before its values are saved, so a sort that throws leaves
                // that list's preferences, and every later step, unchanged.
                AllFolderFragment.sortAlbums(mainActivity.adCounterUnused, mainActivity.flagUnused2);
                Utils.getInstance().setInt(mainActivity, "prefSortByFolder", mainActivity.adCounterUnused);
                Utils.getInstance().SetBoolean(mainActivity, "prefSortOrderFolder", mainActivity.flagUnused2);
                PhotoFragment.sortPhotos(mainActivity.adCounterUnused, mainActivity.flagUnused2);
                Utils.getInstance().setInt(mainActivity, "prefSortByPhotoFrg", mainActivity.adCounterUnused);
                Utils.getInstance().SetBoolean(mainActivity, "prefSortOrderPhotoFrg", mainActivity.flagUnused2);
                VideoFragment.sortVideos(mainActivity.adCounterUnused, mainActivity.flagUnused2);
                Utils.getInstance().setInt(mainActivity, "prefSortByVideoFrg", mainActivity.adCounterUnused);
                Utils.getInstance().SetBoolean(mainActivity, "prefSortOrderVideoFrg", mainActivity.flagUnused2);
                return;
            // Close button of the settings dialog: logs the event and dismisses restartDialog.
            // finishAffinity() then finishes this activity and those below it in the same task.
            case 15:
                MainActivity mainActivity12 = MainActivity.instance;
                mainActivity.getClass();
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "open_setting_close");
                mainActivity.restartDialog.dismiss();
                mainActivity.finishAffinity();
                return;
            // Open-settings button: logs the event, dismisses the dialog and opens the system
            // details page for this app's package, built as a package URI from getPackageName().
            case 16:
                MainActivity mainActivity13 = MainActivity.instance;
                mainActivity.getClass();
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "open_setting_click");
                mainActivity.restartDialog.dismiss();
                // ACTION_APPLICATION_DETAILS_SETTINGS opens the app info screen, where permissions
                // can be changed by hand.
                Intent i2 = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i2.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                // Request code 2222 marks the return from the settings page when the result comes
                // back to the activity.
                mainActivity.startActivityForResult(i2, 2222);
                return;
            // Delete is routed to the current page's fragment; when that page has no fragment,
            // nothing is deleted and no error is shown.
            case 17:
                MainActivity mainActivity14 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem13 = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment5 = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem13);
                    if (albumFragment5 != null) {
                        albumFragment5.onDelete();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem14 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment5 = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem14);
                    if (photoFragment5 != null) {
                        photoFragment5.onDelete();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem15 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment5 = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem15);
                    if (videoFragment5 != null) {
                        videoFragment5.onDelete();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // More-options is routed the same way; page 0 reaches AllFolderFragment.onmore().
            case 18:
                MainActivity mainActivity15 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem16 = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment6 = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem16);
                    if (albumFragment6 != null) {
                        albumFragment6.onmore();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem17 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment6 = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem17);
                    if (photoFragment6 != null) {
                        photoFragment6.onmore();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem18 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment6 = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem18);
                    if (videoFragment6 != null) {
                        videoFragment6.onmore();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Pin: reached by any action code not listed above, such as 19 or -1, so an unknown
            // code pins instead of failing.
            default:
                MainActivity mainActivity16 = MainActivity.instance;
                mainActivity.getClass();
                if (MainActivity.viewPager.getCurrentItem() == 0) {
                    int currentItem19 = MainActivity.viewPager.getCurrentItem();
                    AllFolderFragment albumFragment7 = (AllFolderFragment) mainActivity.adapterUnused.getFragment(currentItem19);
                    if (albumFragment7 != null) {
                        albumFragment7.onpin();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 1) {
                    int currentItem20 = MainActivity.viewPager.getCurrentItem();
                    PhotoFragment photoFragment7 = (PhotoFragment) mainActivity.adapterUnused.getFragment(currentItem20);
                    if (photoFragment7 != null) {
                        photoFragment7.onpin();
                        return;
                    }
                    return;
                } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                    int currentItem21 = MainActivity.viewPager.getCurrentItem();
                    VideoFragment videoFragment7 = (VideoFragment) mainActivity.adapterUnused.getFragment(currentItem21);
                    if (videoFragment7 != null) {
                        videoFragment7.onpin();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
