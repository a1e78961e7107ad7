/*
 * Gson TypeToken subclass that captures List<MediaModel>; onCreate passes its type to fromJson to
 * rebuild the stored media list.
 */
package com.telvebex.privategallery.album.place;

import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

class PlacePreviewActivity$1 extends TypeToken<List<MediaModel>> {
    public PlacePreviewActivity$1() {}
}
