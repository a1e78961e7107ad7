/*
 * Bridges a Play services Task result to RemoteConfigManager: one instance serves as both the
 * success and the failure listener and forwards to the manager's static handlers.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager configManager;

    public RemoteConfigListener(RemoteConfigManager remoteConfigManager) {
        this.configManager = remoteConfigManager;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        RemoteConfigManager.OooO00o(this.configManager, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The task result must be a Boolean or null, or the cast throws ClassCastException.
        RemoteConfigManager.OooO0O0(this.configManager, (Boolean) obj);
    }
}
