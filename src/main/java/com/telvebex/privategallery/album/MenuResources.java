/*
 * Exposes one menu identifier, assigned in the static initializer rather than inline.
 */
package com.telvebex.privategallery.album;

public abstract class MenuResources {
    public static final int preference_menu;

    static {
        preference_menu = 2131689472;
    }
}
