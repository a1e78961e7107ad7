/*
 * Fragment that shows one image in a zoomable PhotoView. onCreate reads the path from the
 * "image_path" argument, onCreateView loads it with Glide, and a tap goes to BackClickListener
 * with code 7.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.constant.MainApp;

public class PreviewImageFragment extends Fragment {

    public PhotoView photoView;
    public String imagePath;
    public boolean isReady = true;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, imagePath stays null and Glide receives a null path.
        if (getArguments() != null) {
            imagePath = getArguments().getString("image_path");
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusImageFragment_onCreate");

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_preview_image, container, false);
        // Logs view creation under a StatusImageFragment event name, as onCreate does.
        MainApp.mFirebaseAnalytics.logEvent("StatusImageFragment_onCreateView", new Bundle());

        photoView = view.findViewById(R.id.photo_view);

        // centerInside scales the image down to fit entirely inside the view without cropping;
        // PhotoView then handles the zoom gestures.
        Glide.with(this)
                .load(imagePath)
                .centerInside()
                .into(photoView);

        photoView.setOnClickListener(new BackClickListener(this, 7));

        return view;
    }

}
