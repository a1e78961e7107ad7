/*
 * Runs one deferred call on three objects captured at construction, chosen by kind when run()
 * executes. Kinds 0, 4, 7 and 15 forward renderer or media-source events. Kind 1 starts
 * CallViewActivity with details of a call, and kind 3 replaces a file path in a MediaAdapter. Kind
 * 5 handles an intent and then completes a TaskCompletionSource, and kind 6 hands three lists to
 * MediaGettingHelper. Any kind without a case, such as 2 or 8, returns without doing anything.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.callApp.receiverCalls.CallCastReceiver;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.MediaAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for many deferred calls. Kind picks the call and how first, second and third are
 * cast, so the creator must pass objects of the types that case expects.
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
            // Kinds 0 and 15 forward the same format and reuse evaluation, to an audio and a video
            // dispatcher respectively.
            case 0: {
                ((AudioRendererEventListener.EventDispatcher) alpha).inputFormatChanged((Format) any, (DecoderReuseEvaluation) beta);
                return;
            }
            // first is the CallCastReceiver, second a Context and third the phone number; the
            // start time and the label come from CallCastReceiver's static fields when run()
            // executes, not when this object is built.
            case 1: {
                String label = CallCastReceiver.callLabel;
                Intrinsics.checkNotNullParameter((CallCastReceiver) alpha, "this$0");
                Context context = (Context) any;
                Intrinsics.checkNotNullParameter(context, "$context");
                long start = CallCastReceiver.callStartTime;
                String displayLabel = CallCastReceiver.callLabel;
                // Both the intent and startActivity use the application context rather than the
                // passed one.
                Intent callIntent = new Intent(context.getApplicationContext(), CallViewActivity.class);
                callIntent.addFlags(268435456);
                callIntent.putExtra("phoneNumber", (String) beta);
                // The start time is shown as 24-hour HH:mm:ss in the device's default locale.
                String timeString = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Long.valueOf(start));
                Intrinsics.checkNotNullExpressionValue(timeString, "format(...)");
                callIntent.putExtra("time", timeString);
                // Time elapsed since start is split into hours, minutes and seconds: 3,725,000 ms
                // gives 1, 2 and 5, sent as 01:02:05; hours is not wrapped, so it can exceed two
                // digits.
                long delta = new Date().getTime() - start;
                long hours = delta / 3600000;
                callIntent.putExtra("duration", String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf((delta % 3600000) / 60000), Long.valueOf((delta % 60000) / 1000)}, 3)));
                callIntent.putExtra("callType", displayLabel);
                callIntent.toString();
                context.getApplicationContext().startActivity(callIntent);
                return;
            }
            // first is the adapter, second the path to look for and third its replacement.
            case 3: {
                MediaAdapter adapter = (MediaAdapter) alpha;
                int index = 0;
                while (index < adapter.mediaList.size()) {
                    if (!((MediaModel) adapter.mediaList.get(index)).getFilePath().equals((String) any)) {
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MediaDiffCallback(adapter));
                        diffResult.dispatchUpdatesTo(adapter);
                        new Handler().postDelayed(new ActionRunnable(adapter, 21), 500L);
                        index++;
                    } else {
                        ((MediaModel) adapter.mediaList.get(index)).setFilePath((String) beta);
                        adapter.notifyItemChanged(index);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            // Kinds 4 and 7 take the window index and media period id from the dispatcher in first
            // and report to the listener in second, with third as the error or the load data.
            case 4: {
                DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) alpha;
                ((DrmSessionEventListener) any).onDrmSessionManagerError(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId, (Exception) beta);
                return;
            }
            // The finally block sets the task's result to null even when handleIntent throws; that
            // exception still propagates out of run().
            case 5: {
                try {
                    ((EnhancedIntentService) alpha).handleIntent((Intent) any);
                } finally {
                    ((TaskCompletionSource) beta).setResult(null);
                }
                return;
            }
            // The lists go to MediaGettingHelper in constructor order: first, second, third.
            case 6: {
                MediaGettingHelper.updateMediaLists((ArrayList) alpha,
                        (ArrayList) any,
                        (ArrayList) beta);
                return;
            }
            case 7: {
                MediaSourceEventListener.EventDispatcher sourceDispatcher = (MediaSourceEventListener.EventDispatcher) alpha;
                ((MediaSourceEventListener) any).onDownstreamFormatChanged(sourceDispatcher.windowIndex, sourceDispatcher.mediaPeriodId, (MediaLoadData) beta);
                return;
            }
            case 15: {
                ((VideoRendererEventListener.EventDispatcher) alpha).inputFormatChanged((Format) any, (DecoderReuseEvaluation) beta);
                return;
            }
        }
    }
}
