/*
 * One click listener type routes clicks to four StyledPlayerControlView handlers, chosen by the
 * tag given at construction. Each handler receives the held object, cast to its owner type, along
 * with the clicked view. Tags 0, 1 and 2 go to the audio track adapter, the settings view holder
 * and the text track adapter, and any other value goes to the layout manager.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

public final class OooO0O0 implements View.OnClickListener {
    public final int OooO0O0;
    public final Object OooO0OO;

    /**
     * The object must match the type that the tag's branch casts to, or onClick throws
     * ClassCastException.
     */
    public OooO0O0(Object obj, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.OooO0O0) {
            case 0:
                StyledPlayerControlView.AudioTrackSelectionAdapter.OooO0O0((StyledPlayerControlView.AudioTrackSelectionAdapter) this.OooO0OO, view);
                return;
            case 1:
                StyledPlayerControlView.SettingViewHolder.OooO00o((StyledPlayerControlView.SettingViewHolder) this.OooO0OO, view);
                return;
            case 2:
                StyledPlayerControlView.TextTrackSelectionAdapter.OooO0O0((StyledPlayerControlView.TextTrackSelectionAdapter) this.OooO0OO, view);
                return;
            default:
                StyledPlayerControlViewLayoutManager.OooO((StyledPlayerControlViewLayoutManager) this.OooO0OO, view);
                return;
        }
    }
}
