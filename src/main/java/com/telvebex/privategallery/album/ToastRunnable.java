/*
 * When run, shows a toast with a custom layout, built from the stored activity, message, gravity,
 * vertical offset and duration. It inflates views and creates a Toast, so it has to run on a
 * thread with a Looper, such as the UI thread.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class ToastRunnable implements Runnable {
    public final FragmentActivity activity;
    public final String message;
    public final int gravity;
    public final int yOffset;
    public final int duration;

    public ToastRunnable(FragmentActivity activity, String message, int gravity, int yOffset, int duration) {
        this.activity = activity;
        this.message = message;
        this.gravity = gravity;
        this.yOffset = yOffset;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String message = this.message;
        // If the activity has a custom_toast_layout view, inflate attaches to it and returns that
        // parent, so tvToast is searched inside it. If there is none, the parent is null and the
        // freshly inflated layout is returned instead.
        View toastView = activity.getLayoutInflater().inflate(R.layout.layout_custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
        ((TextView) toastView.findViewById(R.id.tvToast)).setText(message);
        Toast toast = new Toast(activity);
        // The horizontal offset is fixed at 0; only the vertical offset comes from the caller.
        toast.setGravity(this.gravity, 0, this.yOffset);
        // duration is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(this.duration);
        toast.setView(toastView);
        toast.show();
    }
}
