/*
 * Declares no members, so implementing it adds no methods.
 */
package com.telvebex.privategallery.album;

public interface SearchViewMarker {
}
