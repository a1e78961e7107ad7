/*
 * A callback with no arguments or result, run by execute.
 */
package com.telvebex.privategallery.album;

public interface Command {
    void execute();
}
