package com.telvebex.privategallery.album

import androidx.fragment.app.FragmentActivity
import com.telvebex.privategallery.album.constant.MediaGettingHelper
import com.telvebex.privategallery.album.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

/**
 * Scans all gallery models in batches of 100 on the IO dispatcher and, after each batch
 * in which any model reported a change, notifies [owner] on the main dispatcher.
 */
internal suspend fun scanMediaBatches(
    activity: FragmentActivity,
    resultMap: LinkedHashMap<String, MediaModel>,
    owner: MediaScanCallback
) {
    // Fails if the list of all images has not been loaded yet.
    val all = MediaGettingHelper.mAllImageList!!
    all.chunked(100).forEach { batch ->
        var changed = false
        batch.forEach { model ->
            val contentResolver = activity.contentResolver
            // Each model switches to IO on its own, so a batch of 100 makes 100 context switches;
            // changed stays true once any model reports true.
            changed = changed or withContext(Dispatchers.IO) {
                scanModel(contentResolver, model!!, resultMap, activity)
            }
        }
        // Batches without any change never notify the owner, so a scan with no changes gives no
        // callbacks.
        if (changed) {
            withContext(Dispatchers.Main) {
                owner.publishResults()
            }
        }
    }
}
