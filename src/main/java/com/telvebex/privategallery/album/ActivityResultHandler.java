/*
 * Each instance plays one role, chosen by the integer type and applied to whatever object is held
 * in target, so every method casts target to the class its type expects. The roles are: resuming a
 * coroutine continuation when a Play services Task finishes, building objects for Gson, inflating
 * and wiring a folder menu popup for one of three activities, routing activity results back to
 * OpenImageActivity or SplashActivity, and holding a cached thread pool. A lock-guarded static
 * singleton keeps a zza built on a dedicated HandlerThread's looper, and callAsync runs a Callable
 * on ML Kit's worker executor.
 */
package com.telvebex.privategallery.album;

import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.constant.OnCustomPopupWindowListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class ActivityResultHandler implements ObjectConstructor,
        OnCustomPopupWindowListener, ActivityResultCallback, OnCompleteListener {
    /**
     * Created on the first getInstance call and then shared by all callers; reads and writes go
     * through lock.
     */
    public static ActivityResultHandler instance;
    public static final Object lock = new Object();
    /**
     * Selects the branch each interface method takes; a mismatch between type and the class of
     * target ends in a ClassCastException at the cast.
     */
    public final int type;
    public Object target;

    /**
     * Here the caller supplies target; onComplete needs it to be a CancellableContinuation.
     */
    public ActivityResultHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // The exception is checked before cancellation, so a task that reports an error resumes
        // the continuation with a failure even if it is also marked canceled.
        Exception error = task.getException();
        CancellableContinuation callback = (CancellableContinuation) this.target;
        if (error != null) {
            callback.resumeWith(ResultKt.createFailure(error));
        } else if (task.isCanceled()) {
            // A canceled task with no exception cancels the continuation with no cause.
            callback.cancel(null);
        } else {
            // The task result is passed to resumeWith as the success value.
            callback.resumeWith(task.getResult());
        }
    }

    /**
     * Type 17 starts with an empty LinkedHashSet, which keeps insertion order and drops
     * duplicates; any other type leaves target null until it is assigned, as getInstance does.
     */
    public ActivityResultHandler(int i) {
        this.type = i;
        switch (i) {
            case 17:
                this.target = new LinkedHashSet();
                return;
            default:
                return;
        }
    }

    /**
     * The pool has zero core threads, no practical upper bound and a 60 second idle timeout, and
     * SynchronousQueue stores no tasks, so each submitted task goes to an idle thread or to a new
     * thread from the given factory.
     */
    public ActivityResultHandler(NamedDaemonThreadFactory namedDaemonThreadFactory) {
        this.type = 21;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), namedDaemonThreadFactory);
    }

    /**
     * Only the first call starts the "MLHandler" thread, passing 9 as its priority; later calls
     * return the same instance, and nothing here quits that thread.
     */
    public static ActivityResultHandler getInstance() {
        ActivityResultHandler mLHandler;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // HandlerThread.getLooper waits until the started thread has prepared its looper,
                // so start must come first.
                Looper looper = handlerThread.getLooper();
                ActivityResultHandler handler = new ActivityResultHandler(1);
                handler.target = new zza(looper);
                instance = handler;
            }
            mLHandler = instance;
        }
        return mLHandler;
    }

    /**
     * Returns at once; exceptions and results from the callable reach the caller only through the
     * returned Task.
     */
    public static Task callAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Returns at once; the Task completes only when the runnable run on ML Kit's worker
        // executor settles the completion source.
        MultiTaskRunnable2 multiTaskRunnable2 = new MultiTaskRunnable2(26, callable, taskCompletionSource);
        MLTaskExecutor.workerThreadExecutor().execute(multiTaskRunnable2);
        return taskCompletionSource.getTask();
    }

    /**
     * Type 7 allocates an instance of the held Class without running any constructor; every other
     * type calls the held Constructor with no arguments.
     */
    @Override
    public Object construct() {
        switch (this.type) {
            case 7:
                Class cls = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array is accepted for a constructor that takes no
                    // parameters.
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    // The cause is unwrapped so the exception thrown inside the constructor itself
                    // is reported, not the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
        }
    }

    /**
     * Type 11 inflates with FavouriteActivity's inflater and 14 with MainActivity's; any other
     * type expects a ShowPrivateDataActivity.
     */
    @Override
    public Object getBinding() {
        switch (this.type) {
            case 11:
                return FolderMenuBinding.inflate(((FavouriteActivity) this.target).getLayoutInflater());
            case 14:
                return FolderMenuBinding.inflate(((MainActivity) this.target).getLayoutInflater());
            default:
                return FolderMenuBinding.inflate(((ShowPrivateDataActivity) this.target).getLayoutInflater());
        }
    }

    /**
     * Hands the result to the activity's three-argument onActivityResult with the request code the
     * activity stored before launching. Type 15 targets OpenImageActivity and every other type
     * targets SplashActivity.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.type) {
            case 15:
                ActivityResult result = (ActivityResult) obj;
                OpenImageActivity openImageActivity = (OpenImageActivity) this.target;
                openImageActivity.onActivityResult(openImageActivity.pendingRequest, result.getResultCode(), result.getData());
                // Reset to -1 so a later result cannot reuse this request code.
                openImageActivity.pendingRequest = -1;
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.onActivityResult(splashActivity.requestCode, result2.getResultCode(), result2.getData());
                splashActivity.requestCode = -1;
                return;
        }
    }

    /**
     * Each listener gets this handler, the popup and an index, and the index picks which menu
     * action that listener carries out.
     */
    @Override
    public void onDialogBind(Object obj, PopupWindow popupWindow) {
        switch (this.type) {
            case 11:
                FolderMenuBinding folderMenuBinding = (FolderMenuBinding) obj;
                // The favourites menu offers only columns and select, so sort and create-folder
                // are hidden.
                folderMenuBinding.sortByLayout.setVisibility(View.GONE);
                folderMenuBinding.createFolderLayout.setVisibility(View.GONE);
                ViewOptionsPopupListener colunmsClickListener = new ViewOptionsPopupListener(this, popupWindow, 0);
                folderMenuBinding.columnsLayout.setOnClickListener(colunmsClickListener);
                ViewOptionsPopupListener selectClickListener = new ViewOptionsPopupListener(this, popupWindow, 1);
                folderMenuBinding.selectLayout.setOnClickListener(selectClickListener);
                return;
            case 14:
                FolderMenuBinding folderMenuBinding2 = (FolderMenuBinding) obj;
                // The main menu swaps select for settings and keeps the other options unless the
                // current tab calls for fewer.
                folderMenuBinding2.selectLayout.setVisibility(View.GONE);
                folderMenuBinding2.settingsLayout.setVisibility(View.VISIBLE);
                int position = MainActivity.viewPager.getCurrentItem();
                // For example, when the pager shows item 3, columns and sort are hidden too,
                // leaving settings and create-folder; listeners are still attached to the hidden
                // rows.
                if (position == 3) {
                    folderMenuBinding2.columnsLayout.setVisibility(View.GONE);
                    folderMenuBinding2.sortByLayout.setVisibility(View.GONE);
                }
                MoreMenuClickListener colunmsClickListener2 = new MoreMenuClickListener(this, popupWindow, 0);
                folderMenuBinding2.columnsLayout.setOnClickListener(colunmsClickListener2);
                MoreMenuClickListener sortClickListener = new MoreMenuClickListener(this, popupWindow, 1);
                folderMenuBinding2.sortByLayout.setOnClickListener(sortClickListener);
                MoreMenuClickListener settingsClickListener = new MoreMenuClickListener(this, popupWindow, 2);
                folderMenuBinding2.settingsLayout.setOnClickListener(settingsClickListener);
                MoreMenuClickListener createFolderClickListener = new MoreMenuClickListener(this, popupWindow, 3);
                folderMenuBinding2.createFolderLayout.setOnClickListener(createFolderClickListener);
                return;
            // Same layout choices as type 11, but clicks go to ShowPrivateOptionsClickListener.
            default:
                FolderMenuBinding folderMenuBinding3 = (FolderMenuBinding) obj;
                folderMenuBinding3.sortByLayout.setVisibility(View.GONE);
                folderMenuBinding3.createFolderLayout.setVisibility(View.GONE);
                ShowPrivateOptionsClickListener colunmsClickListener3 = new ShowPrivateOptionsClickListener(this, popupWindow, 0);
                folderMenuBinding3.columnsLayout.setOnClickListener(colunmsClickListener3);
                ShowPrivateOptionsClickListener selectClickListener2 = new ShowPrivateOptionsClickListener(this, popupWindow, 1);
                folderMenuBinding3.selectLayout.setOnClickListener(selectClickListener2);
                return;
        }
    }

}
