/*
 * Declares no methods; a class can implement it with no code.
 */
package com.telvebex.privategallery.album;

public interface ViewComponentBuilder {
}
