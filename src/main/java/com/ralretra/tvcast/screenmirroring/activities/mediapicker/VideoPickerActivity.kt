/*
 * Shows the device's videos in a three-column grid and their albums in a two-column grid, and
 * casts a tapped video to the connected TV. On create it checks the storage or media permission
 * for the running Android version, then asks the view model to load videos. The VideosChanged
 * action it emits fills the video list and starts album loading, whose result reaches the album
 * list through albumsMLD. Each video tap goes through a cast counter kept in Prefs, which can send
 * non-premium users to a premium dialog offering an upgrade or a rewarded ad before castVideo
 * runs. A denied permission leads to a dialog that opens the app's settings page.
 */
package com.ralretra.tvcast.screenmirroring.activities.mediapicker

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvAlbumAdapter
import com.ralretra.tvcast.screenmirroring.adapter.RvVideoAdapter
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.ads.RewardAds
import com.ralretra.tvcast.screenmirroring.ads.RewardCallback
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.MainAction
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.MediaPickerViewModel
import com.ralretra.tvcast.screenmirroring.databinding.ActivityVideoPickerBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPremiumBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.invisible
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class VideoPickerActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoPickerBinding
    private var mAlbumAdapter: RvAlbumAdapter? = null
    private var mVideoAdapter: RvVideoAdapter? = null
    private val viewModel by viewModels<MediaPickerViewModel>()
    /**
     * Request code used by both permission requests; onRequestPermissionsResult matches on it to
     * decide whether to load videos or show the settings dialog.
     */
    private val REQUEST_CODE_PERMISSIONS: Int = 111


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.getBooleanExtra("isClickNoti", false)) {
            logEvent("click_video_notification")
        }
        BannerCollapsibleAds.loadBannerAds(this, "video_picker")
        // The banner container stays hidden until handleAction sees a non-empty video list.
        binding.flBanner.gone()
        // Preloads the rewarded ad so the premium dialog's watch-ad option has one to show.
        RewardAds.loadRewards(this)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The all tab shows the video grid and hides the album grid, and the album tab below does
        // the reverse, keeping text colour and indicator icon in step with the visible list.
        binding.lnAll.setOnClickListener {
            binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_color_title))
            binding.ivAll.visible()
            binding.tvAlbum.setTextColor(ContextCompat.getColor(this, R.color.text_color_tab_df))
            binding.ivAlbum.invisible()
            binding.rvVideos.visible()
            binding.rvAlbums.gone()
        }
        binding.lnAlbum.setOnClickListener {
            binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_color_tab_df))
            binding.ivAll.invisible()
            binding.tvAlbum.setTextColor(ContextCompat.getColor(this, R.color.text_color_title))
            binding.ivAlbum.visible()
            binding.rvVideos.gone()
            binding.rvAlbums.visible()
        }
        val prefs = Prefs(this)

        mVideoAdapter = RvVideoAdapter { clickMedia: Media, listMedia: List<Media> ->
            val countClick = prefs.getInt("count_cast_video", 1)
            // Without a connected device the tap only opens the device picker and leaves the
            // counter unchanged.
            if (CastManager.getInstance().connectableDevice != null) {
                // Non-premium users must upgrade or watch an ad after a few casts
                if (!prefs.premium && countClick >= 5) {
                    showPremiumDialog(clickMedia, listMedia)
                } else {
                    prefs.setInt("count_cast_video", countClick + 1)
                    castVideo(clickMedia, listMedia)
                }
            } else {
                goActivity(DevicePickerActivity::class.java)
            }
        }
        mAlbumAdapter = RvAlbumAdapter {
            runOnUiThread {
                startActivity(
                    Intent(
                        this,
                        ListImageByAlbumActivity::class.java
                    )
                )
            }
            // The album is handed to ListImageByAlbumActivity through its static fields, not
            // Intent extras, and isVideo = true marks the contents as video.
            ListImageByAlbumActivity.list = it
            ListImageByAlbumActivity.isVideo = true

        }

        // Below Android 13 both READ and WRITE external storage must be granted to load; from 13
        // on only READ_MEDIA_VIDEO is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkPermission(this)) {
                viewModel.loadVideos()
            } else {
                requestPermissionApp()
            }
        } else {
            if (checkPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                viewModel.loadVideos()
            } else {
                requestPermissionApp(
                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO),
                    REQUEST_CODE_PERMISSIONS
                )
            }
        }



        // LiveData delivers its latest value when an observer becomes active, so videos loaded
        // before these observers are attached still reach handleAction.
        viewModel.actions.observe(this) { handleAction(it) }
        viewModel.albumsMLD.observe(this) { mAlbumAdapter?.submitList(it) }

        // Videos use three columns and albums use two.
        binding.rvVideos.layoutManager = GridLayoutManager(this, 3)
        binding.rvVideos.hasFixedSize()
        binding.rvVideos.adapter = mVideoAdapter

        binding.rvAlbums.layoutManager = GridLayoutManager(this, 2)
        binding.rvAlbums.hasFixedSize()
        binding.rvAlbums.adapter = mAlbumAdapter

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Sends the whole list with the tapped item's position from indexOf, which returns the first
     * equal element. Roku devices take sendVideoRoku, and every other device takes playLocalMedia.
     */
    fun castVideo(video: Media, mListMedia: List<Media>) {
        if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
            CastManager.getInstance()
                .sendVideoRoku(this, mListMedia, mListMedia.indexOf(video))
        } else {
            CastManager.getInstance()
                .playLocalMedia(this, mListMedia, mListMedia.indexOf(video))
        }
    }

    /**
     * Upgrade leaves for the purchase screen without casting. Watch ads casts only if the reward
     * was earned by the time the ad is dismissed, and Fail does nothing.
     */
    fun showPremiumDialog(video: Media, mListMedia: List<Media>) {
        val prefs = Prefs(this)
        val bindingView = DialogPremiumBinding.inflate(layoutInflater)
        val dialogg =
            AlertDialog.Builder(this).create()
        dialogg.setView(bindingView.root)
        dialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogg.setCancelable(true)
        dialogg.show()
        bindingView.lnUpdatePro.setOnClickListener {
            dialogg.dismiss()
            goIapActivity()
        }
        bindingView.lnWatchAds.setOnClickListener {
            dialogg.dismiss()
            RewardAds.showRewards(this, object : RewardCallback {
                override fun Dismiss() {
                    if (RewardAds.isSuccess()) {
                        // Resetting to 3 without incrementing gives two direct casts, on counts 3
                        // and 4, before the dialog returns at count 5.
                        prefs.setInt("count_cast_video", 3)
                        castVideo(video, mListMedia)
                    }
                }

                override fun Fail() {
                }

            })
        }
    }

    /**
     * The activity closes only when InterAds invokes the completion lambda after its ad flow.
     */
    override fun onBackPressed() {
        InterAds.showAdsBreak(this, "back_video_picker") {
            super.onBackPressed()
        }
    }

    /**
     * Registers the cast menu item with CastManager again on every resume, using the toolbar menu
     * and the castMenu item id.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance()
            .registerForActivity(this, binding.toolbar.menu, R.id.castMenu)
    }


    /**
     * Used below Android 13: returns true only when both READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE are granted.
     */
    private fun checkPermission(context: Context): Boolean {
        return (ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionApp(permissions: Array<String>, code: Int) {
        ActivityCompat.requestPermissions(
            this,
            permissions,
            code
        )
    }

    private fun requestPermissionApp() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            REQUEST_CODE_PERMISSIONS
        )
    }

    /**
     * Only VideosChanged is acted on, and any other action is ignored. Each change reloads albums
     * from the same videos, and an empty list swaps the banner for the empty-state text.
     */
    private fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.VideosChanged -> {
                viewModel.loadAlbums(action.videos)
                mVideoAdapter?.submitList(action.videos)
                if (action.videos.isEmpty()) {
                    binding.flBanner.gone()
                    binding.tvEmpty.visible()
                } else {
                    binding.flBanner.visible()
                    binding.tvEmpty.gone()
                }
            }

            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only the first result is read. For the request below Android 13 that is
            // READ_EXTERNAL_STORAGE, so videos load even when write access was refused. An empty
            // result array counts as a denial and shows the settings dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadVideos()
            } else {
                showDialogSetting()
            }
        } else if (requestCode == 22) {
            if (grantResults.isNotEmpty()) {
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
    }

    /**
     * The button opens this app's details page in system settings so the permission can be granted
     * by hand. The button doesn't dismiss the dialog, and it stays cancelable by the user.
     */
    private fun showDialogSetting() {
        val bindingView = DialogPermissionBinding.inflate(layoutInflater)
        val dialogg =
            androidx.appcompat.app.AlertDialog.Builder(this)
                .create()
        dialogg.setView(bindingView.root)
        dialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogg.setOnDismissListener {
        }
        bindingView.btnGo.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(intent, 222)
        }
        dialogg.setCancelable(true)
        dialogg.show()
    }


}
