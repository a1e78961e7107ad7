/*
 * Ignores every dialog dismissal, because onDismiss has an empty body.
 */
package com.telvebex.privategallery.album;

import android.content.DialogInterface;

public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
