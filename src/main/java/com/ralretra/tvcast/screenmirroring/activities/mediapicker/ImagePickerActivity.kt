/*
 * Shows the device's images in two tabs, a flat three-column grid and a two-column album grid, and
 * casts a tapped image to the connected TV. onCreate checks the storage or media permission for
 * the running Android version and calls viewModel.loadImages once it is held. The view model's
 * actions LiveData then emits ImagesChanged, which handleAction passes to the image adapter and
 * feeds back into loadAlbums, whose albumsMLD result fills the album adapter. A denied permission
 * opens a dialog that leads to the app's system settings, and Back waits for an interstitial break
 * before closing.
 */
package com.ralretra.tvcast.screenmirroring.activities.mediapicker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvAlbumAdapter
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.MainAction
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.MediaPickerViewModel
import com.ralretra.tvcast.screenmirroring.databinding.ActivityImagePickerBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.removetv.universal.tvremotecontrol.adapter.RvImageAdapter
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.invisible
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class ImagePickerActivity : BaseActivity() {
    private lateinit var binding: ActivityImagePickerBinding
    private val viewModel: MediaPickerViewModel by viewModels()
    private var mAlbumAdapter: RvAlbumAdapter? = null
    private var mImageAdapter: RvImageAdapter? = null

    /**
     * The same code is used by both permission request paths, so onRequestPermissionsResult
     * handles legacy storage and READ_MEDIA_IMAGES results in one branch.
     */
    private val REQUEST_CODE_PERMISSIONS = 111
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getBooleanExtra("isClickNoti",false)){
            logEvent("click_photo_notification")
        }
        BannerCollapsibleAds.loadBannerAds(this,"image_picker")
        // The banner stays hidden until images arrive; handleAction shows it only when the image
        // list is non-empty.
        binding.flBanner.gone()

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The tabs only swap which RecyclerView is visible and restyle their labels; both adapters
        // keep their data, so switching tabs reloads nothing.
        binding.lnAll.setOnClickListener {
            binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_color_title))
            binding.ivAll.visible()
            binding.tvAlbum.setTextColor(ContextCompat.getColor(this, R.color.text_color_tab_df))
            binding.ivAlbum.invisible()
            binding.rvImages.visible()
            binding.rvAlbums.gone()
        }
        binding.lnAlbum.setOnClickListener {
            binding.tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_color_tab_df))
            binding.ivAll.invisible()
            binding.tvAlbum.setTextColor(ContextCompat.getColor(this, R.color.text_color_title))
            binding.ivAlbum.visible()
            binding.rvImages.gone()
            binding.rvAlbums.visible()

        }

        // Tapping an album hands its list to ListImageByAlbumActivity and marks the content as
        // images, not video.
        mAlbumAdapter= RvAlbumAdapter {
            runOnUiThread {
                startActivity(Intent(this, ListImageByAlbumActivity::class.java))
            }
            // The album is passed through a static field rather than the intent. startActivity
            // only queues the launch, so the list is set before the new screen is created.
            ListImageByAlbumActivity.list = it
            ListImageByAlbumActivity.isVideo = false

        }
        // The tapped item's position comes from indexOf on the list the adapter passes back. If
        // that list holds equal items, the first match wins, so the cast may start from an earlier
        // duplicate. Roku devices go through sendImageRoku, and every other device uses
        // playLocalMedia.
        mImageAdapter = RvImageAdapter{ item, listImage ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance().sendImageRoku(
                    this,
                    listImage,
                    listImage.indexOf(item)
                )
            } else {
                CastManager.getInstance().playLocalMedia(
                    this,
                    listImage,
                    listImage.indexOf(item)
                )
            }
        }

        // Below Android 13, both legacy read and write storage permissions must be granted. From
        // Android 13 on, only READ_MEDIA_IMAGES is checked and requested.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU){
            if (checkPermission(this)){
                viewModel.loadImages()
            }else{
                requestPermissionApp()
            }
        }else{
            if (checkPermission(android.Manifest.permission.READ_MEDIA_IMAGES)){
                viewModel.loadImages()
            }else{
                requestPermissionApp(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),REQUEST_CODE_PERMISSIONS)
            }
        }


        // These observers are attached after loadImages may already have run. LiveData delivers
        // its latest value to an observer once the activity is active, so a result posted earlier
        // is not lost.
        viewModel.actions.observe(this, Observer {
            handleAction(it)
        })
        viewModel.albumsMLD.observe(this) {
            mAlbumAdapter?.submitList(it)
        }

        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.hasFixedSize()
        binding.rvImages.adapter = mImageAdapter

        binding.rvAlbums.layoutManager = GridLayoutManager(this, 2)
        binding.rvAlbums.hasFixedSize()
        binding.rvAlbums.adapter = mAlbumAdapter

    }

    override fun onBackPressed() {
        // super.onBackPressed runs only inside the callback, so the screen closes only when
        // InterAds invokes it after the ad break.
        InterAds.showAdsBreak(this,"back_image_picker") {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast menu item is registered again on every resume, so the toolbar reflects the
        // current connection after returning from other screens.
        CastManager.getInstance().registerForActivity(this, binding.toolbar.menu, R.id.castMenu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only grantResults[0] is inspected. For the legacy two-permission request, that entry
            // is READ_EXTERNAL_STORAGE, so images load even if write access was refused. An empty
            // result array, as when the prompt is interrupted, falls through to the settings
            // dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadImages()
            } else {
                showDialogSetting()
            }
        }else if (requestCode==22){
            // Once granted, start the media tracker service
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // From Android 14 on, this path grants the permission but starts no service.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ContextCompat.startForegroundService(this, Intent(this,
                            MediaTrackerService::class.java))
                    }
                } else {
                    showDialogSetting()
                }
            }
        }
    }

    /**
     * Returns true only when both the read and the write storage permissions are granted; either
     * one missing yields false.
     */
    private fun checkPermission(context: Context): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else false
    }

    /**
     * This single-permission check is used for READ_MEDIA_IMAGES on Android 13 and above.
     */
    private fun checkPermission(per: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this@ImagePickerActivity, per
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionApp(permission: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this@ImagePickerActivity, permission, requestCode)
    }

    private fun requestPermissionApp() {
        ActivityCompat.requestPermissions(
            this@ImagePickerActivity, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_CODE_PERMISSIONS
        )
    }

    private fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.ImagesChanged -> {
                // Albums are rebuilt from the same image list on every change, so the album tab
                // always matches the latest image set; an empty list gives no albums and shows the
                // empty text.
                viewModel.loadAlbums(action.images)
                mImageAdapter?.submitList(action.images)
                if (action.images.isEmpty()){
                    binding.flBanner.gone()
                    binding.tvEmpty.visible()
                }else{
                    binding.flBanner.visible()
                    binding.tvEmpty.gone()
                }
            }
            else -> {}
        }
    }

    /**
     * A fresh dialog is inflated on each denial, so repeated denials can stack several dialogs.
     */
    private fun showDialogSetting() {
        val bindingDialog = DialogPermissionBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setView(bindingDialog.root)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setOnDismissListener {
        }
        // The button opens this package's app details page, where the user can grant the
        // permission by hand; the dialog itself is not dismissed by this click.
        bindingDialog.btnGo.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 222)
        }
        alertDialog.setCancelable(true)
        alertDialog.show()

    }
}
