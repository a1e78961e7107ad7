/*
 * Routes a callback value to one of four static FragmentManager methods, chosen by the type given
 * at construction. Type 0 takes a Configuration, 1 an Integer, 2 multi-window mode info, and any
 * other value picture-in-picture mode info. The raw Object is cast, so a value of the wrong kind
 * for the type throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentLifecycleConsumer implements Consumer {
    /**
     * Fixed per instance, so each registered consumer handles exactly one kind of event.
     */
    public final int type;
    public final FragmentManager fragmentManager;

    public FragmentLifecycleConsumer(FragmentManager manager, int i2) {
        this.type = i2;
        this.fragmentManager = manager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                FragmentManager.OooO0o(this.fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.OooO00o(this.fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.OooO0o0(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.OooO0Oo(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
