/*
 * Shows the device's audio files in a list and casts the tapped one to the connected TV. On create
 * it checks storage access and asks the view model to load audios if access is already granted.
 * Otherwise it requests the permission, and onRequestPermissionsResult starts the load once access
 * is granted. Each action from the view model goes to handleAction, which fills the adapter and
 * switches between the banner and the empty text. A tap passes the whole list and the tapped index
 * to CastManager, using a Roku path when the connected device is a Roku TV. A denial opens a
 * dialog that leads to the app's settings page.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvAudioAdapter
import com.ralretra.tvcast.screenmirroring.ads.BannerCollapsibleAds
import com.ralretra.tvcast.screenmirroring.ads.InterAds
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.MainAction
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.MediaPickerViewModel
import com.ralretra.tvcast.screenmirroring.databinding.ActivityAudioPickerBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class AudioPickerActivity : BaseActivity() {
    private lateinit var binding: ActivityAudioPickerBinding
    private var mAudioAdapter: RvAudioAdapter? = null
    private val viewModel: MediaPickerViewModel by viewModels()
    /**
     * Request code used by both storage permission requests; onRequestPermissionsResult matches on
     * it to decide whether to load audios.
     */
    private val REQUEST_CODE_PERMISSIONS = 111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This extra only logs an analytics event and does not change what the screen shows.
        if (intent.getBooleanExtra("isClickNoti", false)) {
            logEvent("click_audio_notification")
        }

        BannerCollapsibleAds.loadBannerAds(this, "audio_picker")
        // The banner stays hidden until handleAction receives a non-empty list.
        binding.flBanner.gone()
        // The callback gets the tapped item and the whole list, and indexOf finds the position.
        // Tapping the third of five items sends all five with index 2. If the list holds equal
        // items, indexOf returns the first match.
        mAudioAdapter = RvAudioAdapter { clickMedia, listMedia ->
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastManager.getInstance()
                    .sendAudioRoku(this, listMedia, listMedia.indexOf(clickMedia))
            } else {
                CastManager.getInstance().playLocalMedia(this, listMedia, listMedia.indexOf(clickMedia))
            }
        }
        // Below API 33 both READ and WRITE external storage must be granted, while from API 33 on
        // only READ_MEDIA_AUDIO is checked. Either way, loadAudios runs here only when access is
        // already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkPermission(this)) {
                viewModel.loadAudios()
            } else {
                requestPermissionApp()
            }
        } else {
            if (checkPermission(Manifest.permission.READ_MEDIA_AUDIO)) {
                viewModel.loadAudios()
            } else {
                requestPermissionApp(arrayOf(Manifest.permission.READ_MEDIA_AUDIO), REQUEST_CODE_PERMISSIONS)
            }
        }
        // handleAction runs for each action the view model emits while this activity is active.
        viewModel.actions.observe(this) {
            handleAction(it)
        }
        binding.rvAudios.layoutManager = LinearLayoutManager(this@AudioPickerActivity, RecyclerView.VERTICAL, false)
        binding.rvAudios.hasFixedSize()
        binding.rvAudios.adapter = mAudioAdapter
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The screen closes only inside the ad callback, after the ad break has run.
        InterAds.showAdsBreak(this, "back_audio_picker") {
         super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, handing this activity and the toolbar's castMenu item to
        // CastManager.
        CastManager.getInstance().registerForActivity(this, binding.toolbar.menu, R.id.castMenu)
    }

    /**
     * Only AudiosChanged is handled; any other MainAction is ignored.
     */
    private fun handleAction(action: MainAction) {
        when (action) {
            is MainAction.AudiosChanged -> {
                mAudioAdapter?.submitList(action.audios)
                // An empty list shows tvEmpty and hides the banner, and a non-empty list does the
                // reverse.
                if (action.audios.isEmpty()){
                    binding.flBanner.gone()
                    binding.tvEmpty.visible()
                } else {
                    binding.flBanner.visible()
                    binding.tvEmpty.gone()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only the first result is read. On the legacy path that is READ_EXTERNAL_STORAGE, so
            // a granted read with a denied write still triggers loadAudios.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadAudios()
            } else {
                showDialogSetting()
            }
        } else if (requestCode == 22 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ContextCompat.startForegroundService(
                    this,
                    Intent(this, MediaTrackerService::class.java)
                )
            } else {
                showDialogSetting()
            }
        }
    }

    /**
     * True only when both legacy storage permissions are granted.
     */
    private fun checkPermission(context: Context): Boolean {
        val read = ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val write = ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionApp(permission: Array<String>, code: Int) {
        ActivityCompat.requestPermissions(this, permission, code)
    }

    /**
     * Both legacy permissions are requested in one call, so their results come back together under
     * REQUEST_CODE_PERMISSIONS.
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
     * The dialog's button opens this app's details page in system Settings, where the user can
     * grant the permission by hand.
     */
    private fun showDialogSetting() {
        val bdl = DialogPermissionBinding.inflate(
            layoutInflater
        )
        val alertdialog = AlertDialog.Builder(this).create()
        alertdialog.setView(bdl.root)
        val window = alertdialog.window
        // The window is made transparent so the inflated layout's own background shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertdialog.setOnDismissListener {

        }
        bdl.btnGo.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The URI takes the form package:<packageName>, which lets
            // ACTION_APPLICATION_DETAILS_SETTINGS target this app.
            val uri =
                Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 222)
        }
        // The dialog can be dismissed without visiting Settings, and nothing in this file reloads
        // audios after that.
        alertdialog.setCancelable(true)
        alertdialog.show()
    }
}
