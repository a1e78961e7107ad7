/*
 * Turns each incoming Firebase message that has a notification part into a local notification
 * whose tap opens MainActivity. onMessageReceived takes the title, body and one data pair from the
 * message and hands them to showNotification. showNotification builds the intent, registers the
 * channel and posts the notification. Messages with only a data part post nothing.
 */
package com.telvebex.privategallery.album.ad.Message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.activity.MainActivity;

import java.util.Map;

public class MyMessageService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        new NotificationChannel("HEADS_UP_NOTIFICATION", "Heads Up Notification", 4);
        if (message.getNotification() != null) {
            String Key = null;
            String Value = null;
            // After the loop, Key and Value hold only the last pair visited; with an empty data
            // map both stay null.
            for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                Key = entry.getKey();
                Value = entry.getValue();
            }
            // A missing image address becomes the string "null" through String.valueOf.
            showNotification(message.getNotification().getTitle(), String.valueOf(message.getNotification().getImageUrl()), message.getNotification().getBody(), Key, Value);
        }
    }

    public void showNotification(String title, String ImageURL, String message, String Key, String Value) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The extras, including the onpermission flag, are set only when both parts of the pair
        // are present.
        if (!(Key == null || Value == null)) {
            intent.putExtra("key", Key);
            intent.putExtra("value", Value);
            intent.putExtra("onpermission", true);
        }
        intent.addFlags(67108864);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel").setContentTitle(title).setContentText(message).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setOnlyAlertOnce(true).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating the channel before notify keeps the builder's channel id valid.
        notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", 4));
        // The fixed id 0 makes each new notification replace the one still shown.
        notificationManager.notify(0, builder.build());
    }
}
