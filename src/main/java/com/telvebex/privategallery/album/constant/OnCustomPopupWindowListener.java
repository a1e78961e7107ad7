/*
 * Supplies a view binding and configures the popup once it is shown.
 */
package com.telvebex.privategallery.album.constant;

import android.widget.PopupWindow;

public interface OnCustomPopupWindowListener<B> {
    B getBinding();

    void onDialogBind(B binding, PopupWindow popupWindow);
}
