/*
 * Empty interface: implementing it adds no methods or obligations to a class.
 */
package com.telvebex.privategallery.album;

public interface ViewModelLifecycle {
}
