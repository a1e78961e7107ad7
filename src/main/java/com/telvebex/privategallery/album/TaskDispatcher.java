package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.chrono.ChronoZonedDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;

/**
 * Holds two values captured at construction. Each callback casts them only when it runs, so wrong
 * types show up as a ClassCastException at call time. Only execute, get and then read kind.
 */
public final class TaskDispatcher implements IOQuadFunction, IOBiConsumer, ListenerSet.IterationFinishedEvent, IOSupplier, IOTriConsumer, IOTriFunction, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation, GoogleMap.OnMarkerClickListener, OnCompleteListener {
  public final int kind;

  public final Object first;

  public final Object second;

  @Override
  public void accept(Object value, Object value2) {
    IOBiConsumer.OooO((IOBiConsumer) first, (IOBiConsumer) second, value, value2);
  }

  @Override
  public Object apply(Object value, Object value2, Object value3) {
    return IOTriFunction.OooO0O0((IOTriFunction) first, (IOFunction) second, value, value2, value3);
  }

  @Override
  public void accept(Object value, Object value2, Object value3) {
    IOTriConsumer.OooOOOO((IOTriConsumer) first, (IOTriConsumer) second, value, value2, value3);
  }

  @Override
  public Object apply(Object value, Object value2, Object value3, Object value4) {
    return IOQuadFunction.OooO00o((IOQuadFunction) first, (IOFunction) second, value, value2, value3, value4);
  }

  public TaskDispatcher(int switchingField, Object foo, Object foo2) {
    this.kind = switchingField;
    this.first = foo;
    this.second = foo2;
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    return CoroutineAdapterKt.OooO00o((ConfigHolder) first, second, completer);
  }

  @Override
  public Object execute() {
    // Kind 18 treats second as an Iterable. Every other kind treats it as a HashMap.
    switch (kind) {
      case 18:
        return Uploader.OooO0o0((Uploader) first, (Iterable) second);
      default:
        return Uploader.OooO0oo((Uploader) first, (HashMap) second);
    }
  }

  @Override
  public Object get() throws IOException {
    // Kinds 0, 6, 9 and the default cast second to Path. Kinds 8, 11 and 12 each need a different
    // second type.
    switch (kind) {
      case 0:
        return AgeFileFilter.OooO00o((AgeFileFilter) first, (Path) second);
      case 6:
        return EmptyFileFilter.OooO00o((EmptyFileFilter) first, (Path) second);
      case 8:
        return FileUtils.OooO0o((File) first, (ChronoZonedDateTime) second);
      case 9:
        return HiddenFileFilter.OooO00o((HiddenFileFilter) first, (Path) second);
      case 11:
        return IOFunction.OooOO0((IOFunction) first, (IOSupplier) second);
      case 12:
        return IOFunction.OooO0oo((IOFunction) first, (Supplier) second);
      default:
        return SizeFileFilter.OooO00o((SizeFileFilter) first, (Path) second);
    }
  }

  @Override
  public void invoke(Object listenerObj, ExoFlags p1) {
    AnalyticsCollector.OooOo0O((AnalyticsCollector) first, (Player) second, (AnalyticsListener) listenerObj, p1);
  }

  @Override
  public void onComplete(Task task) {
    EnhancedIntentService.OooO0O0((EnhancedIntentService) first, (Intent) second, task);
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    MapFragmentHolder mapFragmentHolder = (MapFragmentHolder) first;
    // Throws NullPointerException before any work if first is null.
    mapFragmentHolder.getClass();
    String title1 = marker.getTitle();
    // Looked up by marker title, so markers sharing a title share one list.
    List<String> listName = ((HashMap<String, List<String>>) second).get(title1);
    Fragment fragment = mapFragmentHolder.fragment;
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
    edit.putString("arraylistimg", new GsonHelper().toJson(listName));
    // commit() writes synchronously, unlike apply(), so the list is stored before the activity
    // below is started.
    edit.commit();
    Intent intent = new Intent(fragment.getActivity(), DataDisplayActivity.class);
    intent.putExtra("filefrom", "place");
    intent.putExtra("fromplace", true);
    intent.putExtra("label", title1);
    fragment.startActivity(intent);
    // Returning false keeps the map's default marker behaviour: the camera moves to the marker and
    // its info window opens.
    return false;
  }

  @Override
  public Object then(Task task) {
    // Kind 2 expects a Date and kind 3 a HashMap in second. Every other kind expects a Task.
    switch (kind) {
      case 2:
        return ConfigFetchHandler.OooO0OO((ConfigFetchHandler) first, (Date) second, task);
      case 3:
        return ConfigFetchHandler.OooO0Oo((ConfigFetchHandler) first, (HashMap) second, task);
      default:
        return ConfigRealtimeHttpClient.OooO00o((ConfigRealtimeHttpClient) first, (Task) second, task);
    }
  }}
