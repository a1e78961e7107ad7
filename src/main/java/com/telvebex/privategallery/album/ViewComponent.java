/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.telvebex.privategallery.album;

public interface ViewComponent {
}
