/*
 * Supplies the outline Android uses to shadow and clip a CircleImageView, reading its shape from
 * the image view given at construction rather than from the view passed in.
 */
package com.telvebex.privategallery.album;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {

    public final CircleImageView circleImage;

    public CircleOutlineProvider(CircleImageView circle) {
        circleImage = circle;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        CircleImageView view2 = circleImage;
        // When OooOo0 is set, the outline comes from the view's background; otherwise it is a
        // rounded rectangle.
        if (view2.OooOo0) {
            BACKGROUND.getOutline(view, outline);
        } else {
            Rect rect = new Rect();
            // roundOut expands the float bounds to the smallest enclosing integer Rect, so 10.2 to
            // 89.6 becomes 10 to 90.
            view2.OooO0OO.roundOut(rect);
            // A radius of half the width makes a square rect a full circle: width 80 gives radius
            // 40.
            outline.setRoundRect(rect, rect.width() / 2.0f);
        }
    }
}
