/*
 * A ViewModel holding one untyped MutableLiveData that observers share.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
