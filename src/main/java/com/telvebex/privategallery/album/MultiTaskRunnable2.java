package com.telvebex.privategallery.album;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzkv;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zziy;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzja;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzjb;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzmb;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzme;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.vision.visionkit.pipeline.zzcc;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Runnable that performs one of several unrelated tasks, chosen by {@code kind}.
 */
public final class MultiTaskRunnable2 implements Runnable {

    public final int kind;
    public Object payload;
    public final Object extra;

    public MultiTaskRunnable2(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    // Same as above, with the two objects given in reverse order.
    public MultiTaskRunnable2(int kind, Object first, Object second, boolean ignored) {
        this.kind = kind;
        this.extra = first;
        this.payload = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ObservableFuture task = (ObservableFuture) payload;
                FutureResultCallback callback = (FutureResultCallback) extra;
                // A failure that is already stored in the future is reported directly, without
                // calling into the value lookup.
                if (task instanceof FutureFailureAccess) {
                    BaseFuture over = (BaseFuture) (FutureFailureAccess) task;
                    Throwable error = null;
                    if (over instanceof TrustedFutureMarker) {
                        Object state = over.value;
                        if (state instanceof FailureHolder) {
                            error = ((FailureHolder) state).exception;
                        }
                    }
                    if (error != null) {
                        callback.onFailure(error);
                        return;
                    }
                }
                Object result;
                try {
                    result = FutureHelpers.getDoneValue(task);
                } catch (ExecutionException exception) {
                    callback.onFailure(exception.getCause());
                    return;
                } catch (RuntimeException | Error exception) {
                    callback.onFailure(exception);
                    return;
                }
                callback.onSuccess(result);
                return;
            }

            case 1: {
                FolderSelectListener listener = (FolderSelectListener) extra;
                FolderFragment folderFragment = listener.fragment;
                folderFragment.tempCounter = 2;
                Iterator<MediaModel> iterator = Selectedfolderitem.folderitem(folderFragment.getActivity(), FolderFragment.selectedFolders).iterator();

                while (iterator.hasNext()) {
                    MediaModel media = iterator.next();
                    listener.fragment.copyMoveList.add(new File(media.getFilePath()));
                }

                // On API 30 and above the move runs through a separate runnable, started on a new
                // thread when called from the main thread so the UI is not blocked; otherwise it
                // runs on the current thread.
                if (Build.VERSION.SDK_INT >= 30) {
                    FolderFragment fragment = listener.fragment;
                    fragment.showProgressDialog();
                    ActionRunnable actionRunnable = new ActionRunnable(this, 7);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new Thread(actionRunnable).start();
                        return;
                    } else {
                        actionRunnable.run();
                        return;
                    }
                }
                // Below API 30 the move is done by a background task with the destination path
                // from the payload.
                FolderFragment fragment = listener.fragment;
                fragment.showProgressDialog();
                new MoveFilesTask(fragment, (String) payload, 0).execute(new Void[0]);
                return;
            }

            case 2: {
                FolderSelectListener listener = (FolderSelectListener) extra;

                Iterator<MediaModel> iterator = Selectedfolderitem.folderitem(listener.fragment.getActivity(), FolderFragment.selectedFolders).iterator();

                while (iterator.hasNext()) {
                    MediaModel media = iterator.next();
                    // Selected files are added to a static list, so entries persist across calls
                    // on the same class.
                    FolderFragment.pendingDeleteList.add(new File(media.getFilePath()));
                }

                FolderFragment fragment = listener.fragment;
                Context requireContext = fragment.getActivity();
                ArrayList<File> list = FolderFragment.pendingDeleteList;
                File destinationFolder = new File((String) payload);

                // The copy starts only when the destination exists and is a directory; otherwise a
                // message is shown and nothing is copied.
                if (destinationFolder.exists() && destinationFolder.isDirectory()) {
                    new FileCopyTask(fragment, requireContext, list, destinationFolder, 0).execute(new Void[0]);
                    return;
                } else {
                    Toast.makeText(requireContext, requireContext.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            case 3: {
                ArrayList mediaItems = new ArrayList();
                String[] projection = {"_id"};
                Iterator<File> it = ((ArrayList) payload).iterator();

                while (true) {
                    boolean hasNext = it.hasNext();
                    DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) extra;

                    if (!hasNext) {
                        // When every file has been looked up, the collected items are deleted on
                        // the UI thread, moved to the recycle bin if that preference is set.
                        boolean moveToRecycle = PrefsManager.getInstance().getBoolean("recyclemove", false);
                        dataDisplayActivity.runOnUiThread(new MediaDeleteRunnable(1, this, mediaItems, moveToRecycle));
                        return;
                    }

                    File next = it.next();
                    String[] selectionArgs = {next.getPath()};
                    Cursor query = null;

                    try {
                        // Looks up the MediaStore id by exact file path.
                        query = dataDisplayActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", selectionArgs, null);

                        if (query != null && query.moveToFirst()) {
                            mediaItems.add(DataDisplayActivity.createMediaItem(dataDisplayActivity, next, String.valueOf(query.getInt(query.getColumnIndex("_id")))));
                        } else {
                            // Not indexed under its path: remove the stale MediaStore entry.
                            Uri contentUri = DataDisplayActivity.getContentUri(next, dataDisplayActivity);
                            String mediaId = DataDisplayActivity.getMediaId(next, dataDisplayActivity);
                            dataDisplayActivity.getContentResolver().delete(contentUri, "_id = ?", new String[]{mediaId});
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (query != null) {
                            query.close();
                        }
                    }
                }
            }

            case 4: {
                ArrayList<MediaModel> resultList = new ArrayList<>();
                DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) extra;
                ProgressDialog progressDialog = (ProgressDialog) payload;

                // Clearing a list that was just created has no effect.
                resultList.clear();

                int processed = 0;

                for (final MediaModel obj : dataDisplayActivity.selectedMedia) {
                    String filePath = obj.getFilePath();
                    File file = new File(filePath);
                    String name = file.getName();
                    String extension = "";
                    int lastIndexOf = name.lastIndexOf(".");

                    if (lastIndexOf > 0) {
                        extension = name.substring(lastIndexOf);
                    }
                    if (!filePath.endsWith(".jpg")
                            && !filePath.endsWith(".jpeg")
                            && !filePath.endsWith(".tiff")
                            && !filePath.endsWith(".tif")
                            && !filePath.endsWith(".heif")
                            && !filePath.endsWith(".heic")
                            && !filePath.endsWith(".ico")
                            && !filePath.endsWith(".png")
                            && !filePath.endsWith(".webp")
                            && !filePath.endsWith(".svg")
                            && !filePath.endsWith(".gif")
                            && !filePath.endsWith(".raw")) {
                        filePath.endsWith(".bmp");
                    }

                    // The copy is named from the current time plus the original extension, such as
                    // 1700000000000.jpg; a name with no dot, or only a leading dot, gets no
                    // extension.
                    File targetFile = new File(dataDisplayActivity.outputDir, System.currentTimeMillis() + extension);
                    dataDisplayActivity.runOnUiThread(new UiUpdateRunnable(7, filePath, targetFile));
                    try {
                        DataDisplayActivity.copyMediaFile(dataDisplayActivity, dataDisplayActivity, Uri.fromFile(file), targetFile.getName());
                        DataDisplayActivity.onFileCopied(dataDisplayActivity, file.getAbsolutePath());
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                    processed++;
                    dataDisplayActivity.runOnUiThread(new ProgressRunnable(progressDialog, processed, 2));
                }

                // Runs after every item has been handled, on the UI thread.
                dataDisplayActivity.runOnUiThread(new UiUpdateRunnable(8, this, progressDialog));
                return;
            }

            case 5: {
                AdError adError = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
                ((AdListener) payload).onError((Ad) extra, adError);
                return;
            }

            case 6: {
                Camera camera = (Camera) payload;
                int[] textures = new int[1];

                // Creates one GL texture for the camera to stream preview frames into; this needs
                // a current GL context on the calling thread.
                GLES20.glGenTextures(1, textures, 0);
                SurfaceTexture surfaceTexture = new SurfaceTexture(textures[0]);
                CameraFilterRenderer renderer = (CameraFilterRenderer) extra;
                renderer.surfaceTexture = surfaceTexture;

                // If setting the preview texture fails, the exception is printed and the preview
                // is not started.
                try {
                    camera.setPreviewTexture(renderer.surfaceTexture);
                    camera.setPreviewCallback(renderer);
                    camera.startPreview();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }

                return;
            }

            case 7: {
                CameraFilterRenderer renderer = (CameraFilterRenderer) extra;
                ShaderFilter oldFilter = renderer.filter;
                renderer.filter = (ShaderFilter) payload;

                // The old filter is destroyed only after the new one is in place; the new one is
                // then initialized and given the current output size.
                if (oldFilter != null) {
                    oldFilter.destroy();
                }

                renderer.filter.initIfNeeded();
                GLES20.glUseProgram(renderer.filter.programId);
                renderer.filter.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
                return;
            }

            case 8: {
                Bitmap bitmap = (Bitmap) payload;
                Bitmap paddedBitmap = null;

                // Pad odd-width images by one pixel before uploading them as a texture.
                if (bitmap.getWidth() % 2 == 1) {
                    paddedBitmap = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    paddedBitmap.setDensity(bitmap.getDensity());
                    Canvas canvas = new Canvas(paddedBitmap);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                }

                CameraFilterRenderer renderer = (CameraFilterRenderer) extra;

                // Loading reuses the renderer's current texture id and stores the returned id
                // back.
                renderer.textureId = GlTextureUtils.loadTexture(paddedBitmap != null ? paddedBitmap : bitmap, renderer.textureId, false);

                // The padded copy is needed only for the upload and is recycled right after; the
                // caller's bitmap is left alone.
                if (paddedBitmap != null) {
                    paddedBitmap.recycle();
                }

                // The stored size is the unpadded one, so scaling uses the image's real
                // dimensions.
                renderer.imageWidth = bitmap.getWidth();
                renderer.imageHeight = bitmap.getHeight();
                renderer.adjustImageScaling();
                return;
            }

            case 9: {
                DualInputFilter dualInputFilter = (DualInputFilter) extra;
                // The second texture is loaded only once; -1 marks it as not yet loaded, and a
                // null or recycled bitmap leaves it unloaded.
                if (dualInputFilter.secondTextureId == -1) {
                    Bitmap secondBitmap = (Bitmap) payload;
                    if (secondBitmap != null && !secondBitmap.isRecycled()) {
                        GLES20.glActiveTexture(33987);
                        dualInputFilter.secondTextureId = GlTextureUtils.loadTexture(secondBitmap, -1, false);
                    }
                }
                return;
            }

            case 10: {
                TaskProcessor processor = (TaskProcessor) payload;
                ScheduledTask scheduledTask = (ScheduledTask) extra;
                processor.handleScheduledTask(scheduledTask);
                return;
            }

            case 11: {
                Runnable command = (Runnable) payload;
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) extra;

                // Counts the tasks run in this pass, so one thread does not run queued tasks
                // forever.
                int i = 0;

                while (true) {
                    try {
                        command.run();
                    } catch (Throwable error) {
                        // A throwing task is passed to the error handler and the loop goes on with
                        // the next one, so one failure does not stop the rest of the queue.
                        CoroutineErrorHandling.handleException(EmptyTaskContext.INSTANCE, error);
                    }
                    command = boundedDispatcher.pollNextTask();
                    if (command == null) {
                        return;
                    }
                    // The current task is kept in the payload so that, if this runnable is handed
                    // back to the dispatcher, it resumes from the right command.
                    payload = command;
                    i = i + 1;
                    // After 16 tasks in a row, hand back to the dispatcher if it wants to.
                    if (i < 16) {
                        continue;
                    } else {
                        TaskDispatcher dispatcher = boundedDispatcher.dispatcher;

                        // At 16 or more tasks the loop asks the dispatcher whether to yield; if
                        // not, it keeps draining, and i stays at or above 16 so the question is
                        // asked after every later task.
                        if (dispatcher.isDispatchNeeded(boundedDispatcher)) {
                            dispatcher.dispatch(boundedDispatcher, this);
                            return;
                        }
                    }
                }
            }

            case 12: {
                MainActivity imageCaptureActivity = MainActivity.instance;
                InputMethodManager inputMethodManager = (InputMethodManager) ((MainActivity) extra).getSystemService("input_method");
                CustomEditText customEditText = (CustomEditText) payload;
                // The flag value 1 asks for the keyboard to be shown explicitly.
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 13: {
                ListenerNotifier notifier = (ListenerNotifier) extra;
                AvailableListener listeneravailable = (AvailableListener) payload;
                notifier.target.onListenerAvailable(listeneravailable);
                return;
            }

            case 14: {
                CustomEditText customEditText = (CustomEditText) ((PrivateAccessDialogBinding) payload).inputField;
                OpenImageActivity uCropActivity = OpenImageActivity.instance;
                InputMethodManager inputMethodManager = (InputMethodManager) ((OpenImageActivity) extra).getSystemService("input_method");
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 15: {
                TextResultListener textResultListener = (TextResultListener) extra;
                textResultListener.fragment.selectedCount = 2;
                Iterator<MediaModel> it = PhotoFragment.selectedPaths.iterator();

                while (it.hasNext()) {
                    MediaModel media = it.next();
                    textResultListener.fragment.movePaths.add(new File(media.getFilePath()));
                }

                // Same split as the folder case: API 30 and above uses a runnable kept off the
                // main thread, older versions use the move task.
                if (Build.VERSION.SDK_INT >= 30) {
                    PhotoFragment photoFragment = textResultListener.fragment;
                    photoFragment.showProgressDialog();
                    ActionRunnable2 runnable2 = new ActionRunnable2(this, 8);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new Thread(runnable2).start();
                        return;
                    } else {
                        runnable2.run();
                        return;
                    }
                }

                PhotoFragment photoFragment2 = textResultListener.fragment;
                photoFragment2.showProgressDialog();
                new MoveFilesTask(photoFragment2, (String) payload, 3).execute(new Void[0]);
                return;
            }

            case 16: {

                Iterator<MediaModel> iterator = PhotoFragment.selectedPaths.iterator();

                while (iterator.hasNext()) {
                    MediaModel MediaModel = iterator.next();
                    PhotoFragment.pendingPaths.add(new File(MediaModel.getFilePath()));
                }

                PhotoFragment photoFragment = ((TextResultListener) extra).fragment;
                Context photoFragContext = photoFragment.getActivity();
                ArrayList<File> pendingList = PhotoFragment.pendingPaths;
                File targetFolder = new File((String) payload);

                if (targetFolder.exists() && targetFolder.isDirectory()) {
                    new FileCopyTask(photoFragment, photoFragContext, pendingList, targetFolder, 3).execute(new Void[0]);
                    return;
                } else {
                    Toast.makeText(photoFragContext, photoFragContext.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            case 17: {
                CustomEditText customEditText = (CustomEditText) ((PrivateAccessDialogBinding) payload).inputField;
                PlacePreviewActivity previewActivity = PlacePreviewActivity.instance;
                InputMethodManager inputMethodManager = (InputMethodManager) ((PlacePreviewActivity) extra).getSystemService("input_method");
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 18: {
                MediaModel mediaModel = new MediaModel();
                File moveFile = (File) payload;
                mediaModel.setFileName(moveFile.getName());
                mediaModel.setFilePath(moveFile.getPath());
                PlacePreviewActivity placePreviewActivity = (PlacePreviewActivity) extra;
                // Wraps the moved file as a media item with its name and path and adds it to the
                // activity's list.
                placePreviewActivity.mediaHandler.addMedia(placePreviewActivity.mediaItems, mediaModel);
                return;
            }

            case 19: {
                CustomEditText customEditText = (CustomEditText) ((PrivateAccessDialogBinding) payload).inputField;
                PreviewActivity previewActivity2 = PreviewActivity.instance;
                InputMethodManager inputMethodManager = (InputMethodManager) ((PreviewActivity) extra).getSystemService("input_method");
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 20: {
                PreviewPreparedListener previewPreparedListener = (PreviewPreparedListener) extra;
                VideoView videoView = ((VideoPreviewFragment) previewPreparedListener.fragment).videoView;

                if (videoView != null) {
                    // Position is turned from milliseconds to whole seconds for the seek bar, such
                    // as 12500 to 12.
                    int currentPosition = videoView.getCurrentPosition() / 1000;
                    ((VideoPreviewFragment) previewPreparedListener.fragment).seekBar.setProgress(currentPosition);
                }

                ((Handler) payload).postDelayed(this, 1000);
                return;
            }

            case 21: {
                TaskProcessor processor = (TaskProcessor) extra;
                TaskResult taskResult = (TaskResult) payload;
                processor.handleTaskResult(taskResult);
                return;
            }

            case 22: {
                PreviewPreparedListener previewPrepListener2 = (PreviewPreparedListener) extra;
                VideoView videoView2 = ((VideoPlayerFragment) previewPrepListener2.fragment).videoView;
                if (videoView2 != null) {
                    int currentPosition2 = videoView2.getCurrentPosition() / 1000;
                    ((VideoPlayerFragment) previewPrepListener2.fragment).seekBar.setProgress(currentPosition2);
                }
                ((Handler) payload).postDelayed(this, 1000);
                return;
            }

            case 23: {
                AlbumSelectListener albumSelectListener = (AlbumSelectListener) extra;
                albumSelectListener.fragment.sortOption = 2;

                Iterator<MediaModel> it2 = VideoFragment.moveFileList.iterator();

                while (it2.hasNext()) {
                    MediaModel videoMedia = it2.next();
                    albumSelectListener.fragment.writeRequestList.add(new File(videoMedia.getFilePath()));
                }

                // Same API 30 split as the other move cases, but control falls through to a single
                // return.
                if (Build.VERSION.SDK_INT >= 30) {
                    VideoFragment videoFragment = albumSelectListener.fragment;
                    videoFragment.showProgressDialog();
                    DelayedAction action = new DelayedAction(this, 12);

                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new Thread(action).start();
                    } else {
                        action.run();
                    }
                } else {
                    VideoFragment videoFragment = albumSelectListener.fragment;
                    videoFragment.showProgressDialog();
                    new MoveFilesTask(videoFragment, (String) payload, 6).execute(new Void[0]);
                }

                return;
            }

            case 24: {

                Iterator<MediaModel> it = VideoFragment.moveFileList.iterator();
                while (it.hasNext()) {
                    MediaModel media = it.next();
                    VideoFragment.privateFileList.add(new File(media.getFilePath()));
                }
                AlbumSelectListener albumSelectListener = (AlbumSelectListener) extra;

                VideoFragment videoFragment = albumSelectListener.fragment;
                Context movContext = videoFragment.getActivity();

                ArrayList<File> privateList = VideoFragment.privateFileList;
                File destinationDir = new File((String) payload);

                // Copying needs an existing directory; otherwise only a message is shown.
                if (destinationDir.exists() && destinationDir.isDirectory()) {
                    new FileCopyTask(videoFragment, movContext, privateList, destinationDir, 4).execute(new Void[0]);
                } else {
                    Toast.makeText(movContext, movContext.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 25: {
                ReferenceQueue s = (ReferenceQueue) payload;
                Set set = (Set) extra;
                // Runs until the tracked set is empty; remove() blocks until a reference is
                // enqueued.
                while (!set.isEmpty()) {
                    try {
                        TrackedReference remove = (TrackedReference) s.remove();
                        // A reference already taken out of its registry is skipped, so each one is
                        // cleared at most once.
                        if (!remove.registry.remove(remove)) {
                            continue;
                        } else {
                            remove.clear();
                            remove.target.getClass();
                        }
                    } catch (InterruptedException exception) {
                    }
                }
                return;
            }

            case 26: {
                Callable callable = (Callable) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                Object result;
                try {
                    result = callable.call();
                } catch (MlKitException exception) {
                    taskCompletionSource.setException(exception);
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", exception));
                    return;
                }
                taskCompletionSource.setResult(result);
                return;
            }

            case 27: {
                CancellableTaskRunner cancellableTaskRunner = (CancellableTaskRunner) payload;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) extra;
                // Each finished task lowers the active count by one; a negative count means more
                // releases than acquisitions and fails the state check. Only the release that
                // brings the count to zero closes the pipeline.
                int decrementAndGet = cancellableTaskRunner.activeCount.decrementAndGet();
                Preconditions.checkState(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    ImageLabelerResource labelerResource = (ImageLabelerResource) cancellableTaskRunner;
                    // Closing happens under the resource's own lock so it cannot interleave with
                    // other synchronized use of the same holder.
                    synchronized (labelerResource) {
                        VisionPipelineHolder holder = labelerResource.pipelineHolder;
                        if (holder != null) {
                            zzcc pipeline = holder.pipeline;
                            if (pipeline != null) {
                                // The pipeline is stopped only if it is marked running, and is
                                // always closed and dropped afterwards, so closing twice finds a
                                // null pipeline and skips it.
                                if (holder.running) {
                                    pipeline.zzg();
                                }
                                holder.pipeline.zzc();
                                holder.pipeline = null;
                            }
                            holder.running = false;
                            holder.closed = true;
                            holder.releaseResources();
                        }
                        zzmb eventLogger = labelerResource.eventLogger;
                        zzjb eventBuilder = new zzjb();
                        eventBuilder.zze(zziy.TYPE_THICK);
                        eventLogger.zzd(zzme.zzd(eventBuilder), zzja.ON_DEVICE_IMAGE_LABEL_CLOSE);
                    }
                    // The cancelled flag is reset only after a full close, so the runner can be
                    // used again from a clean state.
                    cancellableTaskRunner.cancelled.set(false);
                }
                zzkv.zza();
                // The completion source always gets a null result, whether or not this call closed
                // anything.
                taskCompletionSource2.setResult(null);
                return;
            }

            default: {
                Runnable command2 = (Runnable) extra;
                SerialTaskQueue taskQueue = (SerialTaskQueue) payload;
                // The queue records the thread that is running a command and refuses to start if
                // one is already recorded, so at most one command from this queue runs at a time;
                // the finally block clears the marker before draining further, so a throwing
                // command still lets the queue continue.
                Preconditions.checkState(taskQueue.runningThread.getAndSet(Thread.currentThread()) == null);
                try {
                    command2.run();
                } finally {
                    taskQueue.runningThread.set(null);
                    taskQueue.processQueue();
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Builds a description that names this class and adds the callback as one entry at
                // the end of the builder's chain.
                ToStringBuilder builder = new ToStringBuilder(MultiTaskRunnable2.class.getSimpleName());
                ValueEntry entry = new ValueEntry(7);
                ((ValueEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = (FutureResultCallback) extra;
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
