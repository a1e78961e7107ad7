/*
 * Handles the clicks for the status screen in one listener class, with the index fixed at
 * construction choosing the action. The fragment's buttons use this class, and so do the two
 * controls of the not-installed dialog it builds. Cases share state only through the fragment: the
 * secondDialog and permissionDialog fields, folderPickerLauncher and the static currentUri. Case 0
 * only does something after case 5 has created secondDialog. Case 7 splits on API level into
 * storage access framework folder grants or the legacy storage permission.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.PrivateSetLockActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.place.CategoryViewActivity;
import com.telvebex.privategallery.album.place.PlaceViewActivity;

import java.util.List;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 7 each map to one action, and every other value
     * falls to the default, which dismisses permissionDialog.
     */
    public final int index;
    public final WhatsAppStatusFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Dialog dialog = this.fragment.secondDialog;
                // secondDialog is null until case 5 has built it, so the close button is a no-op
                // before then and on an already hidden dialog.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                this.fragment.secondDialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.fragment.secondDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    this.fragment.secondDialog.dismiss();
                }
                // The dialog is closed first, so it does not remain on screen behind the store
                // page opened through ACTION_VIEW on the URL.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                this.fragment.startActivity(intent);
                return;
            case 2:
                Intent intent2 = new Intent(this.fragment.getActivity(), CategoryViewActivity.class);
                // The boolean extra lets CategoryViewActivity know it was opened from this
                // fragment.
                intent2.putExtra("onfragment", true);
                this.fragment.startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent(this.fragment.getActivity(), PlaceViewActivity.class);
                // The value "map" tells PlaceViewActivity which entry point opened it;
                // PlaceOpenListener passes "place" for touches on the grid.
                intent3.putExtra("fromwhere", "map");
                this.fragment.startActivity(intent3);
                return;
            case 4:
                // A stored "OneTime" of "0" leads to SetLockAdvancedActivity, and any other stored
                // value leads to PrivateSetLockActivity.
                if (SettingsStore.getString(this.fragment.getActivity(), "OneTime").equals("0")) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), SetLockAdvancedActivity.class));
                    return;
                } else {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), PrivateSetLockActivity.class));
                    return;
                }
            case 5:
                boolean isPackageInstalled = this.fragment.isPackageInstalled("com.whatsapp");
                boolean isPackageInstalled2 = this.fragment.isPackageInstalled("com.whatsapp.w4b");
                boolean isPackageInstalled3 = this.fragment.isPackageInstalled("com.gbwhatsapp");
                // Every branch in which at least one of the three packages is installed ends in
                // checkStorageAccess. Only when none is installed does the code build the prompt
                // below.
                if (isPackageInstalled && isPackageInstalled2 && isPackageInstalled3) {
                    this.fragment.checkStorageAccess();
                } else if (isPackageInstalled) {
                    this.fragment.checkStorageAccess();
                } else if (isPackageInstalled2) {
                    this.fragment.checkStorageAccess();
                } else if (isPackageInstalled3) {
                    this.fragment.checkStorageAccess();
                } else {
                    // A new Dialog replaces the field on each click, so the case 0 and case 1
                    // listeners attached below act on the newest one.
                    this.fragment.secondDialog = new Dialog(this.fragment.getActivity());
                    View inflate = ((LayoutInflater) this.fragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.dailoge_delete, null, false);
                    this.fragment.secondDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                    // The window is made full width and wrap-content in height, and gravity 17
                    // centers it.
                    this.fragment.secondDialog.getWindow().setLayout(-1, -2);
                    WindowUtils.setWindowBackground(this.fragment.secondDialog.getWindow(), 0);
                    this.fragment.secondDialog.getWindow().setGravity(17);
                    this.fragment.secondDialog.setContentView(inflate);
                    Dialog dialog3 = this.fragment.secondDialog;
                    if (dialog3 != null && !dialog3.isShowing()) {
                        this.fragment.secondDialog.show();
                    }
                    // The views are looked up after show(). The close icon gets index 0 (dismiss
                    // only) and the action button gets index 1 (dismiss, then open the store
                    // page).
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.close);
                    TextView textView = (TextView) inflate.findViewById(R.id.btn_delete);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_1);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tv_2);
                    ((LottieAnimationView) inflate.findViewById(R.id.anim)).setAnimation(R.raw.whatsapp);
                    textView2.setText(R.string.txt_whatsapp_not_install);
                    textView3.setText(R.string.txt_whatsapp_text);
                    textView.setText(R.string.txt_install);
                    imageView.setOnClickListener(new OptionClickListener(this.fragment, 0));
                    textView.setOnClickListener(new OptionClickListener(this.fragment, 1));
                    return;
                }
                return;
            case 6:
                // Whatever its value before, the flag is false by the time FavouriteActivity
                // starts.
                if (Utils.isCallRefrshfavouriteItem) {
                    Utils.isCallRefrshfavouriteItem = false;
                }
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), FavouriteActivity.class));
                return;
            case 7:
                // On API 29 and above, access goes through a folder picker. Below that level it
                // goes through the WRITE_EXTERNAL_STORAGE runtime permission.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean isPackageInstalled4 = this.fragment.isPackageInstalled("com.whatsapp");
                    boolean isPackageInstalled5 = this.fragment.isPackageInstalled("com.whatsapp.w4b");
                    boolean isPackageInstalled6 = this.fragment.isPackageInstalled("com.gbwhatsapp");
                    // The main package, alone or with the others, goes to requestFolderAccess.
                    // Only the second package uses businessStatusPath, only the third uses
                    // gbStatusPath, and none installed goes to requestFolderAccess again.
                    if (isPackageInstalled4 && isPackageInstalled5 && isPackageInstalled6) {
                        this.fragment.requestFolderAccess();
                        return;
                    } else if (isPackageInstalled4) {
                        this.fragment.requestFolderAccess();
                        return;
                    } else if (isPackageInstalled5) {
                        // This reads the app's private preferences file, named after its package,
                        // where "whatsappPath" holds a URI string; an absent key gives "".
                        SharedPreferences sharedPreferences = this.fragment.getActivity().getSharedPreferences(this.fragment.getActivity().getPackageName(), 0);
                        String string = sharedPreferences.getString("whatsappPath", "");
                        String str = this.fragment.businessStatusPath;
                        if (string != null) {
                            // Look for a persisted read grant on the status folder
                            List<UriPermission> persistedUriPermissions = this.fragment.getActivity().getContentResolver().getPersistedUriPermissions();
                            boolean treeUriExists = false;
                            // The loop scans every persisted grant for the document URI built from
                            // the external storage authority and businessStatusPath. A grant
                            // counts only if it includes read permission.
                            for (int i = 0; i < persistedUriPermissions.size(); i++) {
                                UriPermission permission = persistedUriPermissions.get(i);
                                if (permission.getUri().equals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str)) && permission.isReadPermission()) {
                                    treeUriExists = true;
                                    break;
                                }
                            }
                            // Two conditions send control here: no matching read grant, and a
                            // saved path. The saved path is parsed into currentUri. Only if
                            // isBusinessFolderGranted is false is currentUri replaced by the
                            // target folder and the picker launched; in both cases the method
                            // returns.
                            if (!treeUriExists && string.length() != 0) {
                                WhatsAppStatusFragment.currentUri = Uri.parse(sharedPreferences.getString("whatsappPath", ""));
                                if (!this.fragment.isBusinessFolderGranted()) {
                                    Intent intent5 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                                    // currentUri is set before launch, so it names the same folder
                                    // that INITIAL_URI asks the picker to open.
                                    WhatsAppStatusFragment.currentUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str);
                                    this.fragment.folderPickerLauncher.launch(intent5.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str)));
                                }
                                return;
                            }
                        }
                        // Control reaches this point in two cases: a matching read grant was
                        // found, or no path was saved. In both, the picker opens at the business
                        // status folder.
                        Intent intent4 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        WhatsAppStatusFragment.currentUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str);
                        this.fragment.folderPickerLauncher.launch(intent4.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str)));
                        return;
                    } else if (isPackageInstalled6) {
                        SharedPreferences sharedPreferences2 = this.fragment.getActivity().getSharedPreferences(this.fragment.getActivity().getPackageName(), 0);
                        String string2 = sharedPreferences2.getString("whatsappPath", "");
                        // The third package follows the same steps as the branch above, but with
                        // gbStatusPath and isGbFolderGranted. It reads the same "whatsappPath"
                        // key.
                        String str2 = this.fragment.gbStatusPath;
                        if (string2 != null) {
                            // Look for a persisted read grant on the status folder
                            List<UriPermission> persistedUriPermissions2 = this.fragment.getActivity().getContentResolver().getPersistedUriPermissions();
                            boolean treeUriExists2 = false;
                            for (int i = 0; i < persistedUriPermissions2.size(); i++) {
                                UriPermission permission = persistedUriPermissions2.get(i);
                                if (permission.getUri().equals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str2)) && permission.isReadPermission()) {
                                    treeUriExists2 = true;
                                    break;
                                }
                            }
                            if (!treeUriExists2 && string2.length() != 0) {
                                WhatsAppStatusFragment.currentUri = Uri.parse(sharedPreferences2.getString("whatsappPath", ""));
                                if (!this.fragment.isGbFolderGranted()) {
                                    Intent intent7 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                                    WhatsAppStatusFragment.currentUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str2);
                                    this.fragment.folderPickerLauncher.launch(intent7.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str2)));
                                }
                                return;
                            }
                        }
                        // Control reaches this point when a read grant matched or no path was
                        // saved. The picker then opens at gbStatusPath.
                        Intent intent6 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        WhatsAppStatusFragment.currentUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str2);
                        this.fragment.folderPickerLauncher.launch(intent6.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", str2)));
                        return;
                    } else {
                        this.fragment.requestFolderAccess();
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(this.fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    this.fragment.permissionDialog.dismiss();
                    this.fragment.openStatuses();
                    return;
                } else {
                    // The request goes through the activity, so its answer arrives in the
                    // activity's permission callback under request code 1010, not in this
                    // listener.
                    ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1010);
                    return;
                }
            default:
                // Any index other than 0 to 7, for example 8 or -1, only closes the permission
                // dialog.
                this.fragment.permissionDialog.dismiss();
                return;
        }
    }

    public OptionClickListener(WhatsAppStatusFragment whatsAppStatusFragment, int i) {
        this.index = i;
        this.fragment = whatsAppStatusFragment;
    }
}
