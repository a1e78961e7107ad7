package com.telvebex.privategallery.album;

/**
 * Three states, so an explicit ENABLED or DISABLED can be told apart from AUTOMATIC.
 */
public enum ToggleState {
    AUTOMATIC,
    ENABLED,
    DISABLED
}
