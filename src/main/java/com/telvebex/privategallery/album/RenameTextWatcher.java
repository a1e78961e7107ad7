/*
 * Text watcher whose mode picks the behaviour of each of the three callbacks. Only onTextChanged
 * does work, and only for modes 3 and above. In those modes it refilters the static
 * SearchActivity.searchAdapter to the media whose file name contains the typed text, ignoring
 * case, and shows or hides the empty-state layout. Every other callback and mode ends with no
 * effect.
 */
package com.telvebex.privategallery.album;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.Iterator;

public final class RenameTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; every callback switches on it.
     */
    public final int mode;

    public RenameTextWatcher(int i) {
        this.mode = i;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                afterTextChangedMode0(editable);
                return;
            case 1:
                afterTextChangedMode1(editable);
                return;
            case 2:
                afterTextChangedMode2(editable);
                return;
            case 3:
                afterTextChangedMode3(editable);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                beforeTextChangedMode0(charSequence, i, i2, i3);
                return;
            case 1:
                beforeTextChangedMode1(charSequence, i, i2, i3);
                return;
            case 2:
                beforeTextChangedMode2(charSequence, i, i2, i3);
                return;
            case 3:
                beforeTextChangedMode3(charSequence, i, i2, i3);
                return;
            case 4:
                beforeTextChangedMode4(charSequence, i, i2, i3);
                return;
            default:
                return;
        }
    }

    private void afterTextChangedMode1(Editable s2) {
    }

    private void afterTextChangedMode2(Editable s2) {
    }

    private void afterTextChangedMode3(Editable s2) {
    }

    private void afterTextChangedMode0(Editable s2) {
    }

    private void beforeTextChangedMode2(CharSequence s2, int i, int i2, int i3) {
    }

    private void beforeTextChangedMode3(CharSequence s2, int i, int i2, int i3) {
    }

    private void beforeTextChangedMode4(CharSequence s2, int i, int i2, int i3) {
    }

    private void beforeTextChangedMode0(CharSequence s2, int i, int i2, int i3) {
    }

    private void beforeTextChangedMode1(CharSequence s2, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Modes 0 to 2 ignore the change, and every larger mode, not just 3, runs the search
        // filter below.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                // Filters the search results by file name, ignoring case
                VideoSearchAdapter videoSearchAdapter = SearchActivity.searchAdapter;
                String query = charSequence.toString();
                videoSearchAdapter.getClass();
                // The query and each name are both lowered with the default locale, so "Img"
                // matches "IMG_0042.jpg" and "my_img.png".
                String lowerCase = query.toLowerCase();
                // mediaList is rebuilt from scratch on each change, while sourceList keeps the
                // full set. An empty query matches every named item because any string contains
                // "".
                videoSearchAdapter.mediaList.clear();
                Iterator it = videoSearchAdapter.sourceList.iterator();
                while (it.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it.next();
                    String fileName = mediaModel.getFileName();
                    // Items with a null file name are never shown, whatever the query.
                    if (fileName != null) {
                        String lowerCase2 = fileName.toLowerCase();
                        if (lowerCase2.contains(lowerCase)) {
                            videoSearchAdapter.mediaList.add(mediaModel);
                        }
                    }
                }
                videoSearchAdapter.notifyDataSetChanged();
                // The values 8 and 0 are View.GONE and View.VISIBLE. The empty layout hides when
                // at least one match exists and shows otherwise.
                if (videoSearchAdapter.mediaList != null && !videoSearchAdapter.mediaList.isEmpty()) {
                    videoSearchAdapter.activity.binding.emptyLayout.setVisibility(8);
                    return;
                } else {
                    videoSearchAdapter.activity.binding.emptyLayout.setVisibility(0);
                    return;
                }
        }
    }
}
