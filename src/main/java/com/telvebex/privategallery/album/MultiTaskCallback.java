package com.telvebex.privategallery.album;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.label.ImageLabel;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Success listener of the image labeling (kind 2): first is the label map, second the emitter and
 * third the media item. The library callbacks R8 had merged in here were dropped
 * (notes/dropped-B6.md).
 */
public final class MultiTaskCallback implements OnSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskCallback(Object object, Object object1, Object object2, int i) {
        this.kind = i;
        this.first = object;
        this.second = object1;
        this.third = object2;
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 2:
                // group the media item under every label matched with high confidence
                Iterator<ImageLabel> it = ((List<ImageLabel>) object).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ImageLabel rankedMatch = it.next();
                    String str = rankedMatch.getText();
                    // Labels that are null or empty, or score below 0.9, are skipped; a score of
                    // exactly 0.9 is kept.
                    if (!TextUtils.isEmpty(str) && rankedMatch.getConfidence() >= 0.9) {
                        HashMap<String, List<MediaModel>> hashMap = (HashMap) this.first;
                        List<MediaModel> list = hashMap.get(str);
                        // The observer hears about the map only when a label is first added, not
                        // for later items under an existing label.
                        if (list == null) {
                            list = new ArrayList<>();
                            hashMap.put(str, list);
                            MediaListHolder mediaListHolder = (MediaListHolder) this.second;
                            // Once the holder reports DISPOSED, new labels are still recorded in
                            // the map but no longer emitted.
                            if (((DisposeStateHolder) mediaListHolder.get()) != DisposeState.DISPOSED) {
                                // The whole shared map is emitted, not just the new entry, so
                                // receivers see later changes made to it.
                                mediaListHolder.observer.onNext(hashMap);
                            }
                        }
                        // The same media item goes into every qualifying label's list; a label
                        // repeated in one result list adds it twice.
                        list.add((MediaModel) this.third);
                    }
                }
                break;
        }
    }
}
