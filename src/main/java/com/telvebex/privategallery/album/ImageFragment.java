/*
 * Shows one image in a zoomable PhotoView loaded by Glide. The path comes from the "image_path"
 * argument, and an analytics event is logged both at creation and at view creation.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.constant.MainApp;

public class ImageFragment extends Fragment {
    public String imagePath;
    public PhotoView photoView;
    public boolean enabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Must be read here, before onCreateView hands imagePath to Glide; the key must match
            // the one the creator puts into the arguments.
            imagePath = getArguments().getString("image_path");

        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateImageFragment_onCreate");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_preview_image, container, false);
        Bundle params = new Bundle();
        MainApp.mFirebaseAnalytics.logEvent("PrivateImageFragment_onCreateView", params);
        photoView = view.findViewById(R.id.photo_view);
        // centerInside scales the image down to fit the view without cropping, and never enlarges
        // a small one.
        Glide.with(this)
                .load(imagePath)
                .centerInside()
                .into(photoView);

        // Taps on the image go to a BackClickListener with code 6.
        photoView.setOnClickListener(new BackClickListener(this,6));

        return view;
    }
}
