/*
 * Shows a folder's media as RecyclerView grid cells, loading thumbnails with Glide, showing the
 * duration on video cells and showing select ticks while the owning activity is in selection mode.
 * Selection state lives in the activity's selectedItems list, which the constructor replaces with
 * a new empty list. Binding reads that list, and the click listeners receive the adapter, the item
 * and its position. refreshMedia refills the lists in place, and updateSelectionTexts empties the
 * selection and rewrites the two counter texts.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class MediaGridAdapter2 extends RecyclerView.Adapter {
   /**
    * activity and context are both set from the constructor's first two arguments; activity
    * supplies the shared state, and context is used for Glide and drawables.
    */
   public final ShowFolderItemActivity activity;
   public final ShowFolderItemActivity context;
   public List mediaList;
   public Dialog menuDialog;

   /**
    * A copy of the items taken at construction and refilled by refreshMedia; its contents feed the
    * total count text.
    */
   public final ArrayList mediaListCopy;

   /**
    * Returned for every position; onCreateViewHolder inflates raw_item for 0, 1 or 2.
    */
   public int viewType = 1;

   public MediaGridAdapter2(ShowFolderItemActivity showFolderItemActivity, ShowFolderItemActivity showFolderItemActivity2, List list) {
      this.activity = showFolderItemActivity;
      this.context = showFolderItemActivity2;
      this.mediaList = list;
      this.mediaListCopy = new ArrayList(list);
      // Any earlier selection on the activity is dropped whenever a new adapter is built.
      showFolderItemActivity.selectedItems = new ArrayList();
   }

   public final void updateSelectionTexts() {
      ShowFolderItemActivity showFolderItemActivity = this.activity;
      // The selection is emptied before counting, so the first count text is computed from an
      // empty list and the second from mediaListCopy.
      showFolderItemActivity.selectedItems.clear();
      notifyDataSetChanged();
      TextView textView = showFolderItemActivity.binding.txtDate;
      StringBuilder sbM = new StringBuilder();
      CommonHelper.setCountTextList(showFolderItemActivity.selectedItems, sbM, " /", textView);
      TextView textView2 = showFolderItemActivity.binding.txtTime;
      StringBuilder sb = new StringBuilder();
      CommonHelper.setCountTextList(this.mediaListCopy, sb, " ", textView2);
   }

   public final void refreshMedia(List list) {
      List list2 = this.mediaList;
      // Both lists are cleared and refilled in place, so the list object the adapter was built
      // with stays in use.
      list2.clear();
      ArrayList arrayList2 = this.mediaListCopy;
      arrayList2.clear();
      list2.addAll(list);
      arrayList2.addAll(list2);
      // The change is signalled through the activity's adapter field rather than through this
      // instance directly.
      this.activity.adapter.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      List list = this.mediaList;
      if (list != null) {
         return list.size();
      }
      // A null list counts as empty.
      return 0;
   }

   @Override
   public final int getItemViewType(int i) {
      return this.viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      List list = this.mediaList;
      ShowFolderItemActivity activity = this.activity;
      // A null list, or a position past its end, finishes the activity instead of binding the
      // cell.
      if (list != null && i < list.size()) {
         MediaModel mediaModel = (MediaModel) list.get(i);
         MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) viewHolder;
         // Only mime types starting with video/ show the duration bar; a null item, a null type or
         // any other type hides it (GONE).
         if (mediaModel == null || mediaModel.getMimeType() == null) {
            mediaItemViewHolder.durationLayout.setVisibility(8);
         } else {
            String mimeType = mediaModel.getMimeType();
            if (mimeType != null && mimeType.startsWith("video/")) {
               mediaItemViewHolder.durationLayout.setVisibility(0);
               mediaItemViewHolder.durationText.setText(Utils.getDuration(mediaModel.getDuration()));
            } else {
               mediaItemViewHolder.durationLayout.setVisibility(8);
            }
         }
         Context showFolderItemActivity = this.context;
         // The placeholder is resolved from the theme attribute allUnselectSrcIV and shown until
         // Glide finishes loading the item's data URI.
         int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, showFolderItemActivity);
         ((RequestBuilder) Glide.with(showFolderItemActivity).load(mediaModel.getDatauri()).placeholder(resourceFromAttr)).into(mediaItemViewHolder.thumbnailView);
         // contains matches items with MediaModel.equals, which decides which icon is shown.
         if (activity.selectedItems.contains(mediaModel)) {
            mediaItemViewHolder.selectIcon.setImageDrawable(showFolderItemActivity.getDrawable(R.drawable.ic_select_item));
         } else {
            mediaItemViewHolder.selectIcon.setImageDrawable(showFolderItemActivity.getDrawable(R.drawable.ic_unselct));
         }
         // selectionMode is read through activity.adapter.activity, which is the owning activity
         // the adapter holds.
         if (activity.adapter.activity.selectionMode) {
            mediaItemViewHolder.selectLayout.setVisibility(0);
         } else {
            mediaItemViewHolder.selectLayout.setVisibility(8);
         }
         // New listeners are created on every bind so that they capture the current item and
         // position, because recycled holders are reused for other items.
         viewHolder.itemView.setOnLongClickListener(new MediaLongClickListener4(this, mediaModel));
         mediaItemViewHolder.itemView.setOnClickListener(new MediaClickListener3(this, mediaModel, i));
         return;
      }
      activity.finish();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View view;
      // All three view types use the same raw_item layout.
      if (i == 0) {
         view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
      } else if (i == 1) {
         view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
      } else if (i == 2) {
         view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
      } else {
         view = null;
      }
      MediaItemViewHolder mediaItemViewHolder = new MediaItemViewHolder(view);
      // Child views are looked up once here and kept on the holder, so binding does not search the
      // tree again.
      mediaItemViewHolder.selectLayout = (LinearLayout) view.findViewById(R.id.ll_select);
      mediaItemViewHolder.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
      mediaItemViewHolder.durationText = (TextView) view.findViewById(R.id.textViewDuration);
      mediaItemViewHolder.durationLayout = (LinearLayout) view.findViewById(R.id.ll_duration);
      mediaItemViewHolder.thumbnailView = (ImageView) view.findViewById(R.id.imageViewThumbnail);
      return mediaItemViewHolder;
   }
}
