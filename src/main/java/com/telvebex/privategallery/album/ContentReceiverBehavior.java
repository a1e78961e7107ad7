/*
 * Handles content received by a view by passing the ContentInfoCompat to ViewCompat.OooO00o and
 * returning its result unchanged, with no filtering of its own.
 */
package com.telvebex.privategallery.album;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return ViewCompat.OooO00o(contentInfoCompat);
    }
}
