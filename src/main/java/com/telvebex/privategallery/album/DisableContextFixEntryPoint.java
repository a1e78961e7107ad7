/*
 * Entry point exposing a raw Set through getDisableFragmentGetContextFix.
 */
package com.telvebex.privategallery.album;

import java.util.Set;

public interface DisableContextFixEntryPoint {
    Set getDisableFragmentGetContextFix();
}
