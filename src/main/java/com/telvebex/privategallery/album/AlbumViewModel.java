/*
 * Empty ViewModel subclass that adds no state or behaviour of its own.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.ViewModel;

public final class AlbumViewModel extends ViewModel {
}
