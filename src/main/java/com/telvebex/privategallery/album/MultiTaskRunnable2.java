/*
 * Runs one of many unrelated jobs, picked by an integer kind fixed at construction, using two
 * untyped objects that each branch casts to the types it needs. Several branches gather the paths
 * of selected media into a list held by a fragment or a static field, then start a copy or move
 * task; on API 30 and above they run a follow-up runnable on a new thread when called on the main
 * thread, or inline otherwise. Other branches query or delete MediaStore rows, copy files while
 * posting progress to the UI thread, show the soft keyboard, update a seek bar once a second,
 * complete a TaskCompletionSource, or run one command of a serial queue. Each creator must pair
 * the kind with objects of the expected types, or the cast throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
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
import com.google.android.gms.tasks.TaskCompletionSource;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runnable that performs one of several unrelated tasks, chosen by {@code kind}.
 */
public final class MultiTaskRunnable2 implements Runnable {

    /**
     * Selects the switch branch in run; any value without its own case, 0 included, falls to the
     * default branch, which expects a SerialExecutor payload and a Runnable extra.
     */
    public final int kind;
    /**
     * The only non-final field; its type depends on kind, for example a destination path String, a
     * list of files, a ProgressDialog, a Handler or a Callable.
     */
    public Object payload;
    /**
     * Usually the owner object (listener, activity or observable) whose fields or context the
     * branch uses.
     */
    public final Object extra;

    public MultiTaskRunnable2(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    // Same as above, with the two objects given in reverse order.
    public MultiTaskRunnable2(int kind, Object first, Object second, boolean ignored) {
        // The boolean only picks this overload, so callers can pass the owner first and the data
        // second.
        this.kind = kind;
        this.extra = first;
        this.payload = second;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no branch falls through into the next.
        switch (kind) {
            case 1: {
                StringResultCallback listener = (StringResultCallback) extra;
                // The callback supplies the fragment whose copy or move list and progress dialog
                // are used.
                AllFolderFragment folderFragment = listener.fragment;
                // Sets the fragment's counter to 2 before the list is filled.
                folderFragment.tempCounter = 2;
                // Resolves the static AllFolderFragment.selectedItems into media models through
                // the activity, then keeps only each model's file path.
                Iterator<MediaModel> iterator = Selectedfolderitem.folderitem(folderFragment.getActivity(), AllFolderFragment.selectedItems).iterator();

                while (iterator.hasNext()) {
                    MediaModel media = iterator.next();
                    listener.fragment.copyMoveList.add(new File(media.getFilePath()));
                }

                // On API 30 and above, the fragment's progress dialog is shown and ActionRunnable
                // kind 7 takes over; otherwise MoveFilesTask gets the payload path with mode 0.
                if (Build.VERSION.SDK_INT >= 30) {
                    AllFolderFragment fragment = listener.fragment;
                    fragment.showProgressDialog();
                    ActionRunnable actionRunnable = new ActionRunnable(this, 7);
                    // ActionRunnable never runs on the main thread: from the main looper it gets
                    // its own thread, and from any other thread it runs inline.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new Thread(actionRunnable).start();
                        return;
                    } else {
                        actionRunnable.run();
                        return;
                    }
                }
                AllFolderFragment fragment = listener.fragment;
                fragment.showProgressDialog();
                new MoveFilesTask(fragment, (String) payload, 0).execute(new Void[0]);
                return;
            }

            case 2: {
                StringResultCallback listener = (StringResultCallback) extra;

                // Same resolution as kind 1, but the files go into the static pendingDeleteList,
                // which this branch appends to without clearing.
                Iterator<MediaModel> iterator = Selectedfolderitem.folderitem(listener.fragment.getActivity(), AllFolderFragment.selectedItems).iterator();

                while (iterator.hasNext()) {
                    MediaModel media = iterator.next();
                    AllFolderFragment.pendingDeleteList.add(new File(media.getFilePath()));
                }

                AllFolderFragment fragment = listener.fragment;
                Context requireContext = fragment.getActivity();
                ArrayList<File> list = AllFolderFragment.pendingDeleteList;
                File destinationFolder = new File((String) payload);

                // The payload path must name an existing directory; otherwise only a toast is
                // shown, and the files added above stay in the static list.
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
                // Only the row id is needed to build each file's content URI.
                String[] projection = {"_id"};
                Iterator<File> it = ((ArrayList) payload).iterator();

                while (true) {
                    boolean hasNext = it.hasNext();
                    // Read on every pass, but used only once the iterator is exhausted, to post
                    // the final step.
                    DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) extra;

                    if (!hasNext) {
                        // The "recyclemove" preference defaults to false when unset; both it and
                        // the collected URIs go to MediaDeleteRunnable kind 1 on the UI thread.
                        boolean moveToRecycle = PrefsManager.getInstance().getBoolean2("recyclemove", false);
                        dataDisplayActivity.runOnUiThread(new MediaDeleteRunnable(1, this, mediaItems, moveToRecycle));
                        return;
                    }

                    File next = it.next();
                    String[] selectionArgs = {next.getPath()};
                    Cursor query = null;

                    try {
                        // Looks up the external Files table by exact path in the _data column; the
                        // path is bound as an argument rather than joined into the SQL.
                        query = dataDisplayActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", selectionArgs, null);

                        if (query != null && query.moveToFirst()) {
                            // A matching row yields a content URI built from its integer _id,
                            // passed as a String.
                            mediaItems.add(DataDisplayActivity.getMediaUri(dataDisplayActivity, next, String.valueOf(query.getInt(query.getColumnIndex("_id")))));
                        } else {
                            // Not indexed under its path: remove the stale MediaStore entry.
                            Uri contentUri = DataDisplayActivity.getOrInsertMediaUri(next, dataDisplayActivity);
                            String mediaId = DataDisplayActivity.getMediaIdString(next, dataDisplayActivity);
                            // The id and URI come from the file itself here, since the path query
                            // found no row.
                            dataDisplayActivity.getContentResolver().delete(contentUri, "_id = ?", new String[]{mediaId});
                        }

                    } catch (Exception e) {
                        // A failure on one file is printed and the loop goes on with the next
                        // file, so the final post still happens.
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the cursor on success, miss and exception
                        // alike.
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

                // The list is new and already empty, so this clear has no effect.
                resultList.clear();

                int processed = 0;

                // Works through the activity's selectedItems on the calling thread; every UI
                // change is posted through runOnUiThread.
                for (final MediaModel obj : (ArrayList<MediaModel>) dataDisplayActivity.selectedItems) {
                    String filePath = obj.getFilePath();
                    File file = new File(filePath);
                    String name = file.getName();
                    String extension = "";
                    // The extension keeps its dot: "photo.jpg" gives index 5 and ".jpg", while
                    // ".nomedia" gives index 0, so it stays empty, and "README" gives -1 and also
                    // stays empty.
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

                    // The new name is the current time in milliseconds plus the old extension,
                    // such as "1700000000000.jpg", inside folderPath; two copies in the same
                    // millisecond would share a name.
                    File targetFile = new File(dataDisplayActivity.folderPath, System.currentTimeMillis() + extension);
                    // DispatchRunnable2 kind 7 gets the source path and target on the UI thread
                    // before the copy starts.
                    dataDisplayActivity.runOnUiThread(new DispatchRunnable2(7, filePath, targetFile));
                    // copyMediaFile logs its own IOException; the source row is removed afterwards.
                    DataDisplayActivity.copyMediaFile(dataDisplayActivity, dataDisplayActivity, Uri.fromFile(file), targetFile.getName());
                    // Runs after the copy even if the copy failed, since copyMediaFile logs rather
                    // than throws.
                    DataDisplayActivity.deleteFromMediaStore(dataDisplayActivity, file.getAbsolutePath());
                    processed++;
                    // Sends the running count (1, 2, 3 and so on) to the dialog through
                    // ProgressRunnable kind 2.
                    dataDisplayActivity.runOnUiThread(new ProgressRunnable(progressDialog, processed, 2));
                }

                // After the last item, DispatchRunnable2 kind 8 gets this runnable and the dialog
                // on the UI thread to finish up.
                dataDisplayActivity.runOnUiThread(new DispatchRunnable2(8, this, progressDialog));
                return;
            }

            case 5: {
                // Code -1 with a fixed message, reported to the listener in payload for the ad in
                // extra.
                AdError adError = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
                ((AdListener) payload).onError((Ad) extra, adError);
                return;
            }

            case 12: {
                MainActivity imageCaptureActivity = MainActivity.instance;
                // "input_method" is the Context.INPUT_METHOD_SERVICE name; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT, a soft request the system may decline.
                InputMethodManager inputMethodManager = (InputMethodManager) ((MainActivity) extra).getSystemService("input_method");
                CustomEditText customEditText = (CustomEditText) payload;
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 13: {
                DelayedObservable notifier = (DelayedObservable) extra;
                Observer listeneravailable = (Observer) payload;
                // Subscribes the observer straight to the wrapped source, on whatever thread runs
                // this.
                notifier.source.subscribeActual(listeneravailable);
                return;
            }

            case 14: {
                // The edit text is the binding's primaryView; the keyboard request matches kind
                // 12, using this activity's input service.
                CustomEditText customEditText = (CustomEditText) ((PrivateAccessDialogBinding) payload).primaryView;
                OpenImageActivity uCropActivity = OpenImageActivity.instance;
                InputMethodManager inputMethodManager = (InputMethodManager) ((OpenImageActivity) extra).getSystemService("input_method");
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 15: {
                TextResultListener textResultListener = (TextResultListener) extra;
                // Sets the fragment's selectedCount to 2 before filling its movePaths list.
                textResultListener.fragment.selectedCount = 2;
                // Reads the static PhotoFragment.selectedPaths directly, with no resolution step
                // as in kinds 1 and 2.
                Iterator<MediaModel> it = PhotoFragment.selectedPaths.iterator();

                while (it.hasNext()) {
                    MediaModel media = it.next();
                    textResultListener.fragment.movePaths.add(new File(media.getFilePath()));
                }

                // Same split as kind 1: ActionRunnable2 kind 8 off the main thread on API 30 and
                // above, else MoveFilesTask with mode 3.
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
                    // Appends to the static pendingPaths list, which is not cleared here.
                    PhotoFragment.pendingPaths.add(new File(MediaModel.getFilePath()));
                }

                PhotoFragment photoFragment = ((TextResultListener) extra).fragment;
                Context photoFragContext = photoFragment.getActivity();
                ArrayList<File> pendingList = PhotoFragment.pendingPaths;
                File targetFolder = new File((String) payload);

                // An invalid destination shows a toast; otherwise FileCopyTask runs with mode 3.
                if (targetFolder.exists() && targetFolder.isDirectory()) {
                    new FileCopyTask(photoFragment, photoFragContext, pendingList, targetFolder, 3).execute(new Void[0]);
                    return;
                } else {
                    Toast.makeText(photoFragContext, photoFragContext.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            case 17: {
                CustomEditText customEditText = (CustomEditText) ((PrivateAccessDialogBinding) payload).primaryView;
                PlacePreviewActivity previewActivity = PlacePreviewActivity.instance;
                // Same keyboard request as kind 14, using this activity's input service.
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
                // Swaps the adapter's item at currentPosition for a model holding only the new
                // name and path, so the pager shows the file in its new place.
                placePreviewActivity.pagerAdapter.replaceMediaAt(placePreviewActivity.currentPosition, mediaModel);
                return;
            }

            case 19: {
                CustomEditText customEditText = (CustomEditText) ((PrivateAccessDialogBinding) payload).primaryView;
                PreviewActivity previewActivity2 = PreviewActivity.activeInstance;
                // Same keyboard request as kind 14, using this activity's input service.
                InputMethodManager inputMethodManager = (InputMethodManager) ((PreviewActivity) extra).getSystemService("input_method");
                inputMethodManager.showSoftInput(customEditText, 1);
                return;
            }

            case 20: {
                PreviewPreparedListener previewPreparedListener = (PreviewPreparedListener) extra;
                VideoView videoView = ((PrivateVideoFragment) previewPreparedListener.fragment).videoView;

                if (videoView != null) {
                    // The position is in milliseconds and the seek bar counts whole seconds: 4500
                    // ms gives 4.
                    int currentPosition = videoView.getCurrentPosition() / 1000;
                    ((PrivateVideoFragment) previewPreparedListener.fragment).seekBar.setProgress(currentPosition);
                }

                ((Handler) payload).postDelayed(this, 1000);
                // The handler in payload reposts this runnable every 1000 ms, even when the view
                // is null, until its callbacks are removed.
                return;
            }

            case 21: {
                // kotlinx's ResumeUndispatchedRunnable: resumes the continuation on the dispatcher.
                CancellableContinuation processor = (CancellableContinuation) extra;
                CoroutineDispatcher taskResult = (CoroutineDispatcher) payload;
                processor.resumeUndispatched(taskResult, Unit.INSTANCE);
                return;
            }

            case 22: {
                PreviewPreparedListener previewPrepListener2 = (PreviewPreparedListener) extra;
                VideoView videoView2 = ((PrivateAudioFragment) previewPrepListener2.fragment).videoView;
                if (videoView2 != null) {
                    // Same millisecond-to-second step as kind 20, for the audio fragment's seek
                    // bar.
                    int currentPosition2 = videoView2.getCurrentPosition() / 1000;
                    ((PrivateAudioFragment) previewPrepListener2.fragment).seekBar.setProgress(currentPosition2);
                }
                ((Handler) payload).postDelayed(this, 1000);
                // Reposted every 1000 ms like kind 20, so the loop runs until its callbacks are
                // removed.
                return;
            }

            case 23: {
                AlbumSelectListener albumSelectListener = (AlbumSelectListener) extra;
                // Sets sortOption to 2 before filling writeRequestList from the static
                // VideoFragment.moveFileList.
                albumSelectListener.fragment.sortOption = 2;

                Iterator<MediaModel> it2 = VideoFragment.moveFileList.iterator();

                while (it2.hasNext()) {
                    MediaModel videoMedia = it2.next();
                    albumSelectListener.fragment.writeRequestList.add(new File(videoMedia.getFilePath()));
                }

                // Same split as kind 1: DelayedAction kind 12 off the main thread on API 30 and
                // above, else MoveFilesTask with mode 6.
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
                    // Appends to the static privateFileList, which is not cleared here.
                    VideoFragment.privateFileList.add(new File(media.getFilePath()));
                }
                AlbumSelectListener albumSelectListener = (AlbumSelectListener) extra;

                VideoFragment videoFragment = albumSelectListener.fragment;
                Context movContext = videoFragment.getActivity();

                ArrayList<File> privateList = VideoFragment.privateFileList;
                File destinationDir = new File((String) payload);

                // An invalid destination shows a toast; otherwise FileCopyTask runs with mode 4.
                if (destinationDir.exists() && destinationDir.isDirectory()) {
                    new FileCopyTask(videoFragment, movContext, privateList, destinationDir, 4).execute(new Void[0]);
                } else {
                    Toast.makeText(movContext, movContext.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 26: {
                Callable callable = (Callable) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                Object result;
                try {
                    // Runs the callable on the current thread; exactly one of setException and
                    // setResult is then called.
                    result = callable.call();
                } catch (MlKitException exception) {
                    // An MlKitException is passed on unchanged, so callers see its own error.
                    taskCompletionSource.setException(exception);
                    return;
                } catch (Exception exception) {
                    // Any other exception is wrapped, with the cause kept.
                    taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", exception));
                    return;
                }
                // Reached only when call() returned; a null result is set as is.
                taskCompletionSource.setResult(result);
                return;
            }

            default: {
                Runnable command2 = (Runnable) extra;
                SerialExecutor taskQueue = (SerialExecutor) payload;
                // Marks the current thread as the queue's runner; if another command already holds
                // the slot, checkState throws IllegalStateException before the command runs.
                Preconditions.checkState(taskQueue.pendingExecutor.getAndSet(Thread.currentThread()) == null);
                try {
                    command2.run();
                } finally {
                    // The finally step frees the slot and starts the next queued command even when
                    // this command throws, so one failure does not stall the queue.
                    taskQueue.pendingExecutor.set(null);
                    taskQueue.scheduleNext();
                }
            }
        }
    }
}
