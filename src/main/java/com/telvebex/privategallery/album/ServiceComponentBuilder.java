package com.telvebex.privategallery.album;

/**
 * Interface with no methods, so implementing it requires no code.
 */
public interface ServiceComponentBuilder {

}
