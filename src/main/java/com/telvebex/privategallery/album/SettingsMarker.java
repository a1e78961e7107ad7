/*
 * Declares no members, so implementing it adds only a type tag.
 */
package com.telvebex.privategallery.album;

public interface SettingsMarker {
}
