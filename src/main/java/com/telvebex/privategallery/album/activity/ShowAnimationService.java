/*
 * Declares an accessibility service whose interrupt and event callbacks both have empty bodies, so
 * it does nothing with the events it receives.
 */
package com.telvebex.privategallery.album.activity;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class ShowAnimationService extends AccessibilityService {

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

}
