/*
 * Declares seven no-argument void callbacks that each implementing class must provide.
 */
package com.telvebex.privategallery.album.constant;

public interface FragmentBase {
    void onpin();

    void onsharw();

    void onlock();

    void onmore();

    void oncancel();

    void onDelete();

    void onselectall();
}
