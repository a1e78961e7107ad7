/*
 * One object that can stand in for many single-method callbacks: file operations, ExoPlayer
 * creators and factories, DRM event dispatch, a Firebase registrar step, and the icons of a
 * four-tab TabLayout. The int given at construction selects the behaviour in apply, accept and
 * fromBundle. The other methods ignore it and delegate to a library default. A caller must pass a
 * code that fits the interface the object will be used through, because each switch sends an
 * unlisted code to its default branch and does not fail.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.io.File;
import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOTriFunction;
import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements Transformer, Bundleable.Creator, IOTriFunction, CacheKeyFactory, ChunkExtractor.Factory, TabLayoutMediator.TabConfigurationStrategy, Consumer, ComponentRegistrarProcessor, ValueSupplier, DrmSessionManager.DrmSessionReference, OnFailureListener, HlsPlaylistTracker.Factory {
  /**
   * Selector for apply, accept and fromBundle; each switch matches a different set of values, so a
   * given code picks a specific branch in only some of them.
   */
  public final int kind;

  @Override
  public Object apply(Object input) {
    // Code 23 gives lastModified and code 25 gives Files.list; every other code reads the whole
    // file into a byte array. The input must therefore be a File for 23 and a Path for any other
    // code.
    try {
      switch (kind) {
        case 23:
          return FileUtils.lastModified((File) input);
        case 25:
          return Files.list((Path) input);
        default:
          return Files.readAllBytes((Path) input);
      }
    } catch (Throwable thrown) {
      // A ClassCastException caused by a wrong input type also leaves here unchanged, alongside IO
      // errors.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object apply(Object input, Object input2, Object input3) throws IOException {
    // input2 must match the code: a byte array for 24, a boxed Integer depth for 26, an attribute
    // name for 28, and a target Path otherwise. input3 is the option array of the matching type.
    switch (kind) {
      case 24:
        return Files.write((Path) input, (byte[]) input2, (OpenOption[]) input3);
      case 26:
        return Files.walk((Path) input, ((Integer) input2).intValue(), (FileVisitOption[]) input3);
      case 28:
        return Files.getAttribute((Path) input, (String) input2, (LinkOption[]) input3);
      default:
        // Any unlisted code moves input to input2 and returns the target path, as Files.move does.
        return Files.move((Path) input, (Path) input2, (CopyOption[]) input3);
    }
  }

  public TabConfigurator(int switchingField) {
    this.kind = switchingField;
  }

  @Override
  public void accept(Object value) {
    // Code 12 reports restored keys, 13 reports removed keys, and any other code reports loaded
    // keys, each on the dispatcher passed in.
    switch (kind) {
      case 12:
        ((DrmSessionEventListener.EventDispatcher) value).drmKeysRestored();
        return;
      case 13:
        ((DrmSessionEventListener.EventDispatcher) value).drmKeysRemoved();
        return;
      default:
        ((DrmSessionEventListener.EventDispatcher) value).drmKeysLoaded();
        return;
    }
  }

  @Override
  public String buildCacheKey(DataSpec dataSpec) {
    // Ignores kind and uses ExoPlayer's default cache key for the DataSpec.
    return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
  }

  @Override
  public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat, boolean enableEventMessageTrack, List<Format> closedCaptionFormats, TrackOutput playerEmsgTrackOutput) {
    // Ignores kind and delegates to the bundled chunk extractor factory with the same arguments.
    return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput);
  }

  @Override
  public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
    // Builds the default HLS playlist tracker from the three factories; kind plays no part.
    return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
  }

  @Override
  public Bundleable fromBundle(Bundle args) {
    // Chooses which ExoPlayer type to rebuild from the Bundle. An unlisted code, such as 2,
    // restores an ExoPlaybackException.
    switch (kind) {
      case 0:
        return AdPlaybackState.CREATOR.fromBundle(args);
      case 1:
        return AdPlaybackState.AdGroup.CREATOR.fromBundle(args);
      case 3:
        return AudioAttributes.CREATOR.fromBundle(args);
      case 17:
        return DeviceInfo.CREATOR.fromBundle(args);
      default:
        return ExoPlaybackException.CREATOR.fromBundle(args);
    }
  }

  @Override
  public Object get() {
    // Delegates to the default playback-session id generator; kind is not consulted.
    return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {

    // Throws before any icon is set if tab is null.
    Intrinsics.checkNotNullParameter(tab, "tab");
    // Positions 0 to 3 get the list, message, notification and more icons. Any other position,
    // such as 5, reuses the list icon of position 0.
    switch (position) {
      case 0:
        tab.setIcon(R.drawable.baseline_format_list_bulleted_24);
        break;
      case 1:
        tab.setIcon(R.drawable.baseline_message_24);
        break;
      case 2:
        tab.setIcon(R.drawable.baseline_notifications_24);
        break;
      case 3:
        tab.setIcon(R.drawable.baseline_more_horiz_24);
        break;
      default:
        tab.setIcon(R.drawable.baseline_format_list_bulleted_24);
        break;
    }
  }

  /**
   * A reported failure is dropped here with no logging or retry.
   */
  @Override
  public void onFailure(Exception exception) {
  }

  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    // Passes the registrar's component list through as returned, with no filtering.
    return registrar.getComponents();
  }

  @Override
  public void release() {
    // Releases the shared EMPTY reference, not any session held by this object.
    DrmSessionManager.DrmSessionReference.EMPTY.release();
  }

  // Rethrows any exception unchanged without declaring it, so checked IO errors pass through apply(Object).
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
