/*
 * Each load method runs a MediaStore query on the IO dispatcher, turns every row into a Media with
 * display-ready size and duration strings, and posts the list to actions wrapped in its MainAction
 * type. loadAlbums runs no query: it groups a list the caller already holds and sets albumsMLD.
 * The grouping and duration helpers sit in the companion, so they work without a view model
 * instance.
 */
package com.ralretra.tvcast.screenmirroring.cast.viewmodel

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.model.NewAlbum
import com.ralretra.tvcast.screenmirroring.cast.utils.MainAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Reads the device's videos, images and audio from the MediaStore off the main thread and posts
 * each list as a MainAction; albums are built from a list by folder.
 */
class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One stream serves all three kinds, told apart by MainAction subclass. postValue keeps only
     * the newest pending value, so two loads finishing close together may deliver only the later
     * one.
     */
    private val _actions = MutableLiveData<MainAction>()
    val actions: LiveData<MainAction> get() = _actions

    val albumsMLD = MutableLiveData<List<NewAlbum>>()

    fun loadVideos() {
        // Runs on IO because the ContentResolver query blocks; viewModelScope cancels the
        // coroutine when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            _actions.postValue(
                MainAction.VideosChanged(queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
            )
        }
    }

    fun loadImages() {
        viewModelScope.launch(Dispatchers.IO) {
            _actions.postValue(
                MainAction.ImagesChanged(queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            )
        }
    }

    fun loadAudios() {
        viewModelScope.launch(Dispatchers.IO) {
            _actions.postValue(
                MainAction.AudiosChanged(queryMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI))
            )
        }
    }

    /**
     * Groups the list by folder name, in the order the folders first appear. Every album holds at
     * least one item, since RvAlbumAdapter shows the first one as the cover.
     */
    fun loadAlbums(media: List<Media>) {
        // setValue must run on the main thread, so this is a main-thread call, unlike the load
        // methods, which post from IO.
        albumsMLD.value = groupAlbums(media)
    }

    /**
     * A null projection fetches every column, and the sort puts the newest additions first. A
     * thrown query or a null cursor yields an empty list, the same result as no media.
     */
    private fun queryMedia(collection: Uri): List<Media> {
        val list = ArrayList<Media>()
        val context = getApplication<Application>()
        val cursor = try {
            context.contentResolver.query(
                collection, null, null, null,
                "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return list
        cursor.use { c ->
            val idCol = c.getColumnIndex(MediaStore.MediaColumns._ID)
            val dataCol = c.getColumnIndex(MediaStore.MediaColumns.DATA)
            val nameCol = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            val folderCol = c.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            val sizeCol = c.getColumnIndex(MediaStore.MediaColumns.SIZE)
            val mimeCol = c.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
            val widthCol = c.getColumnIndex(MediaStore.MediaColumns.WIDTH)
            val heightCol = c.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
            val dateCol = c.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
            val durationCol = c.getColumnIndex(MediaStore.MediaColumns.DURATION)
            while (c.moveToNext()) {
                val id = c.getLong(idCol)
                val path = c.stringAt(dataCol) ?: ""
                // Falls back to the file name in the path: /storage/DCIM/Camera/a.jpg gives a.jpg,
                // and the next line gives folder Camera.
                val name = c.stringAt(nameCol) ?: File(path).name
                val folder = c.stringAt(folderCol) ?: File(path).parentFile?.name ?: ""
                // Read only where the column exists and holds a value; otherwise the duration is
                // empty.
                val duration = if (durationCol >= 0 && !c.isNull(durationCol)) {
                    formatDuration(c.getLong(durationCol))
                } else ""
                // width and height stay null when missing, while mimeType and date become empty
                // strings, and a missing size is formatted from 0. date is DATE_ADDED, seconds
                // since the epoch, kept as text.
                list.add(
                    Media(
                        id = id,
                        uri = ContentUris.withAppendedId(collection, id),
                        path = path,
                        name = name,
                        folderName = folder,
                        size = Formatter.formatFileSize(
                            context, if (sizeCol >= 0) c.getLong(sizeCol) else 0L
                        ),
                        mimeType = c.stringAt(mimeCol) ?: "",
                        width = c.stringAt(widthCol),
                        height = c.stringAt(heightCol),
                        date = c.stringAt(dateCol) ?: "",
                        duration = duration
                    )
                )
            }
        }
        return list
    }

    /**
     * Null for an absent column (index -1) or an SQL NULL; getString returns numeric columns as
     * decimal text.
     */
    private fun android.database.Cursor.stringAt(column: Int): String? =
        if (column < 0 || isNull(column)) null else getString(column)

    companion object {
        // The album id is the folder name's hashCode, so equal names share an id, and distinct
        // names can still collide.
        fun groupAlbums(media: List<Media>): List<NewAlbum> =
            media.groupBy { it.folderName }
                .filterValues { it.isNotEmpty() }
                .map { (name, items) -> NewAlbum(name, name.hashCode().toLong(), items) }

        /** Milliseconds as mm:ss, or h:mm:ss from one hour on. */
        fun formatDuration(millis: Long): String {
            // Integer division drops the milliseconds: 59999 gives 00:59; 3725000 gives total
            // 3725, h 1, m 2, s 5, so 1:02:05. Locale.US keeps ASCII digits whatever the device
            // locale.
            val total = millis / 1000
            val h = total / 3600
            val m = (total % 3600) / 60
            val s = total % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
