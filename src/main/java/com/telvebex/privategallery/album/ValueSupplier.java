/*
 * Source of a single value, obtained through a no-argument get call.
 */
package com.telvebex.privategallery.album;

public interface ValueSupplier {
   Object get();


}
