/*
 * Plays a video Uri from the launching Intent in a local ExoPlayer and casts it on request, for
 * premium users only. onCreate builds the player and a one-element Media list. On each tap the
 * cast button checks Prefs and either sends the list to the device or calls goIapActivity.
 * onDestroy releases the player, and onResume hands the activity to CastManager.
 */
package com.ralretra.tvcast.screenmirroring.activities.openmedia

import android.os.Bundle
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.activities.MainActivity
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityViewVideoBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.removetv.universal.tvremotecontrol.utils.getPathFromUri
import com.removetv.universal.tvremotecontrol.utils.logEvent
import java.io.File

class ViewVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityViewVideoBinding
    var exoPlayer: SimpleExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BannerCollapsibleAds.loadBannerAds(this,"view_video")
        if (intent.getBooleanExtra("click_noti", false)) {
            logEvent("open_new_media_with_notification")
        }
        // The whole Uri block is guarded, and any exception is dropped without a trace. A failure
        // leaves the player partly set up or the cast button unwired, with nothing logged. Back is
        // wired after the try and works either way.
        try {
            val uri = intent.data
            if (uri != null) {
                val pathFromUri = getPathFromUri(this, uri)
                exoPlayer = SimpleExoPlayer.Builder(this)
                    .build()
                binding.playerView.player = exoPlayer
                // Build the media item and prepare the player
                val mediaItem = MediaItem.fromUri(uri)
                // Set the media item to be played
                exoPlayer?.addMediaItem(mediaItem)

                // prepare loads the added item and play starts it once ready; without prepare the
                // player would stay idle.
                exoPlayer?.prepare()
                exoPlayer?.play()

                // The name is the last segment of the path from getPathFromUri, while casting
                // still uses the Uri itself.
                val video = Media(
                    1,
                    uri,
                    uri.toString(),
                    File(pathFromUri.toString()).name,
                    "",
                    "",
                    "video",
                    "",
                    "",
                    "",
                )
                val list = ArrayList<Media>()
                list.add(video)
                binding.tvCast.setOnClickListener {
                    // Premium is read from Prefs on every tap, so a status change made while this
                    // screen is open applies to the next tap. Local playback is paused only on the
                    // premium path.
                    if (Prefs(this).premium){
                        exoPlayer?.pause()
                        if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                            CastManager.getInstance()
                                .sendVideoRoku(this, list, list.indexOf(video))
                        } else {
                            CastManager.getInstance().playLocalMedia(this, list, list.indexOf(video))
                        }
                    }else{
                        goIapActivity()
                    }

                }

            }
        } catch (ignored: Exception) {

        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }


    }

    /**
     * Back always opens MainActivity instead of finishing.
     */
    override fun onBackPressed() {
        startActivityClearTask(MainActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        CastManager.getInstance().setActivity(this)
    }

    override fun onDestroy() {
        // exoPlayer is still null when no Uri arrived or the builder threw, in which case the ?.
        // call skips release.
        exoPlayer?.release()
        super.onDestroy()
    }
}
