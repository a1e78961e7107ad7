/*
 * Filters or cleans text input for three screens, picked by the int mode; only onTextChanged acts.
 * Mode 0 filters DataDisplayActivity's media by file name or path, and mode 1 strips spaces from
 * SetLockAdvancedActivity's input. Any other mode filters ShowFolderItemActivity's media by name
 * and switches the lock and banner layouts. host is cast to the screen the mode expects, so a
 * mismatched pair throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.MediaAdapter;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final BaseActivity host;
    public final int mode;

    public SearchTextWatcher(BaseActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Left as a no-op for every mode; all work happens in onTextChanged.
        int i = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ArrayList arrayList;
        ArrayList arrayList2;
        switch (this.mode) {
            case 0:
                String query = charSequence.toString();
                DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) this.host;
                dataDisplayActivity.getClass();
                // Set on every change, even when the text becomes empty.
                DataDisplayActivity.isSearchActive = true;
                MediaAdapter mediaAdapter = DataDisplayActivity.mediaAdapter;
                arrayList2 = new ArrayList();
                try {
                    // Always filters from originalList, not the current mediaList, so deleting
                    // characters widens the results again.
                    for (MediaModel mediaModel : (ArrayList<MediaModel>) mediaAdapter.originalList) {
                        // Case-insensitive substring match on name or path: "Cat" matches
                        // "cat.jpg" and "/DCIM/Cats/x.png", and an empty query matches every item;
                        // a null name or path throws, and the catch leaves the adapter unchanged.
                        if (mediaModel.getFileName().toLowerCase().contains(query.toLowerCase()) || mediaModel.getFilePath().toLowerCase().contains(query.toLowerCase())) {
                            arrayList2.add(mediaModel);
                        }
                    }
                    MediaAdapter mediaAdapter2 = DataDisplayActivity.mediaAdapter;
                    mediaAdapter2.mediaList = arrayList2;
                    mediaAdapter2.notifyDataSetChanged();
                    if (arrayList2.isEmpty()) {
                        // 0 is View.VISIBLE and 8 is View.GONE: no match shows the empty layout
                        // and hides the banner, while a match hides the empty layout but leaves
                        // the banner as it was.
                        dataDisplayActivity.noDataLayout.setVisibility(0);
                        dataDisplayActivity.bannerFrame.setVisibility(8);
                        return;
                    } else {
                        dataDisplayActivity.noDataLayout.setVisibility(8);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                CharSequence updateWrapper = charSequence;

                // Setting the cleaned text calls this watcher again, but that text has no spaces,
                // so it stops after one pass; "ab c" becomes "abc" with the cursor moved to the
                // end.
                if (updateWrapper.toString().contains(" ")) {
                    SetLockAdvancedActivity setLockAdvancedActivity1 = (SetLockAdvancedActivity) this.host;


                    Toast.makeText(setLockAdvancedActivity1, setLockAdvancedActivity1.getResources().getString(R.string.spaces_are_not_valid), Toast.LENGTH_SHORT).show();
                    ((EditText) setLockAdvancedActivity1.binding.primaryView).setText(updateWrapper.toString().replace(" ", ""));
                    ((EditText) setLockAdvancedActivity1.binding.primaryView).setSelection(((EditText) setLockAdvancedActivity1.binding.primaryView).getText().length());
                }

                return;
            default:
                String lastWord = charSequence.toString();
                int position1 = ShowFolderItemActivity.position;
                arrayList = new ArrayList();
                for (MediaModel mediaModel : (ArrayList<MediaModel>) ((ShowFolderItemActivity) this.host).mediaList) {
                    // Items with a null name are skipped, and only the name is matched, not the
                    // path.
                    if (mediaModel.getFileName() != null && mediaModel.getFileName().toLowerCase().contains(lastWord.toLowerCase())) {
                        arrayList.add(mediaModel);
                    }
                }
                // No match shows llLock and hides frmLayout; otherwise llLock is hidden and
                // frmLayout is shown only when Is_Show_Native_SHOWFOLDER is "yes".
                if (arrayList.size() < 1) {
                    ((ShowFolderItemActivity) this.host).binding.llLock.setVisibility(View.VISIBLE);
                    ((ShowFolderItemActivity) this.host).binding.frmLayout.setVisibility(View.GONE);
                } else {
                    ((ShowFolderItemActivity) this.host).binding.llLock.setVisibility(View.GONE);
                    if (Globclass.Is_Show_Native_SHOWFOLDER.equals("yes")) {
                        ((ShowFolderItemActivity) this.host).binding.frmLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((ShowFolderItemActivity) this.host).binding.frmLayout.setVisibility(View.GONE);
                    }
                }
                ((ShowFolderItemActivity) this.host).adapter.mediaList = arrayList;
                ((ShowFolderItemActivity) this.host).adapter.notifyDataSetChanged();
                // The adapter list is replaced even when empty, so an empty result clears the
                // grid.
                return;

        }
    }
}
