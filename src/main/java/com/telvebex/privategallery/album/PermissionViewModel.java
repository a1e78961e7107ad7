package com.telvebex.privategallery.album;

import androidx.lifecycle.ViewModel;

/**
 * View model registered in the call screen's view-model map next to
 * CallNotificationFragmentViewModel; it holds no state of its own.
 */
public final class PermissionViewModel extends ViewModel {
}
