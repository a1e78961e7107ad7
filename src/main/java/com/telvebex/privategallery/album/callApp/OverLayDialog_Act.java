/*
 * Shows a themed dialog-style screen from activity_dialog, logs its creation as an analytics
 * event, and hands taps on the root layout to a BackClickListener built with this activity and the
 * value 3.
 */
package com.telvebex.privategallery.album.callApp;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.telvebex.privategallery.album.BackClickListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;


public class OverLayDialog_Act extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Utils.themeCheck runs before setContentView, so anything it changes on the activity is
        // in place before the layout is inflated.
        Utils.themeCheck(this);
        setContentView(R.layout.activity_dialog);

        final LottieAnimationView mAnimationView = findViewById(R.id.animation_view);
        final RelativeLayout rlOutMain = findViewById(R.id.rlout_main);
        rlOutMain.setOnClickListener(new BackClickListener(this, 3));
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OverLayDialog_Act_onCreate");
    }
}
