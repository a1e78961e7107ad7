/*
 * Runnable over a TooltipCompatHandler whose selector picks the action: 0 passes the handler to
 * the static helper OooO00o, and any other value calls hide() on it.
 */
package androidx.appcompat.widget;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final TooltipCompatHandler OooO0OO;

    public OooO00o(TooltipCompatHandler tooltipCompatHandler, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = tooltipCompatHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                TooltipCompatHandler.OooO00o(this.OooO0OO);
                return;
            default:
                this.OooO0OO.hide();
                return;
        }
    }
}
