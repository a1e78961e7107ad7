package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.callApp.receiverCalls.CallCastReceiver;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.place.MediaAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * One Runnable for many deferred calls. Kind picks the call and how first, second and third are
 * cast, so the creator must pass objects of the types that case expects. Any kind above 15 runs
 * the default WorkerUpdater call.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Object any = second;
        Object alpha = first;
        Object beta = third;
        switch (kind) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.OooO0Oo((AudioRendererEventListener.EventDispatcher) alpha, (Format) any, (DecoderReuseEvaluation) beta);
                return;
            }
            case 1: {
                String label = CallCastReceiver.callLabel;
                AppConfig.checkParameterNotNull((CallCastReceiver) alpha, "this$0");
                Context context = (Context) any;
                AppConfig.checkParameterNotNull(context, "$context");
                // Start time and label come from static fields read when this runs, not when it
                // was posted.
                long start = CallCastReceiver.callStartTime;
                String displayLabel = CallCastReceiver.callLabel;
                Intent callIntent = new Intent(context.getApplicationContext(), CallViewActivity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from
                // the application context.
                callIntent.addFlags(268435456);
                callIntent.putExtra("phoneNumber", (String) beta);
                // Start time is shown in the default locale on a 24-hour clock.
                String timeString = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Long.valueOf(start));
                AppConfig.checkExpressionNotNull(timeString, "format(...)");
                callIntent.putExtra("time", timeString);
                // Elapsed time since start. For example, delta 3725000 ms gives 01:02:05. Hours do
                // not wrap at 24, so past 99 hours the field grows wider than two digits.
                long delta = new Date().getTime() - start;
                long hours = delta / 3600000;
                callIntent.putExtra("duration", String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf((delta % 3600000) / 60000), Long.valueOf((delta % 60000) / 1000)}, 3)));
                callIntent.putExtra("callType", displayLabel);
                callIntent.toString();
                context.getApplicationContext().startActivity(callIntent);
                return;
            }
            case 2: {
                ConfigContainer newContainer = (ConfigContainer) beta;
                ConfigGetParameterHandler.OooO00o((BiConsumer) alpha, (String) any, newContainer);
                return;
            }
            case 3: {
                MediaAdapter adapter = (MediaAdapter) alpha;
                int index = 0;
                // Stops at the first item whose path equals second, sets its path to third, and
                // refreshes the adapter. If nothing matches, no path changes.
                while (index < adapter.mediaList.size()) {
                    if (!adapter.mediaList.get(index).getFilePath().equals((String) any)) {
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MediaDiffCallback(adapter));
                        diffResult.dispatchUpdatesTo(adapter);
                        new Handler().postDelayed(new ActionRunnable(adapter, 21), 500L);
                        index++;
                    } else {
                        adapter.mediaList.get(index).setFilePath((String) beta);
                        adapter.notifyItemChanged(index);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            case 4: {
                DrmSessionEventListener.EventDispatcher.OooO0o0((DrmSessionEventListener.EventDispatcher) alpha, (DrmSessionEventListener) any, (Exception) beta);
                return;
            }
            case 5: {
                EnhancedIntentService.OooO00o((EnhancedIntentService) alpha, (Intent) any, (TaskCompletionSource) beta);
                return;
            }
            case 6: {
                // Passes the three lists in constructor order as first, second, third.
                MediaGettingHelper.updateMediaLists((ArrayList) alpha,
                        (ArrayList) any,
                        (ArrayList) beta);
                return;
            }
            case 7: {
                MediaSourceEventListener.EventDispatcher.OooO0o0((MediaSourceEventListener.EventDispatcher) alpha, (MediaSourceEventListener) any, (MediaLoadData) beta);
                return;
            }
            case 8: {
                Processor.OooO0OO((Processor) alpha, (CallbackFuture) any, (WorkerWrapper) beta);
                return;
            }
            case 9: {
                QueryInterceptorDatabase.OoooO00((QueryInterceptorDatabase) alpha, (String) any, (Object[]) beta);
                return;
            }
            case 10: {
                QueryInterceptorDatabase.OooOOo0((QueryInterceptorDatabase) alpha, (String) any, (WorkTaskResult) beta);
                return;
            }
            case 11: {
                SessionManager.OooO00o((SessionManager) alpha, (Context) any, (PerfSession) beta);
                return;
            }
            case 12: {
                TransportManager.OooO0o((TransportManager) alpha, (GaugeMetric) any, (ApplicationProcessState) beta);
                return;
            }
            case 13: {
                TransportManager.OooO0OO((TransportManager) alpha, (TraceMetric) any, (ApplicationProcessState) beta);
                return;
            }
            case 14: {
                TransportManager.OooO0Oo((TransportManager) alpha, (NetworkRequestMetric) any, (ApplicationProcessState) beta);
                return;
            }
            case 15: {
                VideoRendererEventListener.EventDispatcher.OooO((VideoRendererEventListener.EventDispatcher) alpha, (Format) any, (DecoderReuseEvaluation) beta);
                return;
            }
            default: {
                WorkerUpdater.OooO0O0((SettableFuture) alpha, (WorkManagerImpl) any, (WorkRequest) beta);
                return;
            }
        }
    }
}
