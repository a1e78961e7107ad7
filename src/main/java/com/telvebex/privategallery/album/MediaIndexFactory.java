/*
 * Labels images with ML Kit and supplies a SQLite open helper. indexMedia labels every image in a
 * copy of MediaGettingHelper.mAllImageList that has a datauri, with one shared ImageLabeler. Each
 * success is passed to MultiTaskCallback along with the shared map, the holder and the model. When
 * all labelling tasks have finished, it closes the labeler and calls the holder's observer
 * onComplete, unless the holder is already disposed. create builds the database helper on this
 * factory's context.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabeler;
import com.google.mlkit.vision.label.ImageLabeling;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is also the SQLite helper factory described at create.
 */
public final class MediaIndexFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public MediaIndexFactory(Context context) {
        this.context = context;
    }

    public void indexMedia(final MediaListHolder holder) {
        final HashMap hashMap = new HashMap<>();
        // Copies the static list so later changes to it do not disturb this loop.
        final ArrayList<MediaModel> allImageList = new ArrayList<>(MediaGettingHelper.mAllImageList);
        final ArrayList<Task<?>> labelling = new ArrayList<>();
        final ImageLabeler labeler = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS);
        for (final MediaModel mediaModel : allImageList) {
            // An image that cannot be opened throws IOException from fromFilePath and is skipped,
            // adding no task.
            try {
                if (mediaModel.getDatauri() != null) {
                    final InputImage imageRef = InputImage.fromFilePath(context, Uri.parse(mediaModel.getDatauri()));
                    // Labeling is asynchronous and results reach hashMap through the success
                    // listener, on the main thread.
                    labelling.add(labeler.process(imageRef).addOnSuccessListener(new MultiTaskCallback(hashMap, holder, mediaModel, 2)).addOnFailureListener(new TabConfigurator(11)));
                }
            } catch (final IOException ex) {}
        }
        // onComplete waits for every labelling task: its listener is queued on the main thread
        // after their success listeners, so no label is dropped as coming after disposal.
        Tasks.whenAllComplete(labelling).addOnCompleteListener(done -> {
        // Closing here, after every task has finished, keeps the shared labeler open for as long
        // as any image is still being processed.
        labeler.close();
        // A holder disposed while labelling ran gets no completion; with an empty task list this
        // listener runs almost at once.
        if (holder.get() == DisposeState.DISPOSED) {
            return;
        }
        try {
            holder.observer.onComplete();
        } finally {
            // Runs in finally so the holder is marked disposed even if onComplete throws.
            DisposeState.dispose(holder);
        }
        });
    }

    /**
     * Only name and callback come from the incoming configuration; the context is the one given to
     * the constructor.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // WorkManager's database helper: no-backup directory, data loss allowed on recovery.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build());
    }
}
