package com.telvebex.privategallery.album

import android.app.ProgressDialog
import android.app.job.JobParameters
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.work.ListenableWorker
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.telvebex.privategallery.album.activity.SearchActivity
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity
import com.telvebex.privategallery.album.model.MediaModel
import com.telvebex.privategallery.album.place.DataDisplayActivity

import java.io.File
import java.io.IOException

import org.apache.commons.io.input.ReadAheadInputStream

/**
 * Runs one of many small jobs picked by action. Each case casts target and argument to the types
 * it expects, so a mismatched pair throws ClassCastException only when run. Any code above 28
 * falls to the else branch.
 */
class DispatchRunnable2(val action: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val fragment = target as AllFolderFragment
                val files = argument as ArrayList<*>
                // Loops over a copy, so later changes to the caller's list do not affect this
                // loop.
                val filesCopy = ArrayList(files)
                val uris = ArrayList<Uri>()
                val projection = arrayOf("_id")
                // An empty list skips every query, but an empty uri list is still posted to the UI
                // thread below.
                if (!files.isEmpty()) {
                    // Look up each file's MediaStore id by its path
                    for (item in filesCopy) {
                        val file = item as File
                        val selectionArgs = arrayOf(file.path)
                        var cursor: Cursor? = null
                        try {
                            // Matches the MediaStore row whose _data column equals the file path.
                            // Only the first row's id is used.
                            cursor = fragment.activity!!.contentResolver.query(
                                MediaStore.Files.getContentUri("external"), projection,
                                "_data= ?", selectionArgs, null
                            )
                            // When no row matches the path, the entry found by getMediaId for this
                            // file is deleted instead, and the file adds no uri.
                            if (cursor != null && cursor.moveToFirst()) {
                                val uri = AllFolderFragment.buildMediaUri(
                                    file,
                                    cursor.getInt(cursor.getColumnIndex("_id")).toString()
                                )
                                synchronized(fragment) {
                                    uris.add(uri)
                                }
                            } else {
                                val uri = AllFolderFragment.getMediaUri(file, fragment.activity!!)
                                val idArgs = arrayOf(AllFolderFragment.getMediaId(file, fragment.activity!!))
                                fragment.activity!!.contentResolver.delete(uri, "_id = ?", idArgs)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Runs on success and on failure, so each cursor is closed before the
                            // next query.
                            cursor?.close()
                        }
                    }
                }
                // Read after every lookup has finished, with false when the key was never set.
                val moveToRecycle = AppPreferences.getInstance().getBoolean("recyclemove", false)
                // Result code 0 sends the collected uris to the fragment on its UI thread. uris
                // may be shorter than the input list.
                fragment.activity!!.runOnUiThread(UiDispatchRunnable(0, fragment, uris, moveToRecycle))
            }
            1 -> AppStartTrace.OooO00o(target as AppStartTrace, argument as TraceMetric.Builder)
            2 -> AudioRendererEventListener.EventDispatcher.OooO0OO(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            3 -> ConstraintTracker.OooO00o(target as List<Nothing>, argument as ConstraintTracker<*>)
            4 -> ConstraintTrackingWorker.OooO0OO(target as ConstraintTrackingWorker?, argument as CallbackFuture<ListenableWorker.Result>)
            5 -> CrashlyticsCore.OooO(target as CrashlyticsCore, argument as Map<String?, String?>)
            6 -> CrashlyticsCore.OooO0Oo(target as CrashlyticsCore?, argument as String)
            7 -> {
                val adapter = DataDisplayActivity.mediaAdapter
                val path = (argument as File).path
                // Posts to the main looper because the adapter's list must be changed on the UI
                // thread. mediaAdapter must already be set, or this throws.
                Handler(Looper.getMainLooper()).post(MediaListPoster(adapter!!, target as String?, path, 3))
            }
            8 -> {
                val task = target as MultiTaskRunnable2
                (argument as ProgressDialog).dismiss()
                // The activity comes from the finished task's own argument, not from this
                // runnable.
                val activity = task.argument as DataDisplayActivity
                // moveMode 1 shows the added-to-private message. Any other value shows the moved
                // message.
                if (activity.moveMode == 1) {
                    Toast.makeText(activity, activity.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show()
                }
                activity.selectedFiles.clear()
                activity.selectedPaths.clear()
                DataDisplayActivity.mediaAdapter!!.notifyDataSetChanged()
                DataDisplayActivity.mediaAdapter!!.clearSelection()
                activity.selectedPositions.clear()
                DataDisplayActivity.mediaAdapter!!.updateList(activity.mediaList)
                // Both static handlers must be set before this runs, or the non-null assertion
                // throws.
                DataDisplayActivity.refreshHandler!!.sendEmptyMessage(1)
                SearchActivity.refreshHandler!!.sendEmptyMessage(1)
                activity.refreshSelectionState()
            }
            9 -> DefaultSpecialEffectsController.OooO0OO(
                target as DefaultSpecialEffectsController?,
                argument as SpecialEffectsController.Operation
            )
            10 -> DeviceCacheManager.OooO00o(target as DeviceCacheManager?, argument as Context)
            11 -> DispatchQueue.OooO00o(target as DispatchQueue?, argument as Runnable)
            12 -> DownloadHelper.OooO00o(target as DownloadHelper?, argument as IOException)
            13 -> DownloadHelper.OooO0o0(
                target as DownloadHelper,
                argument as DownloadHelper.Callback
            )
            14 -> FragmentStrictMode.OooO0O0(
                target as FragmentStrictMode.Policy?,
                argument as Violation
            )
            15 -> FragmentStrictMode.OooO00o(target as String?, argument as Violation)
            16 -> ImageDownload.OooO0O0(
                target as ImageDownload?,
                argument as TaskCompletionSource<String?>
            )
            17 -> JobInfoSchedulerService.OooO00o(target as JobInfoSchedulerService?, argument as JobParameters)
            18 -> LocationManagerCompat.OooO00o(target as Consumer<Location?>?, argument as Location?)
            19 -> {
                val googleMapFragment = target as GoogleMapFragment
                val markers = argument as HashMap<*, *>
                val mapFragment = googleMapFragment.hostFragment
                // Builds markers one key at a time. If a key's list cannot be read, only the
                // models gathered before the error are used.
                for ((entryKey, entryValue) in markers) {
                    val key = entryKey as String
                    val existingModels = ArrayList<MediaModel>()
                    try {
                        for (model in entryValue as List<MediaModel>) {
                            // Files deleted from disk get no marker.
                            if (File(model.filePath).exists()) {
                                existingModels.add(model)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        for (model in existingModels) {
                            val latitude = model.latitude
                            val longitude = model.longitude
                            val filePath = model.filePath
                            // Glide decodes each bitmap asynchronously. The marker is placed when
                            // MarkerIconTarget receives it, so markers appear after this method
                            // returns.
                            Glide.with(mapFragment.activity!!).asBitmap().load(filePath)
                                .into(MarkerIconTarget(googleMapFragment, latitude, longitude, key))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The click listener gets the whole map, including models whose files were
                // missing.
                mapFragment.googleMap.setOnMarkerClickListener(DispatchListener(16, googleMapFragment, markers))
            }
            20 -> {
                val fragment = target as MessageShareFragment
                val binding = argument as PhotoEditDialogBinding
                val activity = fragment.requireActivity()
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                // The keyboard is requested only when the input method manager reports it is not
                // active. Flag 1 is SHOW_IMPLICIT.
                if (!inputMethodManager.isActive) {
                    val currentActivity = fragment.requireActivity()
                    val editText = binding.etMsg
                    (currentActivity.getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 1)
                }
            }
            21 -> `MultiInstanceInvalidationClient$callback$1`.OooO00o(
                target as MultiInstanceInvalidationClient?,
                argument as Array<String?>
            )
            22 -> NetworkTypeObserver.OooO00o(
                target as NetworkTypeObserver,
                argument as NetworkTypeObserver.Listener
            )
            23 -> {
                val imageViewer = (target as ScanCompleteListener).host as ImageViewerHelper
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(argument as Uri?, "image/*")
                // NEW_TASK lets the viewer start from a context that may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Gives the chosen viewer read access to the content uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    imageViewer.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val context = imageViewer.context
                    Toast.makeText(context, context.getString(R.string.txt_not_opening), Toast.LENGTH_SHORT).show()
                } catch (e: SecurityException) {
                    Toast.makeText(imageViewer.context, "Permission denied to open image", Toast.LENGTH_SHORT).show()
                    e.message
                }
            }
            24 -> ReadAheadInputStream.OooO0O0(
                target as ReadAheadInputStream?,
                argument as ByteArray
            )
            25 -> {
                val fragment = target as ReminderFragment
                val reminder = argument as ReminderEntity
                val editText = fragment.requireBinding().etMsgGCall
                ViewUtils.focusEditText(editText)
                val message = reminder.message
                // Puts the caret after the reminder text. For "Call back" the length is 9. A null
                // message leaves the caret where focusing put it.
                if (message != null) {
                    val length = message.length
                    fragment.requireBinding().etMsgGCall.setSelection(length)
                }
            }
            26 -> ResourcesCompat.FontCallback.OooO00o(
                target as ResourcesCompat.FontCallback?,
                argument as Typeface?
            )
            27 -> {
                val activity = target as ShowFolderItemActivity
                // Takes a copy of the list, as in case 0. There is no empty check here, so an
                // empty list just posts an empty uri list.
                val files = ArrayList(argument as ArrayList<*>)
                val uris = ArrayList<Uri>()
                val projection = arrayOf("_id")
                // Look up each file's MediaStore id by its path
                for (item in files) {
                    val file = item as File
                    val selectionArgs = arrayOf(file.path)
                    var cursor: Cursor? = null
                    try {
                        cursor = activity.contentResolver.query(
                            MediaStore.Files.getContentUri("external"), projection,
                            "_data= ?", selectionArgs, null
                        )
                        // A missing row deletes the entry found by getMediaId instead of adding a
                        // uri, as in case 0.
                        if (cursor != null && cursor.moveToFirst()) {
                            uris.add(
                                ShowFolderItemActivity.buildMediaUri(
                                    file,
                                    cursor.getInt(cursor.getColumnIndex("_id")).toString()
                                )
                            )
                        } else {
                            val uri = ShowFolderItemActivity.getMediaUri(file, activity)
                            val idArgs = arrayOf(ShowFolderItemActivity.getMediaId(file, activity))
                            activity.contentResolver.delete(uri, "_id = ?", idArgs)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        cursor?.close()
                    }
                }
                val moveToRecycle = AppPreferences.getInstance().getBoolean("recyclemove", false)
                // Result code 4 sends the uris to the folder activity on its UI thread.
                activity.runOnUiThread(UiDispatchRunnable(4, activity, uris, moveToRecycle))
            }
            28 -> SphericalGLSurfaceView.OooO0O0(
                target as SphericalGLSurfaceView?,
                argument as SurfaceTexture?
            )
            else -> TimeLimiter.OooO00o(target as TimeLimiter, argument as StartStopToken)
        }
    }
}
