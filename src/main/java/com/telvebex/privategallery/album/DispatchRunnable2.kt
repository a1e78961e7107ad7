/*
 * Runs the job picked by action, with target and argument cast to that job's types. Actions 0 and
 * 27 look up each file's MediaStore id by exact path and collect URIs for files that have one. For
 * files without a row, they delete by id. They then post a MediaDeleteRunnable to the UI thread,
 * carrying the URI list and the "recyclemove" preference. Action 8 finishes a move by dismissing
 * the dialog, showing a toast, clearing selections and refreshing the adapter and handlers. The
 * other actions post an adapter update, load map marker icons, show the keyboard, or open an image
 * viewer.
 */
package com.telvebex.privategallery.album

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.bumptech.glide.Glide
import com.telvebex.privategallery.album.activity.SearchActivity
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity
import com.telvebex.privategallery.album.model.MediaModel
import com.telvebex.privategallery.album.place.DataDisplayActivity

import java.io.File

/**
 * Runs one of many small jobs picked by action. Each case casts target and argument to the types
 * it expects, so a mismatched pair throws ClassCastException only when run. Any other action does
 * nothing (the library jobs R8 merged in here were dropped: notes/dropped-B6.md).
 */
class DispatchRunnable2(val action: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val fragment = target as AllFolderFragment
                val files = argument as ArrayList<*>
                // The loop iterates this copy, while the emptiness check below reads the original
                // list.
                val filesCopy = ArrayList(files)
                val uris = ArrayList<Uri>()
                val projection = arrayOf("_id")
                // An empty list skips all queries, but a MediaDeleteRunnable is still posted with
                // an empty URI list.
                if (!files.isEmpty()) {
                    // Look up each file's MediaStore id by its path
                    for (item in filesCopy) {
                        val file = item as File
                        val selectionArgs = arrayOf(file.path)
                        var cursor: Cursor? = null
                        try {
                            // The selection matches rows whose _data column equals the file path
                            // exactly; only the first row's _id is used.
                            cursor = fragment.activity!!.contentResolver.query(
                                MediaStore.Files.getContentUri("external"), projection,
                                "_data= ?", selectionArgs, null
                            )
                            if (cursor != null && cursor.moveToFirst()) {
                                val uri = AllFolderFragment.buildMediaUri(
                                    file,
                                    cursor.getInt(cursor.getColumnIndex("_id")).toString()
                                )
                                // Each add is synchronized on the fragment.
                                synchronized(fragment) {
                                    uris.add(uri)
                                }
                            } else {
                                // With no matching row, the file gets no URI in the list. Instead,
                                // a URI and id are fetched from the helpers and a delete by that
                                // id is issued.
                                val uri = AllFolderFragment.getOrInsertMediaUri(file, fragment.activity!!)
                                val idArgs = arrayOf(AllFolderFragment.getMediaId(file, fragment.activity!!))
                                fragment.activity!!.contentResolver.delete(uri, "_id = ?", idArgs)
                            }
                        } catch (e: Exception) {
                            // A failure on one file is logged and the loop moves on, so that file
                            // is left out of the result.
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                        }
                    }
                }
                // Read after the loop, defaulting to false when the key is unset.
                val moveToRecycle = PrefsManager.getInstance().getBoolean2("recyclemove", false)
                fragment.activity!!.runOnUiThread(MediaDeleteRunnable(0, fragment, uris, moveToRecycle))
            }
            7 -> {
                val adapter = DataDisplayActivity.mediaAdapter
                val path = (argument as File).path
                // The job is posted to the main looper as DispatchRunnable action 3, carrying the
                // adapter, target as a nullable String, and the file path.
                Handler(Looper.getMainLooper()).post(DispatchRunnable(adapter!!, target as String?, path, 3))
            }
            8 -> {
                val task = target as MultiTaskRunnable2
                (argument as ProgressDialog).dismiss()
                // The task's extra must be a DataDisplayActivity, otherwise the cast throws.
                val activity = task.extra as DataDisplayActivity
                // selectedCount 1 shows the added-to-private message. Any other value shows the moved
                // message.
                if (activity.selectedCount == 1) {
                    Toast.makeText(activity, activity.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show()
                }
                // Selections and the pending list are cleared before reloadMedia, so the adapter
                // redraws with no items marked.
                activity.selectedItems.clear()
                activity.selectedPaths.clear()
                DataDisplayActivity.mediaAdapter!!.notifyDataSetChanged()
                DataDisplayActivity.mediaAdapter!!.updateCounters()
                activity.pendingList.clear()
                DataDisplayActivity.mediaAdapter!!.reloadMedia(activity.mediaList as List<MediaModel>)
                // Both static handlers must be set, because the !! throws if either is null; each
                // is sent message 1.
                DataDisplayActivity.handler!!.sendEmptyMessage(1)
                SearchActivity.searchHandler!!.sendEmptyMessage(1)
                DataDisplayActivity.mediaAdapter!!.resetView()
            }
            19 -> {
                val googleMapFragment = target as MapFragment
                val markers = argument as HashMap<*, *>
                val mapFragment = googleMapFragment
                // Each key must be a String and each value a List of MediaModel.
                for ((entryKey, entryValue) in markers) {
                    val key = entryKey as String
                    val existingModels = ArrayList<MediaModel>()
                    // Only models whose file still exists get a marker. If iteration throws
                    // partway, the models gathered so far are still used.
                    try {
                        for (model in entryValue as List<MediaModel>) {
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
                            // This starts one bitmap load per existing file; each MarkerIconTarget
                            // receives that model's coordinates and the entry key.
                            Glide.with(mapFragment.activity!!).asBitmap().load(filePath)
                                .into(MarkerIconTarget(googleMapFragment, latitude, longitude, key))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The listener is set right after the loads are started, and it receives the full
                // markers map, including entries filtered out above.
                mapFragment.googleMap.setOnMarkerClickListener(TaskDispatcher(16, googleMapFragment, markers))
            }
            20 -> {
                val fragment = target as MessageShareFragment
                val binding = argument as PhotoEditDialogBinding
                val activity = fragment.requireActivity()
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                // The soft input is requested only when isActive is false; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                if (!inputMethodManager.isActive) {
                    val currentActivity = fragment.requireActivity()
                    val editText = binding.nameInput
                    (currentActivity.getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 1)
                }
            }
            23 -> {
                // The wrapped listener must be an OpenImageOptionListener, whose activity starts
                // the intent.
                val imageViewer = (target as ScanCompleteListener).listener as OpenImageOptionListener
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(argument as Uri?, "image/*")
                // setFlags replaces any existing flags, so the read-grant flag must be added
                // afterwards rather than before.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Two failures each show a toast instead of crashing: no app can view the image,
                // or permission is refused.
                try {
                    imageViewer.activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val context = imageViewer.activity
                    Toast.makeText(context, context.getString(R.string.txt_not_opening), Toast.LENGTH_SHORT).show()
                } catch (e: SecurityException) {
                    Toast.makeText(imageViewer.activity, "Permission denied to open image", Toast.LENGTH_SHORT).show()
                    e.message
                }
            }
            25 -> {
                val fragment = target as ReminderFragment
                val reminder = argument as ReminderEntity
                val editText = fragment.binding.inputField
                // The keyboard is shown through the window insets controller, tied to the input
                // field.
                WindowCompat.getInsetsController(fragment.requireActivity().window, editText).show(WindowInsetsCompat.Type.ime())
                val message = reminder.title
                // The cursor moves to the index equal to the title length, for example 4 for
                // "Call". A null title leaves the cursor unchanged.
                if (message != null) {
                    val length = message.length
                    fragment.binding.inputField.setSelection(length)
                }
            }
            27 -> {
                val activity = target as ShowFolderItemActivity
                // Works like action 0 for an activity, but has no emptiness check and no
                // synchronized add, and uses ShowFolderItemActivity's helpers.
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
                        if (cursor != null && cursor.moveToFirst()) {
                            uris.add(
                                ShowFolderItemActivity.buildMediaUri(
                                    file,
                                    cursor.getInt(cursor.getColumnIndex("_id")).toString()
                                )
                            )
                        } else {
                            val uri = ShowFolderItemActivity.getMediaUri(file, activity)
                            val idArgs = arrayOf(ShowFolderItemActivity.getMediaIdOrPath(file, activity))
                            activity.contentResolver.delete(uri, "_id = ?", idArgs)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        cursor?.close()
                    }
                }
                val moveToRecycle = PrefsManager.getInstance().getBoolean2("recyclemove", false)
                // This path uses MediaDeleteRunnable action 4 with the activity, where action 0
                // uses the fragment.
                activity.runOnUiThread(MediaDeleteRunnable(4, activity, uris, moveToRecycle))
            }
        }
    }
}
