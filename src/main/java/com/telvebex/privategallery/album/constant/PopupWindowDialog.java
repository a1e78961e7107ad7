/*
 * Shows a focused, dimmed popup beside an anchor view as soon as it is constructed. The listener
 * supplies the binding whose root becomes the popup content. It gets the binding and the
 * PopupWindow back only after the popup is on screen, so its setup runs against a visible window.
 */
package com.telvebex.privategallery.album.constant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

public class PopupWindowDialog<B extends ViewBinding> {

    private PopupWindow dialog;
    private OnCustomPopupWindowListener<B> onCustomPopupWindowListener;
    private Context context;
    private View imageView;
    private B binding;

    /**
     * Constructing the object shows the popup at once; there is no separate show call.
     */
    public PopupWindowDialog(View imageView, Context context, OnCustomPopupWindowListener<B> onCustomPopupWindowListener) {
        this.imageView=imageView;
        this.context=context;
        this.onCustomPopupWindowListener=onCustomPopupWindowListener;
        init();
    }
    private void init() {
        this.binding=onCustomPopupWindowListener.getBinding();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = binding.getRoot();
        dialog = new PopupWindow(context);
        dialog.setContentView(view);
        dialog.setFocusable(true);
        dialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Measuring with UNSPECIFIED specs gives the content's natural height, which becomes the
        // popup height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = view.getMeasuredHeight();
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        dialog.setHeight(popupHeight);
        dialog.setElevation(3f);

        int[] imageViewLocation = new int[2];
        imageView.getLocationInWindow(imageViewLocation);
        int imageViewY = imageViewLocation[1];

        // Open above the anchor when it sits in the lower third of the screen
        if (imageViewY > screenHeight * 2 / 3) {
            // With a 2400-pixel screen the threshold is 1600 (2400 * 2 is taken before dividing by
            // 3), so an anchor at y 1700 opens 900 pixels up, and one at y 500 opens below it,
            // shifted 100 pixels right.
            dialog.showAsDropDown(imageView, 0, -900);
        } else {
            dialog.showAsDropDown(imageView, 100, 0);
        }
        // Read only after showAsDropDown, once the content is attached; the code treats the
        // grandparent as the view added to the window manager.
        View container = (View) dialog.getContentView().getParent().getParent();

        onCustomPopupWindowListener.onDialogBind(binding,dialog);

        // Adding FLAG_DIM_BEHIND with dimAmount 0.3 to the container's window params and
        // re-applying them dims what lies behind the popup.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.3f;
        wm.updateViewLayout(container, layoutParams);
    }


}
