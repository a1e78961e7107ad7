/*
 * Holds two lists, pending and queued, each created empty with its instance and never replaced.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;

public final class RequestQueues {
    public final ArrayList pending = new ArrayList();
    public final ArrayList queued = new ArrayList();
}
