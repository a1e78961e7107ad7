/*
 * Builder for FragmentComponent: bind the fragment with fragment(), then call build().
 */
package com.telvebex.privategallery.album;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder {
    FragmentComponent build();

    FragmentComponentBuilder fragment(Fragment fragment);
}
