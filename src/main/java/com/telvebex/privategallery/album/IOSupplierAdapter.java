/*
 * Exposes an Apache Commons IO IOSupplier as a java.util.function.Supplier. Kind 0 hands the
 * wrapped supplier to an IOStream helper, and any other kind hands it to an IOSupplier helper.
 */
package com.telvebex.privategallery.album;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOStream;
import org.apache.commons.io.function.IOSupplier;

public final class IOSupplierAdapter implements Supplier {
    // Selects which of the bundled supplier bodies get() runs.
    public final int kind;
    public final IOSupplier supplier;

    public IOSupplierAdapter(IOSupplier supplier, int i) {
        this.kind = i;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return IOStream.OooOoO(this.supplier);
            default:
                return IOSupplier.OooOOO0(this.supplier);
        }
    }
}
