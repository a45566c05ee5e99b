/*
 * Serves a MediaStore-shaped provider to the media tests: install registers it under the media
 * authority, add writes a real file and inserts its row, and the app's queries, change
 * notifications and file opens then all go through this provider. Its in-memory database lives
 * only as long as the provider instance, and the companion keeps the last one so the next onCreate
 * can close it.
 */
package com.ralretra.tvcast.screenmirroring.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.ralretra.tvcast.screenmirroring.cast.row
import org.robolectric.Robolectric
import java.io.File

/**
 * Test MediaStore: the "media" authority over an in-memory SQLite table per collection
 * (content://media/external/{video|images|audio}/media), rows carrying real files in _data.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        open?.close() // the previous test's store
        // create(null) gives an in-memory database, so each installed provider starts empty.
        db = SQLiteDatabase.create(null)
        open = db
        for (t in listOf("video", "images", "audio")) {
            db.execSQL(
                "CREATE TABLE $t (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT," +
                    " bucket_display_name TEXT, _size INTEGER, mime_type TEXT, width INTEGER," +
                    " height INTEGER, date_added INTEGER, duration INTEGER)"
            )
        }
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[1]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // A row uri such as .../video/media/5 has its id at index 3; the caller's selection and
        // sort are then ignored and only that row is returned.
        val id = uri.pathSegments.getOrNull(3)
        return if (id != null) db.query(table(uri), projection, "_id = ?", arrayOf(id), null, null, null)
        else db.query(table(uri), projection, selection, args, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // db.insert returns the new _id, or -1 when the insert fails, and that value is appended
        // to the collection uri.
        val row = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))
        // Observers of the row's uri are notified, so a screen watching the collection can reload.
        context!!.contentResolver.notifyChange(row, null)
        return row
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Opens the file named in the row's _data, always read-only whatever mode is asked for.
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val VIDEO: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val IMAGES: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val AUDIO: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        private var open: SQLiteDatabase? = null

        fun install() {
            // Each call creates a new provider, and its onCreate closes the previous database.
            Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        }

        /** Writes a file of [bytes] bytes in [folder] and inserts its row; returns the row's uri. */
        fun add(collection: Uri, folder: String, name: String, mime: String, bytes: Int = 2048, durationMs: Long = 0): Uri {
            // Files live under the JVM temp dir in fakemedia/folder; a repeated name in the same
            // folder overwrites the file but still inserts a new row.
            val dir = File(System.getProperty("java.io.tmpdir"), "fakemedia/$folder").apply { mkdirs() }
            // The content is the bytes 0 to 250 repeating, so the size is exact and the content is
            // not all zero.
            val file = File(dir, name).apply { writeBytes(ByteArray(bytes) { (it % 251).toByte() }) }
            val values = ContentValues().apply {
                put("_data", file.path); put("_display_name", name); put("bucket_display_name", folder)
                put("_size", bytes); put("mime_type", mime); put("width", 640); put("height", 480)
                put("date_added", System.currentTimeMillis() / 1000)
                // duration stays NULL when durationMs is 0, which is how the images are added.
                if (durationMs > 0) put("duration", durationMs)
            }
            return org.robolectric.RuntimeEnvironment.getApplication().contentResolver.insert(collection, values)!!
        }
    }
}

/** Taps the row at [position] of [rv] (laid out first when needed). */
fun clickItem(rv: androidx.recyclerview.widget.RecyclerView, position: Int) {
    rv.row(position).performClick()
    // Idles the main looper so work posted by the click runs before the caller checks anything.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
