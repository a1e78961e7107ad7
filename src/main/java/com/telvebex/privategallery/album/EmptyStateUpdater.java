/*
 * Switches an AppSettings screen between its empty-state view and its list. Kind 0 only schedules
 * a follow-up 100 ms later. Any other kind filters the shared view cache and shows the empty view
 * when nothing is left, otherwise the list.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.view.View;

import java.util.HashMap;

public final class EmptyStateUpdater implements Runnable {
    public final int kind;
    public final AppSettings owner;

    public EmptyStateUpdater(AppSettings owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // new Handler() binds to the calling thread's Looper, so this kind must run on a
                // thread that has one.
                new Handler().postDelayed(new DelayedRunnable2(this), 100L);
                return;
            default:
                HashMap map = WhatsAppStatusFragment.viewCache;
                if (owner.filter(map).size() == 0) {
                    owner.emptyView.setVisibility(View.VISIBLE);
                    // The static flag is only ever set to true in this class and is never cleared
                    // here.
                    AppSettings.hidePlaceView = true;
                    owner.listView.setVisibility(View.GONE);
                } else {
                    owner.emptyView.setVisibility(View.GONE);
                    owner.listView.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
