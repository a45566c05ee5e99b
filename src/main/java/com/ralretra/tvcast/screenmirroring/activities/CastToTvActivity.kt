/*
 * Lets the user choose video, photo or audio to cast, and shows grids of online image and video
 * samples that can be cast straight away. Each media button records the chosen kind in `type`,
 * then checks storage access: below Android 13 both legacy external storage permissions are
 * needed, and from Android 13 on, the single media permission for that kind. If access is granted,
 * `loadAdAndGoMedia` runs an ad break and then opens the matching picker. Otherwise a permission
 * request is made, and `onRequestPermissionsResult` either continues to the picker or shows a
 * dialog pointing to the app's settings. Because that result arrives later, `type` must be set
 * before any request is started.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.AudioPickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.ImagePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.mediapicker.VideoPickerActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvMediaSampleAdapter
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.databinding.ActivityCastToTvBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.removetv.universal.tvremotecontrol.utils.logEvent
import java.io.File

class CastToTvActivity : BaseActivity() {

    private lateinit var binding: ActivityCastToTvBinding

    /**
     * Media kind chosen by the last button tap: 1 video, 2 image, 3 audio. It is read only inside
     * the ad-break callback in `loadAdAndGoMedia`, so it must stay unchanged between the
     * permission request and its result.
     */
    private var type = 1
    /**
     * One request code serves both the legacy storage request and all three media requests, so the
     * result handler cannot tell which button started it and relies on `type` instead.
     */
    private val REQUEST_CODE_PERMISSIONS = 111
    /**
     * Created on first denial and kept for reuse, so later denials show the same dialog again
     * instead of building a new one.
     */
    private var permissionDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastToTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Besides wiring the buttons, this also fills both sample grids, so they are populated
        // once per creation.
        onViewClick()
    }

    private fun onViewClick() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        updateUiMediaSample()

        binding.ivVideo.setOnClickListener {
            logEvent("click_video_home")
            type = 1
            // Below Android 13 (TIRAMISU), access needs both READ and WRITE external storage; from
            // 13 on, only the granular media permission for this kind is checked.
            if (Build.VERSION.SDK_INT < TIRAMISU) {
                if (checkPermission(this)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                // On Android 13 and later, video access is checked separately from images and
                // audio, so granting one kind does not skip the request for another.
                if (checkPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp(
                        arrayOf(Manifest.permission.READ_MEDIA_VIDEO),
                        REQUEST_CODE_PERMISSIONS
                    )
                }
            }
        }

        binding.ivPhoto.setOnClickListener {
            logEvent("click_photo_home")
            type = 2
            if (Build.VERSION.SDK_INT < TIRAMISU) {
                if (checkPermission(this)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (checkPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp(
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        REQUEST_CODE_PERMISSIONS
                    )
                }
            }
        }
        binding.ivAudio.setOnClickListener {
            logEvent("click_audio_home")
            type = 3
            if (Build.VERSION.SDK_INT < TIRAMISU) {
                if (checkPermission(this)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp()
                }
            } else {
                if (checkPermission(Manifest.permission.READ_MEDIA_AUDIO)) {
                    loadAdAndGoMedia()
                } else {
                    requestPermissionApp(
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                        REQUEST_CODE_PERMISSIONS
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the app details settings screen opened by the permission dialog
        if (requestCode == 222) {
            // Only closes the dialog; nothing re-checks the permission, so the user has to tap a
            // media button again to continue.
            permissionDialog?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of `grantResults` decides the outcome. For the legacy request that
        // entry is READ_EXTERNAL_STORAGE, so a denied WRITE permission still leads on to the
        // picker here. An empty array, which a cancelled request can produce, falls through to the
        // settings dialog.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // Starts `MediaTrackerService` as a foreground service only below Android 14. On
                // Android 13 it also requires POST_NOTIFICATIONS to be granted already, and below
                // 13 it starts unconditionally. The picker is opened afterwards in every granted
                // case.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (Build.VERSION.SDK_INT >= TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                this@CastToTvActivity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            ContextCompat.startForegroundService(
                                this@CastToTvActivity,
                                Intent(this@CastToTvActivity, MediaTrackerService::class.java)
                            )
                        }
                    } else {
                        ContextCompat.startForegroundService(
                            this@CastToTvActivity,
                            Intent(this@CastToTvActivity, MediaTrackerService::class.java)
                        )
                    }
                }
                loadAdAndGoMedia()
            } else {
                showDialogSetting()
            }
        }
    }

    private fun loadAdAndGoMedia() {
        // The picker is started from the callback handed to `InterAds.showAdsBreak` under the key
        // "media_picker", so when it opens depends on that call. A `type` outside 1 to 3 opens
        // nothing.
        InterAds.showAdsBreak(this, "media_picker") {
            when (type) {
                1 -> goActivity(VideoPickerActivity::class.java)
                2 -> goActivity(ImagePickerActivity::class.java)
                3 -> goActivity(AudioPickerActivity::class.java)
            }
        }
    }

    private fun updateUiMediaSample() {
        // Tapping an image sample with a device connected sends the whole image list to
        // `playMediaOnline`, together with the tapped item's position. With no device connected,
        // it opens the device picker instead.
        val imageAdapter = RvMediaSampleAdapter { item ->
            logEvent("click_image_demo")
            if (CastManager.getInstance().connectableDevice != null) {
                CastManager.getInstance().playMediaOnline(
                    this,
                    listImageSample(),
                    listImageSample().indexOf(item)
                )
            } else {
                goActivity(DevicePickerActivity::class.java)
            }
        }
        // The video grid follows the same rule as the image grid: it casts the video list from the
        // tapped position when `connectableDevice` is set, and otherwise opens
        // `DevicePickerActivity`.
        val videoAdapter = RvMediaSampleAdapter { item ->
            logEvent("click_video_demo")
            if (CastManager.getInstance().connectableDevice != null) {
                if (CastManager.getInstance().connectableDevice != null) {
                    CastManager.getInstance().playMediaOnline(
                        this,
                        listVideoSample(),
                        listVideoSample().indexOf(item)
                    )
                } else {
                    goActivity(DevicePickerActivity::class.java)
                }
            } else {
                goActivity(DevicePickerActivity::class.java)
            }
        }

        // Both grids lay out their samples in three columns, so six samples fill two rows each.
        binding.rvImagesOnline.layoutManager = GridLayoutManager(this, 3)
        binding.rvVideosOnline.layoutManager = GridLayoutManager(this, 3)
        binding.rvImagesOnline.adapter = imageAdapter
        binding.rvVideosOnline.adapter = videoAdapter

        binding.rvImagesOnline.hasFixedSize()
        binding.rvVideosOnline.hasFixedSize()

        // Each list is built freshly here, and again on every tap in the click handlers above.
        imageAdapter.submitList(listImageSample())
        videoAdapter.submitList(listVideoSample())
    }

    /**
     * Builds six PNG samples on every call. Each sample gets a remote URL, a MIME type, a title, a
     * path under this app's external Downloads directory and the file name used in that path
     * (image1.png to image6.png).
     */
    private fun listImageSample(): ArrayList<MediaSample> {
        return ArrayList<MediaSample>().apply {
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/images/8PhS1bgRhiAKJWhRjt88iPyVGs6t6mL8WmTs1EZT.png",
                    "image/png",
                    "Image Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image1.png").absolutePath,
                    "image1.png"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/images/M0Zf6tm1HTYIG6WsfUsKevFwE71gPTPOodEvwkeD.png",
                    "image/png",
                    "Image Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image2.png").absolutePath,
                    "image2.png"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/images/43DEihLtYQQndQ5c2hHu7wjiqpeIhqRyGrYH7tBJ.png",
                    "image/png",
                    "Image Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image3.png").absolutePath,
                    "image3.png"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/images/kcgwxNGdbJthGycSzFHcJbLShpzf3ArJu5AKZcl8.png",
                    "image/png",
                    "Image Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image4.png").absolutePath,
                    "image4.png"
                )
            )
            add(
                MediaSample(
                    "https://cdn.samples.example/upload/images/ZFg6QxRc5Oq5bydiY5hLbE7lF167kojLcoW3xEjl.png",
                    "image/png",
                    "Image Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image5.png").absolutePath,
                    "image5.png"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/images/3lctMCxPmUKEfaJsZ2Ki8nunbaP8UOhnm4vMk3CM.png",
                    "image/png",
                    "Image Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/image6.png").absolutePath,
                    "image6.png"
                )
            )
        }
    }

    /**
     * Builds six MP4 samples in the same argument order as `listImageSample`, with local paths
     * video1.mp4 to video6.mp4 under this app's external Downloads directory.
     */
    private fun listVideoSample(): ArrayList<MediaSample> {
        return ArrayList<MediaSample>().apply {
            add(
                MediaSample(
                    "https://cdn.samples.example/upload/videos/CvIrNssz7Fenjc67HuOpeGNLvzPMyyeV2Gy5a5NQ.mp4",
                    "video/mp4", "Video Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video1.mp4").absolutePath,
                    "video1.mp4"
                )
            )
            add(
                MediaSample(
                    "http://cdn-bucket.samples.example/upload/videos/mezyumK7KZHujBPbDwDzLmFd8lF1tUBH7qNHEleS.mp4",
                    "video/mp4", "Video Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video2.mp4").absolutePath,
                    "video2.mp4"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/videos/pulvpGVV3gTH64l5EQzr6bXV8VWsZvldZY4VkUOH.mp4",
                    "video/mp4", "Video Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video3.mp4").absolutePath,
                    "video3.mp4"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/videos/z3Z8WsNA0nrFjLAkF1xGEsRmL4bO4cclL8twkTvK.mp4",
                    "video/mp4", "Video Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video4.mp4").absolutePath,
                    "video4.mp4"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/videos/lxohLjLRfyVkAT4NGJoFdvjWZUtsm5XubFXhakD2.mp4",
                    "video/mp4", "Video Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video5.mp4").absolutePath,
                    "video5.mp4"
                )
            )
            add(
                MediaSample(
                    "https://bucket.samples.example/upload/videos/FexVYZ5CmrHSUwU0qoX49eeWR4kucA96oohjRghY.mp4",
                    "video/mp4", "Video Sample",
                    File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/video6.mp4").absolutePath,
                    "video6.mp4"
                )
            )
        }
    }

    /**
     * The dialog view and button listener are set up only on the first call; later calls just show
     * the existing dialog again.
     */
    private fun showDialogSetting() {
        if (permissionDialog == null) {

            val dialogBinding = DialogPermissionBinding.inflate(layoutInflater)
            permissionDialog = AlertDialog.Builder(this).create()
            permissionDialog?.setView(dialogBinding.root)
            permissionDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog?.setOnDismissListener { }
            // Opens this app's details page in system settings for the package from `packageName`,
            // using request code 222. `onActivityResult` waits for that code to dismiss the dialog
            // when the user comes back.
            dialogBinding.btnGo.setOnClickListener {
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivityForResult(intent, 222)
            }
        }
        // Applied on every call, so the dialog can always be dismissed with back or an outside
        // tap, whether it is new or reused.
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()
    }

    /**
     * Legacy request used below Android 13. It asks for read and write storage together under
     * `REQUEST_CODE_PERMISSIONS`, and both must be granted for `checkPermission(Context)` to pass
     * next time.
     */
    private fun requestPermissionApp() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_CODE_PERMISSIONS
        )
    }

    /**
     * Android 13+ variant. The caller passes a one-element array holding the media permission for
     * the chosen kind, plus the request code.
     */
    private fun requestPermissionApp(permission: Array<String>, code: Int) {
        ActivityCompat.requestPermissions(this, permission, code)
    }

    /**
     * Returns true only when both legacy storage permissions are granted for `context`. If either
     * is denied, the button asks again.
     */
    private fun checkPermission(context: Context): Boolean {
        val result = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val result1 = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks a single named permission against this activity. It is used for the Android 13+ media
     * permissions.
     */
    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED
    }
}
