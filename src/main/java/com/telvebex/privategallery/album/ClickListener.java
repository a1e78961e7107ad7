/*
 * Click handler for CallViewActivity whose action depends on the mode passed in. Both branches log
 * a Firebase Analytics event only when MainApp.mFirebaseAnalytics has been set, then leave the
 * call screen. Mode 0 sets Globclass.isfromsplash, starts MainActivity or SplashActivity and
 * finishes the activity; other modes open the dialer and end the task.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.MainApp;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final CallViewActivity activity;
    public final int mode;

    public ClickListener(CallViewActivity callViewActivity, int i) {
        this.mode = i;
        this.activity = callViewActivity;
    }

    // mode 0: the app icon opens the app; any other mode: the call button opens the dialer
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int i = this.mode;
        CallViewActivity callViewActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CallViewActivity.START_POSITION;
                // Throws NullPointerException naming this$0 if the activity is null, before any
                // event is logged or screen started.
                Intrinsics.checkNotNullParameter(callViewActivity, "this$0");
                FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_clickon_appicon");
                }
                // When isappopen is set, the main screen opens directly; otherwise the launch goes
                // through the splash screen.
                if (Globclass.isappopen) {
                    intent = new Intent(callViewActivity, (Class<?>) MainActivity.class);
                    Globclass.isfromsplash = true;
                    callViewActivity.startActivity(intent);
                    callViewActivity.finish();
                    break;
                } else {
                    intent = new Intent(callViewActivity, (Class<?>) SplashActivity.class);
                    Globclass.isfromsplash = true;
                    callViewActivity.startActivity(intent);
                    callViewActivity.finish();
                    break;
                }
            default:
                int i3 = CallViewActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(callViewActivity, "this$0");
                FirebaseAnalytics firebaseAnalytics2 = MainApp.mFirebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    CommonHelper.logAnalyticsEvent(firebaseAnalytics2, "CallViewAct_cliclon_call_btn");
                }
                // ACTION_DIAL with no data opens the dialer with an empty number and needs no call
                // permission.
                callViewActivity.startActivity(new Intent("android.intent.action.DIAL"));
                // finishAndRemoveTask also drops the task from the recent-apps list, unlike the
                // plain finish used on the mode 0 path.
                callViewActivity.finishAndRemoveTask();
                return;
        }
    }
}
