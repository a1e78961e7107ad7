package com.telvebex.privategallery.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a person does around the PIN lock and the private vault, step by step, for the vault's tests. */
final class VaultSteps {
    private VaultSteps() {
    }

    /**
     * The device of StartApp (in a fresh process), with Pictures under the emulated storage as on a device (Robolectric keeps the
     * public folders elsewhere), the app's hidden folder computed again for it (a new process would), and the
     * system's folder-picker provider.
     */
    static void device() throws Exception {
        // a new process starts with the app's shared media lists and selection empty; Robolectric keeps them
        MediaGettingHelper.mAllImageList = new ArrayList<>();
        // Each list gets a new instance rather than being cleared, so nothing from a test before
        // can still hold the old list.
        MediaGettingHelper.mAllVideoList = new ArrayList<>();
        MediaGettingHelper.mAllAlbumList = new ArrayList<>();
        MediaGettingHelper.mAllMediaModelList = new ArrayList<>();
        // These selections are static too and would otherwise carry paths from the test before.
        PhotoFragment.selectedPaths.clear();
        PhotoFragment.pendingPaths.clear();
        StartApp.device();
        // This must come before the two lines below, which derive the vault folder from the public
        // Pictures directory. The vault then resolves to <storage>/Pictures/.hideGallery.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Utils.mSdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Utils.Hide_Video_Path = new File(Utils.mSdCard, ".hideGallery");
        // The picker's tree URI in grantFolder names this provider's authority and needs it
        // installed to resolve.
        ExternalStorageDocuments.install();
    }

    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** The names in the vault's folder, Pictures/.hideGallery. */
    static List<String> hidden() {
        String[] names = Utils.Hide_Video_Path.list();
        // File.list() returns null when the folder does not exist yet. That is read as an empty
        // vault.
        return names == null ? List.of() : Arrays.asList(names);
    }

    /** Taps the digits on the PIN pad of a lock screen. */
    static void keys(Activity screen, String digits) {
        View pad = screen.findViewById(R.id.pinView);
        for (char c : digits.toCharArray()) {
            // Each key's id is looked up by the name rel<digit>, so only digit characters match a
            // key.
            Device.tap(pad.findViewById(screen.getResources().getIdentifier("rel" + c, "id", screen.getPackageName())));
        }
    }

    /** The PIN pad's message line. */
    static String message(Activity screen) {
        return ((android.widget.TextView) screen.findViewById(R.id.pinView).findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Lays a list out on a phone-sized screen so that its rows exist to be tapped. */
    static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Robolectric does not lay out a RecyclerView on its own; without a measure and layout it
        // has no child rows to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The drawer's "Private": the screen it opens (PIN setup the first time, the PIN lock later). */
    static Activity openPrivate(MainActivity main) {
        Device.tap(main.findViewById(R.id.menuIcon));
        Device.tap(main.findViewById(R.id.privateclick));
        return Device.start(Device.next(main));
    }

    /** On the PIN setup: the PIN twice, then the first question's answer and Done; the vault opens. */
    static Activity setUpPin(SetLockAdvancedActivity setup, String pin, String answer) {
        keys(setup, pin);
        // The second entry confirms the first; both must match.
        keys(setup, pin);
        ((EditText) setup.binding.primaryView).setText(answer);
        Device.tap(setup.binding.confirmButton);
        return Device.start(Device.next(setup));
    }

    /** In the vault: "Allow access", and the person picks Pictures/.hideGallery in the system's folder picker. */
    static void grantFolder(Activity vault) {
        Device.tap(vault.findViewById(R.id.access_layout));
        Intent picker = Device.next(vault);
        // The document id "primary:Pictures/.hideGallery" is the same folder that device() set as
        // Utils.Hide_Video_Path.
        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:Pictures/.hideGallery");
        // The flags are what the system picker grants with a tree, persistable one included, so
        // the screen can keep access.
        shadowOf(vault).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // Lets the screen finish the work it starts on the result.
        Device.run(Duration.ofSeconds(1));
    }

    /** The person allows the media change that the screen asked the system for (MediaStore write/delete request). */
    static void allowMediaRequest(Activity screen) {
        Device.until(() -> shadowOf(screen).getLastIntentSenderRequest() != null); // asked from a worker thread
        ShadowActivity.IntentSenderRequest request = shadowOf(screen).getLastIntentSenderRequest();
        mediastore.MediaStoreProvider.agree(Device.next(screen)); // the system's consent screen that the request brought up
        // The result must carry the request's own code so the screen resumes the change it asked
        // for.
        shadowOf(screen).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        Device.run(Duration.ofSeconds(1));
    }
}
