/*
 * Marks a PIN slot as filled: selecting it fades the image in from 20% to full opacity over 200
 * ms, while deselecting only updates the selected state with no animation.
 */
package com.telvebex.privategallery.album.mangePinLock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdvancedPinImageView extends ImageView {
    public AdvancedPinImageView(Context context) {
        super(context);
    }

    public AdvancedPinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedPinImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) {
            ObjectAnimator selectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.2F, 0.4F, 0.8F, 1.0F);
            selectAnimator.setDuration(200L);
            selectAnimator.start();
        }
    }
}
