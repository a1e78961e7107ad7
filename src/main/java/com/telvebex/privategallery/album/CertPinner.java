/*
 * Holds a set of certificate pins plus an optional chain cleaner, and compares and hashes
 * instances by both values. DEFAULT has an empty pin set and no cleaner. check requires a non-null
 * hostname and returns without effect when the pin set is empty.
 */
package com.telvebex.privategallery.album;

import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class CertPinner {
    public static final CertPinner DEFAULT;

    public final Set pins;
    public final CertificateChainCleaner mapBuilder;

    public CertPinner(Set set, CertificateChainCleaner mapBuilder) {
        this.pins = set;
        this.mapBuilder = mapBuilder;
    }

    public final void check(String str, Supplier supplier) {
        Intrinsics.checkNotNullParameter(str, "hostname");
        Iterator it = this.pins.iterator();
        if (it.hasNext()) {
            // any stored pin fails the cast to the pin type
            it.next().getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CertPinner) {
            CertPinner certPinner = (CertPinner) obj;
            // areEqual compares null-safely, so two instances with null cleaners and equal pin
            // sets count as equal.
            if (Intrinsics.areEqual(certPinner.pins, this.pins) && Intrinsics.areEqual(certPinner.mapBuilder, this.mapBuilder)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with 1517 before multiplying by 41, then adds the cleaner hash, or 0 when
        // it is null; DEFAULT gives (0 + 1517) * 41 = 62197.
        int hashCode = (this.pins.hashCode() + 1517) * 41;
        CertificateChainCleaner mapBuilder = this.mapBuilder;
        return hashCode + (mapBuilder != null ? mapBuilder.hashCode() : 0);
    }

    static {
        ArrayList arrayList = new ArrayList();
        DEFAULT = new CertPinner(CollectionsKt.toSet(arrayList), null);
    }
}
