/*
 * Drawer listener that keeps every SimpleDrawerListener callback at the base class's empty
 * behaviour.
 */
package com.telvebex.privategallery.album;

import androidx.drawerlayout.widget.DrawerLayout;

public final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {}
