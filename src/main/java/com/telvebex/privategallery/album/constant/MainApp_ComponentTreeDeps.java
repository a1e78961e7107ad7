/*
 * Empty final class with no members; it carries only its type name.
 */
package com.telvebex.privategallery.album.constant;

public final class MainApp_ComponentTreeDeps {
}
