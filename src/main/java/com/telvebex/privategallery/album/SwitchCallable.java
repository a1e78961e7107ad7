package com.telvebex.privategallery.album;

import androidx.work.impl.utils.IdGenerator;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * One class stands in for several callables; kind picks the call and object must have the type
 * that branch casts to, or call() throws ClassCastException.
 */
public final class SwitchCallable implements Callable {
    // selects which call is made on the wrapped object
    public final int kind;
    public final Object object;

    public SwitchCallable(Object obj, int i) {
        this.kind = i;
        this.object = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:

                return ((ConfigStorageClient) this.object).read();
            case 1:

                return CrashlyticsCore.OooO0O0((CrashlyticsCore) this.object);
            case 2:

                return FirebaseInstallations.OooO00o((FirebaseInstallations) this.object);
            case 3:

                return IdGenerator.OooO0O0((IdGenerator) this.object);
            case 4:

                // A null second argument is passed to the parser for every stream wrapped with
                // kind 4.
                return ConfigContainerParser.parse((ByteArrayInputStream) this.object, null);
            case 5:

                return new CallResult((Progress) this.object);
            default:

                // Any kind outside 0 to 5 lands here, so an unexpected kind still needs a
                // RemoteConfigComponent.
                return ((RemoteConfigComponent) this.object).getDefault();
        }
    }
}
