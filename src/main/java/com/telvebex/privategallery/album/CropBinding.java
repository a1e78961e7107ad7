/*
 * Binds the crop screen layout. It has a LinearLayout root that holds a CropImageView, image
 * buttons (back, done and rotate left and right, going by their ids) and rows of option controls,
 * each made of a LinearLayout with its own ImageView and TextView. inflate creates the layout and
 * passes it to bind. bind first checks that all thirty-two child ids are present, and only then
 * looks each one up again and casts it into the matching constructor slot. The object keeps no
 * state beyond these final references.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropBinding implements ViewBinding {
    /**
     * The CropImageView found at R.id.mCropView.
     */
    public final CropImageView cropView;
    /**
     * Bound to R.id.back.
     */
    public final ImageView imageSlot1;
    /**
     * imageSlot10 to imageSlot13 are declared before imageSlot2, so field order is not slot order;
     * they hold ivCustom, ivFitImage, ivFree and ivFreebutton11.
     */
    public final ImageView imageSlot10;
    public final ImageView imageSlot11;
    public final ImageView imageSlot12;
    public final ImageView imageSlot13;
    /**
     * Bound to R.id.buttonDone; imageSlot3 and imageSlot4 take buttonRotateLeft and
     * buttonRotateRight.
     */
    public final ImageView imageSlot2;
    public final ImageView imageSlot3;
    public final ImageView imageSlot4;
    /**
     * imageSlot5 to imageSlot9 follow the iv ids in order: iv169, iv34, iv43, iv916 and ivCircle.
     */
    public final ImageView imageSlot5;
    public final ImageView imageSlot6;
    public final ImageView imageSlot7;
    public final ImageView imageSlot8;
    public final ImageView imageSlot9;
    /**
     * layoutSlot1 to layoutSlot9 hold button16_9, button1_1, button3_4, button4_3, button9_16,
     * buttonCircle, buttonCustom, buttonFitImage and buttonFree, in that order.
     */
    public final LinearLayout layoutSlot1;
    public final LinearLayout layoutSlot2;
    public final LinearLayout layoutSlot3;
    public final LinearLayout layoutSlot4;
    public final LinearLayout layoutSlot5;
    public final LinearLayout layoutSlot6;
    public final LinearLayout layoutSlot7;
    public final LinearLayout layoutSlot8;
    public final LinearLayout layoutSlot9;
    /**
     * The inflated view itself, cast to LinearLayout in bind.
     */
    public final LinearLayout rootLayout;
    /**
     * textSlot1 to textSlot9 hold tv169, tv34, tv43, tv916, tvCircle, tvCustom, tvFitImage, tvFree
     * and tvFreebutton11, in that order.
     */
    public final TextView textSlot1;
    public final TextView textSlot2;
    public final TextView textSlot3;
    public final TextView textSlot4;
    public final TextView textSlot5;
    public final TextView textSlot6;
    public final TextView textSlot7;
    public final TextView textSlot8;
    public final TextView textSlot9;

    /**
     * Stores each argument in the field of the same name. bind supplies them by position, so
     * reordering these parameters also means reordering bind's argument list, or views of the same
     * type land in the wrong fields.
     */
    public CropBinding(
            LinearLayout rootLayout,
            ImageView imageSlot1,
            LinearLayout layoutSlot1,
            LinearLayout layoutSlot2,
            LinearLayout layoutSlot3,
            LinearLayout layoutSlot4,
            LinearLayout layoutSlot5,
            LinearLayout layoutSlot6,
            LinearLayout layoutSlot7,
            ImageView imageSlot2,
            LinearLayout layoutSlot8,
            LinearLayout layoutSlot9,
            ImageView imageSlot3,
            ImageView imageSlot4,
            ImageView imageSlot5,
            ImageView imageSlot6,
            ImageView imageSlot7,
            ImageView imageSlot8,
            ImageView imageSlot9,
            ImageView imageSlot10,
            ImageView imageSlot11,
            ImageView imageSlot12,
            ImageView imageSlot13,
            CropImageView cropView,
            TextView textSlot1,
            TextView textSlot2,
            TextView textSlot3,
            TextView textSlot4,
            TextView textSlot5,
            TextView textSlot6,
            TextView textSlot7,
            TextView textSlot8,
            TextView textSlot9) {
        this.rootLayout = rootLayout;
        this.imageSlot1 = imageSlot1;
        this.layoutSlot1 = layoutSlot1;
        this.layoutSlot2 = layoutSlot2;
        this.layoutSlot3 = layoutSlot3;
        this.layoutSlot4 = layoutSlot4;
        this.layoutSlot5 = layoutSlot5;
        this.layoutSlot6 = layoutSlot6;
        this.layoutSlot7 = layoutSlot7;
        this.imageSlot2 = imageSlot2;
        this.layoutSlot8 = layoutSlot8;
        this.layoutSlot9 = layoutSlot9;
        this.imageSlot3 = imageSlot3;
        this.imageSlot4 = imageSlot4;
        this.imageSlot5 = imageSlot5;
        this.imageSlot6 = imageSlot6;
        this.imageSlot7 = imageSlot7;
        this.imageSlot8 = imageSlot8;
        this.imageSlot9 = imageSlot9;
        this.imageSlot10 = imageSlot10;
        this.imageSlot11 = imageSlot11;
        this.imageSlot12 = imageSlot12;
        this.imageSlot13 = imageSlot13;
        this.cropView = cropView;
        this.textSlot1 = textSlot1;
        this.textSlot2 = textSlot2;
        this.textSlot3 = textSlot3;
        this.textSlot4 = textSlot4;
        this.textSlot5 = textSlot5;
        this.textSlot6 = textSlot6;
        this.textSlot7 = textSlot7;
        this.textSlot8 = textSlot8;
        this.textSlot9 = textSlot9;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout that bind received as the inflated view.
        return rootLayout;
    }

    /**
     * Inflates R.layout.activity_crop without a parent; the ids are the callers' names, in the
     * constructor's (alphabetical) order.
     */
    public static CropBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the result is the layout's own root view, and
        // that root gets no layout params from a parent.
        return bind(inflater.inflate(R.layout.activity_crop, null, false));
    }

    // The first missing view is reported by its resource name.
    public static CropBinding bind(View view) {
        // This array drives only the existence check, and the lookups below use the ids directly.
        // An id added to the constructor call must therefore be added here too, or its absence
        // shows up later as a null field instead of this exception.
        int[] ids = {R.id.back, R.id.button16_9, R.id.button1_1, R.id.button3_4, R.id.button4_3, R.id.button9_16, R.id.buttonCircle, R.id.buttonCustom, R.id.buttonDone, R.id.buttonFitImage, R.id.buttonFree, R.id.buttonRotateLeft, R.id.buttonRotateRight, R.id.iv169, R.id.iv34, R.id.iv43, R.id.iv916, R.id.ivCircle, R.id.ivCustom, R.id.ivFitImage, R.id.ivFree, R.id.ivFreebutton11, R.id.mCropView, R.id.tv169, R.id.tv34, R.id.tv43, R.id.tv916, R.id.tvCircle, R.id.tvCustom, R.id.tvFitImage, R.id.tvFree, R.id.tvFreebutton11};
        for (int id : ids) {
            // findChildViewById returns null when no descendant carries the id, so binding stops
            // at the first absent view, before any cast runs.
            if (ViewBindings.findChildViewById(view, id) == null) {
                // getResourceName turns the int id into its full package:type/entry name, for
                // example ending in id/mCropView when the crop view is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Every id passed the check above, so these lookups do not return null. A view of the
        // wrong class still fails with ClassCastException, and so does a root that is not a
        // LinearLayout.
        return new CropBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.back),
                (LinearLayout) view.findViewById(R.id.button16_9),
                (LinearLayout) view.findViewById(R.id.button1_1),
                (LinearLayout) view.findViewById(R.id.button3_4),
                (LinearLayout) view.findViewById(R.id.button4_3),
                (LinearLayout) view.findViewById(R.id.button9_16),
                (LinearLayout) view.findViewById(R.id.buttonCircle),
                (LinearLayout) view.findViewById(R.id.buttonCustom),
                (ImageView) view.findViewById(R.id.buttonDone),
                (LinearLayout) view.findViewById(R.id.buttonFitImage),
                (LinearLayout) view.findViewById(R.id.buttonFree),
                (ImageView) view.findViewById(R.id.buttonRotateLeft),
                (ImageView) view.findViewById(R.id.buttonRotateRight),
                (ImageView) view.findViewById(R.id.iv169),
                (ImageView) view.findViewById(R.id.iv34),
                (ImageView) view.findViewById(R.id.iv43),
                (ImageView) view.findViewById(R.id.iv916),
                (ImageView) view.findViewById(R.id.ivCircle),
                (ImageView) view.findViewById(R.id.ivCustom),
                (ImageView) view.findViewById(R.id.ivFitImage),
                (ImageView) view.findViewById(R.id.ivFree),
                (ImageView) view.findViewById(R.id.ivFreebutton11),
                (CropImageView) view.findViewById(R.id.mCropView),
                (TextView) view.findViewById(R.id.tv169),
                (TextView) view.findViewById(R.id.tv34),
                (TextView) view.findViewById(R.id.tv43),
                (TextView) view.findViewById(R.id.tv916),
                (TextView) view.findViewById(R.id.tvCircle),
                (TextView) view.findViewById(R.id.tvCustom),
                (TextView) view.findViewById(R.id.tvFitImage),
                (TextView) view.findViewById(R.id.tvFree),
                (TextView) view.findViewById(R.id.tvFreebutton11));
    }
}
