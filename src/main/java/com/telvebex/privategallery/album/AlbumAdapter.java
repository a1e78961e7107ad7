/*
 * Binds a list of Album objects into a RecyclerView using one of four item layouts, picked by the
 * adapter-wide viewType field. Every row shows the album name, its video count and a rounded Glide
 * thumbnail of the last added media path. Grid rows also reflect three kinds of state: a pin flag
 * stored in shared preferences, membership in the static AllFolderFragment.selectedItems, and the
 * fragment's refreshing flag. The helper methods clear that selection state and swap the selection
 * bars held as static views on MainActivity.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final AllFolderFragment albumFragment;
    public final Context context;
    /**
     * The replace methods change this list in place, so any caller holding the same reference sees
     * the new contents.
     */
    public ArrayList albums;
    /**
     * This is the layout code for every row: 0, 1 and 2 pick the grid_3, grid_2 and grid_4 item
     * layouts, and 3 picks the list layout. Holders that already exist keep their layout until the
     * rows are rebound.
     */
    public int viewType = 1;

    public AlbumAdapter(AllFolderFragment albumFragment, Context context, ArrayList albums) {
        this.albumFragment = albumFragment;
        this.context = context;
        this.albums = albums;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType2) {
        View view;
        if (viewType2 == 0) {
            view = WindowUtils.inflate(parent, R.layout.item_folder_video_grid_3, parent, false);
        } else if (viewType2 == 1) {
            view = WindowUtils.inflate(parent, R.layout.item_folder_video_grid_2, parent, false);
        } else if (viewType2 == 2) {
            view = WindowUtils.inflate(parent, R.layout.item_folder_video_grid_4, parent, false);
        } else if (viewType2 != 3) {
            view = null;
        } else {
            View listView = WindowUtils.inflate(parent, R.layout.item_folder_video_list, parent, false);
            // The list holder keeps only the title, count, thumbnail and storage icon, so binding
            // gives list rows no pin or selection state.
            AlbumViewHolder albumViewHolder = new AlbumViewHolder(listView);
            albumViewHolder.titleView = listView.findViewById(R.id.textViewTitle);
            albumViewHolder.subtitleView = listView.findViewById(R.id.textTotal);
            albumViewHolder.thumbnailView = listView.findViewById(R.id.imageViewThumbnail);
            albumViewHolder.iconView = listView.findViewById(R.id.sdcardimg);
            LinearLayout linearLayout = listView.findViewById(R.id.ll_select);
            ImageView imageView = listView.findViewById(R.id.iv_select);
            ImageView moreButton = listView.findViewById(R.id.pinfolder);
            return albumViewHolder;
        }
        AlbumViewHolder2 albumViewHolder2 = new AlbumViewHolder2(view);
        albumViewHolder2.titleView = view.findViewById(R.id.textViewTitle);
        albumViewHolder2.countView = view.findViewById(R.id.textTotal);
        albumViewHolder2.thumbnailView = view.findViewById(R.id.imageViewThumbnail);
        albumViewHolder2.iconView = view.findViewById(R.id.sdcardimg);
        albumViewHolder2.containerLayout = view.findViewById(R.id.ll_select);
        albumViewHolder2.checkView = view.findViewById(R.id.iv_select);
        albumViewHolder2.moreView = view.findViewById(R.id.pinfolder);
        return albumViewHolder2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Album album = (Album) albums.get(position);
        final String lastMediaPath = album.getLastAddedMediaPath();

        // Example: for /storage/emulated/0/DCIM/a.mp4 the parent is /storage/emulated/0/DCIM,
        // which starts with a primary root of /storage/emulated/0, so the flag is true and the
        // icon is hidden.
        String parentPath = new File(lastMediaPath).getParent();
        // The SD card marker is shown only for albums outside the primary external storage
        boolean isPrivateFolder = parentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());

        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder holderList = (AlbumViewHolder) holder;
            holderList.titleView.setText(album.getName());
            String subtitle = String.valueOf(album.getTotalVideos());
            holderList.subtitleView.setText(subtitle);
            String coverUrl = album.getLastAddedMediaPath();
            int placeholderRes = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context);
            Glide.with(context)
                    .load(coverUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)))
                    .placeholder(placeholderRes)
                    .into(holderList.thumbnailView);
            // The listener captures the position and cover path at bind time. List rows register
            // no long-click listener here.
            holderList.thumbnailView.setOnClickListener(new AlbumClickListener2(position, this, album, coverUrl));

            if (!isPrivateFolder) {
                holderList.iconView.setVisibility(View.VISIBLE);
            } else {
                holderList.iconView.setVisibility(View.GONE);
            }
        } else {
            AlbumViewHolder2 holderGrid = (AlbumViewHolder2) holder;
            holderGrid.titleView.setText(album.getName());
            String countText = String.valueOf(album.getTotalVideos());
            holderGrid.countView.setText(countText);
            String coverUrl = album.getLastAddedMediaPath();
            int placeholderRes = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context);
            Glide.with(context).load(coverUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)))
                    .placeholder(placeholderRes)
                    .into(holderGrid.thumbnailView);

            if (!isPrivateFolder) {
                holderGrid.iconView.setVisibility(View.VISIBLE);
            } else {
                holderGrid.iconView.setVisibility(View.GONE);
            }

            String uniqueId = album.getId();

            // Pin state is read from the MessagePinnedStatus file under the key sender_ plus the
            // album id; for example, id 42 reads sender_42. A missing key counts as unpinned and
            // hides the pin icon. This call goes through getActivity, so the fragment has to be
            // attached.
            android.content.SharedPreferences savedPrefs = albumFragment.getActivity().getSharedPreferences("MessagePinnedStatus", Context.MODE_PRIVATE);
            boolean state = savedPrefs.getBoolean("sender_" + uniqueId, false);
            if (state) {
                holderGrid.moreView.setVisibility(View.VISIBLE);
            } else {
                holderGrid.moreView.setVisibility(View.GONE);
            }

            // The check icon is refreshed on every bind from the static collection shared with
            // AllFolderFragment, so the test depends on how Album compares for contains.
            if (AllFolderFragment.selectedItems.contains(album)) {
                holderGrid.checkView.setImageDrawable(context.getDrawable(R.drawable.ic_select_item));
            } else {
                holderGrid.checkView.setImageDrawable(context.getDrawable(R.drawable.ic_unselct));
            }

            // The selection overlay shows only while the refreshing flag is set on the fragment
            // reached through the static folderAdapter. exitSelectionMode clears that flag.
            if (AllFolderFragment.folderAdapter.albumFragment.refreshing) {
                holderGrid.containerLayout.setVisibility(View.VISIBLE);
            } else {
                holderGrid.containerLayout.setVisibility(View.GONE);
            }

            // Grid rows get both a click and a long-click. The long-click handler receives the
            // album itself rather than its position.
            holderGrid.thumbnailView.setOnClickListener(new AlbumClickListener3(position, this, album, coverUrl));
            holderGrid.thumbnailView.setOnLongClickListener(new AlbumLongClickListener(this, album));
        }
    }

    /**
     * Resets the fragment's deleting flag and empties both selection collections, then rebinds
     * every row so the check marks clear. It then writes the empty selected count and the album
     * total to MainActivity's counters; with 12 albums, totalText1 reads "12 ".
     */
    public final void clearSelection() {
        albumFragment.deleting = false;
        AllFolderFragment.selectedItems.clear();
        Selectedfolderitem.folderitem(albumFragment.getActivity(), AllFolderFragment.selectedItems).clear();
        this.notifyDataSetChanged();
        TextView totalTextView = MainActivity.totalText;
        CommonHelper.setCountTextList(AllFolderFragment.selectedItems, new StringBuilder(), " /", totalTextView);
        MainActivity.totalText1.setText(albums.size() + " ");
    }

    /**
     * Refreshes both counters, then shows the selection card and the bottom selection bar while
     * hiding the header and the normal bottom bar. exitSelectionMode performs the opposite swap.
     */
    public final void restoreNormalMode() {
        TextView totalTextView = MainActivity.totalText;
        CommonHelper.setCountTextList(AllFolderFragment.selectedItems, new StringBuilder(), " /", totalTextView);
        MainActivity.totalText1.setText(albums.size() + " ");
        MainActivity.selectCardLayout.setVisibility(View.VISIBLE);
        MainActivity.headerLayout.setVisibility(View.GONE);
        MainActivity.bottomSelectedLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomBarLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the refreshing flag and both selection collections but does not notify the adapter.
     * Rows therefore keep their selection overlay until the caller rebinds them.
     */
    public final void exitSelectionMode() {
        albumFragment.refreshing = false;
        AllFolderFragment.selectedItems.clear();
        Selectedfolderitem.folderitem(albumFragment.getActivity(), AllFolderFragment.selectedItems).clear();
        MainActivity.selectCardLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomSelectedLayout.setVisibility(View.GONE);
        MainActivity.bottomBarLayout.setVisibility(View.VISIBLE);
    }

    public final void replaceAlbums(List newAlbums) {
        // Because the list is cleared first, newAlbums must not be this adapter's own list, or it
        // would be emptied before the copy.
        albums.clear();
        albums.addAll(newAlbums);
        this.notifyDataSetChanged();
    }

    public final void replaceAlbumsAndNotifyLast(ArrayList newAlbums) {
        albums.clear();
        albums.addAll(newAlbums);
        // Only the last position is redrawn. Other rows keep their old binding until a later
        // rebind.
        this.notifyItemChanged(albums.size() - 1);
    }

    @Override
    public final int getItemViewType(int viewType2) {
        return viewType;
    }

    @Override
    public final int getItemCount() {
        return albums.size();
    }
}
