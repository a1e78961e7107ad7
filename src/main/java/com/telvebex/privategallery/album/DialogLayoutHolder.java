/*
 * Binds the show_folder_item_info layout: inflate builds the view tree and bind looks up its five
 * text views, returning a holder whose getRoot is the top LinearLayout. Lookups run in a fixed
 * order and stop at the first missing view, whose resource name goes into a NullPointerException,
 * so a layout change that drops or renames one of these ids fails at bind time rather than later.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutHolder implements ViewBinding {
    public final TextView pathText;
    public final TextView sizeText;
    public final TextView okText;
    public final TextView totalText;
    public final TextView itemSelectedText;
    public final LinearLayout rootLayout;

    public DialogLayoutHolder(LinearLayout linearLayout, TextView textViewItemSelected, TextView textViewPath, TextView textViewSize, TextView textViewTotal, TextView textViewOk) {
        this.rootLayout = linearLayout;
        this.itemSelectedText = textViewItemSelected;
        this.pathText = textViewPath;
        this.sizeText = textViewSize;
        this.totalText = textViewTotal;
        this.okText = textViewOk;
    }


    /**
     * Inflated with no parent and attachToRoot false, so the caller decides where the root goes,
     * and layout parameters on the XML root are not applied.
     */
    public static DialogLayoutHolder inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.show_folder_item_info, (ViewGroup) null, false);
        return bind(inflate);
    }


    private static DialogLayoutHolder bind(View view) {
        // Remembers which view was being looked up, for the error message
        int id = R.id.tv_item_selected;
        TextView textViewItemSelected = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_selected);
        if (textViewItemSelected != null) {
            id = R.id.tv_path;
            TextView textViewPath = (TextView) ViewBindings.findChildViewById(view, R.id.tv_path);
            if (textViewPath != null) {
                id = R.id.tv_size;
                TextView textViewSize = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size);
                if (textViewSize != null) {
                    id = R.id.tv_total;
                    TextView textViewTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                    if (textViewTotal != null) {
                        id = R.id.txtOk;
                        TextView textViewOk = (TextView) ViewBindings.findChildViewById(view, R.id.txtOk);
                        if (textViewOk != null) {
                            // The root view itself is cast to LinearLayout, so the layout's top
                            // element must be one.
                            return new DialogLayoutHolder((LinearLayout) view, textViewItemSelected, textViewPath, textViewSize, textViewTotal, textViewOk);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
