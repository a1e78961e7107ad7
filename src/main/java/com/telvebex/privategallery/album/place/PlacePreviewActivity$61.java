/*
 * Same TypeToken capture of List<MediaModel>; onResume uses it to reload the stored media list
 * after an edit.
 */
package com.telvebex.privategallery.album.place;

import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

class PlacePreviewActivity$61 extends TypeToken<List<MediaModel>> {
    public PlacePreviewActivity$61() {}
}
