package com.telvebex.privategallery.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the album and folder tests share: the device they run on and the steps a person takes there. */
final class AlbumSteps {
    private AlbumSteps() {
    }

    /** The requests of API 30 that a test already answered. */
    private static final List<Object> answered = new ArrayList<>();

    /**
     * The device of StartApp (four photos and a video in three folders), with dates that differ (the
     * Screenshots photo newest, then the video, then the Camera photos, IMG_20260102 newer than
     * IMG_20260101) and with the public folders (Pictures, Download, DCIM) on the shared storage, as on
     * a device: Robolectric keeps them apart from Environment.getExternalStorageDirectory().
     */
    static void device() throws Exception {
        StartApp.device();
        // Points the public folders at the same root that storage() and file() use, so a path such
        // as DCIM/Camera names one place for the app and for the test.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage().toPath());
        // Each file is a minute older than the one above: Screenshot_1 at now−60 min, clip at −61,
        // the Camera photos at −62 and −63, so every date order is strict.
        long now = System.currentTimeMillis() - 3_600_000L;
        file("Pictures/Screenshots/Screenshot_1.png").setLastModified(now);
        file("Movies/Holiday/clip.mp4").setLastModified(now - 60_000L);
        file("DCIM/Camera/IMG_20260102_120000.png").setLastModified(now - 120_000L);
        file("DCIM/Camera/IMG_20260101_120000.png").setLastModified(now - 180_000L);
        // answered is static and outlives a test; emptying it here keeps a request answered in one
        // test from hiding an equal one in the next.
        answered.clear();
    }

    static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    static File file(String relativePath) {
        return new File(storage(), relativePath);
    }

    /** The file names in a folder of the storage, sorted (empty when the folder is missing). */
    static List<String> names(String relativeDir) {
        String[] list = file(relativeDir).list();
        // File.list() returns null for a missing folder or a plain file; that becomes the empty
        // list.
        List<String> out = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        // A null comparator sorts by the natural String order.
        out.sort(null);
        return out;
    }

    /** The texts of a list's rows as the screen shows them, top to bottom. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // Only rows the RecyclerView has laid out are its children; rows scrolled off the screen
        // are not read.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The row of a list whose text view shows the given text. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            // contentEquals, as the view's text may be a CharSequence other than a String.
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textId));
    }

    /** The album list of the main screen's All tab, as the rows show it ("Camera 2"). */
    static List<String> albums(Activity main) {
        RecyclerView list = main.findViewById(R.id.rvFolderList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            // Title and count joined by one space, e.g. "Camera 2".
            out.add(((TextView) c.findViewById(R.id.textViewTitle)).getText() + " "
                    + ((TextView) c.findViewById(R.id.textTotal)).getText());
        }
        return out;
    }

    /** Taps an album's tile on the All tab. */
    static void openAlbum(Activity main, String name) {
        // The tap goes to the thumbnail inside the row, not to the row itself.
        Device.tap(row(main.findViewById(R.id.rvFolderList), R.id.textViewTitle, name).findViewById(R.id.imageViewThumbnail));
    }

    static View popupView(int id) {
        // The application's newest popup; this fails when none was opened.
        PopupWindow popup = shadowOf(Device.app()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started, started as Android does. */
    static <T extends Activity> T follow(Activity from) {
        Intent next = Device.next(from);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return Device.start(next);
    }

    /**
     * The person agrees to the system's request that the activity started last (a MediaStore write or
     * delete request of API 30, through startIntentSenderForResult): the activity gets RESULT_OK for
     * the request's code, as from the system's dialog. False when no new request was started.
     */
    static boolean agree(Activity activity) {
        return answer(activity, Activity.RESULT_OK);
    }

    /** The person declines the request that the activity started last. */
    static boolean decline(Activity activity) {
        return answer(activity, Activity.RESULT_CANCELED);
    }

    private static boolean answer(Activity activity, int result) {
        ShadowActivity.IntentSenderRequest request = null;
        // Polls up to 100 times with 100 ms of device time each, about 10 s in all. The shadow
        // keeps returning the last request, so one already in answered counts as none.
        for (int i = 0; i < 100 && (request == null || answered.contains(request)); i++) {
            Device.run(Duration.ofMillis(100));
            request = shadowOf(activity).getLastIntentSenderRequest();
        }
        if (request == null || answered.contains(request)) {
            return false;
        }
        answered.add(request);
        // Taken here so the consent screen is not later seen as the activity's next screen.
        Intent consent = Device.next(activity); // the system's consent screen that the request brought up
        if (result == Activity.RESULT_OK) {
            // Only an agreement reaches the provider; a decline leaves the media as it was.
            mediastore.MediaStoreProvider.agree(consent);
        }
        // A hidden Activity method, called through reflection with no who (null), the request's
        // code, the result, no data intent and "test" as reason.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, null), ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, result), ClassParameter.from(Intent.class, null),
                ClassParameter.from(String.class, "test"));
        // Half a second for the activity to act on the result before the caller checks.
        Device.run(Duration.ofMillis(500));
        return true;
    }
}
