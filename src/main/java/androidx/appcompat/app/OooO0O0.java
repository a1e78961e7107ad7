/*
 * Back-invocation callback that hands each onBackInvoked event straight to the wrapped
 * AppCompatDelegateImpl's onBackPressed.
 */
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public final class OooO0O0 implements OnBackInvokedCallback {
    public final AppCompatDelegateImpl OooO00o;

    public OooO0O0(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.OooO00o = appCompatDelegateImpl;
    }

    public final void onBackInvoked() {
        this.OooO00o.onBackPressed();
    }
}
