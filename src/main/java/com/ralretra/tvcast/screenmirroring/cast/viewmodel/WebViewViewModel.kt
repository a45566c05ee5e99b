/*
 * Collects playable video links for the page shown in a web view and exposes them, the page title
 * and a scan-done flag as LiveData. A page change clears the list and, for YouTube or Vimeo
 * addresses, starts an extractor whose callback adds one entry per stream it finds. URLs the page
 * loads are passed through filterUrl, which adds direct video files and playlists. Every addition
 * goes through addNewVideoLink, so the set is only changed on the main thread and stays unique by
 * URL. initVideoList must run first: while the set is null, adds and clears have nothing to act
 * on.
 */
package com.ralretra.tvcast.screenmirroring.cast.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.webkit.MimeTypeMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ralretra.tvcast.screenmirroring.cast.model.MediaModel
import com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube.VideoMeta
import com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube.YouTubeExtractor
import com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube.YtFile

import io.reactivex.disposables.CompositeDisposable

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class WebViewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the found links; it stays null until initVideoList runs, and each addition replaces it
     * with a newly built set rather than the one held before.
     */
    var videoLiveDataList = MutableLiveData<HashSet<MediaModel>>()

    private val compositeDisposable = CompositeDisposable()
    var siteTitle = MutableLiveData<String>()
    /**
     * Set false when a new page starts and posted true once a filter match or an extractor
     * callback has run; a failed Vimeo lookup never sets it true.
     */
    val isFinishedScanning = MutableLiveData<Boolean>()


    fun initVideoList() {
        videoLiveDataList.value = HashSet()
    }

    // Adds the link and keeps only one entry per URL. The set is changed only on the main thread,
    // where it is also cleared and read, so a link found on a callback thread is handed over.
    private fun addNewVideoLink(media: MediaModel) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { addNewVideoLink(media) }
            return
        }
        // The current set is changed in place first, then a copy filtered by distinctBy on url is
        // posted. Which of two entries with the same URL survives depends on the HashSet's
        // iteration order.
        videoLiveDataList.value?.add(media)
        videoLiveDataList.postValue(videoLiveDataList.value?.distinctBy {
            it.url
        }?.toHashSet())
    }

    fun onUrlChanged(url: String) {
        // Clearing in place drops the previous page's links before any extractor for the new URL
        // is started.
        videoLiveDataList.value?.clear()
        siteTitle.value = url
        // This substring test is loose; getYtbDirectLink applies the stricter youtu.be or watch?v=
        // check before extracting.
        if (url.contains("youtube")) {
            getYtbDirectLink(siteTitle.value.toString())
        }
        if (url.contains("vimeo")) {
            // Exceptions thrown while starting the Vimeo request are swallowed, so an unusable URL
            // just yields no Vimeo links.
            try {
                getVimeoDirectLink(url)
            } catch (ex: Exception) {
            }
        }
        // Set synchronously after the extractors start, while their results arrive later through
        // postValue on the main thread, so this false comes before any true for this page.
        isFinishedScanning.value = false
    }

    fun onBackPressed() {
        videoLiveDataList.value?.clear()
    }

    fun onDestroy() {
        compositeDisposable.dispose()
    }

    fun onSiteTitleChanged(newTitle: String) {
        siteTitle.value = newTitle
        // Extraction runs again with the title as input, which only starts a request when the
        // title itself contains a youtu.be or watch?v= address.
        getYtbDirectLink(siteTitle.value.toString())
    }


    // Accepts direct video files (except vimeo and .ts segments) and HLS playlists
    fun filterUrl(url: String, title: String) {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        if (mimeType != null) {
            // The vimeo and .ts tests are plain substring checks on the whole URL, so a host name
            // containing .ts also excludes the link.
            if (mimeType.startsWith("video/") && !url.contains("vimeo") && !url.contains(
                    ".ts"
                )
            ) {
                addNewVideoLink(
                    MediaModel(
                        url, if (url.contains(".m3u8")) "m3u8" else "mp4",
                        title, MediaModel.PlaybackLocation.REMOTE
                    )
                )

                isFinishedScanning.postValue(true)

            } else if ((url.contains(".m3u8"))) {
                addNewVideoLink(
                    MediaModel(
                        url, "m3u8",
                        title, MediaModel.PlaybackLocation.REMOTE
                    )
                )
                isFinishedScanning.postValue(true)
            }
        }
    }


    /**
     * Only URLs with a youtu.be path or a watch?v= query start extraction. Any exception is
     * swallowed, leaving the list unchanged.
     */
    private fun getYtbDirectLink(siteUrl: String) {
        try {
            if (siteUrl.contains("://youtu.be/") || siteUrl.contains("youtube.com/watch?v=")) {

                val extractor =
                    object : YouTubeExtractor(getApplication<Application>().applicationContext) {

                        protected override fun onExtractionComplete(
                            ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?
                        ) {
                            // Entries are looked up by the numeric keys below, and each one
                            // present adds a link labeled with the quality text written beside it
                            // plus the video title. isFinishedScanning is posted true whenever
                            // both arguments are non-null, even if no key matched.
                            if (ytFiles != null && vMeta != null) {
                                ytFiles.get(18)?.let {
                                    addNewVideoLink(
                                        MediaModel(
                                            it.url,
                                            it.format.ext,
                                            "360P : ${vMeta.title}",
                                            MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl
                                        )
                                    )
                                }

                                ytFiles.get(22)?.let {

                                    addNewVideoLink(
                                        MediaModel(
                                            it.url,
                                            it.format.ext,
                                            "720P : ${vMeta.title}",
                                            MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl
                                        )
                                    )
                                }

                                ytFiles.get(59)?.let {

                                    addNewVideoLink(
                                        MediaModel(
                                            it.url,
                                            it.format.ext,
                                            "480P : ${vMeta.title}",
                                            MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl
                                        )
                                    )

                                }

                                ytFiles.get(37)?.let {

                                    addNewVideoLink(
                                        MediaModel(
                                            it.url,
                                            it.format.ext,
                                            "1080P : ${vMeta.title}",
                                            MediaModel.PlaybackLocation.REMOTE, vMeta.hqImageUrl
                                        )
                                    )

                                }
                                isFinishedScanning.postValue(true)
                            }
                        }

                    }
                extractor.extract(siteUrl)

            }
        } catch (ex: Exception) {
        }
    }

    private
    fun getVimeoDirectLink(siteUrl: String) {
        // Whatever thread the listener runs on, addNewVideoLink moves the update to the main
        // thread before touching the set.
        VimeoExtractor.getInstance()
            .fetchVideoWithURL(siteUrl, null, object : OnVimeoExtractionListener {
                override fun onSuccess(video: VimeoVideo?) {
                    // Each quality key of the streams map is checked on its own. A missing
                    // thumbnail key gives the text null as the image, because toString is called
                    // on the nullable lookup.
                    val sd = video?.streams?.get("360p")
                    sd?.let {
                        addNewVideoLink(
                            MediaModel(
                                it,
                                "mp4",
                                "360p: ${video.title}",
                                MediaModel.PlaybackLocation.REMOTE,
                                video.thumbs["base"].toString()
                            )
                        )

                    }
                    val sd480 = video?.streams?.get("480p")
                    sd480?.let {
                        addNewVideoLink(
                            MediaModel(
                                it,
                                "mp4",
                                "480p: ${video.title}",
                                MediaModel.PlaybackLocation.REMOTE,
                                video.thumbs["640"].toString()
                            )
                        )

                    }
                    val sd720 = video?.streams?.get("720p")
                    sd720?.let {
                        addNewVideoLink(
                            MediaModel(
                                it,
                                "mp4",
                                "720p: ${video.title}",
                                MediaModel.PlaybackLocation.REMOTE,
                                video.thumbs["960"].toString()
                            )
                        )

                    }
                    val sd1080 = video?.streams?.get("1080p")
                    sd1080?.let {
                        addNewVideoLink(
                            MediaModel(
                                it,
                                "mp4",
                                "1080p: ${video.title}",
                                MediaModel.PlaybackLocation.REMOTE,
                                video.thumbs["1280"].toString()
                            )
                        )
                    }

                    isFinishedScanning.postValue(true)

                }

                // Failures are ignored, so the list stays as it is and isFinishedScanning keeps
                // the false set in onUrlChanged.
                override fun onFailure(throwable: Throwable?) {

                }
            })
    }
}
