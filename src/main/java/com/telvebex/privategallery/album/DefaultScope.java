/*
 * Thin ScopeBase subclass; DEFAULT is a shared instance built from ScopeOwner.DEFAULT and 0.
 */
package com.telvebex.privategallery.album;

public final class DefaultScope extends ScopeBase {
    public static final DefaultScope DEFAULT = new DefaultScope(ScopeOwner.DEFAULT, 0);

    public DefaultScope(ScopeOwner scopeOwner, int i) {
        super(scopeOwner, i);
    }
}
