/*
 * Firebase component factory whose index picks which registrar method builds the component when
 * the container asks for it. The payload is cast per index: a Qualified for indexes 0 to 3 and a
 * CrashlyticsRegistrar for every other index, so payload and index must be paired to match at
 * construction.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public final Object payload;
    public final int index;

    public ComponentRegistrarFactory(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The container is passed through unchanged, and nothing is cached here. Each create call
        // returns whatever the selected method builds.
        switch (index) {
            case 0:
                return DefaultHeartBeatController.OooO0OO((Qualified) payload, componentContainer);
            case 1:
                return FirebaseMessagingRegistrar.OooO00o((Qualified) payload, componentContainer);
            case 2:
                return FirebasePerfRegistrar.OooO0O0((Qualified) payload, componentContainer);
            case 3:
                return RemoteConfigRegistrar.OooO00o((Qualified) payload, componentContainer);
            default:
                return CrashlyticsRegistrar.OooO00o((CrashlyticsRegistrar) payload, componentContainer);
        }
    }
}
