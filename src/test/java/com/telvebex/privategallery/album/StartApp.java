package com.telvebex.privategallery.album;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.telvebex.privategallery.album.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android does (the application, then the launcher activity), over a
 * few photos and videos put on the emulated storage, and goes where a person goes on a first launch:
 * the intro, the language, the permission, the main screen with its tabs; then launches it a second time.
 * It prints each screen it reaches and what it shows. Run: see the README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The screens reached, in order. */
    static final java.util.List<String> visited = new java.util.ArrayList<>();

    static void show(Activity a) {
        visited.add(a.getClass().getSimpleName());
        System.out.println("== " + a.getClass().getSimpleName() + ": "
                + Device.describe(a.getWindow().getDecorView()));
    }

    /** The first launch, from the launcher icon to the main screen, by the clicks a person makes. */
    public static MainActivity firstLaunch() {
        Activity screen = launch();
        // At most 8 screens are walked through; a flow that never reaches the main screen stops
        // here and fails the cast below.
        for (int step = 0; step < 8 && !(screen instanceof MainActivity); step++) {
            View button = screen.findViewById(nextButton(screen));
            // Screens with no known button (NO_ID) are left to move on by themselves.
            if (button != null) {
                System.out.println("   tap " + screen.getResources().getResourceEntryName(button.getId()));
                Device.tap(button);
            }
            screen = follow(screen);
        }
        // the main screen may ask for permissions of its own: the person allows them
        return (MainActivity) follow(screen);
    }

    /** The launcher icon: the application is already created; the launcher activity starts. */
    public static Activity launch() {
        PackageManager pm = Device.app().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(Device.app().getPackageName());
        Activity splash = Device.start(intent);
        show(splash);
        return follow(splash);
    }

    /** Waits for the screen to move on (the splash waits 2 s) and starts the screen it asked for. */
    static Activity follow(Activity from) {
        Intent next = null;
        // This waits up to 10 × 500 ms = 5 s, which covers the splash screen's 2 s.
        for (int i = 0; i < 10 && next == null; i++) {
            Device.run(Duration.ofMillis(500));
            next = Device.next(from);
        }
        // A permission request is granted, and the same screen is followed again because it moves
        // on once the result arrives.
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            Device.allowPermissions(from, next);
            return follow(from);
        }
        // If nothing started within the wait, the caller stays on the current screen.
        if (next == null) {
            return from;
        }
        Activity to = Device.start(next);
        show(to);
        return to;
    }

    static int nextButton(Activity screen) {
        switch (screen.getClass().getSimpleName()) {
            case "StartUpActivity":
                return R.id.ll_frame;
            case "SetLanguageActivity":
                return R.id.doneButton;
            case "PermissionRequestActivity":
                return R.id.cv_allow_permission;
            default:
                return View.NO_ID;
        }
    }

    /** A few photos and a video in three folders, on a device booted with the media provider. */
    static void device() throws Exception {
        Device.boot();
        // These are three folders holding three images and one video; StartPathTest expects
        // exactly these folder names and counts.
        Device.putImage("DCIM/Camera/IMG_20260101_120000.png", 64, 48);
        Device.putImage("DCIM/Camera/IMG_20260102_120000.png", 48, 64);
        Device.putImage("Pictures/Screenshots/Screenshot_1.png", 32, 64);
        Device.putVideo("Movies/Holiday/clip.mp4", 12_000);
    }

    @Test
    public void launchTheApp() throws Exception {
        device();
        System.out.println("-- first launch");
        MainActivity main = firstLaunch();
        Device.run(Duration.ofSeconds(3));
        show(main);
        System.out.println("-- second launch");
        Activity again = launch();
        show(again);
    }
}
