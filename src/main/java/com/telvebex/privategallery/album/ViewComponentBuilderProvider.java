/*
 * Entry point that supplies a FragmentComponentBuilder; ComponentProvider2 reaches it through
 * EntryPoints on the fragment's host.
 */
package com.telvebex.privategallery.album;

public interface ViewComponentBuilderProvider {
    FragmentComponentBuilder fragmentComponentBuilder();
}
