/*
 * Builds one flat list of the media in every given album, keeping the albums' order, by asking
 * MediaGettingHelper for each album id. An empty album list gives an empty result.
 */
package com.telvebex.privategallery.album.constant;

import android.content.Context;

import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class Selectedfolderitem {
    public static ArrayList<MediaModel> folderitem(Context context, List<Album> list) {
        ArrayList<MediaModel> arrayList = new ArrayList<>();
        for (Album next : list) {
            arrayList.addAll(MediaGettingHelper.getMediaFromAlbum(context, next.getId()));
        }
        return arrayList;
    }
}
