/*
 * Shows gallery shortcut rows and lists, and wires each tap to a shared OptionClickListener chosen
 * by an integer action code. Opening the status viewer depends on storage access. On API 30 and
 * later, a tree URI saved in shared preferences must equal the tree URI of one of three status
 * folders, or the permission dialog is shown instead. Earlier versions open the viewer directly.
 * Folder selection goes through the system document-tree picker, whose result reaches
 * FolderPickResultCallback. The static currentUri is shared by all instances and must be set
 * before each granted-folder check.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.place.CategoryViewActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WhatsAppStatusFragment extends Fragment {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Document IDs on the primary external storage volume. They are combined with the external
     * storage provider authority to build tree and document URIs.
     */
    public final String whatsappStatusPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    public final String businessStatusPath = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    public final String gbStatusPath = "primary:Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RecyclerView statusRecyclerView;
    public ActivityResultLauncher folderPickerLauncher;
    public PlaceAdapter statusAdapter;
    /**
     * Static, so it outlives fragment instances. The three granted-folder checks read it, so it
     * must first be loaded from preferences.
     */
    public static Uri currentUri;
    public LinearLayout favouriteLayout;
    public LinearLayout whatsappLayout;
    public LinearLayout privateLayout;
    public LinearLayout placeView;
    public LinearLayout catView;
    public TextView seeAllView;
    public RecyclerView placeRecyclerView;
    public Dialog permissionDialog;
    public Dialog secondDialog;
    public ImageView mapButton;
    public static HashMap resultCache = new HashMap();
    public static HashMap viewCache = new HashMap();
    public static final HashMap sharedCache = new HashMap();
    public GalleryViewModel viewModel;

    /**
     * Flag 1 is PackageManager.GET_ACTIVITIES. NameNotFoundException means the package is not
     * installed.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void checkStorageAccess() {
        // On API 30 and later, the viewer opens only when the saved URI matches a status folder.
        // Below that, it opens directly and any shown dialog is dismissed.
        if (Build.VERSION.SDK_INT >= 30) {
            SharedPreferences sharedPrefs = getActivity().getSharedPreferences(getActivity().getPackageName(), 0);
            // An empty or missing saved path falls through to showing the permission dialog.
            if (sharedPrefs.getString("whatsappPath", "").length() != 0) {
                currentUri = Uri.parse(sharedPrefs.getString("whatsappPath", ""));
                if (isWhatsappFolderGranted() || isGbFolderGranted() || isBusinessFolderGranted()) {
                    openStatuses();
                    Dialog dialog = permissionDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (permissionDialog != null) {
                    permissionDialog.show();
                }
            } else if (permissionDialog != null) {
                permissionDialog.show();
            }
        } else {
            openStatuses();
            Dialog dialog2 = permissionDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }

    /**
     * True only when the URI exactly equals this folder's tree URI. A URI for a parent or child
     * folder does not match.
     */
    public final boolean isWhatsappFolderGranted() {
        return currentUri != null && currentUri.getPath() != null && !currentUri.getPath().isEmpty() && currentUri.equals(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", whatsappStatusPath));
    }

    public final boolean isGbFolderGranted() {
        return currentUri != null && currentUri.getPath() != null && !currentUri.getPath().isEmpty() && currentUri.equals(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", gbStatusPath));
    }

    public final void openStatuses() {
        startActivity(new Intent(getActivity(), StatusesActivity.class));
    }
    
    public final boolean isBusinessFolderGranted() {
        return currentUri != null && currentUri.getPath() != null && !currentUri.getPath().isEmpty() && currentUri.equals(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", businessStatusPath));
    }

    /**
     * Launches the document-tree picker, opened at the first status folder. The picker is skipped
     * only when no read grant on that folder's document URI is found, a path is saved, and the
     * saved path equals that folder's tree URI.
     */
    public final void requestFolderAccess() {
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences(getActivity().getPackageName(), 0);
        String savedPath = sharedPrefs.getString("whatsappPath", "");
        String defaultPath = whatsappStatusPath;
        if (savedPath == null) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            folderPickerLauncher.launch(intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", defaultPath)));
            return;
        }
        Boolean hasPermission = false;
        // Searches the app's persisted URI grants for read access to the first status folder's
        // document URI.
        Iterator it = getActivity().getContentResolver().getPersistedUriPermissions().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            UriPermission perm = (UriPermission) it.next();
            if (perm.getUri().equals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", defaultPath)) && perm.isReadPermission()) {
                hasPermission = true;
                break;
            }
        }

        if (hasPermission || savedPath.length() == 0) {
            Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            folderPickerLauncher.launch(intent2.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", defaultPath)));
        } else {
            currentUri = Uri.parse(sharedPrefs.getString("whatsappPath", ""));
            if (!isWhatsappFolderGranted()) {
                Intent intent3 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                folderPickerLauncher.launch(intent3.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", defaultPath)));
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.other_fragment, container, false);
        favouriteLayout = (LinearLayout) view.findViewById(R.id.ll_favourite);
        whatsappLayout = (LinearLayout) view.findViewById(R.id.ll_whatsapp);
        privateLayout = (LinearLayout) view.findViewById(R.id.ll_private);
        mapButton = view.findViewById(R.id.mapclick);
        seeAllView = view.findViewById(R.id.seeall);
        catView = view.findViewById(R.id.catview);
        placeView = view.findViewById(R.id.placeview);
        // All rows share one listener class, and the integer code selects which action it runs.
        seeAllView.setOnClickListener(new OptionClickListener(this, 2));
        mapButton.setOnClickListener(new OptionClickListener(this, 3));
        privateLayout.setOnClickListener(new OptionClickListener(this, 4));
        whatsappLayout.setOnClickListener(new OptionClickListener(this, 5));
        favouriteLayout.setOnClickListener(new OptionClickListener(this, 6));
        // Registered each time the view is created. Picker results go to FolderPickResultCallback
        // with code 22.
        folderPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FolderPickResultCallback(this, 22));
        statusRecyclerView = view.findViewById(R.id.recyclerView);
        placeRecyclerView = view.findViewById(R.id.placerecyclerview);
        // Statuses scroll in a single horizontal row, while places use a two-column vertical grid.
        statusRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
        placeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        placeRecyclerView.setOnTouchListener(new PlaceOpenListener(this));

        viewModel = new ViewModelProvider(this).get(GalleryViewModel.class);


        // Builds a full-width, wrap-height dialog, centred by gravity 17 (CENTER), that ignores
        // touches outside it. Its allow and cancel buttons use codes 7 and 8.
        View layoutView = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.dialog_permission_whatsapp, null, false);
        permissionDialog = new Dialog(getActivity());
        permissionDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
        permissionDialog.getWindow().setLayout(-1, -2);
        WindowUtils.setWindowBackground(permissionDialog.getWindow(), 0);
        permissionDialog.getWindow().setGravity(17);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setContentView(layoutView);
        RelativeLayout allowButton = (RelativeLayout) permissionDialog.findViewById(R.id.rl_allow);
        ImageView cancelButton = (ImageView) permissionDialog.findViewById(R.id.img_cancel);
        allowButton.setOnClickListener(new OptionClickListener(this, 7));
        cancelButton.setOnClickListener(new OptionClickListener(this, 8));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Hiding the place section takes priority, so the category section is hidden only when
        // places stay visible. Neither section is made visible again here.
        if (AppSettings.hidePlaceView) {
            placeView.setVisibility(View.GONE);
        } else if (CategoryViewActivity.pendingRefresh) {
            catView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        MediaGettingHelper.mediaLiveDataImage.observe(getViewLifecycleOwner(), new ListObserver(this));
    }
}
