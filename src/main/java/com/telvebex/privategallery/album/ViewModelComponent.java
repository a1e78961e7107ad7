/*
 * Declares no members; ViewModelComponentBuilder.build returns this type.
 */
package com.telvebex.privategallery.album;

public interface ViewModelComponent {}
