package com.telvebex.privategallery.album;

/**
 * Empty abstract class that declares no fields or methods of its own.
 */
public abstract class ListBase {

}
