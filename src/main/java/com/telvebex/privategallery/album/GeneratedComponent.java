/*
 * Declares an empty interface with no members for classes to implement.
 */
package com.telvebex.privategallery.album;

public interface GeneratedComponent {
}
