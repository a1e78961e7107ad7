/*
 * Groups the views of a settings screen under a RelativeLayout root: a back button, a row per
 * setting, four plain switches and two text views. It is built only through its constructor, and
 * getRoot returns the root unchanged.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    public final ImageView btnBack;
    public final RelativeLayout rootView;
    public final LinearLayout rowAbout;
    public final LinearLayout rowAppLock;
    public final LinearLayout rowChangeLang;
    public final LinearLayout rowChangePass;
    public final LinearLayout rowHiddenImg;
    public final LinearLayout rowJunk;
    public final LinearLayout rowPrivate;
    /**
     * A SwitchCompat rather than a row layout like its neighbours, so callers must treat it as a
     * switch.
     */
    public final SwitchCompat rowRate;
    public final LinearLayout rowResetPass;
    public final LinearLayout rowVoiceLock;
    public final SwitchCompat switch0;
    public final SwitchCompat switch1;
    public final SwitchCompat switch2;
    public final SwitchCompat switch3;
    public final TextView txtCP;
    public final TextView tvPrivacy;

    /**
     * Arguments are positional and many share a type, so a swapped order still compiles but binds
     * the wrong view. The tenth argument is the SwitchCompat for rowRate, the eleventh and twelfth
     * feed rowJunk and rowHiddenImg, and then come switch0 to switch3, tvPrivacy and txtCP.
     */
    public SettingsBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, SwitchCompat switchCompat, LinearLayout linearLayout8, LinearLayout linearLayout9, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, SwitchCompat switchCompat5, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.btnBack = imageView;
        this.rowChangePass = linearLayout;
        this.rowResetPass = linearLayout2;
        this.rowChangeLang = linearLayout3;
        this.rowAppLock = linearLayout4;
        this.rowPrivate = linearLayout5;
        this.rowVoiceLock = linearLayout6;
        this.rowAbout = linearLayout7;
        this.rowRate = switchCompat;
        this.rowJunk = linearLayout8;
        this.rowHiddenImg = linearLayout9;
        this.switch0 = switchCompat2;
        this.switch1 = switchCompat3;
        this.switch2 = switchCompat4;
        this.switch3 = switchCompat5;
        this.tvPrivacy = textView;
        this.txtCP = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
