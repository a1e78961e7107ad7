/*
 * Captures List<MediaModel> at runtime so Gson can rebuild the saved media list with its element
 * type.
 */
package com.telvebex.privategallery.album.place;

import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

class MediaListTypeToken extends TypeToken<List<MediaModel>> {
    public MediaListTypeToken() {
    }
}
