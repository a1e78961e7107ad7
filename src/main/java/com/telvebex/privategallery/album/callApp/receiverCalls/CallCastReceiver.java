/*
 * Watches phone-state broadcasts to detect when a call ends and, if the matching switch in the
 * CALL_FEATURE preferences is on, posts a DispatchRunnable 50 ms later. RINGING and OFFHOOK set
 * static flags, a start time and a label. IDLE reads those flags to pick the incoming or outgoing
 * rule, schedules at most one notification, then clears the flags. The state is static so it
 * outlives the receiver instance that saw the earlier broadcast.
 */
package com.telvebex.privategallery.album.callApp.receiverCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.DispatchRunnable;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.constant.MainApp;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class CallCastReceiver extends BroadcastReceiver {
    /**
     * Epoch milliseconds from Date.getTime, taken on the first RINGING or OFFHOOK of a call; IDLE
     * does not reset it.
     */
    public static long callStartTime;
    /**
     * Holds the incoming_call or outgoing_call string; the OFFHOOK that follows RINGING overwrites
     * the incoming label.
     */
    public static String callLabel = "";
    /**
     * The two Active flags make RINGING and OFFHOOK act only once per call, so repeated broadcasts
     * of the same state keep the first start time.
     */
    public static boolean incomingActive;
    public static boolean outgoingActive;
    public static boolean outgoingCall;
    public static boolean incomingCall;

    /**
     * number is passed through as received and may be null, since getStringExtra returns null when
     * the broadcast lacks the extra.
     */
    public final void scheduleNotification(Context context, String number) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The DispatchRunnable runs on the main looper 50 ms after the call goes idle.
        handler.postDelayed(new DispatchRunnable(this, context, number, 1), 50L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            FirebaseAnalytics mFirebaseAnalytics = MainApp.mFirebaseAnalytics;
            if (mFirebaseAnalytics != null) {
                CommonHelper.logAnalyticsEvent(mFirebaseAnalytics, "CallCastReceiver_receiver_call");
            }

            // Retrieve toggle states from SharedPreferences
            SharedPreferences prefs = context.getSharedPreferences("CALL_FEATURE", Context.MODE_PRIVATE);
            // All three switches default to true when the key has never been written.
            boolean isMissedCallFeatureEnable = prefs.getBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true);
            boolean isCompleteCallFeatureEnable = prefs.getBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true);
            boolean isNoAnswerFeatureEnable = prefs.getBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true);

            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PHONE_STATE")) {
                String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

                if (Intrinsics.areEqual(stateStr, TelephonyManager.EXTRA_STATE_RINGING)) {
                    if (!incomingActive) {
                        incomingActive = true;
                        outgoingCall = false;
                        incomingCall = true;
                        callStartTime = (new Date()).getTime();
                        callLabel = "";
                        String incomingCallStr = context.getResources().getString(R.string.incoming_call);
                        Intrinsics.checkNotNullExpressionValue(incomingCallStr, "getString(...)");
                        callLabel = incomingCallStr;
                    }
                } else {
                    // An answered incoming call reaches OFFHOOK after RINGING while outgoingActive
                    // is still false, so this branch clears incomingCall and sets outgoingCall,
                    // and the call is then handled by the outgoing rule at IDLE.
                    if (Intrinsics.areEqual(stateStr, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                        if (!outgoingActive) {
                            outgoingActive = true;
                            incomingCall = false;
                            outgoingCall = true;
                            callStartTime = (new Date()).getTime();
                            String outgoingCallStr = context.getResources().getString(R.string.outgoing_call);
                            Intrinsics.checkNotNullExpressionValue(outgoingCallStr, "getString(...)");
                            callLabel = outgoingCallStr;
                        }
                    }

                    if (Intrinsics.areEqual(stateStr, TelephonyManager.EXTRA_STATE_IDLE)) {
                        // An IDLE with no preceding RINGING or OFFHOOK, such as a second IDLE
                        // after the flags were reset, does nothing.
                        if (incomingActive || outgoingActive) {
                            if (incomingCall) {
                                // Check toggle states and schedule based on conditions
                                if (isMissedCallFeatureEnable && isNoAnswerFeatureEnable && isCompleteCallFeatureEnable) {
                                    scheduleNotification(context, number);
                                } else if (isMissedCallFeatureEnable) {
                                    scheduleNotification(context, number);
                                } else if (isNoAnswerFeatureEnable) {
                                    scheduleNotification(context, number);
                                }
                            } else if (outgoingCall) {
                                // Check toggle states and schedule based on conditions
                                if (isMissedCallFeatureEnable && isNoAnswerFeatureEnable && isCompleteCallFeatureEnable) {
                                    scheduleNotification(context, number);
                                } else if (isCompleteCallFeatureEnable) {
                                    scheduleNotification(context, number);
                                }
                            }

                            // Reset flags
                            incomingActive = false;
                            outgoingActive = false;
                            incomingCall = false;
                            outgoingCall = false;
                        }
                    }
                }
            }
        }
    }
}
