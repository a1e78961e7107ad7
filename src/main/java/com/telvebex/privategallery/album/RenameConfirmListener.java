/*
 * Click handler for the confirm button of rename dialogs and for opening a place album, with the
 * mode deciding how the three stored objects are read. Mode 0, mode 1 and the default serve
 * OpenImageActivity, PlacePreviewActivity and PreviewActivity. In each, the new name is read from
 * the dialog's edit text; a blank name gets a toast, and otherwise a FileRenameTask with mode 0, 1
 * or 2 is posted to run 100 ms later on the main thread. Mode 2 hands a media list to
 * DataDisplayActivity through shared preferences.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.util.List;

import kotlin.text.StringsKt;

public final class RenameConfirmListener implements View.OnClickListener {
    public final int mode;
    /**
     * In rename modes this is the owning activity; in mode 2 it is an AlbumSectionAdapter whose
     * activity serves as the context.
     */
    public final Object owner;
    /**
     * In rename modes this is a PrivateAccessDialogBinding whose primaryView is a CustomEditText;
     * in mode 2 it is the List of media to show.
     */
    public final Object data;
    /**
     * In rename modes this is the File being renamed; in mode 2 it is the String sent as the
     * "label" extra.
     */
    public final Object extra;

    public RenameConfirmListener(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.owner = obj;
        this.data = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                OpenImageActivity openImageActivity = (OpenImageActivity) this.owner;
                File file = (File) this.extra;
                AppCompatEditText appCompatEditText = (CustomEditText) ((PrivateAccessDialogBinding) this.data).primaryView;
                openImageActivity.getClass();
                Editable text = appCompatEditText.getText();
                // Blankness is judged on the trimmed text, so "   " is refused, but the edit text
                // itself is handed on to the task untrimmed.
                if (StringsKt.trim(text.toString()).toString().length() == 0) {
                    Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_empty_name), 0).show();
                    return;
                } else {
                    // The rename does not run inside the click. It is posted to the main looper
                    // with a 100 ms delay, together with the clicked view and the activity's
                    // privateAccessDialog.
                    new Handler(Looper.getMainLooper()).postDelayed(new FileRenameTask(openImageActivity, file, appCompatEditText, view, openImageActivity.privateAccessDialog, 0), 100L);
                    return;
                }
            case 1:
                PlacePreviewActivity placePreviewActivity = (PlacePreviewActivity) this.owner;
                File file2 = (File) this.extra;
                AppCompatEditText appCompatEditText2 = (CustomEditText) ((PrivateAccessDialogBinding) this.data).primaryView;
                placePreviewActivity.getClass();
                Editable text2 = appCompatEditText2.getText();
                if (StringsKt.trim(text2.toString()).toString().length() == 0) {
                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_empty_name), 0).show();
                    return;
                } else {
                    // In this mode the dialog passed on is privateDialog, and the toast uses the
                    // application context.
                    new Handler(Looper.getMainLooper()).postDelayed(new FileRenameTask(placePreviewActivity, file2, appCompatEditText2, view, placePreviewActivity.privateDialog, 1), 100L);
                    return;
                }
            case 2:
                // Passes the place's media list to the display screen through preferences
                Context context = ((AlbumSectionAdapter) this.owner).activity;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                edit.putString("arraylistimg", new Gson().toJson((List) this.data));
                // commit writes synchronously, so the list stored under "arraylistimg" is already
                // saved when DataDisplayActivity is started; apply would only schedule the write.
                edit.commit();
                Intent intent = new Intent(context, DataDisplayActivity.class);
                // The "filefrom" and "fromplace" extras mark the launch as coming from a place.
                intent.putExtra("filefrom", "place");
                intent.putExtra("fromplace", true);
                intent.putExtra("label", (String) this.extra);
                ((AlbumSectionAdapter) this.owner).activity.startActivity(intent);
                return;
            default:
                PreviewActivity previewActivity = (PreviewActivity) this.owner;
                File file3 = (File) this.extra;
                AppCompatEditText appCompatEditText3 = (CustomEditText) ((PrivateAccessDialogBinding) this.data).primaryView;
                previewActivity.getClass();
                Editable text3 = appCompatEditText3.getText();
                if (StringsKt.trim(text3.toString()).toString().length() == 0) {
                    Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_empty_name), 0).show();
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new FileRenameTask(previewActivity, file3, appCompatEditText3, view, previewActivity.privateAccessDialog, 2), 100L);
                    return;
                }
        }
    }
}
