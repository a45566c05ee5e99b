/*
 * Shows a control screen for one audio item being cast, reading its name, type and size from the
 * shared audioQueue at the index passed in the launching intent. The volume, stop and play/pause
 * buttons check the connected device at click time: Roku devices get remote keys through
 * CastClient, and other devices go through CastManager. On every resume, non-Roku devices get
 * play-status and connection listeners registered under the class's simple name, and onStop
 * removes them under that same key. Those listener callbacks drive the seekbar, the time labels,
 * the play/pause icon and the loader. On Android 13 and later the screen asks for notification
 * permission; a grant starts MediaTrackerService below API 34, and a denial opens a dialog that
 * leads to the app's settings page.
 */
package com.ralretra.tvcast.screenmirroring.activities.castcontrol

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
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
import com.ralretra.tvcast.screenmirroring.databinding.ActivityCastControlAudioBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.removetv.universal.tvremotecontrol.utils.visible
import com.removetv.universal.tvremotecontrol.utils.gone
import java.util.ArrayList

class CastControlAudioActivity : BaseActivity() {

    /**
     * Only the Roku branch of the play/pause button reads this. It starts true, so the first tap
     * switches the icon to play before the PLAY key is sent.
     */
    private var isPlaying = true
    /**
     * Index into audioQueue taken from the "position" intent extra, or -1 when the extra or the
     * intent is missing.
     */
    private var position = -1
    /**
     * Last total duration and position reported by the play-status listener, in the same units
     * CastManager uses for seekTo.
     */
    private var currentDuration: Long = 0
    private var currentPosition: Long = 0

    /**
     * Set when the user starts dragging the seekbar and cleared only by onSuccessSeek. While it is
     * set, incoming positions are stored but do not move the thumb or the labels, so the thumb
     * stays where the user put it.
     */
    private var isSeeking = false
    private var mediaObject: MediaObject? = null

    private var permissionDialog: AlertDialog? = null

    companion object {
        /**
         * Shared by every instance of this screen and nullable, so whoever launches the screen is
         * expected to fill it before passing a position.
         */
        var audioQueue: ArrayList<Media>? = ArrayList()
    }

    private lateinit var binding: ActivityCastControlAudioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlAudioBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The permission check runs on every creation, including recreations.
        request_notification_api13_permission()
        NativeLoadAds.showNative(this, binding.flNative, "cast_control_audio")
        RateUtils.showDialog(this, false)
        position = intent?.getIntExtra("position", -1) ?: -1
        // Runs only while the shared queue is non-null; a null queue leaves the labels at their
        // layout defaults.
        audioQueue?.let {
            binding.tvName.text = it[position].name
            binding.tvType.text = it[position].mimeType
            binding.tvSize.text = it[position].size
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ibVolumeDown.setOnClickListener {
            // The device type is read at click time rather than once in onCreate, so each tap
            // follows whatever device is connected at that moment.
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.VOLUME_DOWN)
            } else CastManager.getInstance().volumeDown()
        }
        binding.ibVolumeUp.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.VOLUME_UP)
            } else CastManager.getInstance().volumeUp()
        }
        // The screen closes right after the stop or BACK command is sent, without waiting for any
        // confirmation from the device.
        binding.ibStop.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                sendKey(RokuKey.BACK)
            } else CastManager.getInstance().stop()
            finish()
        }
        binding.ivPlayPause.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                // Roku playback is driven by remote keys, so the icon is toggled locally
                if (isPlaying) {
                    isPlaying = false
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play_audio)
                } else {
                    isPlaying = true
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause_audio)
                }
                sendKey(RokuKey.PLAY)
            } else CastManager.getInstance().togglePause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the cast menu is bound to this toolbar again after the screen
        // returns to the foreground.
        CastManager.getInstance().registerForActivity(this, binding.toolbar.menu, R.id.castMenu)
        // Only non-Roku devices report status through the listeners, so only they show the loader,
        // which status 1 or 5 later fades out. For Roku the loader is hidden at once.
        if (!TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            castControl()
            binding.loader.visible()

        } else {
            binding.loader.gone()
        }
    }

    override fun onDestroy() {
        // audioQueue lives in the companion object and is shared by every instance, so clearing it
        // here means the next launch must assign a fresh list. Until then, every audioQueue?.let
        // block is skipped. A screen recreated for a configuration change keeps it.
        if (!isChangingConfigurations) audioQueue = null
        permissionDialog?.dismiss()
        super.onDestroy()
    }

    private fun request_notification_api13_permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The request code 22 sent here is the one onRequestPermissionsResult checks
                // before acting.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    22
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 22) {
            // An empty result array means the request was interrupted without an answer, so
            // neither the service start nor the dialog happens.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On API 34 and later a grant starts nothing from here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ContextCompat.startForegroundService(
                            this,
                            Intent(
                                this,
                                MediaTrackerService::class.java
                            )
                        )
                    }
                } else {
                    showDialogSetting()
                }
            }
        }
    }

    private fun showDialogSetting() {
        // The dialog is built once and then reused, so repeated denials show the same instance,
        // which onDestroy dismisses.
        if (permissionDialog == null) {
            val dialogBinding = DialogPermissionBinding.inflate(layoutInflater)
            permissionDialog = AlertDialog.Builder(this).create()
            permissionDialog?.setView(dialogBinding.root)
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.setOnDismissListener {

            }
            dialogBinding.btnGo.setOnClickListener {
                // Opens the system details page for this app's own package, where the user can
                // grant the permission by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 222)
            }
        }
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()
    }


    private fun castControl() {
        // paintInterface may call finish(), but the listener and seekbar setup below still runs in
        // that case.
        paintInterface()
        binding.tvPosition.visible()
        binding.tvDuration.visible()
        // The listener is registered under the same key that onStop later uses to remove it.
        CastManager.getInstance()
            .setPlayStatusListener(javaClass.simpleName, object : PlayStatusListener {
                // Play status codes as reported by CastManager
                override fun onPlayStatusChanged(playStatus: Int) {
                    // Codes 0 and 6 show the pause icon and 2 shows the play icon; 4 shows the
                    // play icon only while the screen is resumed; 1 and 5 fade the loader out over
                    // 300 and, for 1, set the pause icon only if the loader was still visible; 3
                    // and any other code change nothing.
                    when (playStatus) {
                        0 -> {
                            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_audio)
                        }
                        1 -> {
                            if (binding.loader.isVisible) {
                                Effect.disappear(binding.loader, 300)
                                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_audio)
                            }

                        }
                        5 -> {
                            if (binding.loader.isVisible) {
                                Effect.disappear(binding.loader, 300)
                            }
                        }
                        2 -> {
                            binding.ivPlayPause.setImageResource(R.drawable.ic_play_audio)

                        }

                        3 -> {}
                        4 -> {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) binding.ivPlayPause.setImageResource(
                                R.drawable.ic_play_audio
                            )
                        }
                        6 -> {
                            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_audio)
                        }
                    }
                }

                // The position is stored even while the user is seeking. Progress and max share
                // the units of the reported values, so a position of 30000 against a duration of
                // 120000 puts the thumb a quarter of the way along.
                override fun onPositionChanged(currentPosition: Long) {
                    this@CastControlAudioActivity.currentPosition = currentPosition
                    if (!isSeeking) {
                        binding.tvPosition.text = Format.time(currentPosition)
                        binding.seekbar.progress = currentPosition.toInt()
                        Log.d("AAA", currentPosition.toString())
                    }

                }

                override fun onTotalDurationObtained(totalDuration: Long) {
                    currentDuration = totalDuration
                    // The bar's maximum is always updated, while the duration label is held back
                    // during a seek.
                    binding.seekbar.max = totalDuration.toInt()
                    if (!isSeeking) {
                        binding.tvDuration.text = Format.time(totalDuration)
                    }
                }

                // This is the only place isSeeking is cleared, so the thumb stays frozen until the
                // device confirms the seek.
                override fun onSuccessSeek() {
                    isSeeking = false
                }
            })
        CastManager.getInstance()
            .setCastListener(javaClass.simpleName, object : CastListener {
                // Losing the connection closes the screen.
                override fun onDisconnected() {
                    finish()
                }

                override fun onConnected() {
                }

            })


        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            // The id check ties the seeking flag to the layout's seekbar only.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (seekBar.id == R.id.seekbar) isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.id == R.id.seekbar) {
                    // The thumb's progress is sent as the target directly, in the same units as
                    // the reported positions.
                    CastManager.getInstance().seekTo(seekBar.progress)
                }
            }
        })

        // For Samsung devices the bar still tracks playback but cannot be dragged.
        if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
            binding.seekbar.isEnabled = false
        }
    }

    private fun sendKey(key: RokuKey) {
        // Remote keys go straight to CastClient instead of through CastManager.
        CastClient.sendRemoteKey(key)
    }

    private fun playNextMedia() {
        if (audioQueue != null && position == audioQueue!!.size - 1) {
            if (audioQueue == null) return
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendAudioRoku(this, audioQueue!![0])
            } else CastManager.getInstance().playMediaNoStartActivity(this, audioQueue!![0])
            position = 0
            return
        }
        audioQueue?.let {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendAudioRoku(this, audioQueue!![position + 1])
            } else CastManager.getInstance().playMediaNoStartActivity(this, audioQueue!![position + 1])
            position++
        }

    }

    private fun playPrevMedia() {
        if (position == 0) {
            audioQueue?.let {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance()
                        .sendAudioRoku(this, audioQueue!![audioQueue!!.size - 1])
                } else CastManager.getInstance()
                    .playMediaNoStartActivity(this, audioQueue!![audioQueue!!.size - 1])
                position = audioQueue?.let { queue -> queue.size - 1 } ?: 0
            }
            return
        }
        audioQueue?.let {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendAudioRoku(this, it[position - 1])
            } else CastManager.getInstance().playMediaNoStartActivity(this, it[position - 1])
            position--
        }

    }

    override fun onStop() {
        // Both listeners are removed under the same key they were registered with. onResume
        // re-adds them for non-Roku devices through castControl.
        CastManager.getInstance().unsetCastListener(javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(javaClass.simpleName)
        super.onStop()
    }

    private fun paintInterface() {
        // The media object comes from CastManager, not from audioQueue. A null object ends the
        // screen, and a non-seekable one hides the seekbar so it cannot be dragged.
        mediaObject = CastManager.getInstance().getMediaObject()
        if (mediaObject == null) {
            finish()
            return
        }
        if (!mediaObject!!.isSeekable) {
            binding.seekbar.visibility = View.GONE
        }
    }
}
