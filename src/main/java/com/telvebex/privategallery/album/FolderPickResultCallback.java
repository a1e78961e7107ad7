package com.telvebex.privategallery.album;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * One class serves many callback interfaces. kind picks the branch, and delegate is cast to the
 * type that branch expects. A kind paired with the wrong delegate throws ClassCastException on
 * first call. Methods without a switch ignore kind.
 */
public final class FolderPickResultCallback
   implements AccessibilityViewCommand,
   IOSupplier,
   SuccessContinuation,
   Deferred.DeferredHandler,
   Continuation,
   RequirementsWatcher.Listener,
   Transformer,
   ValueSupplier,
   BinarySearchSeeker.SeekTimestampConverter,
   FragmentResultListener,
   Applier2,
   IOPredicate,
   IOTriFunction,
   IOFunction,
   InputConnectionCompat.OnCommitContentListener,
   CanvasCompat.CanvasOperation,
   ActivityResultCallback,
   CacheWriter.ProgressListener,
   TrackSelectionUtil.AdaptiveTrackSelectionFactory,
   AccessibilityManagerCompat.TouchExplorationStateChangeListener,
   AnimatableView.Listener {
   public final int kind;
   public final Object delegate;

   @Override
   public Object apply_2(Object value) {
      // Only kinds 8 and 14 are named; any other kind takes the IOUtils branch.
      switch (this.kind) {
         case 8:
            return EventGDTLogger.OooO00o((EventGDTLogger)this.delegate, (SessionEvent)value);
         case 14:
            return ((FragmentedMp4Extractor)this.delegate).modifyTrack((Track)value);
         default:
            return IOUtils.OooO0O0((UnsynchronizedByteArrayOutputStream)this.delegate, (ThresholdingOutputStream)value);
      }
   }

   @Override
   public Task then(Object container) {
      return ConfigFetchHandler.OooO0O0((ConfigFetchHandler.FetchResponse)this.delegate, (ConfigContainer)container);
   }

   @Override
   public Object apply(Object buffer, Object offset, Object length) throws IOException {
      // Kind 17 reads from a stream and every other kind from a file. The result is the count
      // read, or -1 at end. A null offset or length fails on unboxing.
      switch (this.kind) {
         case 17:
            return ((InputStream)this.delegate).read((byte[])buffer, (Integer)offset, (Integer)length);
         default:
            return ((RandomAccessFile)this.delegate).read((byte[])buffer, (Integer)offset, (Integer)length);
      }
   }

   @Override
   public Object then(Task task) {
      // Kinds 4, 5 and 11 are named; every other kind goes to the session coordinator.
      switch (this.kind) {
         case 4:
            return CrashlyticsWorker.OooO0Oo((Runnable)this.delegate, task);
         case 5:
            return CrashlyticsWorker.OooO0o0((SuccessContinuation)this.delegate, task);
         case 11:
            return FirebaseRemoteConfig.OooO0Oo((Task)this.delegate, task);
         default:
            return SessionReportingCoordinator.OooO0O0((SessionReportingCoordinator)this.delegate, task);
      }
   }

   public FolderPickResultCallback(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
      return RandomTrackSelection.Factory.OooO00o((RandomTrackSelection.Factory)this.delegate, definition);
   }

   @Override
   public Object get() {
      try {
         // Kind 9 returns the boxed flag. Kinds other than 1 and 9 open the URL, and the caller
         // owns that stream and must close it.
         switch (this.kind) {
            case 1:
               return CharSequenceInputStream.Builder.OooO00o((CharSequenceInputStream.Builder)this.delegate);
            case 9:
               return ((AtomicBoolean)this.delegate).get();
            default:
               return ((URL)this.delegate).openStream();
         }
      } catch (Throwable throwable) {
         // Checked exceptions such as IOException leave unwrapped, even though get() declares
         // none.
         throw rethrow(throwable);
      }
   }

   @Override
   public void handle(Provider provider) {
      switch (this.kind) {
         case 3:
            CrashlyticsNativeComponentDeferredProxy.OooO0O0((CrashlyticsNativeComponentDeferredProxy)this.delegate, provider);
            break;
         default:
            RemoteConfigDeferredProxy.OooO00o((CrashlyticsRemoteConfigListener)this.delegate, provider);
      }
   }

   @Override
   public void onActivityResult(Object resultObject) {
      ActivityResult result = (ActivityResult)resultObject;
      WhatsAppStatusFragment fragment = (WhatsAppStatusFragment)this.delegate;
      // -1 is Activity.RESULT_OK. Any other code, including a cancel, reopens the permission
      // dialog.
      if (result.getResultCode() == -1) {
         Intent data = result.getData();
         // The URI is cleared first, so if data is null the check below throws and no stale URI is
         // left behind.
         WhatsAppStatusFragment.currentUri = null;
         Objects.requireNonNull(data);
         WhatsAppStatusFragment.currentUri = data.getData();
         // This keeps read access to the picked location across restarts. It throws
         // SecurityException if the grant is not persistable.
         fragment.getActivity()
            .getContentResolver()
            .takePersistableUriPermission(WhatsAppStatusFragment.currentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
         if (WhatsAppStatusFragment.currentUri != null) {
            // The URI is stored in private prefs named after the package. apply() writes
            // asynchronously.
            SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putString("whatsappPath", WhatsAppStatusFragment.currentUri.toString());
            editor.apply();
            // Any one granted folder is enough to show statuses; otherwise the dialog stays up for
            // another try.
            if (fragment.isWhatsappFolderGranted() || fragment.isGbFolderGranted() || fragment.isBusinessFolderGranted()) {
               fragment.openStatuses();
               if (fragment.permissionDialog != null) {
                  fragment.permissionDialog.dismiss();
               }
            } else if (fragment.permissionDialog != null) {
               fragment.permissionDialog.show();
            }
         }
      } else {
         if (fragment.permissionDialog != null) {
            fragment.permissionDialog.show();
         }
      }
   }

   /**
    * This restarts the delegate animator on every end, so it repeats for as long as this listener
    * stays attached.
    */
   @Override
   public void onAnimationEnd() {
      ((Animator)this.delegate).start();
   }

   @Override
   public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle options) {
      return InputConnectionCompat.OooO00o((View)this.delegate, contentInfo, flags, options);
   }

   @Override
   public void onFragmentResult(String requestKey, Bundle result) {
      FragmentKt.OooO00o((Function22)this.delegate, requestKey, result);
   }

   @Override
   public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
      ProgressiveDownloader.OooO00o((ProgressiveDownloader)this.delegate, requestLength, bytesCached, newBytesCached);
   }

   @Override
   public void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
      DownloadManager.OooO0O0((DownloadManager)this.delegate, watcher, notMetRequirements);
   }

   @Override
   public void onTouchExplorationStateChanged(boolean enabled) {
      SearchBar.OooO00o((SearchBar)this.delegate, enabled);
   }

   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      return BottomSheetDragHandleView.OooO00o((BottomSheetDragHandleView)this.delegate, view, arguments);
   }

   @Override
   public void run(Canvas canvas) {
      // Only kind 20 draws the carousel mask; every other kind draws the navigation view.
      if (this.kind != 20) {
         NavigationView.OooO00o((NavigationView)this.delegate, canvas);
      } else {
         MaskableFrameLayout.OooO0O0((MaskableFrameLayout)this.delegate, canvas);
      }
   }

   @Override
   public boolean test(Object value) {
      // Only kind 15 treats delegate as an IOPredicate.
      return this.kind != 15 ? IOPredicate.OooOOO(this.delegate, value) : IOPredicate.OooOOOo((IOPredicate)this.delegate, value);
   }

   @Override
   public long timeUsToTargetTime(long timeUs) {
      // This converts time to a sample index at the stream's sample rate. For example, 500,000 µs
      // at 48,000 Hz gives sample 24,000.
      return ((FlacStreamMetadata)this.delegate).getSampleNumber(timeUs);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast checks nothing. The RuntimeException return type lets callers
      // write throw rethrow(t) to end a branch.
      throw (T) thrown;
   }
}
