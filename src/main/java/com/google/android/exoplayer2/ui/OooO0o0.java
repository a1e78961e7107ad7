/*
 * Turns any of seven StyledPlayerControlViewLayoutManager static methods into a Runnable bound to
 * one manager. Tags 0 through 5 each select one method in the switch below, and every other value
 * runs OooOO0o against the same stored manager.
 */
package com.google.android.exoplayer2.ui;

public final class OooO0o0 implements Runnable {
    public final int OooO0O0;
    public final StyledPlayerControlViewLayoutManager OooO0OO;

    /**
     * The tag is not range-checked, so a value such as 9 or -1 simply falls to the default branch.
     */
    public OooO0o0(StyledPlayerControlViewLayoutManager styledPlayerControlViewLayoutManager, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = styledPlayerControlViewLayoutManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                StyledPlayerControlViewLayoutManager.OooO0o0(this.OooO0OO);
                return;
            case 1:
                StyledPlayerControlViewLayoutManager.OooO00o(this.OooO0OO);
                return;
            case 2:
                StyledPlayerControlViewLayoutManager.OooO0o(this.OooO0OO);
                return;
            case 3:
                StyledPlayerControlViewLayoutManager.OooO0OO(this.OooO0OO);
                return;
            case 4:
                StyledPlayerControlViewLayoutManager.OooOO0(this.OooO0OO);
                return;
            case 5:
                StyledPlayerControlViewLayoutManager.OooO0oo(this.OooO0OO);
                return;
            // Reached for tag 6 and for any value outside 0 to 5.
            default:
                StyledPlayerControlViewLayoutManager.OooOO0o(this.OooO0OO);
                return;
        }
    }
}
