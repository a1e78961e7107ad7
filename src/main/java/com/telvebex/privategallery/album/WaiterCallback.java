/*
 * Single-method callback that receives a WaiterOwner and an int count.
 */
package com.telvebex.privategallery.album;

public interface WaiterCallback {
    void notifyWaiter(WaiterOwner referrer, int bytesIn);
}
