package com.telvebex.privategallery.album

import android.content.ContentResolver
import android.media.ExifInterface
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.telvebex.privategallery.album.constant.MediaGettingHelper
import com.telvebex.privategallery.album.model.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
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

/** Told on the main dispatcher after a batch added at least one place. */
fun interface MediaScanCallback {
    fun publishResults()
}

/**
 * Reads the model's GPS position from its EXIF data and names the place with LocalityLookup. The
 * first model of a newly named place becomes that place's entry in [resultMap]; true only then.
 */
private suspend fun scanModel(
    contentResolver: ContentResolver,
    model: MediaModel,
    resultMap: LinkedHashMap<String, MediaModel>,
    activity: FragmentActivity
): Boolean {
    val latLong = FloatArray(2)
    val uri = if (model.datauri != null) Uri.parse(model.datauri) else Uri.fromFile(File(model.filePath))
    // Models without a readable position are skipped.
    val located = try {
        contentResolver.openInputStream(uri)?.use { ExifInterface(it).getLatLong(latLong) } ?: false
    } catch (e: Exception) {
        false
    }
    if (!located) return false
    model.latitude = latLong[0].toDouble()
    model.longitude = latLong[1].toDouble()
    @Suppress("UNCHECKED_CAST")
    val place = withContext(Dispatchers.IO, LocalityLookup(activity, model.latitude, model.longitude, null)
        as suspend CoroutineScope.() -> String?) ?: return false
    if (resultMap.containsKey(place)) return false
    resultMap[place] = model
    return true
}
