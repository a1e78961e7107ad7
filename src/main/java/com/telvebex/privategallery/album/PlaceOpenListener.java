package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.telvebex.privategallery.album.place.PlaceViewActivity;

/**
 * Touch listener that opens the place view when a touch on the place grid ends, once per gesture.
 */
public final class PlaceOpenListener implements View.OnTouchListener {

    public final WhatsAppStatusFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        Intent intent = new Intent(this.fragment.getActivity(), PlaceViewActivity.class);
        intent.putExtra("fromwhere", "place");
        this.fragment.startActivity(intent);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    public PlaceOpenListener(WhatsAppStatusFragment whatsAppStatusFragment) {
        this.fragment = whatsAppStatusFragment;
    }
}
