/*
 * Runnable that captures an EngagementSignalsCallback, a boolean and a Bundle, and on run passes
 * all three to one of four static helpers in CustomTabsSession$1 or CustomTabsSession$2.
 */
package androidx.browser.customtabs;

import android.os.Bundle;

public final class OooO0O0 implements Runnable {
    public final int OooO0O0;
    public final boolean OooO0Oo;
    public final EngagementSignalsCallback OooO0OO;
    public final Bundle OooO0o0;

    public OooO0O0(EngagementSignalsCallback engagementSignalsCallback, boolean z, Bundle bundle, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = engagementSignalsCallback;
        this.OooO0Oo = z;
        this.OooO0o0 = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 0 and 1 route to CustomTabsSession$1, while 2 and any other value route to
        // CustomTabsSession$2; every call gets the callback, flag and bundle in that order.
        switch (this.OooO0O0) {
            case 0:
                CustomTabsSession$1.OooO0O0(this.OooO0OO, this.OooO0Oo, this.OooO0o0);
                return;
            case 1:
                CustomTabsSession$1.OooO00o(this.OooO0OO, this.OooO0Oo, this.OooO0o0);
                return;
            case 2:
                CustomTabsSession$2.OooO0OO(this.OooO0OO, this.OooO0Oo, this.OooO0o0);
                return;
            default:
                CustomTabsSession$2.OooO0O0(this.OooO0OO, this.OooO0Oo, this.OooO0o0);
                return;
        }
    }
}
