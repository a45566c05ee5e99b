/*
 * Drives a remote-control screen for a video already being cast: it shows the current sample's
 * thumbnail, a horizontal queue list, transport buttons and a seek bar. The queue lives in the
 * companion videoQueue and is indexed by position, which starts from the "position" intent extra.
 * Queue taps, next and previous all move position, re-check the adapter, reload the thumbnail,
 * scroll the list and ask CastManager to play the chosen sample. On resume, unless TVType.isRokuTV
 * matches the connected device, castControl installs play-status, cast and seek listeners that
 * keep the icon, loader, time labels and seek bar in step with the receiver.
 */
package com.ralretra.tvcast.screenmirroring.activities.castcontrol

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvMediaSampleQueueAdapter
import com.ralretra.tvcast.screenmirroring.ads.NativeLoadAds
import com.ralretra.tvcast.screenmirroring.cast.interfaces.CastListener
import com.ralretra.tvcast.screenmirroring.cast.interfaces.PlayStatusListener
import com.ralretra.tvcast.screenmirroring.cast.model.MediaObject
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Effect
import com.ralretra.tvcast.screenmirroring.cast.utils.Format
import com.ralretra.tvcast.screenmirroring.cast.utils.RateUtils
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityCastControlVideoOnlineBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

class CastControlVideoOnlineActivity : BaseActivity() {
    /**
     * Filled from CastManager in paintInterface; a null value there closes the screen.
     */
    private var mediaObject: MediaObject? = null
    /**
     * Index into videoQueue of the sample on screen; -1 until onCreate reads the intent extra, and
     * getOrNull keeps -1 or an out-of-range value from throwing for the first thumbnail.
     */
    private var position = -1
    private var adapter: RvMediaSampleQueueAdapter? = null
    /**
     * True from the moment the user grabs the seek bar until onSuccessSeek, so receiver position
     * updates don't move the thumb or time labels mid-drag.
     */
    private var isSeeking = false
    /**
     * Tracked locally only for the isRokuTV path, which installs no play-status listener; starting
     * at true makes the first tap show the play icon.
     */
    private var isPlaying = true
    private lateinit var binding: ActivityCastControlVideoOnlineBinding

    /**
     * Last playback offset and duration reported by the play-status listener, in the units that
     * listener supplies.
     */
    private var currentPosition: Long = 0
    private var currentDuration: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlVideoOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loads a native ad into flNative under the placement key cast_control_video_demo.
        NativeLoadAds.showNative(this, binding.flNative, "cast_control_video_demo")
        RateUtils.showDialog(this, false)

        position = intent?.getIntExtra("position", -1) ?: -1

        // An empty queue leaves the thumbnail unloaded.
        if (videoQueue.size > 0) {
            Glide.with(binding.ivThumbnail).load(videoQueue.getOrNull(position)?.url).into(binding.ivThumbnail)
        }

        // The callback receives the tapped index and plays that sample without opening another
        // screen, keeping the check icon, thumbnail and scroll in step with it.
        adapter = RvMediaSampleQueueAdapter(false, position) {
            position = it
            adapter?.updateCheckIcon(it)
            Glide.with(binding.ivThumbnail).load(videoQueue[position].url).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
            CastManager.getInstance().playMediaOnlineNoStartActivity(this, videoQueue[position])
        }
        // call rv
        Handler(Looper.getMainLooper()).postDelayed({
            // The list is attached only after the 1.5 second delay, so queue taps can't arrive
            // before then; scrolling after submitList brings the starting item into view.
            binding.rvQueue.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvQueue.adapter = adapter
            adapter?.submitList(videoQueue)
            binding.rvQueue.scrollToPosition(position)
        }, 1500L)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ibVolumeDown.setOnClickListener {
            // Volume, stop and play/pause all branch the same way: a key press through sendKey
            // when isRokuTV matches the connected device, a CastManager call otherwise.
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.VOLUME_DOWN)
            } else {
                CastManager.getInstance().volumeDown()
            }
        }
        binding.ibVolumeUp.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.VOLUME_UP)
            } else {
                CastManager.getInstance().volumeUp()
            }
        }
        binding.ibStop.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.BACK)
            } else {
                CastManager.getInstance().stop()
            }
            // The screen closes after stopping on either path.
            finish()
        }
        binding.ivPlayPause.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                // The icon is flipped here because this path gets no play-status callbacks; the
                // same PLAY key is sent both to pause and to resume.
                if (isPlaying) {
                    isPlaying = false
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                } else {
                    isPlaying = true
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                }
                sendKey(RokuKey.PLAY)
            } else {
                // The icon is left for onPlayStatusChanged to update once the receiver reports the
                // new state.
                CastManager.getInstance().togglePause()
            }
        }

        binding.ivPrev.setOnClickListener {
            playPrevMedia()
        }
        binding.ivNext.setOnClickListener {
            playNextMedia()
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume, handing CastManager the toolbar menu and the castMenu
        // item id.
        CastManager.getInstance().registerForActivity(this, binding.toolbar.menu, R.id.castMenu)

        // For isRokuTV devices no listeners are installed and the loader is hidden at once;
        // otherwise the listeners are set again on every resume and the loader stays until status
        // 1 or 5 fades it out.
        if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            binding.loader.gone()
        } else {
            castControl()
            // show loader until playback starts
            binding.loader.visible()
        }
    }

    override fun onDestroy() {
        // The queue is shared through the companion object and emptied when this screen is
        // destroyed, so it must be filled before this screen is started. A screen recreated for a
        // configuration change keeps it.
        if (!isChangingConfigurations) videoQueue.clear()
        super.onDestroy()
    }

    private fun playNextMedia() {
        // Wraps around: the last index goes to 0, any other to position + 1. With 3 items, 2 goes
        // to 0 and 0 goes to 1.
        val totalItem = videoQueue.size
        if (position == totalItem - 1) {
            adapter?.updateCheckIcon(0)
            CastManager.getInstance().playMediaOnlineNoStartActivity(this, videoQueue[0])
            position=0
            Glide.with(binding.ivThumbnail).load(videoQueue[position].url).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
        } else {
            adapter?.updateCheckIcon(position + 1)
            CastManager.getInstance().playMediaOnlineNoStartActivity(this, videoQueue[position + 1])
            position++
            Glide.with(binding.ivThumbnail).load(videoQueue[position].url).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
        }
    }

    private fun playPrevMedia() {
        // Wraps the other way: 0 goes to the last index, any other to position - 1. With 3 items,
        // 0 goes to 2 and 2 goes to 1.
        if (position == 0) {
            adapter?.updateCheckIcon(videoQueue.size - 1)
            CastManager.getInstance().playMediaOnlineNoStartActivity(this, videoQueue[videoQueue.size - 1])
            position = videoQueue.size - 1
            Glide.with(binding.ivThumbnail).load(videoQueue[position].url).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
        } else {
            adapter?.let {
                it.updateCheckIcon(position - 1)
            }
            Glide.with(binding.ivThumbnail).load(videoQueue[position].url).into(binding.ivThumbnail)
            CastManager.getInstance().playMediaOnlineNoStartActivity(this, videoQueue[position - 1])
            position--
            Glide.with(binding.ivThumbnail).load(videoQueue[position].url).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
        }
    }

    /**
     * Runs on every non-isRokuTV resume, registering each listener under this class's simple name
     * every time.
     */
    private fun castControl() {
        val dataSize = videoQueue.size
        // for case only one video is casted
        if (dataSize == 0) {
            // Hiding these keeps queue taps and next/previous from indexing an empty videoQueue.
            binding.rvQueue.gone()
            binding.ivNext.gone()
            binding.ivPrev.gone()
        }

        // May call finish(); the steps below still run on this pass.
        paintInterface()

        binding.tvPosition.visible()
        binding.tvDuration.visible()

        // update event handlers
        CastManager.getInstance().setPlayStatusListener(this.javaClass.simpleName, object : PlayStatusListener {
            override fun onPlayStatusChanged(status: Int) {
                // Only statuses 0, 1, 2, 4, 5 and 6 are handled, and any other value changes
                // nothing; 0 and 6 show the pause icon, 2 shows the play icon.
                when (status) {
                    0 -> {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                    }
                    1 -> {
                        // Status 1 sets the pause icon only while the loader is still visible, so
                        // only the first such status after the loader appears changes anything.
                        if (binding.loader.isVisible) {
                            Effect.disappear(binding.loader, 300)
                            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                        }
                    }
                    2 -> {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                    }
                    4 -> {
                        // Status 4 sets the play icon only while the screen is at least resumed.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                        }
                    }
                    5 -> {
                        if (binding.loader.isVisible) {
                            // Status 5 fades out the loader with the same Effect.disappear call as
                            // status 1 but leaves the icon alone.
                            Effect.disappear(binding.loader, 300)
                        }
                    }
                    6 -> {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                    }
                }
            }

            // The parameter shadows the queue index field; here it is a playback offset, not a
            // queue index.
            override fun onPositionChanged(position: Long) {
                currentPosition = position

                if (!isSeeking) {
                    binding.tvPosition.text = Format.time(position)
                    // The offset is narrowed to Int for the seek bar, whose max is set in the same
                    // units by onTotalDurationObtained.
                    binding.seekbar.progress = position.toInt()
                }
            }

            override fun onTotalDurationObtained(duration: Long) {
                currentDuration = duration

                // The max is always updated, while the label waits until no seek is in progress.
                binding.seekbar.max = duration.toInt()

                if (!isSeeking) {
                    binding.tvDuration.text = Format.time(duration)
                }
            }

            override fun onSuccessSeek() {
                // Clears the flag set in onStartTrackingTouch, letting position updates reach the
                // seek bar again.
                isSeeking = false
            }
        })

        CastManager.getInstance().setCastListener(this.javaClass.simpleName, object : CastListener {
            override fun onConnected() {}

            override fun onDisconnected() {
                // Losing the device closes the control screen.
                finish()
            }
        })

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (seekBar.id == R.id.seekbar) {
                    isSeeking = true
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.id == R.id.seekbar) {
                    // The seek is sent only on release, in the seek bar's progress units;
                    // isSeeking stays true until onSuccessSeek.
                    CastManager.getInstance().seekTo(seekBar.progress)
                }
            }
        })

        if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
            // Dragging is disabled for devices matched by TVType.isSamsungTV, though position
            // updates still move the bar.
            binding.seekbar.isEnabled = false
        }
    }

    private fun sendKey(key: RokuKey) {
        // Every isRokuTV branch goes through here, one key press per call.
        CastClient.sendRemoteKey(key)
    }

    private fun paintInterface() {
        // A null media object closes the screen; otherwise a non-seekable one hides the seek bar.
        mediaObject = CastManager.getInstance().mediaObject
        if (mediaObject == null) {
            finish()
        } else {
            if (!mediaObject!!.isSeekable) {
                binding.seekbar.visibility = View.GONE
            }
        }
    }

    /**
     * Held at class level so the list is reachable without passing it through the intent; only the
     * index travels as an extra.
     */
    companion object {
        // videos in the cast queue
        var videoQueue: ArrayList<MediaSample> = arrayListOf()
    }

}
