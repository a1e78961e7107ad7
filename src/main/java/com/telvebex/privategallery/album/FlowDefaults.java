/*
 * Exposes a concurrency constant fixed at 0. Loading the class also calls the flow library's
 * default-concurrency getter and discards what it returns.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.flow.FlowKt;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        FlowKt.getDEFAULT_CONCURRENCY();
    }
}
