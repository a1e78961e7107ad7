package androidx.browser.customtabs;

import android.os.Bundle;

public final class OooO0OO implements Runnable {
    public final int OooO0O0;
    public final EngagementSignalsCallback OooO0OO;
    public final Bundle OooO0o0;
    public final int OooO0Oo;

    /**
     * Argument order differs from field order: the second parameter is the int passed on, and the
     * last one is the selector.
     */
    public OooO0OO(EngagementSignalsCallback engagementSignalsCallback, int i, Bundle bundle, int i2) {
        this.OooO0O0 = i2;
        this.OooO0OO = engagementSignalsCallback;
        this.OooO0Oo = i;
        this.OooO0o0 = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 stood for CustomTabsSession$1's lambda and all others for CustomTabsSession$2's;
        // both pass the int and the bundle to onGreatestScrollPercentageIncreased.
        switch (this.OooO0O0) {
            case 0:
                this.OooO0OO.onGreatestScrollPercentageIncreased(this.OooO0Oo, this.OooO0o0);
                return;
            default:
                this.OooO0OO.onGreatestScrollPercentageIncreased(this.OooO0Oo, this.OooO0o0);
                return;
        }
    }
}
