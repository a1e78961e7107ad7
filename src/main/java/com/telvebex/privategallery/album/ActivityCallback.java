/*
 * Adapts a FragmentActivity to an androidx Consumer, sending each accepted value to one of two
 * static FragmentActivity methods, chosen by the kind fixed at construction.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityCallback implements Consumer {
    public final FragmentActivity activity;
    public final int kind;

    public ActivityCallback(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Any nonzero kind takes the Intent branch. The value must match that branch's cast, or
        // accept throws ClassCastException.
        if (this.kind != 0) {
            FragmentActivity.OooOO0(this.activity, (Intent) obj);
        } else {
            FragmentActivity.OooO0oo(this.activity, (Configuration) obj);
        }
    }
}
