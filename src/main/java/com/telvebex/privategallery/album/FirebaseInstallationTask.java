/*
 * Runnable that, when run, passes a FirebaseInstallations instance and a boolean flag to one of
 * two static FirebaseInstallations methods, picked by the kind set at construction.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationTask implements Runnable {
    public final FirebaseInstallations installations;
    public final int kind;
    public final boolean enabled;

    public FirebaseInstallationTask(FirebaseInstallations firebaseInstallations, boolean z, int i) {
        this.kind = i;
        this.installations = firebaseInstallations;
        this.enabled = z;
    }

    @Override
    public final void run() {
        // Any nonzero kind selects OooO0O0; only zero selects OooO0OO.
        if (this.kind != 0) {
            FirebaseInstallations.OooO0O0(this.installations, this.enabled);
        } else {
            FirebaseInstallations.OooO0OO(this.installations, this.enabled);
        }
    }
}
