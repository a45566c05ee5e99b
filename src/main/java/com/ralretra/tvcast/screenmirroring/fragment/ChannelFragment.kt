/*
 * Shows a two-column grid of apps or channels for the currently connected TV and launches the one
 * the user taps, using a different path for each TV type. Roku lists come from ChannelTask, and
 * taps go out as launch requests to the device's port 8060. LG lists come from the Connect SDK
 * Launcher capability, and two extra buttons send fixed YouTube and Netflix keys. Samsung lists
 * arrive as JSON text on a websocket, and webSocketListener adds them to listApp. Each view
 * creation runs at most one path, chosen by the connected device's type.
 */
package com.ralretra.tvcast.screenmirroring.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.connectsdk.core.AppInfo
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.ralretra.tvcast.screenmirroring.adapter.RvAppsSamSungAdapter
import com.ralretra.tvcast.screenmirroring.adapter.RvChannelLgAdapter
import com.ralretra.tvcast.screenmirroring.adapter.RvChannelRokuAdapter
import com.ralretra.tvcast.screenmirroring.cast.task.ChannelTask
import com.ralretra.tvcast.screenmirroring.cast.task.RokuRequestTypes
import com.ralretra.tvcast.screenmirroring.cast.task.RxRequestTask
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import com.ralretra.tvcast.screenmirroring.cast.utils.TVType
import com.ralretra.tvcast.screenmirroring.databinding.FragmentChannelBinding
import com.ralretra.tvcast.screenmirroring.utils.LGTV
import com.ralretra.tvcast.screenmirroring.utils.LGTVSingleTon
import com.ralretra.tvcast.screenmirroring.utils.WebSocketUtils
import com.ralretra.tvcast.screenmirroring.utils.model.AppSS
import com.ralretra.tvcast.screenmirroring.utils.model.AppSamSung
import com.ralretra.tvcast.screenmirroring.utils.model.Icon
import com.google.gson.GsonBuilder
import com.jaku.core.JakuRequest
import com.jaku.model.Channel
import com.jaku.request.LaunchAppRequest
import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import com.removetv.universal.tvremotecontrol.utils.gone
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible
import io.reactivex.disposables.CompositeDisposable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChannelFragment : Fragment() {
    private lateinit var binding: FragmentChannelBinding
    /**
     * Only the adapter for the detected TV type is assigned, so the other two stay null; that is
     * why every use goes through ?.
     */
    private var mAdapter: RvChannelRokuAdapter? = null
    private var mAdapterLg: RvChannelLgAdapter? = null;
    private var mAdapterSS: RvAppsSamSungAdapter? = null;
    /**
     * Holds only the RxJava 2 subscription that loads the Roku channel list; the RxJava 1 launch
     * calls in the click handler are not added here.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only in loadChannelSamsungTV; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listIcon: ArrayList<Icon>
    private var iconMap: HashMap<String, Icon>? = null
    /**
     * Collects Samsung apps across websocket messages; addAll appends without removing duplicates,
     * so a repeated reply lists the same apps twice.
     */
    private var listApp: ArrayList<AppSS>? = null;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentChannelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device is checked for null first because every TVType check and loader below reads
        // connectableDevice again; with no device, or a type that matches none of the three, the
        // grid is left without an adapter.
        if (CastManager.getInstance().connectableDevice != null) {
            // The checks run in order and the first match wins, so a device matching more than one
            // type takes the earliest branch.
            if (TVType.isRokuTV(CastManager.getInstance().connectableDevice)) {
                loadChannelRoku()
            } else if (TVType.isLGTV(CastManager.getInstance().connectableDevice)) {
                loadChannelLGTV()
            } else if (TVType.isSamsungTV(CastManager.getInstance().connectableDevice)) {
                loadChannelSamsungTV()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a Roku channel-list load that is still running, so its result is not delivered
        // to an adapter after the fragment is gone.
        disposables.dispose()
    }

    private fun loadChannelRoku() {
        mAdapter = RvChannelRokuAdapter {
            requireContext().logEvent("app_click")
            val url = "http://" + CastManager.getInstance()
                .connectableDevice.ipAddress + ":8060"
            val launchChannel = LaunchAppRequest(url, it.id)
            val request = JakuRequest(launchChannel, null)
            // RxRequestTask runs as a Callable on the IO scheduler; its result is switched to the
            // main thread and ignored by the empty subscriber.
            Observable.fromCallable(
                RxRequestTask(
                    requireActivity().applicationContext,
                    request,
                    RokuRequestTypes.launch
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                }
        }
        binding.rvChannel.layoutManager = GridLayoutManager(requireContext(), 2)
        // Tells RecyclerView that its size does not change with adapter content, so list updates
        // do not trigger a relayout of the view itself.
        binding.rvChannel.setHasFixedSize(true)
        binding.rvChannel.adapter = mAdapter

        // ChannelTask does the fetch on an IO thread; the list is delivered on the main thread,
        // where submitList may touch the RecyclerView.
        disposables.add(
            io.reactivex.Observable.fromCallable(ChannelTask(requireContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    mAdapter?.submitList(it)
                }
        )
    }

    private fun loadChannelLGTV() {
        val lgtv = LGTVSingleTon.getInstance(requireContext())
        // Called once before either click listener can send a key, so send_key runs after the
        // preferences are loaded.
        lgtv.loadMainPreferences()

        binding.ivYoutube.setOnClickListener {
            // Each click sends Exit first and then the app key, in that order.
            lgtv.send_key("Exit", LGTV.KEY_INDEX.EXIT)
            lgtv.send_key("Youtube", LGTV.KEY_INDEX.YOUTUBE)
        }

        binding.ivNetflix.setOnClickListener {
            lgtv.send_key("Exit",  LGTV.KEY_INDEX.EXIT)
            lgtv.send_key("Netflix",  LGTV.KEY_INDEX.NETFLIX)
        }



        mAdapterLg = RvChannelLgAdapter {
            // The tapped AppInfo's id is passed straight to launchApp with no response listener,
            // so success or failure is not reported back here.
            CastManager.getInstance().connectableDevice.getCapability(Launcher::class.java).launchApp(
                it.id, null
            )
        }
        binding.rvChannel.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvChannel.setHasFixedSize(true)
        binding.rvChannel.adapter = mAdapterLg
        // Any exception from the capability lookup or from getAppList is caught and ignored,
        // leaving the placeholder in whatever state it already had.
        try {
            if (CastManager.getInstance().connectableDevice.getCapability(Launcher::class.java) != null)
                CastManager.getInstance().connectableDevice.getCapability(Launcher::class.java)
                    .getAppList(object : Launcher.AppListListener {
                        override fun onSuccess(list: List<AppInfo>) {
                            binding.lnChannelLgFake.gone()
                            // submitList is posted through runOnUiThread, while the placeholder is
                            // hidden directly on the callback's thread.
                            requireActivity().runOnUiThread {
                                mAdapterLg?.submitList(list)
                            }
                        }

                        override fun onError(serviceCommandError: ServiceCommandError?) {
                            // The placeholder layout is shown when the device reports an error or
                            // has no Launcher capability.
                            binding.lnChannelLgFake.visible()
                        }

                    })
            else {
                binding.lnChannelLgFake.visible()
            }
        } catch (e: Exception) {

        }
    }

    private fun loadChannelSamsungTV() {
        // Fresh collections are created on each call, so apps from an earlier view are not carried
        // over.
        listIcon = arrayListOf()
        iconMap = hashMapOf<String, Icon>()

        listApp = ArrayList<AppSS>();
        mAdapterSS = RvAppsSamSungAdapter(requireContext(), object : RvAppsSamSungAdapter.ClickListener {
            override fun onClick(data: AppSS) {
                WebSocketUtils.openAppOnSamSung(data.appId, data.appType)
            }

        })
        binding.rvChannel.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvChannel.adapter = mAdapterSS
        // Apps are requested only when the socket is already connected; otherwise the grid stays
        // empty and nothing here asks again.
        if (WebSocketUtils.isConnected()) {
            WebSocketUtils.getAppOnSamSung(webSocketListener)
        }

    }

    /**
     * Only onTextMessage(String) changes state; the error callbacks just log under the tag "AAA",
     * and every other callback does nothing.
     */
    private val webSocketListener = object : WebSocketListener {
        override fun onBinaryFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onBinaryMessage(websocket: WebSocket?, binary: ByteArray?) {
        }

        override fun onCloseFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onConnectError(websocket: WebSocket?, cause: WebSocketException?) {
        }

        override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
        }

        override fun onContinuationFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
        }

        override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
            Log.d("AAA", "onError")
        }

        override fun onFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onFrameError(
            websocket: WebSocket?,
            cause: WebSocketException?,
            frame: WebSocketFrame?
        ) {
            Log.d("AAA", "onFrameError")
        }

        override fun onFrameSent(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onFrameUnsent(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onMessageDecompressionError(
            websocket: WebSocket?,
            cause: WebSocketException?,
            compressed: ByteArray?
        ) {
            Log.d("AAA", "onMessageDecompressionError")
        }

        override fun onMessageError(
            websocket: WebSocket?,
            cause: WebSocketException?,
            frames: MutableList<WebSocketFrame>?
        ) {
            Log.d("AAA", "onMessageError")
        }

        override fun onPingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onSendError(
            websocket: WebSocket?,
            cause: WebSocketException?,
            frame: WebSocketFrame?
        ) {
            Log.d("AAA", "onSendError")
        }

        override fun onSendingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onSendingHandshake(
            websocket: WebSocket?,
            requestLine: String?,
            headers: MutableList<Array<String>>?
        ) {
        }

        override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
        }

        override fun onTextFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        }

        override fun onTextMessage(websocket: WebSocket?, data: ByteArray?) {
        }

        override fun onTextMessageError(websocket: WebSocket?, cause: WebSocketException?, data: ByteArray?) {}

        override fun onThreadCreated(
            websocket: WebSocket?,
            threadType: ThreadType?,
            thread: Thread?
        ) {
        }

        override fun onThreadStarted(
            websocket: WebSocket?,
            threadType: ThreadType?,
            thread: Thread?
        ) {
        }

        override fun onThreadStopping(
            websocket: WebSocket?,
            threadType: ThreadType?,
            thread: Thread?
        ) {
        }

        override fun onUnexpectedError(websocket: WebSocket?, cause: WebSocketException?) {
            Log.d("AAA", "onUnexpectedError")
        }

        override fun handleCallbackError(websocket: WebSocket?, cause: Throwable?) {
            Log.d("AAA", "handleCallbackError")
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            try {
                // Parses the whole text as an AppSamSung with a new Gson each time; the app list
                // sits at data.data, and a null at either level skips the update.
                val message: AppSamSung = GsonBuilder().create()
                    .fromJson<AppSamSung>(text, AppSamSung::class.java)
                // Logs the number of apps received, or "null" when either level is missing.
                Log.d("AAA", message.data?.data?.size.toString())
                message.data?.data?.let {
                    // New apps are appended, and the same listApp instance is then passed to the
                    // adapter each time, so it always holds every app received so far.
                    listApp?.addAll(it)

                    listApp?.let { listApp ->
                        requireActivity().runOnUiThread {
                            mAdapterSS?.setListApp(listApp)
                        }
                    }
                }


            } catch (e: Exception) {
                // Malformed JSON or a detached fragment ends here; the list and adapter keep their
                // earlier contents.
                e.printStackTrace()
                Log.d("AAA", e.message.toString())
            }


        }
    }
}
