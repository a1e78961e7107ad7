/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.telvebex.privategallery.album;

public abstract class AbstractModel {
}
