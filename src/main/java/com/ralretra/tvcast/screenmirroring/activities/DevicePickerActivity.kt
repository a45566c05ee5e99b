/*
 * Runs one timed discovery pass as soon as the screen opens and fills a list with each TV found.
 * Discovery callbacks are moved onto the UI thread before they touch the list or the views. When
 * the pass ends, the searching panel is hidden, and the not-found panel replaces the list only if
 * nothing was found. A tap on a row stops discovery, hands that device to the shared CastManager
 * and closes the screen; onDestroy stops discovery too.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.databinding.ActivityDevicePickerBinding
import com.ralretra.tvcast.screenmirroring.databinding.RvDeviceItemBinding
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.visible

/**
 * Searches the network for TVs (SSDP) and lists each by name and IP. A tap connects it through
 * CastManager and closes the screen. When nothing answers within the search window, the "device
 * not found" state shows.
 */
class DevicePickerActivity : BaseActivity() {
    private lateinit var binding: ActivityDevicePickerBinding
    /**
     * The adapter holds this same list, not a copy. Rows appear by adding here and then notifying
     * the adapter, and only UI-thread code changes it.
     */
    private val devices = ArrayList<ConnectableDevice>()
    /**
     * Built with SEARCH_MILLIS as its search window, at the end of which onDiscoveryFinished is
     * called.
     */
    private val discovery = DiscoveryManager(SEARCH_MILLIS)

    /**
     * Discovery is stopped before connecting, so the search does not keep running while the screen
     * closes.
     */
    private val adapter = DeviceAdapter(devices) { device ->
        discovery.stop()
        CastManager.getInstance().connect(device)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevicePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = adapter
        // Wi-Fi state is read once, when the screen opens.
        showWifiState()
        search()
    }

    override fun onDestroy() {
        discovery.stop()
        super.onDestroy()
    }

    private fun showWifiState() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities the chain yields null, and == true turns that
        // into false, so being offline shows the disconnected state.
        val wifi = cm.getNetworkCapabilities(cm.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        if (wifi) {
            binding.ivWifiStatus.setImageResource(R.drawable.ic_wifi)
            binding.tvWifiStatus.text = getString(R.string.wifi_is_connected)
        } else {
            binding.ivWifiStatus.setImageResource(R.drawable.ic_wifi_disconnect)
            binding.tvWifiStatus.text = getString(R.string.wifi_is_disconnected)
        }
    }

    private fun search() {
        // Puts the screen in its searching state before discovery begins: not-found panel hidden,
        // searching panel and animation shown.
        binding.clDeviceNotFound.gone()
        binding.clSearch.visible()
        binding.animSearching.playAnimation()
        discovery.start(object : DiscoveryManagerListener {
            override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
                // Inserting at size - 1 right after add notifies only the new last row; for
                // example, the third device notifies position 2.
                runOnUiThread {
                    devices.add(device)
                    adapter.notifyItemInserted(devices.size - 1)
                    binding.rvDevice.visible()
                }
            }

            override fun onDiscoveryFinished(manager: DiscoveryManager) {
                runOnUiThread {
                    // The window can end after the user has left, so views of a finishing or
                    // destroyed activity are not touched.
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    binding.animSearching.cancelAnimation()
                    binding.clSearch.gone()
                    // If any device was found, the list stays on screen; only an empty result
                    // swaps it for the not-found panel.
                    if (devices.isEmpty()) {
                        binding.rvDevice.gone()
                        binding.clDeviceNotFound.visible()
                    }
                }
            }
        })
    }

    /**
     * Reads the activity's list directly, so getItemCount always matches devices.
     */
    private class DeviceAdapter(
        private val items: List<ConnectableDevice>,
        private val onClick: (ConnectableDevice) -> Unit
    ) : RecyclerView.Adapter<DeviceAdapter.Holder>() {
        class Holder(val binding: RvDeviceItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RvDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val device = items[position]
            holder.binding.ivTv.setImageResource(R.drawable.ic_tv)
            holder.binding.tvFriendlyName.text = device.friendlyName
            holder.binding.tvIp.text = device.ipAddress
            // The click passes the bound device object rather than its position.
            holder.binding.root.setOnClickListener { onClick(device) }
        }
    }

    companion object {
        /**
         * Length of one discovery pass in milliseconds.
         */
        private const val SEARCH_MILLIS = 5000L
    }
}
