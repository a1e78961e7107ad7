/*
 * Adds getType to Kotlin's KDeclarationContainer, so implementers also report a Java Class.
 */
package com.telvebex.privategallery.album;

import kotlin.reflect.KDeclarationContainer;

public interface ClassHolder extends KDeclarationContainer {

    Class getType();
}
