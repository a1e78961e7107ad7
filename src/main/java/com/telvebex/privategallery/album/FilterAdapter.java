/*
 * A RecyclerView adapter that shows each AdvancedFilter in the filters list as a rounded thumbnail
 * with its name. A border appears only on the row whose position equals selectedIndex. The
 * filters, activity and selectedIndex fields are public and are never set here, so a caller must
 * fill them before the list is shown or bound. A click on a thumbnail is handed to an
 * ItemClickListener that carries the position, the constant 2 and this adapter.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.model.AdvancedFilter;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {
   public ArrayList filters;
   public ImageEditorActivity activity;
   /**
    * The selected position is held as decimal text and parsed on every bind, so it must hold an
    * integer string; a value such as "abc" or null makes Integer.parseInt throw. A value of "-1"
    * matches no row, so no border is shown.
    */
   public String selectedIndex;
   public ImageEditorActivity editor;

   @Override
   public final int getItemCount() {
      return this.filters.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      FilterViewHolder filterView = (FilterViewHolder)holder;
      // getImgFilterID is boxed to an Integer, so Glide treats it as a resource id to load rather
      // than as a path or URL.
      RequestBuilder loadRequest = Glide.with((Context)this.activity).load(Integer.valueOf(((AdvancedFilter)this.filters.get(position)).getImgFilterID()));
      // The MultiTransformation applies CenterCrop first and then rounds the cropped image's
      // corners with a 20 px radius.
      RequestBuilder requestBuilder = (RequestBuilder)loadRequest.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)));
      requestBuilder.into(filterView.imageView);
      String name = ((AdvancedFilter)this.filters.get(position)).getFilterName();
      filterView.nameView.setText(name);
      int select = Integer.parseInt(this.selectedIndex);
      if (position == select) {
         filterView.border.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE hides the border but keeps its space, so selected and unselected rows stay
         // the same size.
         filterView.border.setVisibility(View.INVISIBLE);
      }

      // A new listener is made on each bind, so it always holds the row's current position even
      // when the holder is reused.
      ItemClickListener itemClick = new ItemClickListener(position, 2, this);
      filterView.imageView.setOnClickListener(itemClick);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
      // parent still supplies layout params.
      View view = LayoutInflater.from((Context)this.activity).inflate(R.layout.adapter_filter, parent, false);
      FilterViewHolder holder = new FilterViewHolder(view);
      holder.border = (RelativeLayout)view.findViewById(R.id.border);
      holder.imageView = (ImageView)view.findViewById(R.id.imgFilter);
      holder.nameView = (TextView)view.findViewById(R.id.txtName);
      return holder;
   }
}
