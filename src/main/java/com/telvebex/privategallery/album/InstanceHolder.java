/*
 * Stateless class whose only member is its shared instance.
 */
package com.telvebex.privategallery.album;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
