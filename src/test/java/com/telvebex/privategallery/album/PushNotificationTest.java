/*
 * Drives the app's push path on the Robolectric device. push builds a RECEIVE broadcast, arrives
 * sends it, the messaging service bound by messagingServiceReady handles it, and notifications
 * reads what the shadow NotificationManager recorded. Each test calls messagingServiceReady after
 * the app has started and before the first arrives: the binder it registers is what lets the
 * broadcast's handling reach FBMsgService. Device.run and Device.until advance the device clock,
 * so the fixed waits after a broadcast or a send give queued work time to run before anything is
 * asserted.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.constant.FBMsgService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Push notifications: a message from FCM becomes a notification whose tap opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * The manifest must register exactly one service for this action; messagingServiceReady
     * resolves it and checks that the owner is FBMsgService.
     */
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Before
    public void setUp() throws Exception {
        StartApp.device();
    }

    @Test
    public void aPushMessageShowsANotificationWhoseTapOpensTheApp() throws Exception {
        StartApp.firstLaunch();
        messagingServiceReady();

        // A title is given, so the push carries the notification fields; the "screen"/"filters"
        // pair goes in as a plain data extra that the tap must hand back.
        arrives(push("0:1", "New filters", "Try the new photo filters", "screen", "filters"));
        // Device.until keeps advancing the clock until the condition holds, so a notification that
        // is posted after some delay still counts.
        assertTrue(Device.until(() -> !notifications().isEmpty()));

        Notification n = notifications().get(0);
        assertEquals("notification_channel", n.getChannelId());
        assertEquals("New filters", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the new photo filters", n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        NotificationManager manager = (NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is looked up under the same id the notification carries, and its importance
        // is read from the manager, not from the notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("notification_channel").getImportance());

        // the person taps it: the app opens at its start screen, with the message's data
        Intent start = tap(n.contentIntent);
        // The tap opens the splash screen, not MainActivity directly, and the message's data pair
        // arrives as the extras "key" and "value".
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("screen", start.getStringExtra("key"));
        assertEquals("filters", start.getStringExtra("value"));
        Activity splash = Device.start(start);
        // From the splash screen the test only requires that the app ends up at MainActivity.
        Activity next = StartApp.follow(splash);
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void aMessageWithoutANotificationShowsNothing() throws Exception {
        StartApp.firstLaunch();
        messagingServiceReady();
        // A null title leaves out every notification field, so only the data pair is sent.
        Intent dataOnly = push("0:2", null, null, "screen", "filters");
        arrives(dataOnly);
        // One full second passes with nothing posted; a shorter run could pass before a delayed
        // post had happened.
        Device.run(Duration.ofSeconds(1));
        assertTrue(notifications().isEmpty());
        // the next message, with a notification, is the only one shown
        arrives(push("0:3", "Memories", "Your photos from last year", "screen", "memories"));
        assertTrue(Device.until(() -> !notifications().isEmpty()));
        // The extra 500 ms gives a late post time to appear. A notification made for the earlier
        // data-only message would then raise the count to 2.
        Device.run(Duration.ofMillis(500));
        assertEquals(1, notifications().size());
        assertEquals("Memories", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    // ---- helpers ----

    /**
     * Android binds FCM's messaging service (the one the manifest registers for MESSAGING_EVENT) when the
     * FCM receiver hands it a message: Robolectric is told which service answers that binding.
     */
    private static void messagingServiceReady() throws Exception {
        String pkg = Device.app().getPackageName();
        Intent bind = new Intent(MESSAGING_EVENT).setPackage(pkg);
        List<ResolveInfo> owners = Device.app().getPackageManager().queryIntentServices(bind, 0);
        // Exactly one owner means the binding below cannot be answered by some other service in
        // the package.
        assertEquals(1, owners.size());
        assertEquals(FBMsgService.class.getName(), owners.get(0).serviceInfo.name);
        // The service is created directly with the bind intent and its binder is handed to the
        // shadow, so a later bindService for this component receives that binder.
        Service service = Robolectric.buildService(FBMsgService.class, bind).create().get();
        shadowOf(Device.app()).setComponentNameAndServiceForBindService(new ComponentName(pkg, FBMsgService.class.getName()), service.onBind(bind));
    }

    /** A message as Google Play services delivers it to the app (FCM's RECEIVE broadcast). */
    private static Intent push(String id, String title, String body, String key, String value) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(Device.app().getPackageName());
        push.putExtra("google.message_id", id);
        push.putExtra("from", "123456789");
        if (title != null) {
            // The notification fields are added only with a title; a null title gives a data-only
            // message, like dataOnly in the second test.
            push.putExtra("gcm.n.e", "1");
            push.putExtra("gcm.notification.title", title);
            push.putExtra("gcm.notification.body", body);
        }
        // The data pair is added in every case, with the notification or without it.
        push.putExtra(key, value);
        return push;
    }

    private static void arrives(Intent push) {
        Device.app().sendBroadcast(push);
        // After each broadcast, 300 ms of device time lets the receiver and the bound service
        // handle it before the caller checks anything.
        Device.run(Duration.ofMillis(300));
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow's record is read fresh on each call, so callers see posts made since their
        // last check.
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps a notification's content: the activity it starts. */
    private static Intent tap(PendingIntent content) throws Exception {
        // Empties the queue of started-activity intents first, so the intent returned below can
        // only come from this send.
        while (shadowOf(Device.app()).getNextStartedActivity() != null) {
            // screens started earlier, already followed
        }
        content.send();
        Device.run(Duration.ofMillis(300));
        // This is null if the PendingIntent started nothing within the 300 ms.
        return shadowOf(Device.app()).getNextStartedActivity();
    }
}
