/*
 * Inflates the show_folder_menu layout and keeps typed references to its root and its five row
 * layouts, so a popup can attach listeners without searching the view tree again. The static
 * inflate method looks up each child by id in a fixed order. It builds the binding only when every
 * lookup succeeds, and getRoot returns the root for display.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderMenuBinding implements ViewBinding {
   public final LinearLayout columnsLayout;
   public final LinearLayout createFolderLayout;
   public final LinearLayout root;
   public final LinearLayout selectLayout;
   public final LinearLayout settingsLayout;
   public final LinearLayout sortByLayout;

   /**
    * Arguments come in the order root, columns, create-folder, select, settings, sort-by, and
    * inflate passes them in that order.
    */
   public FolderMenuBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6) {
      this.root = linearLayout;
      this.columnsLayout = linearLayout2;
      this.createFolderLayout = linearLayout3;
      this.selectLayout = linearLayout4;
      this.settingsLayout = linearLayout5;
      this.sortByLayout = linearLayout6;
   }

   public static FolderMenuBinding inflate(LayoutInflater layoutInflater) {
      // With a null parent the inflated root is not attached anywhere, and the caller decides
      // where it is shown.
      View view = layoutInflater.inflate(R.layout.show_folder_menu, null, false);
      // i always holds the id being looked up at that moment, so the exception below can name the
      // first child that was not found.
      int i = R.id.ll_columns;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_columns);
      if (linearLayout2 != null) {
         i = R.id.ll_createnewfolder;
         LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_createnewfolder);
         if (linearLayout3 != null) {
            i = R.id.ll_select;
            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_select);
            if (linearLayout4 != null) {
               i = R.id.ll_settings;
               LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_settings);
               if (linearLayout5 != null) {
                  i = R.id.ll_sort_by;
                  LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_sort_by);
                  if (linearLayout6 != null) {
                     return new FolderMenuBinding((LinearLayout) view, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6);
                  }
               }
            }
         }
      }
      // Reached when any lookup returns null; for example, if ll_select is missing, i is
      // R.id.ll_select and its resource name goes into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
