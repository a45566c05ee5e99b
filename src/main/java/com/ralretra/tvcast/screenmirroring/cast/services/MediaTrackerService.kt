/*
 * A sticky foreground service. Its ongoing notification carries four shortcut buttons, and while
 * it runs it announces media added to the video, image and audio collections. onCreate creates
 * both channels and goes foreground. Then, on a private HandlerThread, it records the newest _ID
 * per collection in lastIds and registers one ContentObserver for each collection; those observers
 * deliver onChange on the same thread. Each change queries for ids above the recorded one,
 * advances lastIds and posts one notification per item. onDestroy unregisters the observers and
 * ends the thread.
 */
package com.ralretra.tvcast.screenmirroring.cast.services

import android.app.PendingIntent
import android.app.Service
import android.content.ContentUris
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.provider.MediaStore
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.ScreenMirrorActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.AudioPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ImagePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.VideoPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewAudioActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewImageActivity
import com.ralretra.tvcast.screenmirroring.activities.openmedia.ViewVideoActivity

/**
 * Foreground service: keeps a notification with shortcuts to the pickers and screen mirroring,
 * and watches the MediaStore so that each new video, photo or audio gets a notification that
 * opens it in its viewer.
 */
class MediaTrackerService : Service() {

    /** One watched MediaStore collection and the viewer its new items open in. */
    private class Kind(val collection: Uri, val viewer: Class<*>, val title: String, val base: Int)

    /**
     * base keeps each kind's notification ids in its own thousand: video in 1000–1999, photos in
     * 2000–2999 and audio in 3000–3999.
     */
    private val kinds = listOf(
        Kind(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ViewVideoActivity::class.java, "New video", 1000),
        Kind(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ViewImageActivity::class.java, "New photo", 2000),
        Kind(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ViewAudioActivity::class.java, "New audio", 3000),
    )

    /**
     * Highest _ID already handled, per collection uri. It starts at the newest id found at
     * startup, or 0 when that query found nothing or failed.
     */
    private val lastIds = HashMap<Uri, Long>()
    private val observers = ArrayList<ContentObserver>()
    private var thread: HandlerThread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val manager = NotificationManagerCompat.from(this)
        // Creating a channel that already exists doesn't duplicate it, so this runs on every
        // onCreate.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_TRACKER, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Quick cast").build()
        )
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_NEW_MEDIA, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("New media").build()
        )
        // Goes foreground before any MediaStore work is posted, so that work can't delay it.
        startForeground(SHORTCUT_ID, shortcutNotification())

        // The MediaStore is read on a thread of its own: first the newest id of each collection,
        // then the observers are registered, so only media added afterwards is announced.
        val handlerThread = HandlerThread("MediaTracker").also { it.start() }
        thread = handlerThread
        val handler = Handler(handlerThread.looper)
        // The observers are given this handler too, so every checkNewMedia runs on this one
        // thread, one change after another.
        handler.post {
            for (kind in kinds) {
                lastIds[kind.collection] = newestId(kind.collection)
                // One observer per kind, capturing that kind, so a change in one collection
                // queries only that collection.
                val observer = object : ContentObserver(handler) {
                    override fun onChange(selfChange: Boolean, uri: Uri?) {
                        checkNewMedia(kind)
                    }
                }
                try {
                    // notifyForDescendants is true, so changes reported on an item uri under the
                    // collection also reach the observer.
                    contentResolver.registerContentObserver(kind.collection, true, observer)
                    observers.add(observer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * START_STICKY: if the process is killed, the system recreates the service and onCreate
     * repeats the whole setup, rebuilding lastIds from the ids that are newest by then.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Only observers whose registration succeeded are in the list, so each unregister matches
        // an earlier register.
        for (observer in observers) contentResolver.unregisterContentObserver(observer)
        observers.clear()
        // quitSafely lets messages already due, such as a pending change check, be handled before
        // the thread ends.
        thread?.quitSafely()
        super.onDestroy()
    }

    private fun shortcutNotification() = NotificationCompat.Builder(this, CHANNEL_TRACKER)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setCustomContentView(RemoteViews(packageName, R.layout.custom_notification).apply {
            setOnClickPendingIntent(R.id.ln_video, shortcut(1, VideoPickerActivity::class.java))
            setOnClickPendingIntent(R.id.ln_photo, shortcut(2, ImagePickerActivity::class.java))
            setOnClickPendingIntent(R.id.ln_audio, shortcut(3, AudioPickerActivity::class.java))
            setOnClickPendingIntent(R.id.ln_screen_mr, shortcut(4, ScreenMirrorActivity::class.java))
        })
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .build()

    /**
     * FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_UPDATE_CURRENT
     * refreshes the extras of a matching existing one.
     */
    private fun shortcut(requestCode: Int, screen: Class<*>): PendingIntent =
        PendingIntent.getActivity(
            this, requestCode,
            Intent(this, screen).putExtra("isClickNoti", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Only the first row of an _ID-descending query is read, which is the largest id. A null
     * cursor, an empty collection or an exception all give 0.
     */
    private fun newestId(collection: Uri): Long {
        try {
            contentResolver.query(
                collection, arrayOf(MediaStore.MediaColumns._ID), null, null,
                "${MediaStore.MediaColumns._ID} DESC"
            )?.use { if (it.moveToFirst()) return it.getLong(0) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    /** Announces each item of the collection with an id above the last one seen. */
    private fun checkNewMedia(kind: Kind) {
        val last = lastIds[kind.collection] ?: 0L
        try {
            // Rows come in ascending order and lastIds advances per row, so if an exception stops
            // the loop midway, items already announced aren't announced again.
            contentResolver.query(
                kind.collection,
                arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME),
                "${MediaStore.MediaColumns._ID} > ?", arrayOf(last.toString()),
                "${MediaStore.MediaColumns._ID} ASC"
            )?.use { c ->
                while (c.moveToNext()) {
                    val id = c.getLong(0)
                    lastIds[kind.collection] = id
                    // A null DISPLAY_NAME becomes empty, leaving just the tap hint in the text.
                    notifyNewMedia(kind, ContentUris.withAppendedId(kind.collection, id), c.getString(1) ?: "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyNewMedia(kind: Kind, uri: Uri, name: String) {
        // Example: video _ID 12345 gives 1000 + 345 = 1345, and photo _ID 7 gives 2000 + 7 = 2007.
        val notificationId = kind.base + (ContentUris.parseId(uri) % 1000).toInt()
        // The viewer receives the item's content uri as intent data, with click_noti set to true.
        val intent = Intent(this, kind.viewer)
            .setData(uri)
            .putExtra("click_noti", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(this, CHANNEL_NEW_MEDIA)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(kind.title)
            .setContentText("$name - tap to cast it to your TV")
            .setContentIntent(
                PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(this).notify(notificationId, notification)
    }

    companion object {
        const val CHANNEL_TRACKER = "media_tracker"
        const val CHANNEL_NEW_MEDIA = "new_media"
        /**
         * Id of the ongoing notification, below the 1000–3999 range used for new media.
         */
        const val SHORTCUT_ID = 1
    }
}
