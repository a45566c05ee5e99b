/*
 * Plays an audio Uri from the launching Intent in a local ExoPlayer and lets the user cast it.
 * onCreate builds the player, wraps the Uri in a one-element Media list and wires the cast button
 * to send that list to the device. onDestroy releases the player, and onResume hands the activity
 * to the shared CastManager each time it comes to the front.
 */
package com.ralretra.tvcast.screenmirroring.activities.openmedia

import android.os.Bundle
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.activities.MainActivity
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityViewAudioBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.removetv.universal.tvremotecontrol.utils.getPathFromUri
import com.removetv.universal.tvremotecontrol.utils.logEvent
import java.io.File

class ViewAudioActivity : BaseActivity() {
    private lateinit var binding: ActivityViewAudioBinding
    var exoPlayer: SimpleExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerCollapsibleAds.loadBannerAds(this,"view_audio")
        val uri = intent.data
        // The click_noti extra only triggers logEvent; playback is the same with or without it.
        if (intent.getBooleanExtra("click_noti", false)) {
            logEvent( "open_new_media_with_notification")
        }
        if (uri != null) {
            try {
                // Everything that depends on the Uri sits in this try. If resolving the path or
                // building the player throws, the trace is printed and the cast button gets no
                // listener. The back button below is still wired.
                val pathFromUri = getPathFromUri(this, uri)
                exoPlayer = SimpleExoPlayer.Builder(this)
                    .build()
                binding.playerView.player = exoPlayer
                // Build the media item and prepare the player
                val mediaItem = MediaItem.fromUri(uri)
                // Set the media item to be played
                exoPlayer?.addMediaItem(mediaItem)

                // prepare comes after the item is added so the player has something to load, and
                // play then starts playback once it is ready.
                exoPlayer?.prepare()
                exoPlayer?.play()

                // The name passed is the last segment of the path from getPathFromUri, while
                // playback and casting use the original Uri. The other text fields stay empty.
                val audio = Media(
                    1,
                    uri,
                    uri.toString(),
                    File(pathFromUri.toString()).name,
                    "",
                    "",
                    "audio",
                    "",
                    "",
                    "",
                )
                val list = ArrayList<Media>()
                list.add(audio)
                binding.tvCast.setOnClickListener {
                    // Local playback is paused before casting so the audio does not keep running
                    // on the phone.
                    exoPlayer?.pause()
                    if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                        CastManager.getInstance()
                            .sendAudioRoku(this, list, list.indexOf(audio))
                    } else {
                        CastManager.getInstance().playLocalMedia(this, list, list.indexOf(audio))
                    }

                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        // There is no call to super, so the default finish is replaced by starting MainActivity
        // through startActivityClearTask.
        startActivityClearTask(MainActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        CastManager.getInstance().setActivity(this)
    }

    override fun onDestroy() {
        exoPlayer?.release()
        super.onDestroy()
    }
}
