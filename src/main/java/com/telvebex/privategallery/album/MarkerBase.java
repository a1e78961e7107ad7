/*
 * Abstract class with no members, so subclasses get only what Object provides.
 */
package com.telvebex.privategallery.album;

public abstract class MarkerBase {
}
