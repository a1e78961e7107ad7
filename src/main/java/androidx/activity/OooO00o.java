/*
 * Runnable that forwards its stored object to one of two static helpers, chosen by the selector
 * int.
 */
package androidx.activity;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final Object OooO0OO;

    public OooO00o(Object obj, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 expects a ReportFullyDrawnExecutorImpl target and any other value expects a
        // ComponentActivity; a mismatched pair throws ClassCastException when run.
        switch (this.OooO0O0) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorImpl.OooO00o((ComponentActivity.ReportFullyDrawnExecutorImpl) this.OooO0OO);
                return;
            default:
                ComponentActivity$onBackPressedDispatcher$2.OooO0O0((ComponentActivity) this.OooO0OO);
                return;
        }
    }
}
