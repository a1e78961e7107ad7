/*
 * Routes a click to one of nine behaviours chosen by an integer action code. The target adapter
 * arrives as an untyped data object that each case casts to its own adapter type. Most cases
 * serialise the adapter's media list to JSON with Gson, store it in shared preferences, and start
 * a preview or video player activity with the clicked position, so the launched screen takes its
 * list from preferences rather than from the Intent. Case 2 applies an image filter instead, case
 * 6 plays a press animation, and every code outside 0 to 7 falls through to the trash preview
 * path.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import com.telvebex.privategallery.album.place.MediaAdapter;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final Object data;
    public final int position;
    /**
     * This selects the switch case. The data object must be of the type that case casts to, or the
     * click throws ClassCastException.
     */
    public final int action;

    /**
     * The parameters run position, action, data: the first int becomes position and the second
     * becomes action.
     */
    public ItemClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.data = obj;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        int action2 = action;
        int position2 = position;
        Object data2 = data;
        switch (action2) {
            case 0: {
                VideoListAdapter videoListAdapter = (VideoListAdapter) data2;
                // The whole item list goes under arraylistimg in the default preferences. commit
                // writes it synchronously, so the value is stored before the player activity is
                // started.
                android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(videoListAdapter.context).edit();
                String mediaData = new Gson().toJson(videoListAdapter.items);
                editor.putString("arraylistimg", mediaData);
                editor.commit();
                Intent intentPlayer = new Intent(videoListAdapter.context, VideoPlayerActivity.class);
                intentPlayer.putExtra("position", position2);
                intentPlayer.putExtra("isvideofragment", true);
                intentPlayer.putExtra("AllvideoPlaylistDialog", true);
                String fileName = ((MediaModel) videoListAdapter.items.get(position2)).getFileName();
                intentPlayer.putExtra("video_title", fileName);
                videoListAdapter.context.startActivity(intentPlayer);
                // With a span count of 1, the hosting activity is also finished after the player
                // launches. This path needs the adapter's context to be an Activity for the cast.
                if (videoListAdapter.spanCount == 1) {
                    ((Activity) videoListAdapter.context).finish();
                    return;
                }
                return;
            }
            case 1: {
                MediaAdapter mediaAdapter = (MediaAdapter) data2;
                // Clearing the search text, hiding the keyboard and restoring the header return
                // the screen to its normal state before the preview opens.
                mediaAdapter.activity.searchInput.setText("");
                DataDisplayActivity activity = mediaAdapter.activity;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
                // 8 is View.GONE and 0 is View.VISIBLE; "input_method" is the input method service
                // name.
                activity.searchCardLayout.setVisibility(8);
                activity.headerLayout.setVisibility(0);
                String toJson = new Gson().toJson(mediaAdapter.mediaList);
                // Preview screens read their list from the WADB preferences file under MyData;
                // mode 0 is private.
                SharedPreferences.Editor prefsEdit = activity.getSharedPreferences("WADB", 0).edit();
                prefsEdit.putString("MyData", toJson);
                prefsEdit.commit();
                // If startActivity fails, the exception is only printed, so the click has no
                // visible effect.
                try {
                    Intent intent = new Intent(activity, PlacePreviewActivity.class);
                    intent.putExtra("pos", position2);
                    intent.putExtra("slideshow", 1);
                    intent.putExtra("from", "datadisplay");
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                String selectedText = String.valueOf(position2);
                FilterAdapter filterAdapter = (FilterAdapter) data2;
                // The selected index is stored as a string, so position 3 becomes "3".
                // notifyDataSetChanged then rebinds every filter row against it.
                filterAdapter.selectedIndex = selectedText;
                filterAdapter.notifyDataSetChanged();
                ImageEditorActivity activity2 = filterAdapter.activity;
                // The filter built for the clicked position goes to the GPU image view, and the
                // same index is recorded as the activity's current filter.
                activity2.gpuImageView.setFilter(SettingsStore.createFilter(activity2.activityRef, position2));
                activity2.currentFilterIndex = position2;
                return;
            }
            case 3: {
                MediaGridAdapter mediaGridAdapter = (MediaGridAdapter) data2;
                String json = new Gson().toJson(mediaGridAdapter.items);
                SharedPreferences.Editor sp3Editor = mediaGridAdapter.context.getSharedPreferences("WADB", 0).edit();
                sp3Editor.putString("MyData", json);
                sp3Editor.commit();
                MediaDisplayActivity mediaDisplayActivity = mediaGridAdapter.activity;
                // Multi-select is cleared and its controls are hidden, leaving only the select
                // label, before the preview opens.
                mediaDisplayActivity.selectedList.clear();
                mediaDisplayActivity.adapter.notifyDataSetChanged();
                mediaDisplayActivity.selectText.setVisibility(0);
                mediaDisplayActivity.totalCountText.setVisibility(8);
                mediaDisplayActivity.totalCountLabel.setVisibility(8);
                mediaDisplayActivity.selectAllIcon.setVisibility(8);
                mediaDisplayActivity.importButton.setVisibility(8);
                try {
                    Intent intent2 = new Intent(mediaGridAdapter.context, PreviewActivity.class);
                    intent2.putExtra("pos", position2);
                    intent2.putExtra("slideshow", 1);
                    intent2.putExtra("from", "PhotoFragment");
                    mediaGridAdapter.context.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            case 4: {
                PreviewPagerAdapter placePagerAdapter = (PreviewPagerAdapter) data2;
                SharedPreferences.Editor prefsEditWp = PreferenceManager.getDefaultSharedPreferences((PlacePreviewActivity) placePagerAdapter.context).edit();
                String json3 = new Gson().toJson(placePagerAdapter.mediaList);
                prefsEditWp.putString("arraylistimg", json3);
                prefsEditWp.commit();
                // A running slideshow is cancelled before the player is started.
                boolean isSlideshowRunning = PlacePreviewActivity.isSlideshowRunning;
                PlacePreviewActivity activity3 = (PlacePreviewActivity) placePagerAdapter.owner;
                if (isSlideshowRunning) {
                    activity3.cancelSlideshow();
                }
                Intent intent3;
                // The owning activity's fromWhatsapp flag picks WpVideoPlayerActivity; otherwise
                // VideoPlayerActivity is used. Both receive the position, the isimageactivty flag
                // and the clicked file name.
                if (activity3.fromWhatsapp) {
                    intent3 = new Intent((PlacePreviewActivity) placePagerAdapter.context, WpVideoPlayerActivity.class);
                } else {
                    intent3 = new Intent((PlacePreviewActivity) placePagerAdapter.context, VideoPlayerActivity.class);
                }
                intent3.putExtra("position", position2);
                intent3.putExtra("isimageactivty", true);
                intent3.putExtra("video_title", ((MediaModel) placePagerAdapter.mediaList.get(position2)).getFileName());
                ((PlacePreviewActivity) placePagerAdapter.context).startActivity(intent3);
                return;
            }
            case 5: {
                // This is the same flow as case 4, except the pager belongs to PreviewActivity and
                // the check uses its static slideshowRunning flag.
                PreviewPagerAdapter previewPagerAdapter = (PreviewPagerAdapter) data2;
                SharedPreferences.Editor prefsEditWp2 = PreferenceManager.getDefaultSharedPreferences((PreviewActivity) previewPagerAdapter.context).edit();
                String json4 = new Gson().toJson(previewPagerAdapter.mediaList);
                prefsEditWp2.putString("arraylistimg", json4);
                prefsEditWp2.commit();
                boolean isSlideshowRunning2 = PreviewActivity.slideshowRunning;
                PreviewActivity activity4 = (PreviewActivity) previewPagerAdapter.owner;
                if (isSlideshowRunning2) {
                    activity4.cancelSlideshow();
                }
                Intent intent4;
                if (activity4.fromWhatsapp) {
                    intent4 = new Intent((PreviewActivity) previewPagerAdapter.context, WpVideoPlayerActivity.class);
                } else {
                    intent4 = new Intent((PreviewActivity) previewPagerAdapter.context, VideoPlayerActivity.class);
                }
                intent4.putExtra("position", position2);
                intent4.putExtra("isimageactivty", true);
                intent4.putExtra("video_title", ((MediaModel) previewPagerAdapter.mediaList.get(position2)).getFileName());
                ((PreviewActivity) previewPagerAdapter.context).startActivity(intent4);
                return;
            }
            case 6: {
                // Shrinks the view to 90 percent about its centre over 200 ms; pivot type 1 means
                // relative to the view itself, and 0.5 marks the middle.
                Animation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(200L);
                view.startAnimation(scaleAnimation);
                // What happens when the animation ends is handed to AnimationEndDispatcher, with
                // code 12 and this listener.
                scaleAnimation.setAnimationListener(new AnimationEndDispatcher(12, this));
                return;
            }
            case 7: {
                VideoSearchAdapter videoSearchAdapter = (VideoSearchAdapter) data2;
                Activity currentActivity = videoSearchAdapter.activity;
                InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService("input_method");
                // The keyboard is hidden only when the input method is accepting text. If nothing
                // has focus, a new View's window token is used instead.
                if (imm.isAcceptingText()) {
                    View focusedView = currentActivity.getCurrentFocus();
                    if (focusedView == null) {
                        focusedView = new View(currentActivity);
                    }
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                String json2 = new Gson().toJson(videoSearchAdapter.mediaList);
                SharedPreferences.Editor sp2Editor = videoSearchAdapter.hostActivity.getSharedPreferences("WADB", 0).edit();
                sp2Editor.putString("MyData", json2);
                sp2Editor.commit();
                try {
                    // Unlike the other preview launches, this one passes from as Search and sends
                    // no slideshow extra.
                    Intent intent11 = new Intent(videoSearchAdapter.hostActivity, PreviewActivity.class);
                    intent11.putExtra("pos", position2);
                    intent11.putExtra("from", "Search");
                    videoSearchAdapter.hostActivity.startActivity(intent11);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            }
            default: {
                // Every action other than 0 to 7 lands here, so data must then be a TrashAdapter.
                TrashAdapter trashAdapter = (TrashAdapter) data2;
                TrashActivity trashActivity = trashAdapter.context;
                Context trashContext = trashAdapter.context;
                // Trash items are stored under arraylistimg in the default preferences, the same
                // key cases 0, 4 and 5 write. Whichever screen reads that key next sees the list
                // written last.
                android.content.SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(trashActivity).edit();
                String mediaData2 = new Gson().toJson(trashAdapter.items);
                editor2.putString("arraylistimg", mediaData2);
                editor2.commit();
                TrashActivity trashActivity3 = trashAdapter.activity;
                // Multi-select is reset and its controls are hidden before TrashPreviewActivity
                // opens.
                trashActivity3.selectedItems.clear();
                trashActivity3.adapter.notifyDataSetChanged();
                trashActivity3.selectText.setVisibility(0);
                trashActivity3.totalText.setVisibility(8);
                trashActivity3.totalTextAlt.setVisibility(8);
                trashActivity3.selectAllIcon.setVisibility(8);
                trashActivity3.selectLayout.setVisibility(8);
                try {
                    Intent recyclePreviewIntent = new Intent(trashContext, TrashPreviewActivity.class);
                    recyclePreviewIntent.putExtra("pos", position2);
                    recyclePreviewIntent.putExtra("slideshow", 1);
                    // The from extra reuses PhotoFragment, the same value case 3 sends to
                    // PreviewActivity.
                    recyclePreviewIntent.putExtra("from", "PhotoFragment");
                    trashContext.startActivity(recyclePreviewIntent);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
        }
    }
}
