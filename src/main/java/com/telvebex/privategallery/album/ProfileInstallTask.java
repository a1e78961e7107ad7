/*
 * Defers a profile-installer diagnostics report. The callback, an int code and a payload object
 * are stored at construction, and run passes all three to one of two static ProfileInstaller
 * methods.
 */
package com.telvebex.privategallery.album;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    /**
     * Type 0 routes to OooO00o, and any other value routes to OooO0O0.
     */
    public final int type;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object payload;

    public ProfileInstallTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int type) {
        this.type=type;
        this.callback=diagnosticsCallback;
        this.code=i;
        this.payload=obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ProfileInstaller.OooO00o(this.callback, this.code, this.payload);
                return;
            default:
                ProfileInstaller.OooO0O0(this.callback, this.code, this.payload);
                return;
        }
    }
}
