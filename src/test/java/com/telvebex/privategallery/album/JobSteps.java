package com.telvebex.privategallery.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Steps that the bin, favourites and search tests share: screens kept as Android keeps them, lists laid out. */
final class JobSteps {
    private JobSteps() {
    }

    /** Starts the activity that the intent names and keeps its controller, to pause and resume it later. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // The intent must name its component; an implicit intent has none and fails here.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, resume and makes the window visible.
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            // Lets posted and background work settle before the caller looks at the screen.
            Device.run(Duration.ofMillis(200));
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as the person sees them. */
    static RecyclerView shown(RecyclerView list) {
        // Without a measure and layout the RecyclerView binds no rows. 1080×1920 px fixes which
        // rows exist: one beyond the screen still has no holder and fails at the next line.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        shown(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The files on the emulated storage, as paths below its root, sorted. */
    static List<String> files() {
        List<String> out = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), out);
        Collections.sort(out);
        return out;
    }

    private static void walk(File dir, List<String> out) {
        File[] list = dir.listFiles();
        // listFiles is null for a missing or unreadable directory.
        if (list == null) {
            return;
        }
        // The trailing '/' makes R/DCIM/a.png come out as "DCIM/a.png".
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        for (File f : list) {
            if (f.isDirectory()) {
                walk(f, out);
            } else {
                out.add(f.getPath().substring(root.length()));
            }
        }
    }

    /** The app's first launch, up to the main screen with its tabs filled (3 photos, 1 video). */
    static MainActivity launch() {
        MainActivity main = StartApp.firstLaunch();
        // The wait's result is not checked here; the tests assert on what follows.
        Device.until(() -> PhotoFragment.photoAdapter != null && PhotoFragment.photoAdapter.getItemCount() == 3
                && VideoFragment.adapter != null && VideoFragment.adapter.getItemCount() == 1);
        return main;
    }

    /** The Photos tab's row that shows the file of this name. */
    static View photo(MainActivity main, String name) {
        // Page 1 is taken as the Photos tab. Otherwise the tab is tapped first so its rows can be
        // laid out.
        if (main.findViewById(R.id.viewPager) != null && MainActivity.viewPager.getCurrentItem() != 1) {
            Device.tap(main.findViewById(R.id.photoTab));
        }
        java.util.List<?> items = PhotoFragment.photoAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (((MediaModel) items.get(i)).getFileName().equals(name)) {
                return row(PhotoFragment.photoAdapter.fragment.binding.recyclerView, i);
            }
        }
        throw new AssertionError("no photo " + name + " in the Photos tab");
    }

    /** Selects photos in the Photos tab: a long press on the first, taps on the others. */
    static void selectPhotos(MainActivity main, String... names) {
        // Needs at least one name. The long press starts selection mode; the taps that follow add
        // to it.
        photo(main, names[0]).performLongClick();
        Device.run(Duration.ofMillis(200));
        for (int i = 1; i < names.length; i++) {
            Device.tap(photo(main, names[i]));
        }
    }

    /**
     * The person agrees in the system's dialog that the activity's MediaStore request opened (the stand-in
     * makes the change then, as the device does): the activity gets RESULT_OK. Returns the request's action.
     */
    static String agree(Activity activity) {
        // The intent the activity last started, null if it started none.
        Intent consent = Device.next(activity);
        if (consent == null) {
            throw new AssertionError("no MediaStore request was started");
        }
        mediastore.MediaStoreProvider.agree(consent);
        // The result arrives only after the change, so the activity sees RESULT_OK with the files
        // already changed.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        // One second for the work the activity does on RESULT_OK.
        Device.run(Duration.ofSeconds(1));
        return consent.getAction();
    }

    /** The text of the last toast. */
    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
