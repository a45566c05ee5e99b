/*
 * Drives a remote-playback screen for a queue of videos: it shows the current item's thumbnail, a
 * horizontal queue list, transport buttons and a seek bar. Each command goes either to Roku key or
 * video calls or to the generic CastManager calls, depending on the connected device. The index
 * `position` is the shared cursor. The queue click handler, playNextMedia and playPrevMedia each
 * move it, update the adapter's check icon, thumbnail and scroll, then start that item. On
 * non-Roku devices onResume installs play-status and cast listeners through castControl, and
 * onStop removes them under the same class-name key.
 */
package com.ralretra.tvcast.screenmirroring.activities.castcontrol

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvCastImageQueue
import com.ralretra.tvcast.screenmirroring.ads.NativeLoadAds
import com.ralretra.tvcast.screenmirroring.cast.interfaces.CastListener
import com.ralretra.tvcast.screenmirroring.cast.interfaces.PlayStatusListener
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.model.MediaObject
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Effect
import com.ralretra.tvcast.screenmirroring.cast.utils.Format
import com.ralretra.tvcast.screenmirroring.cast.utils.RateUtils
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityCastControlVideoBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

class CastControlVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityCastControlVideoBinding

    private var mediaObject: MediaObject? = null
    /**
     * Index into videoQueue of the item shown and played, read from the "position" extra in
     * onCreate; -1 until then or when the extra is absent.
     */
    private var position = -1
    private var adapter: RvCastImageQueue? = null
    /**
     * Set true when the user starts dragging the seek bar and cleared only by onSuccessSeek; while
     * true, progress callbacks still store values but leave the bar and time labels alone.
     */
    private var isSeeking = false
    /**
     * Only read on Roku, where castControl is never run and no status callback updates the icon,
     * so each play/pause tap flips this flag locally; starting at true makes the first tap show
     * the play icon.
     */
    private var isPlaying = true
    private var currentPosition: Long = 0
    private var currentDuration: Long = 0

    companion object {
        /**
         * The queue lives in the companion object, so every instance shares it and it outlives any
         * one activity. onDestroy sets it to null, unless the screen is recreated for a
         * configuration change, after which the null checks skip queue navigation and thumbnail
         * loading.
         */
        var videoQueue: ArrayList<Media>? = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        request_notification_api13_permission()
        NativeLoadAds.showNative(this@CastControlVideoActivity, binding.flNative, "cast_control_video")
        RateUtils.showDialog(this@CastControlVideoActivity, false)
        // A null intent and a missing extra both give -1.
        position = intent?.getIntExtra("position", -1) ?: -1
        if (videoQueue != null) {
            // getOrNull turns an out-of-range position such as -1 into a null load, not an
            // exception.
            if (videoQueue!!.size > 0) {
                Glide.with(binding.ivThumbnail).load(videoQueue!!.getOrNull(position)?.uri).into(binding.ivThumbnail)
            }
        } else {
            // Reached when an earlier instance's onDestroy has already cleared the shared queue.
            binding.ivThumbnail.setBackgroundColor(Color.BLACK)
        }
        // The tapped index becomes the new cursor. Roku gets the video at once, other devices
        // after 500 ms. The delayed lambda reads `position` and videoQueue when it runs, so a
        // queue cleared in the meantime is skipped.
        adapter = RvCastImageQueue(false, position) {
            position = it
            adapter?.updateCheckIcon(it)
            if (videoQueue != null) {
                Glide.with(binding.ivThumbnail).load(videoQueue!![position].uri).into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance().sendVideoRoku(this@CastControlVideoActivity, videoQueue!![position])
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        videoQueue?.let { CastManager.getInstance().playMediaNoStartActivity(this@CastControlVideoActivity, it[position]) }
                    }, 500)
                }
            }
        }
        // The list is bound 1.5 s after creation; scrollToPosition follows submitList so there are
        // items to scroll to.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.rvQueue.layoutManager = LinearLayoutManager(this@CastControlVideoActivity, RecyclerView.HORIZONTAL, false)
            binding.rvQueue.adapter = adapter
            adapter?.submitList(videoQueue)
            binding.rvQueue.scrollToPosition(position)
        }, 1500)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // On Roku the volume buttons send remote keys; otherwise they call CastManager.
        binding.ibVolumeDown.setOnClickListener {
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
        // Stop finishes this screen on both paths: Roku gets a BACK key, other devices a stop
        // call.
        binding.ibStop.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.BACK)
            } else {
                CastManager.getInstance().stop()
            }
            finish()
        }
        binding.ivPlayPause.setOnClickListener {
            // Roku uses the same PLAY key for both directions, so the icon follows the local
            // isPlaying flag. Elsewhere togglePause is sent and the icon changes only through
            // play-status callbacks.
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                if (isPlaying) {
                    isPlaying = false
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                } else {
                    isPlaying = true
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                }
                sendKey(RokuKey.PLAY)
            } else {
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
        // The cast menu is registered again on every resume.
        CastManager.getInstance().registerForActivity(this@CastControlVideoActivity, binding.toolbar.menu, R.id.castMenu)
        // Non-Roku devices get listeners and a visible loader that a later status callback fades
        // out; on Roku the loader is hidden and no listeners are set.
        if (!TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            castControl()
            binding.loader.visible()
        } else {
            binding.loader.gone()
        }
    }

    override fun onDestroy() {
        // The shared queue is dropped when the activity really ends but kept across a
        // configuration change; the dialog is dismissed so its window does not outlive the
        // activity.
        if (!isChangingConfigurations) videoQueue = null
        permissionDialog?.dismiss()
        super.onDestroy()
    }

    private fun request_notification_api13_permission() {
        // Only API 33 and higher asks for POST_NOTIFICATIONS, and only if it is not yet granted;
        // request code 22 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 22)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 22 with a non-empty result is handled, and an empty grant array does nothing.
        // A grant starts MediaTrackerService in the foreground only below API 34; a denial shows
        // the settings dialog.
        if (requestCode == 22) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        val intent = Intent(this, MediaTrackerService::class.java)
                        ContextCompat.startForegroundService(this, intent)
                    }
                } else {
                    showDialogSetting()
                }
            }
        }
    }

    /**
     * Built once on the first denial and shown again on later ones; onDestroy dismisses it.
     */
    private var permissionDialog: AlertDialog? = null
    private fun showDialogSetting() {
        if (permissionDialog == null) {
            val dialogBinding = DialogPermissionBinding.inflate(layoutInflater)
            permissionDialog = AlertDialog.Builder(this@CastControlVideoActivity).create()
            permissionDialog?.setView(dialogBinding.root)
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.setOnDismissListener { }
            // The button opens this app's details page in system settings, using a package URI
            // built from packageName; it does not dismiss the dialog.
            dialogBinding.btnGo.setOnClickListener {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", this.packageName, null)
                intent.data = uri
                startActivityForResult(intent, 222)
            }
        }
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()
    }

    private fun castControl() {
        // A null or empty queue hides the queue list and both skip buttons, so next and previous
        // cannot be used.
        if (videoQueue == null || videoQueue!!.size == 0) {
            binding.rvQueue.gone()
            binding.ivNext.gone()
            binding.ivPrev.gone()
        }
        // paintInterface may call finish(), but finish does not return early, so the listener
        // setup below still runs.
        paintInterface()
        binding.tvPosition.visible()
        binding.tvDuration.visible()
        // Both listeners are keyed by javaClass.simpleName, the same key onStop uses to remove
        // them.
        CastManager.getInstance().setPlayStatusListener(javaClass.simpleName, object : PlayStatusListener {
            override fun onPlayStatusChanged(playStatus: Int) {
                // Codes 0 and 6 show the pause icon and 2 shows play. Codes 1 and 5 fade out the
                // loader only while it is visible, and 1 sets the pause icon only in that case.
                // Code 4 shows play only while resumed. Any other value is ignored.
                when (playStatus) {
                    0 -> {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                    }
                    1 -> {
                        if (binding.loader.isVisible) {
                            Effect.disappear(binding.loader, 300)
                            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                        }
                    }
                    2 -> {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                    }
                    4 -> {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            binding.ivPlayPause.setImageResource(R.drawable.ic_play_video)
                        }
                    }
                    5 -> {
                        if (binding.loader.isVisible) {
                            Effect.disappear(binding.loader, 300)
                        }
                    }
                    6 -> {
                        binding.ivPlayPause.setImageResource(R.drawable.ic_pause_video)
                    }
                }
            }

            override fun onPositionChanged(position: Long) {
                // The value is stored even during a drag. Only the label and thumb wait, so the
                // thumb is not pulled away from the user's finger.
                currentPosition = position
                if (!isSeeking) {
                    binding.tvPosition.text = Format.time(position)
                    // The Long is narrowed to Int, so the bar uses the same units as the reported
                    // position.
                    binding.seekbar.progress = position.toInt()
                }
            }

            override fun onTotalDurationObtained(duration: Long) {
                this@CastControlVideoActivity.currentDuration = duration
                // The bar's max is updated even while seeking; only the duration label waits for
                // the drag to end.
                binding.seekbar.max = duration.toInt()
                if (!isSeeking) {
                    binding.tvDuration.text = Format.time(duration)
                }
            }

            override fun onSuccessSeek() {
                // This is the only place that clears isSeeking; until a seek succeeds, position
                // and duration labels stay frozen.
                isSeeking = false
            }
        })

        CastManager.getInstance().setCastListener(javaClass.simpleName, object : CastListener {
            override fun onConnected() {}

            override fun onDisconnected() {
                // A lost connection closes this screen.
                finish()
            }
        })
        // Change listener SeekBar
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Only binding.seekbar gets this listener; the id check just confirms it.
                if (seekBar.id == R.id.seekbar) isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar's progress is sent as is, in the same units that onPositionChanged wrote
                // into it.
                if (seekBar.id == R.id.seekbar) CastManager.getInstance().seekTo(seekBar.progress)
            }
        })
        // Seeking is disabled on Samsung TVs
        if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) binding.seekbar.isEnabled = false
    }

    private fun sendKey(key: RokuKey) {
        CastClient.sendRemoteKey(key)
    }

    /**
     * Steps forward with wrap-around. With 3 items and position 2 it checks, plays and shows item
     * 0 and sets position to 0; with position 1 it moves to 2. If the queue is null, only the
     * adapter's check icon changes.
     */
    private fun playNextMedia() {
        if (videoQueue != null && position == videoQueue!!.size - 1) {
            // The wrap branch plays index 0 directly, so it needs no captured index for the
            // delayed call.
            adapter?.updateCheckIcon(0)
            if (videoQueue != null) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance().sendVideoRoku(this@CastControlVideoActivity, videoQueue!![0])
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        videoQueue?.let { CastManager.getInstance().playMediaNoStartActivity(this@CastControlVideoActivity, it[0]) }
                    }, 500)
                }
                position = 0
                Glide.with(binding.ivThumbnail).load(videoQueue!![position].uri).into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
            }
            return
        }
        // The icon and the Roku call use position + 1 before the increment below.
        adapter?.updateCheckIcon(position + 1)
        if (videoQueue != null) {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendVideoRoku(this@CastControlVideoActivity, videoQueue!![position + 1])
            } else {
                // Index is taken now, position is advanced before the delayed call runs
                val nextPosition = position + 1
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    videoQueue?.let { CastManager.getInstance().playMediaNoStartActivity(this@CastControlVideoActivity, it[nextPosition]) }
                }, 500)
            }
            position++
            Glide.with(binding.ivThumbnail).load(videoQueue!![position].uri).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
        }
    }

    /**
     * Steps backward with wrap-around. With 3 items and position 0 it moves to item 2; with
     * position 2 it moves to 1. With a null queue and position 0 it only sets the check icon on 0.
     */
    private fun playPrevMedia() {
        if (position == 0) {
            if (adapter != null) {
                adapter!!.updateCheckIcon(videoQueue?.let { it.size - 1 } ?: 0)
            }
            if (videoQueue != null) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance().sendVideoRoku(this@CastControlVideoActivity, videoQueue!![videoQueue!!.size - 1])
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        videoQueue?.let { CastManager.getInstance().playMediaNoStartActivity(this@CastControlVideoActivity, it[it.size - 1]) }
                    }, 500)
                }
                // Falls back to 0 if the queue was cleared.
                position = videoQueue?.let { it.size - 1 } ?: 0
                Glide.with(binding.ivThumbnail).load(videoQueue!![position].uri).into(binding.ivThumbnail)
                binding.rvQueue.scrollToPosition(position)
            }
            return
        }
        if (adapter != null) {
            adapter!!.updateCheckIcon(position - 1)
        }
        if (videoQueue != null) {
            Glide.with(binding.ivThumbnail).load(videoQueue!![position].uri).into(binding.ivThumbnail)
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendVideoRoku(this@CastControlVideoActivity, videoQueue!![position - 1])
            } else {
                // Index is taken now, position is decremented before the delayed call runs
                val prevPosition = position - 1
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    videoQueue?.let { CastManager.getInstance().playMediaNoStartActivity(this@CastControlVideoActivity, it[prevPosition]) }
                }, 500)
            }
            // The thumbnail and scroll use the decremented index, matching the item just sent.
            position--
            Glide.with(binding.ivThumbnail).load(videoQueue!![position].uri).into(binding.ivThumbnail)
            binding.rvQueue.scrollToPosition(position)
        }
    }

    override fun onStop() {
        // Removing both listeners here keeps callbacks from touching views while the screen is
        // stopped; onResume installs them again.
        CastManager.getInstance().unsetCastListener(javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(javaClass.simpleName)
        super.onStop()
    }

    private fun paintInterface() {
        // The current media comes from CastManager. Without one the screen finishes, and a
        // non-seekable item hides the seek bar, which nothing here shows again.
        mediaObject = CastManager.getInstance().mediaObject
        if (mediaObject == null) {
            finish()
        } else {
            if (!mediaObject!!.isSeekable) {
                binding.seekbar.visibility = View.GONE
            }
        }
    }
}
