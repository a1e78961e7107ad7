/*
 * Carries a single mutable CreationExtras reference and has no behaviour of its own.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleHolder {
    public CreationExtras extras;
}
