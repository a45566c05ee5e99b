/*
 * Shows a shared list of images in a swipeable pager with a horizontal thumbnail strip, and casts
 * whichever image is selected to the connected TV. Callers fill the companion imageQueue and pass
 * a "position" extra before launch; the pager and the strip both read that same list. Taps on the
 * strip only move the pager, and the pager's page-change callback does the casting, moves the
 * strip's check mark and records the current position and uri. Rotation decodes the current image,
 * turns it 90 degrees, writes it to a PNG in app storage and casts that file. On Android 13 and
 * later it also asks for notification permission and, on a grant below Android 14, starts
 * MediaTrackerService.
 */
package com.ralretra.tvcast.screenmirroring.activities.castcontrol

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.BaseActivity
import com.ralretra.tvcast.screenmirroring.adapter.RvCastImageQueue
import com.ralretra.tvcast.screenmirroring.adapter.VpImageAdapter
import com.ralretra.tvcast.screenmirroring.ads.NativeLoadAds
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.services.MediaTrackerService
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.RateUtils
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.ActivityCastControlsImageBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogPermissionBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CastControlsImageActivity : BaseActivity() {

    private lateinit var binding: ActivityCastControlsImageBinding
    var mProgressDialog: ProgressDialog? = null
    /**
     * Starts as the intent's "position" extra, or -1, and afterwards holds the last page selected;
     * onPageSelected casts only a page that differs from it, so reselecting the same page sends
     * nothing.
     */
    private var position: Int = -1
    private var adapter: RvCastImageQueue? = null
    /**
     * Source read by rotateAndCastImage. After a rotation it points at the saved PNG, so a second
     * tap turns the already rotated copy another 90 degrees, giving 180 in total.
     */
    private var uri : Uri? = null
    private var permissionDialog: AlertDialog? = null

    companion object{
        /**
         * Shared by every instance of this screen: it must be filled before launch, and onDestroy
         * sets it to null.
         */
        var imageQueue: ArrayList<Media>? = arrayListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        request_notification_api13_permission()
        NativeLoadAds.showNative(this, binding.flNative,"cast_control_image")
        RateUtils.showDialog(this, false)
        binding.ivBack.setOnClickListener { this.onBackPressed() }

        position = intent?.getIntExtra("position", -1) ?: -1
        // getOrNull leaves uri null when the extra is -1 or past the end of the queue, and
        // rotateAndCastImage then returns at once.
        uri = imageQueue?.getOrNull(position)?.uri


        // The click callback only changes the pager page; casting and the check-mark update follow
        // from onPageSelected.
        adapter = RvCastImageQueue(true, position) {
            binding.vpImage.currentItem = it
        }
        binding.rvQueue.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQueue.adapter = adapter
        adapter?.submitList(imageQueue)

        val adapterPager = VpImageAdapter()
        binding.vpImage.adapter = adapterPager
        adapterPager.submitList(imageQueue)
        // Every page change, whether from a swipe, a strip tap or the prev/next buttons, comes
        // through here, so this is the one place that sends an image to the TV.
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (imageQueue == null) return
                if (this@CastControlsImageActivity.position != position) {
                    if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                        CastManager.getInstance().sendImageRoku(this@CastControlsImageActivity, imageQueue!![position])
                    } else {
                        // Non-Roku devices get the image 300 ms later, posted on the main looper.
                        // The lambda reads imageQueue again at that moment, so if the queue has
                        // been set to null by then nothing is sent.
                        Handler(Looper.getMainLooper()).postDelayed({
                            imageQueue?.let { CastManager.getInstance().playMediaNoStartActivity(this@CastControlsImageActivity, it[position]) }
                        } , 300)
                    }
                    adapter?.updateCheckIcon(position)
                    binding.rvQueue.scrollToPosition(position)
                    uri = imageQueue?.get(position)?.uri
                }
                this@CastControlsImageActivity.position = position
                // The strip scrolls even when the page did not change, keeping it in line with the
                // pager.
                binding.rvQueue.scrollToPosition(position)
            }
        })
        // The pager starts on item 0, so this moves it to the starting image; a -1 extra leaves it
        // on the first image.
        if (position >= 0) {
            binding.vpImage.currentItem = position
        }
        binding.ivPrevCast.setOnClickListener {
            playPrevMedia()
        }
        binding.ivNextCast.setOnClickListener {
            playNextMedia()
        }
        // Despite its name this button ends casting: Roku gets a BACK key, other devices are
        // stopped, and the screen closes in both cases.
        binding.ivPlayPause.setOnClickListener {
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                CastClient.sendRemoteKey(RokuKey.BACK)
            } else {
                CastManager.getInstance().stop()
            }
            finish()
        }
        binding.ivRotate.setOnClickListener {
            rotateAndCastImage()
        }
    }

    private fun rotateAndCastImage() {
        if (imageQueue == null || uri == null) return
        openDialog()
        // An image that can't be read or decoded only closes the spinner.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> runOnUiThread { mProgressDialog?.dismiss() } }) {
            val bm: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            val matrix = Matrix()
            matrix.setRotate(90F)
            // Tạo một ảnh bitmap mới bằng cách xoay ảnh gốc.
            val rotatedBitmap = Bitmap.createBitmap(
                bm, 0, 0, bm.width, bm.height, matrix, true
            )
            val imagePath = saveBitmap(rotatedBitmap).toString()
            val file = File(imagePath)
            uri = Uri.fromFile(file)
            // Every field is copied from the current queue entry except uri and name, which point
            // at the rotated file. The queue itself is not changed, so swiping away and back casts
            // the unrotated original.
            val media = Media(
                id = imageQueue!![position].id,
                uri = Uri.fromFile(file),
                path = imageQueue!![position].path,
                name = file.name,
                folderName = imageQueue!![position].folderName,
                size = imageQueue!![position].size,
                mimeType = imageQueue!![position].mimeType,
                width = imageQueue!![position].width,
                height = imageQueue!![position].height,
                date = imageQueue!![position].date,
            )
            // Casting and dismissing the spinner happen on the main thread; the decode, rotate and
            // save above run on the IO dispatcher.
            withContext(Dispatchers.Main) {
                if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                    CastManager.getInstance().sendImageRoku(this@CastControlsImageActivity, media)
                }else{
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            CastManager.getInstance()
                                .playMediaNoStartActivity(this@CastControlsImageActivity, media)
                        }, 300)
                }
                mProgressDialog?.dismiss()
            }
        }
    }

    /**
     * The cast menu item is registered again on each resume, so it reflects the connection state
     * when the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance()
            .registerForActivity(this, binding.toolbar.menu, R.id.castMenu)
    }

    override fun onDestroy() {
        // The shared queue is dropped here, so any later launch has to fill it again. A screen
        // recreated for a configuration change keeps it.
        if (!isChangingConfigurations) imageQueue = null
        permissionDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Request code 22 is the one checked in onRequestPermissionsResult.
     */
    private fun request_notification_api13_permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    22
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Outcomes: granted on Android 13 starts MediaTrackerService as a foreground service;
        // granted on Android 14 or later does nothing here; denied opens the settings dialog; an
        // empty result array, as from an interrupted request, does nothing.
        if (requestCode == 22) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        val service = Intent(this, MediaTrackerService::class.java)
                        ContextCompat.startForegroundService(this, service)
                        return
                    }
                } else {
                    showDialogSetting()
                }
            }
        }
    }

    private fun showDialogSetting() {
        // The dialog is built once and reused, so repeated denials show the same instance and
        // onDestroy has a single one to dismiss.
        if (permissionDialog == null) {
            val binding: DialogPermissionBinding =
                DialogPermissionBinding.inflate(getLayoutInflater())
            permissionDialog = AlertDialog.Builder(this@CastControlsImageActivity).create()
            permissionDialog!!.setView(binding.root)
            permissionDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            permissionDialog!!.setOnDismissListener {

            }

            binding.btnGo.setOnClickListener {
                val intent: Intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", getPackageName(), null)
                intent.setData(uri)
                // Opens this app's system details page, where the user can grant the permission by
                // hand; request code 222 is not handled in this class.
                startActivityForResult(intent, 222)
            }
        }

        permissionDialog!!.setCancelable(true)
        permissionDialog!!.show()
    }

    private fun playNextMedia() {
        val pos = binding.vpImage.currentItem
        // Wraps forward: with 5 images, page 4 goes to page 0. When the queue is null the pager is
        // simply asked for pos + 1.
        if (imageQueue != null && pos == imageQueue!!.size - 1) {
            binding.vpImage.currentItem = 0
        } else {
            binding.vpImage.currentItem = pos + 1
        }
    }

    private fun playPrevMedia() {
        val pos = binding.vpImage.currentItem
        if (pos == 0) {
            // Wraps backward: with 5 images, page 0 goes to page 4; a null queue keeps page 0.
            binding.vpImage.currentItem = imageQueue?.let { it.size - 1 } ?: 0
        } else {
            binding.vpImage.currentItem = pos - 1
        }
    }

    /**
     * Writes a PNG to the file from getOutputMediaFile and returns its path. Open and write errors
     * are only logged, and the path is still returned, so a caller cannot tell a failed write from
     * a good one.
     */
    private fun saveBitmap(bitmap: Bitmap): String? {
        var outputStream: FileOutputStream?
        val file = getOutputMediaFile()
        try {
            outputStream = FileOutputStream(file!!)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
        } catch (e: FileNotFoundException) {
            Log.d("TAG", "File not found: " + e.message)
        } catch (e: IOException) {
            Log.d("TAG", "Error accessing file: " + e.message)
        }
        return file?.path
    }

    /**
     * The name is fixed, so each rotation overwrites the previous cast_image.png in the
     * app-specific pictures folder. Null is returned only when that folder is missing and cannot
     * be created.
     */
    private fun getOutputMediaFile(): File? {
        val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
        return File(mediaStorageDir.path + File.separator + "cast_image" + ".png")
    }

    /**
     * The spinner cannot be cancelled by the user; it stays up until the rotation coroutine
     * dismisses it, either after casting or in its exception handler.
     */
    private fun openDialog() {
        mProgressDialog = ProgressDialog(this, R.style.Progress)
        mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog?.setTitle("Processing...")
        mProgressDialog?.isIndeterminate = true
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }
}
