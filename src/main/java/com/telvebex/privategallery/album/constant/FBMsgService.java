/*
 * Turns an incoming Firebase message that carries a notification payload into a local notification
 * that opens SplashActivity. onMessageReceived takes the payload's title and body plus one
 * key/value pair from the data map and hands them to NotificationShow. NotificationShow attaches
 * that pair as intent extras, creates the channel and posts the notification. Data-only messages
 * produce no notification.
 */
package com.telvebex.privategallery.album.constant;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.activity.SplashActivity;

import java.util.Map;

public class FBMsgService extends FirebaseMessagingService {

    public void NotificationShow(String title, String imgUrl, String body, String key, String value)
    {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);

        // A message with an empty data map leaves both null, so the intent carries no extras.
        if (key != null && value!=null)
        {
            intent.putExtra("key", key);
            intent.putExtra("value", value);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so they always match the latest call.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                getApplicationContext(), "notification_channel")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.new_square_icon)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true) // so when data is updated don't make sound and alert in android 8.0+
                .setContentIntent(contentIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("notification_channel", "web_app",
                NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
        // The fixed id 0 makes each new notification replace the one shown before instead of
        // stacking.
        manager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        String key = null,value = null;
        NotificationChannel mChannel = new NotificationChannel(
                "HEADS_UP_NOTIFICATION", "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH);

        if (remoteMessage.getNotification() != null)
        {
            // Each entry overwrites key and value, so only the last entry the loop visits reaches
            // the notification; with several entries, the map's iteration order decides which one
            // that is.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
            }
            NotificationShow(remoteMessage.getNotification().getTitle(),String.valueOf(remoteMessage.getNotification().getImageUrl()), remoteMessage.getNotification().getBody(),key, value);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {

    }
}
