/*
 * Single-method interface that maps one Object argument to an Object result.
 */
package com.telvebex.privategallery.album;

public interface Applier2 {

    Object apply(Object obj);
}
