package com.telvebex.privategallery.album;

import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.constant.OnCustomPopupWindowListener;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One class serves many roles; the type value picked at construction decides what target must hold
 * and which of the methods below apply, so a call made with the wrong type fails with
 * ClassCastException.
 */
public final class ActivityResultHandler implements AdComponentViewParentApi, CollectionTypeToken, MediaViewListener,
        OnCustomPopupWindowListener, DialogBinder, ActivityResultCallback, OnCompleteListener {
    /**
     * Created lazily by getInstance and read or written only while holding lock.
     */
    public static ActivityResultHandler instance;
    public static final Object lock = new Object();
    public static final SharedExecutors sharedExecutor = new SharedExecutors(1);
    public final int type;
    public Object target;

    public ActivityResultHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Every AdComponentViewParentApi method forwards to the AdComponentFrameLayout held in target;
     * any other target makes these calls throw ClassCastException.
     */
    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, i, layoutParams);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Exception error = task.getException();
        Callback callback = (Callback) this.target;
        // The exception is checked before cancellation, so a failed task is always reported as
        // failure; getResult is reached only with no exception and no cancel, since it throws on a
        // failed task.
        if (error != null) {
            callback.resumeWith(EqualizerState.createFailure(error));
        } else if (task.isCanceled()) {
            callback.resumeCancelled(null);
        } else {
            callback.resumeWith(task.getResult());
        }
    }

    /**
     * Every element is stored under the same key, so the map ends up with at most one entry, the
     * provider of the last element iterated; an empty set leaves it empty.
     */
    public ActivityResultHandler(Set set) {
        this.type = 0;
        this.target = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ProviderHolder m = (ProviderHolder) it.next();
            ((HashMap) this.target).put(ProviderKey.class, m.provider);
        }
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, i);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, layoutParams);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, i, i2);
    }

    public ActivityResultHandler(int i) {
        this.type = i;
        switch (i) {
            case 2:
                MessageInfoRegistry messageInfoFactory;
                try {
                    // Looked up by name so the code runs whether or not that class is present; any
                    // failure falls back to sharedExecutor.
                    messageInfoFactory = (MessageInfoRegistry) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    messageInfoFactory = sharedExecutor;
                }
                // Order is kept: defaultInfo comes first, then the factory found above or the
                // fallback.
                MessageInfoRegistry[] messageInfoFactoryArr = {SharedExecutors.defaultInfo, messageInfoFactory};
                FactoryHolder liteEqualityFactoryHolder = new FactoryHolder();
                liteEqualityFactoryHolder.factories = messageInfoFactoryArr;
                Charset charset = ByteUtils.UTF8;
                this.target = liteEqualityFactoryHolder;
                return;
            case 17:
                // Keeps insertion order and ignores duplicate adds.
                this.target = new LinkedHashSet();
                return;
            // Other type values leave target null.
            default:
                return;
        }
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onComplete(MediaView mediaView) {
        MediationNativeAdCallback unifiedAdCallback = ((NativeAdHolder) this.target).callback;
        // With no callback set, video completion is dropped; the other MediaView events are
        // ignored.
        if (unifiedAdCallback != null) {
            unifiedAdCallback.onVideoComplete();
        }
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.target, i, i2);
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onPause(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onPlay(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    public ActivityResultHandler(ProtoWriter protoWriter) {
        this.type = 5;
        ByteUtils.checkNotNull(protoWriter, "output");
        this.target = protoWriter;
        // The writer and this handler now point at each other; writeGroup passes
        // protoWriter.buffer on to the nested schema and relies on this link.
        protoWriter.buffer = this;
    }

    public ActivityResultHandler(int i, int i2, int i3, int i4, boolean z, boolean z2, ActivityResultHandler activityResultHandler) {
        this.type = 6;
        TimeUnit keepAliveDuration = TimeUnit.MINUTES;
        ConnectionConfig connectionConfig = ConnectionConfig.DEFAULT;
        SortComparatorAlt comparator = SortComparatorAlt.INSTANCE;
        AppConfig.checkNotNull(keepAliveDuration, "timeUnit");
        AppConfig.checkNotNull(connectionConfig, "taskRunner");
        this.target = new ConnectionPool(connectionConfig, 5, 5L, keepAliveDuration, comparator, new PoolConnectionFactory(connectionConfig, i, i2, i3, i4, 0, z, z2, activityResultHandler));
    }

    public ActivityResultHandler(NamedDaemonThreadFactory namedDaemonThreadFactory) {
        this.type = 21;
        // No core threads and a SynchronousQueue: each task goes straight to an idle thread or a
        // new one, nothing is queued, and idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), namedDaemonThreadFactory);
    }

    public static ActivityResultHandler getInstance() {
        ActivityResultHandler mLHandler;
        synchronized (lock) {
            if (instance == null) {
                // The thread is started before getLooper, which returns null for a thread that is
                // not alive; the thread is never quit, so it lasts for the life of the process.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                ActivityResultHandler handler = new ActivityResultHandler(1);
                handler.target = new zza(looper);
                instance = handler;
            }
            mLHandler = instance;
        }
        return mLHandler;
    }

    public static Task callAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Returns at once; the Task completes only when the runnable run on TaskExecutor.INSTANCE
        // settles the completion source.
        MultiTaskRunnable2 multiTaskRunnable2 = new MultiTaskRunnable2(26, callable, taskCompletionSource);
        TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
        taskExecutor.execute(multiTaskRunnable2);
        return taskCompletionSource.getTask();
    }

    public void writeFixed32(int i, int i2) throws IOException {
        ((ProtoWriter) this.target).writeUInt32(i, i2);
    }

    public void applyZoom(float f, float f2, float f3) {
        ImageZoomAttacher imageZoomAttacher = (ImageZoomAttacher) this.target;
        // Zooming out is always allowed, while zooming in stops once maxScale is reached; the
        // check comes before scaling, so one step can pass the limit, e.g. 2.9 times 1.2 gives
        // 3.48 against a max of 3.
        if (imageZoomAttacher.getCurrentScale() < imageZoomAttacher.maxScale || f < 1.0f) {
            imageZoomAttacher.suppMatrix.postScale(f, f, f2, f3);
            imageZoomAttacher.updateDisplayMatrix();
        }
    }

    public void writeBool(int i, boolean z) throws IOException {
        ((ProtoWriter) this.target).writeBool(i, z);
    }

    public void writeDouble(int i, double d) throws IOException {
        ProtoWriter protoWriter = (ProtoWriter) this.target;
        // Raw bits keep NaN payloads unchanged instead of folding them into one NaN.
        protoWriter.writeInt64(i, Double.doubleToRawLongBits(d));
    }

    public void writeBytes(int i, ProtoByteString protoByteString) throws IOException {
        ((ProtoWriter) this.target).writeBytes(i, protoByteString);
    }

    @Override
    public Object construct() {
        switch (this.type) {
            case 7:
                Class cls = (Class) this.target;
                try {
                    // Type 7 keeps a Class in target; any failure is rethrown with advice on how
                    // to register a creator.
                    return UnsafeAllocatorHolder.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                // Every other type keeps a no-arg Constructor in target.
                Constructor constructor = (Constructor) this.target;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    // The cause is passed on so the constructor's own exception is reported, not
                    // the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    ComparisonUtils comparisonUtils = ReflectionHelper.UTILS;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
        }
    }

    public void writeInt32(int i, int i2) throws IOException {
        ((ProtoWriter) this.target).writeFixed32(i, i2);
    }

    public void writeInt64(int i, long j) throws IOException {
        ((ProtoWriter) this.target).writeInt64(i, j);
    }

    public void writeFloat(int i, float f) throws IOException {
        ProtoWriter protoWriter = (ProtoWriter) this.target;
        // Raw bits keep NaN payloads unchanged.
        protoWriter.writeUInt32(i, Float.floatToRawIntBits(f));
    }

    public void writeGroup(int i, Object obj, MessageSchema messageSchema) throws IOException {
        Message2 mutableMessageLite = (Message2) obj;
        ProtoWriter protoWriter = (ProtoWriter) this.target;
        // The nested message is bracketed by 3 and 4 written against the same field number i.
        protoWriter.writeInt32(i, 3);
        messageSchema.writeTo(mutableMessageLite, protoWriter.buffer);
        protoWriter.writeInt32(i, 4);
    }

    public void writeFixed64(int i, long j) throws IOException {
        ((ProtoWriter) this.target).writeUInt64(i, j);
    }

    public void writeEnum(int i, int i2) throws IOException {
        ((ProtoWriter) this.target).writeFixed32(i, i2);
    }

    public void writeMessage(int i, Object obj, MessageSchema messageSchema) throws IOException {
        ((ProtoWriter) this.target).writeMessage(i, (Message2) obj, messageSchema);
    }

    public void writeSFixed32(int i, int i2) throws IOException {
        ((ProtoWriter) this.target).writeUInt32(i, i2);
    }

    public void writeSInt32(int i, int i2) throws IOException {
        ((ProtoWriter) this.target).writeEnum(i, (i2 >> 31) ^ (i2 << 1));
    }

    public void writeUInt64(int i, long j) throws IOException {
        ((ProtoWriter) this.target).writeInt64(i, j);
    }

    public void writeSInt64(int i, long j) throws IOException {
        ((ProtoWriter) this.target).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public void writeSFixed64(int i, long j) throws IOException {
        ((ProtoWriter) this.target).writeUInt64(i, j);
    }

    public void writeUInt32(int i, int i2) throws IOException {
        ((ProtoWriter) this.target).writeEnum(i, i2);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.target, view);
    }

    @Override
    public Object getBinding() {
        // Type 11 needs a FavouriteActivity, type 14 a MainActivity, and any other type a
        // ShowPrivateDataActivity.
        switch (this.type) {
            case 11:
                return FolderMenuBinding.inflate(((FavouriteActivity) this.target).getLayoutInflater());
            case 14:
                return FolderMenuBinding.inflate(((MainActivity) this.target).getLayoutInflater());
            default:
                return FolderMenuBinding.inflate(((ShowPrivateDataActivity) this.target).getLayoutInflater());
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.type) {
            case 15:
                ActivityResult result = (ActivityResult) obj;
                OpenImageActivity openImageActivity = (OpenImageActivity) this.target;
                // The stored request code is passed before being reset to -1, so the handler still
                // sees it while a later result is not tied to this request.
                openImageActivity.onActivityResult(openImageActivity.requestCode, result.getResultCode(), result.getData());
                openImageActivity.requestCode = -1;
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Same order as above: forward, then reset to -1.
                splashActivity.onActivityResult(splashActivity.requestCode, result2.getResultCode(), result2.getData());
                splashActivity.requestCode = -1;
                return;
        }
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.target);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.target);
    }

    @Override
    public void onDialogBind(Object obj, PopupWindow popupWindow) {
        switch (this.type) {
            case 11:
                FolderMenuBinding folderMenuBinding = (FolderMenuBinding) obj;
                // Favourites show only columns and select; the 0 and 1 passed to the listener tell
                // the two rows apart.
                folderMenuBinding.sortByLayout.setVisibility(View.GONE);
                folderMenuBinding.createFolderLayout.setVisibility(View.GONE);
                ViewOptionsPopupListener colunmsClickListener = new ViewOptionsPopupListener(this, popupWindow, 0);
                folderMenuBinding.columnsLayout.setOnClickListener(colunmsClickListener);
                ViewOptionsPopupListener selectClickListener = new ViewOptionsPopupListener(this, popupWindow, 1);
                folderMenuBinding.selectLayout.setOnClickListener(selectClickListener);
                return;
            case 14:
                FolderMenuBinding folderMenuBinding2 = (FolderMenuBinding) obj;
                folderMenuBinding2.selectLayout.setVisibility(View.GONE);
                folderMenuBinding2.settingsLayout.setVisibility(View.VISIBLE);
                // On page 3 the columns and sort rows are also hidden; their listeners are still
                // attached but cannot be reached while the rows are gone.
                int position = MainActivity.viewPager.getCurrentItem();
                if (position == 3) {
                    folderMenuBinding2.columnsLayout.setVisibility(View.GONE);
                    folderMenuBinding2.sortByLayout.setVisibility(View.GONE);
                }
                // Indices 0 to 3 tell the listener which row was tapped.
                MoreMenuClickListener colunmsClickListener2 = new MoreMenuClickListener(this, popupWindow, 0);
                folderMenuBinding2.columnsLayout.setOnClickListener(colunmsClickListener2);
                MoreMenuClickListener sortClickListener = new MoreMenuClickListener(this, popupWindow, 1);
                folderMenuBinding2.sortByLayout.setOnClickListener(sortClickListener);
                MoreMenuClickListener settingsClickListener = new MoreMenuClickListener(this, popupWindow, 2);
                folderMenuBinding2.settingsLayout.setOnClickListener(settingsClickListener);
                MoreMenuClickListener createFolderClickListener = new MoreMenuClickListener(this, popupWindow, 3);
                folderMenuBinding2.createFolderLayout.setOnClickListener(createFolderClickListener);
                return;
            default:
                FolderMenuBinding folderMenuBinding3 = (FolderMenuBinding) obj;
                // Same rows as type 11, but clicks go to ShowPrivateOptionsClickListener.
                folderMenuBinding3.sortByLayout.setVisibility(View.GONE);
                folderMenuBinding3.createFolderLayout.setVisibility(View.GONE);
                ShowPrivateOptionsClickListener colunmsClickListener3 = new ShowPrivateOptionsClickListener(this, popupWindow, 0);
                folderMenuBinding3.columnsLayout.setOnClickListener(colunmsClickListener3);
                ShowPrivateOptionsClickListener selectClickListener2 = new ShowPrivateOptionsClickListener(this, popupWindow, 1);
                folderMenuBinding3.selectLayout.setOnClickListener(selectClickListener2);
                return;
        }
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.target, view, i);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.target, z);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.target, layoutParams);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public final void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.target, i, i2);
    }
}
