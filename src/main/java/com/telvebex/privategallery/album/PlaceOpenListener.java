package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.telvebex.privategallery.album.place.PlaceViewActivity;

/**
 * Touch listener that opens the place view. It fires on every touch event, so one gesture with
 * down, move and up events can start the activity more than once.
 */
public final class PlaceOpenListener implements View.OnTouchListener {

    public final WhatsAppStatusFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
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
