/*
 * Runs the home screen of a casting app: its tiles open the cast, browser, remote, mirroring and
 * media-picker screens, and several of them first show an interstitial through
 * InterAds.showAdsBreak. For non-premium users, opening the screen also starts an upsell flow and
 * a one-minute countdown banner. The media tiles store the chosen kind in `type` and then check
 * runtime permissions; if a request is needed, onRequestPermissionsResult continues the same path
 * into loadAdAndGoMedia once the user answers. A denied permission opens a cached settings dialog,
 * which onActivityResult closes when the user comes back from the system settings screen. The
 * connected device lives in the CastManager singleton, and onResume and the connect tile read it
 * to show or change the connection state.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.AudioPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ImagePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.VideoPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvMediaSampleAdapter
import com.ralretra.tvcast.screenmirroring.ads.BannerSmallAds
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.Common
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.ActivityMainBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogExitAppBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.rotateLeftAndRight

import java.io.File

/**
 * Stays the task's root screen, and every flow here leaves by starting another activity through
 * goActivity or goIapActivity.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Media kind chosen by the last tile tap: 1 video, 2 image, 3 audio. It must be set before the
     * permission request because the grant callback later reads it to choose the picker.
     */
    private var type = 1
    /**
     * Kept so that onDestroy can cancel the flash-sale countdown; it stays null for premium users
     * because setUpViewSale never runs for them.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled from the launching intent's "isConnected" extra in goFlashSale and false when the
     * extra is missing.
     */
    private var isConnected = false

    /**
     * Shared by all three media-tile permission requests. The notification request uses 22 and the
     * app-settings screen uses 222, so onRequestPermissionsResult and onActivityResult can tell
     * them apart.
     */
    private val REQUEST_CODE_PERMISSIONS = 111
    /**
     * Built on the first denial and then reused, so repeated denials show the same dialog instead
     * of stacking new ones.
     */
    private var permissionDialog: AlertDialog? = null


    /**
     * goFlashSale may start another activity on top of this one right away; the rest of the setup
     * still runs, so the home screen is ready when the user returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent("home_screen")
        goFlashSale()
        request_notification_api13_permission()

        updateUiMediaSample()
        BannerSmallAds.loadBannerAds(this, "home")


        // A premium user is sent to the store's subscription-management page with a view intent,
        // and anyone else goes to the purchase screen.
        binding.ivIap.setOnClickListener {
            if (Prefs(this).premium) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions?&package=$packageName")
                        )
                    );
                } catch (e: ActivityNotFoundException) {
                    // Reached only when no installed app can handle the view intent; the tap then
                    // shows a toast and does nothing else.
                    Toast.makeText(this, "Can't open the browser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else {
                goIapActivity()
            }
        }
        binding.ivSetting.setOnClickListener { goActivity(SettingsActivity::class.java) }
        binding.rlCastToTv.setOnClickListener {
            logEvent("click_cast_to_tv_home")
            goActivity(CastToTvActivity::class.java)
        }
        // Works as a toggle: with a device already connected it asks to disconnect, and without
        // one it opens the device picker.
        binding.rlConnect.setOnClickListener {
            if (CastManager.getInstance().connectableDevice != null) {
                showDisconnectAlert()
            } else {
                goActivity(DevicePickerActivity::class.java)
            }
        }


        // Below API 33 the legacy read and write storage pair must both be granted; from 33 on
        // only READ_MEDIA_VIDEO is checked. When the check passes, the picker opens at once;
        // otherwise the request result arrives in onRequestPermissionsResult under
        // REQUEST_CODE_PERMISSIONS.
        binding.ivVideo.setOnClickListener {
            logEvent("click_video_home")
            type = 1
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(this)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (checkPermission(READ_MEDIA_VIDEO)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp(arrayOf(READ_MEDIA_VIDEO), REQUEST_CODE_PERMISSIONS)
                }
            }

        }
        // Same gate as the video tile, but with type 2 and READ_MEDIA_IMAGES on API 33 and later.
        binding.ivPhoto.setOnClickListener {
            logEvent("click_photo_home")
            type = 2
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(this)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (checkPermission(READ_MEDIA_IMAGES)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp(arrayOf(READ_MEDIA_IMAGES), REQUEST_CODE_PERMISSIONS)
                }
            }

        }
        // Same gate as the video tile, but with type 3 and READ_MEDIA_AUDIO on API 33 and later.
        binding.ivAudio.setOnClickListener {
            logEvent("click_audio_home")
            type = 3
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(this)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (checkPermission(READ_MEDIA_AUDIO)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp(arrayOf(READ_MEDIA_AUDIO), REQUEST_CODE_PERMISSIONS)
                }
            }

        }

        // Passes a start address in the "url" extra, while the web browser tile below starts
        // BrowserActivity with no extra.
        binding.lnYoutube.setOnClickListener {
            logEvent("click_youtube_home")
            val intent = Intent(this@MainActivity, BrowserActivity::class.java)
            intent.putExtra("url", "https://youtube.com")
            startActivity(intent)
        }
        binding.lnWebBrowser.setOnClickListener {
            logEvent("click_web_browser_home")
            goActivity(BrowserActivity::class.java)
        }
        // Navigation runs inside the ad callback, so the next screen opens only after InterAds
        // hands control back.
        binding.rlScreenMr.setOnClickListener {
            logEvent("click_screen_mr_home")
            InterAds.showAdsBreak(this, "screen_mr") {
                goActivity(
                    SelectTypeActivity::class.java
                )
            }
        }
        binding.rlRemoteTv.setOnClickListener {
            logEvent("click_remote_tv_home")
            InterAds.showAdsBreak(this, "remote_tv") {
                goActivity(
                    RemoteTvActivity::class.java
                )
            }
        }
    }

    /**
     * Applies only to non-premium users. Without the "isConnected" extra the purchase screen
     * opens. With it, a stored counter rotates through three sale screens: count 1 opens the first
     * and stores 2, count 2 opens the second and stores 3, and count 3 opens the third and stores
     * 1. Any other stored value opens nothing and leaves the counter unchanged.
     */
    private fun goFlashSale() {
        isConnected = intent.getBooleanExtra("isConnected", false)
        if (!Prefs(this).premium) {
            // Starts the countdown banner on every non-premium open, whichever branch runs next.
            setUpViewSale()
            if (!isConnected) {
                goIapActivity(true)
            } else {
                val count = Common.getCountOpenMain(this)
                when (count) {
                    1 -> {
                        Common.setCountOpenMain(this, 2)
                        goActivity(FlashSale1Activity::class.java)
                    }

                    2 -> {
                        Common.setCountOpenMain(this, 3)
                        goActivity(FlashSale2Activity::class.java)
                    }

                    3 -> {
                        Common.setCountOpenMain(this, 1)
                        goActivity(FlashSale3Activity::class.java)
                    }

                    else -> {

                    }
                }


            }
        }

    }

    /**
     * Registers this activity with CastManager again on each resume and rebuilds the label,
     * because the connection may have changed while other screens were in front.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance().setActivity(this);
        if (CastManager.getInstance().connectableDevice != null) {
            binding.tvFriendlyName.text =
                CastManager.getInstance().connectableDevice.getFriendlyName()
            binding.tvConnectStatus.text = "Tap to disconnect"
        } else {
            updateTextDisconnect()
        }
    }

    /**
     * Back never closes the screen directly; it always goes through the exit dialog.
     */
    override fun onBackPressed() {
        showDialogExit()
    }

    /**
     * Cancels the countdown so that onTick and onFinish no longer touch the views after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Code 222 means the user came back from this app's settings page. The dialog is dismissed
     * whatever they changed, and permissions are not checked again here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 222) {
            permissionDialog?.dismiss()
        }
    }

    /**
     * Handles two request codes: REQUEST_CODE_PERMISSIONS from the media tiles and 22 from the
     * notification request made in onCreate.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only the first result is read, which for the legacy pair is READ_EXTERNAL_STORAGE.
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showDialogSetting()
            } else {
                // MediaTrackerService is started only below API 34. On API 33 it also needs
                // notification permission; below 33 it starts without that check. The picker opens
                // in every granted case.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            ContextCompat.startForegroundService(
                                this,
                                Intent(this, MediaTrackerService::class.java)
                            )
                        }
                    } else {
                        ContextCompat.startForegroundService(
                            this,
                            Intent(this, MediaTrackerService::class.java)
                        )
                    }

                }
                loadAdAndGoMedia()
            }


        }
        // An empty result array is ignored here. A grant starts the service below API 34, and a
        // denial shows the same settings dialog the media tiles use.
        if (requestCode == 22 && !grantResults.isEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ContextCompat.startForegroundService(
                        this,
                        Intent(this, MediaTrackerService::class.java)
                    )

                }
            } else {
                showDialogSetting()
            }
        }
    }


    /**
     * Shows the sale banner and counts down 60 seconds, updating every 20 ms.
     */
    private fun setUpViewSale() {
        binding.rlSale.visible()
        binding.rlSale.rotateLeftAndRight()
        countDownTimer =
            object : CountDownTimer(60000, 20) {
                override fun onTick(millisUntilFinished: Long) {
                    // The third field is tenths of a second. For example, 45678 ms left gives
                    // minutes 0, second 45 and ms 678/100 = 6, so the text reads "00:45:06".
                    val minutes = millisUntilFinished / 1000 / 60
                    val second: Long = (millisUntilFinished / 1000) % 60
                    val ms: Long = (millisUntilFinished % 1000) / 100
                    binding.tvTime.setText(
                        String.format(
                            "%02d:%02d:%02d",
                            minutes,
                            second,
                            ms
                        )
                    )
                }

                // After the full minute the banner hides itself.
                override fun onFinish() {
                    binding.rlSale.gone()
                }
            }.start()
        // A tap hides the banner and always opens the third sale screen; the timer keeps running
        // and will hide the already hidden banner again.
        binding.rlSale.setOnClickListener {
            binding.rlSale.gone()
            goActivity(FlashSale3Activity::class.java)
        }

    }

    /**
     * Sets up two three-column grids of sample media. A tap with a device connected casts the
     * whole list starting at the tapped item's position; with no device, an ad break leads to the
     * device picker. The position comes from indexOf on a freshly built list, so it depends on how
     * MediaSample compares instances.
     */
    private fun updateUiMediaSample() {
        val rvImageSampleAdapter = RvMediaSampleAdapter { data ->
            logEvent("click_image_demo")
            if (CastManager.getInstance().connectableDevice != null) {
                CastManager.getInstance()
                    .playMediaOnline(this, listImageSample(), listImageSample().indexOf(data))
            } else {
                InterAds.showAdsBreak(this, "image_demo") {
                    goActivity(DevicePickerActivity::class.java)
                }
            }
        }
        val rvVideoSampleAdapter = RvMediaSampleAdapter { data ->
            logEvent("click_video_demo")
            if (CastManager.getInstance().connectableDevice != null) {
                CastManager.getInstance()
                    .playMediaOnline(this, listVideoSample(), listVideoSample().indexOf(data))
            } else {
                InterAds.showAdsBreak(this, "video_demo") {
                    goActivity(DevicePickerActivity::class.java)
                }

            }
        }
        binding.rvImagesOnline.layoutManager = GridLayoutManager(this, 3)
        binding.rvVideosOnline.layoutManager = GridLayoutManager(this, 3)
        binding.rvImagesOnline.adapter = rvImageSampleAdapter
        binding.rvVideosOnline.adapter = rvVideoSampleAdapter
        binding.rvImagesOnline.hasFixedSize()
        binding.rvVideosOnline.hasFixedSize()
        rvImageSampleAdapter.submitList(listImageSample())
        rvVideoSampleAdapter.submitList(listVideoSample())
    }

    /**
     * Exit closes every activity in this task through finishAffinity; Cancel, or back while the
     * dialog is open, only dismisses it.
     */
    private fun showDialogExit() {
        val binding: DialogExitAppBinding =
            DialogExitAppBinding.inflate(layoutInflater)
        val dialog =
            AlertDialog.Builder(this).create()
        dialog.setView(binding.root)
        // Clears the window background so that only the inflated layout's own shape is visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.show()
        binding.tvExit.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Chooses the picker from `type` after the ad break; a value outside 1 to 3 opens nothing.
     */
    private fun loadAdAndGoMedia() {
        InterAds.showAdsBreak(this, "media_picker") {
            when (type) {
                1 -> {
                    goActivity(VideoPickerActivity::class.java)
                }

                2 -> {
                    goActivity(ImagePickerActivity::class.java)
                }

                3 -> {
                    goActivity(AudioPickerActivity::class.java)
                }
            }
        }
    }

    // Handle Permission
    private fun request_notification_api13_permission() {
        // Notification permission is a runtime request only from API 33, so older versions skip
        // this. The answer arrives under code 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(permission), 22)
            }
        }
    }

    /**
     * Creates the dialog once, then shows it again on later calls. Go opens this app's system
     * details page for result 222, which onActivityResult uses to dismiss the dialog.
     */
    private fun showDialogSetting() {
        if (permissionDialog == null) {
            val binding = DialogPermissionBinding.inflate(
                layoutInflater
            )
            permissionDialog =
                AlertDialog.Builder(this).create()
            permissionDialog?.setView(binding.getRoot())
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.setOnDismissListener { dialog: DialogInterface? -> }
            binding.btnGo.setOnClickListener {
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts(
                    "package",
                    packageName, null
                )
                startActivityForResult(intent, 222)
            }
        }
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()
    }

    /**
     * Asks for the legacy read and write pair used below API 33; the answer arrives under
     * REQUEST_CODE_PERMISSIONS.
     */
    private fun requestPermissionApp() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE_PERMISSIONS
        )
    }

    /**
     * Used on API 33 and later with one media permission at a time.
     */
    private fun requestPermissionApp(arr: Array<String>, code: Int) {
        ActivityCompat.requestPermissions(
            this,
            arr,
            code
        )
    }

    /**
     * Returns true only when both legacy storage permissions are granted; one alone is not enough.
     */
    private fun checkPermission(context: Context): Boolean {
        val read_permission = ContextCompat.checkSelfPermission(
            context,
            READ_EXTERNAL_STORAGE
        )
        val write_permission = ContextCompat.checkSelfPermission(
            context,
            WRITE_EXTERNAL_STORAGE
        )
        return read_permission == PackageManager.PERMISSION_GRANTED
                && write_permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Single-permission check used for the API 33 media permissions.
     */
    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Shared by onResume and the disconnect path, so both show the same labels.
     */
    private fun updateTextDisconnect() {
        binding.tvFriendlyName.text = getString(R.string.no_device_connection)
        binding.tvConnectStatus.text = getString(R.string.tap_to_connect)
    }

    /**
     * Expects CastManager to hold a device, which the connect tile checks before calling, because
     * the device name is read while the dialog is built.
     */
    private fun showDisconnectAlert() {
        val dialogView = View.inflate(this, R.layout.disconnect_dialog, null)
        val tvNo: TextView = dialogView.findViewById(R.id.tv_cancel)
        val tvYes: TextView = dialogView.findViewById(R.id.tv_disconnect)
        val tvDescription: AppCompatTextView = dialogView.findViewById(R.id.tv_description)
        tvDescription.text =
            "Disconnect with “" + CastManager.getInstance().connectableDevice.friendlyName + "”"
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this).setView(dialogView)
                .create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Disconnects and resets the labels at once, instead of waiting for the next onResume to
        // refresh them.
        tvYes.setOnClickListener {
            alertDialog.dismiss()
            CastManager.getInstance().disconnect()
            updateTextDisconnect()
        }
        tvNo.setOnClickListener {
            alertDialog.dismiss()
        }
        // The dialog is not shown if the activity is already finishing.
        if (!isFinishing) alertDialog.show()
    }

    /**
     * Builds six image entries. Each pairs a remote address and MIME type with a title, a file
     * path in this app's external Downloads folder and a file name. The File objects only produce
     * paths; no file is created or read here. A new list is built on every call, and a tap builds
     * it twice. If getExternalFilesDir returns null, the string template makes each path start
     * with the text "null".
     */
    private fun listImageSample(): ArrayList<MediaSample> {
        val listImages = arrayListOf<MediaSample>()
        val fileImageSample1 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image1.png"
        val fileImage1 = File(fileImageSample1)
        val pathImage1 = fileImage1.absolutePath
        listImages.add(
            MediaSample(
                "https://media-bucket.example/upload/images/8PhS1bgRhiAKJWhRjt88iPyVGs6t6mL8WmTs1EZT.png",
                "image/png",
                "Image Sample",
                pathImage1,
                "image1.png"
            )
        )

        //Image2
        val fileImageSample2 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image2.png"
        val fileImage2 = File(fileImageSample2)
        val pathImage2 = fileImage2.absolutePath
        listImages.add(
            MediaSample(
                "https://media-bucket.example/upload/images/M0Zf6tm1HTYIG6WsfUsKevFwE71gPTPOodEvwkeD.png",
                "image/png",
                "Image Sample",
                pathImage2,
                "image2.png"
            )
        )

        //Image3
        val fileImageSample3 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image3.png"
        val fileImage3 = File(fileImageSample3)
        val pathImage3 = fileImage3.absolutePath
        listImages.add(
            MediaSample(
                "https://media-bucket.example/upload/images/43DEihLtYQQndQ5c2hHu7wjiqpeIhqRyGrYH7tBJ.png",
                "image/png",
                "Image Sample",
                pathImage3,
                "image3.png"
            )
        )

        //Image4
        val fileImageSample4 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image4.png"
        val fileImage4 = File(fileImageSample4)
        val pathImage4 = fileImage4.absolutePath
        listImages.add(
            MediaSample(
                "https://media-bucket.example/upload/images/kcgwxNGdbJthGycSzFHcJbLShpzf3ArJu5AKZcl8.png",
                "image/png",
                "Image Sample",
                pathImage4,
                "image4.png"
            )
        )

        //Image5
        val fileImageSample5 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image5.png"
        val fileImage5 = File(fileImageSample5)
        val pathImage5 = fileImage5.absolutePath
        listImages.add(
            MediaSample(
                "https://cdn.sample-media.example/upload/images/ZFg6QxRc5Oq5bydiY5hLbE7lF167kojLcoW3xEjl.png",
                "image/png",
                "Image Sample",
                pathImage5,
                "image5.png"
            )
        )

        //Image6
        val fileImageSample6 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image6.png"
        val fileImage6 = File(fileImageSample6)
        val pathImage6 = fileImage6.absolutePath
        listImages.add(
            MediaSample(
                "https://media-bucket.example/upload/images/3lctMCxPmUKEfaJsZ2Ki8nunbaP8UOhnm4vMk3CM.png",
                "image/png",
                "Image Sample",
                pathImage6,
                "image6.png"
            )
        )
        return listImages
    }

    /**
     * Same layout as listImageSample, with six video/mp4 entries and paths named video1.mp4
     * through video6.mp4 in the same folder.
     */
    private fun listVideoSample(): ArrayList<MediaSample> {
        val listVideos = arrayListOf<MediaSample>()
        val fileVideoSample1 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video1.mp4"
        val fileVideo1 = File(fileVideoSample1)
        val pathVideo1 = fileVideo1.absolutePath
        listVideos.add(
            MediaSample(
                "https://cdn.sample-media.example/upload/videos/CvIrNssz7Fenjc67HuOpeGNLvzPMyyeV2Gy5a5NQ.mp4",
                "video/mp4",
                "Video Sample",
                pathVideo1,
                "video1.mp4"
            )
        )

        //Video2
        val fileVideoSample2 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video2.mp4"
        val fileVideo2 = File(fileVideoSample2)
        val pathVideo2 = fileVideo2.absolutePath
        listVideos.add(
            MediaSample(
                "http://bucket.sample-media.example/upload/videos/mezyumK7KZHujBPbDwDzLmFd8lF1tUBH7qNHEleS.mp4",
                "video/mp4",
                "Video Sample",
                pathVideo2,
                "video2.mp4"
            )
        )

        //Video3
        val fileVideoSample3 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video3.mp4"
        val fileVideo3 = File(fileVideoSample3)
        val pathVideo3 = fileVideo3.absolutePath
        listVideos.add(
            MediaSample(
                "https://media-bucket.example/upload/videos/pulvpGVV3gTH64l5EQzr6bXV8VWsZvldZY4VkUOH.mp4",
                "video/mp4",
                "Video Sample",
                pathVideo3,
                "video3.mp4"
            )
        )

        //Video4
        val fileVideoSample4 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video4.mp4"
        val fileVideo4 = File(fileVideoSample4)
        val pathVideo4 = fileVideo4.absolutePath
        listVideos.add(
            MediaSample(
                "https://media-bucket.example/upload/videos/z3Z8WsNA0nrFjLAkF1xGEsRmL4bO4cclL8twkTvK.mp4",
                "video/mp4",
                "Video Sample",
                pathVideo4,
                "video4.mp4"
            )
        )

        //Video5
        val fileVideoSample5 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video5.mp4"
        val fileVideo5 = File(fileVideoSample5)
        val pathVideo5 = fileVideo5.absolutePath
        listVideos.add(
            MediaSample(
                "https://media-bucket.example/upload/videos/lxohLjLRfyVkAT4NGJoFdvjWZUtsm5XubFXhakD2.mp4",
                "video/mp4",
                "Video Sample",
                pathVideo5,
                "video5.mp4"
            )
        )

        //Video6
        val fileVideoSample6 =
            "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video6.mp4"
        val fileVideo6 = File(fileVideoSample6)
        val pathVideo6 = fileVideo6.absolutePath
        listVideos.add(
            MediaSample(
                "https://media-bucket.example/upload/videos/FexVYZ5CmrHSUwU0qoX49eeWR4kucA96oohjRghY.mp4",
                "video/mp4",
                "Video Sample",
                pathVideo6,
                "video6.mp4"
            )
        )
        return listVideos
    }


}
