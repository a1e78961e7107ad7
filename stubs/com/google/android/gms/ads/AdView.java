// Stand-in for Google Mobile Ads (not served here): ads never load, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** The banner view; all behaviour is in BaseAdView. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
