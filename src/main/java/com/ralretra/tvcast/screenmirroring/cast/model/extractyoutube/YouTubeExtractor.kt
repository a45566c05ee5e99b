/*
 * Callers subclass it, call extract with a link, and receive the result in onExtractionComplete.
 * The id comes from a regex, the page from an asynchronous OkHttp call on one shared client, and
 * the player JSON is located by a second regex and then read with Gson. videoIdOf and
 * parseWatchPage don't touch the network and can be called on their own. Every path through
 * extract ends in exactly one deliver call.
 */
package com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.io.StringReader

/**
 * Finds the direct stream URLs of a YouTube video. extract() takes a youtu.be or watch?v= link,
 * fetches the watch page from the base URL (system property "youtube.base.url", default
 * https://www.youtube.com), reads the page's player response (the JSON after
 * `ytInitialPlayerResponse =`): streamingData.formats and adaptiveFormats ({itag, url}) and
 * videoDetails ({videoId, title, thumbnail}). onExtractionComplete then runs on the main thread
 * with the streams of the itags in FORMATS, keyed by itag, and the video's details, or with two
 * nulls when the link, the request or the page gives nothing to read. Streams that carry no plain
 * url (ciphered ones) are left out.
 */
abstract class YouTubeExtractor(context: Context) {

    protected abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?)

    fun extract(youtubeLink: String) {
        val videoId = videoIdOf(youtubeLink)
        // An unmatched link still reports through deliver, so the caller always gets its callback,
        // here with two nulls.
        if (videoId == null) {
            deliver(null)
            return
        }
        // Trailing slashes are stripped so a base ending in "/" doesn't produce a double slash
        // before watch.
        val baseUrl = System.getProperty("youtube.base.url", "https://www.youtube.com").trimEnd('/')
        val request = Request.Builder().url("$baseUrl/watch?v=$videoId").build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(null)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path. A non-2xx status or a missing body gives
                // a null page and so a null result.
                val page = response.use { if (it.isSuccessful) it.body?.string() else null }
                deliver(page?.let { parseWatchPage(it) })
            }
        })
    }

    private fun deliver(result: Pair<SparseArray<YtFile>, VideoMeta>?) {
        // Posting to the main looper means onExtractionComplete never runs on OkHttp's thread,
        // even though the page is parsed there.
        Handler(Looper.getMainLooper()).post { onExtractionComplete(result?.first, result?.second) }
    }

    companion object {
        /** The itags the app asks for. */
        val FORMATS: Map<Int, Format> = listOf(
            Format(18, "mp4", 360),
            Format(59, "mp4", 480),
            Format(22, "mp4", 720),
            Format(37, "mp4", 1080)
        ).associateBy { it.itag }

        private val client = OkHttpClient()
        private val ID_PATTERN = Regex("(?:youtu\\.be/|[?&]v=)([A-Za-z0-9_-]{11})")
        private val PLAYER_RESPONSE = Regex("ytInitialPlayerResponse\\s*=\\s*\\{")

        /** The 11-character video id of a youtu.be or watch?v= link, or null. */
        fun videoIdOf(link: String): String? = ID_PATTERN.find(link)?.groupValues?.get(1)

        /** The known streams and the details read from a watch page, or null when it has none. */
        fun parseWatchPage(page: String): Pair<SparseArray<YtFile>, VideoMeta>? {
            val match = PLAYER_RESPONSE.find(page) ?: return null
            // match.range.last is the index of the opening brace, so the reader starts exactly at
            // the JSON object. Parsing a single value from a lenient JsonReader stops after that
            // object and ignores the script that follows it.
            val reader = JsonReader(StringReader(page.substring(match.range.last)))
            reader.isLenient = true
            val player = try {
                JsonParser.parseReader(reader).asJsonObject
            } catch (e: Exception) {
                return null
            }
            // Without streamingData or videoDetails the page counts as unreadable, and no streams
            // are returned at all.
            val streamingData = player.getAsJsonObject("streamingData") ?: return null
            val details = player.getAsJsonObject("videoDetails") ?: return null
            val ytFiles = SparseArray<YtFile>()
            for (key in listOf("formats", "adaptiveFormats")) {
                val list = streamingData.getAsJsonArray(key) ?: continue
                for (element in list) {
                    val stream = element.asJsonObject
                    val format = FORMATS[stream.get("itag")?.asInt] ?: continue
                    val url = stream.get("url")?.asString ?: continue
                    // formats is read before adaptiveFormats, so when both list the same itag the
                    // adaptive entry overwrites the first.
                    ytFiles.put(format.itag, YtFile(format, url))
                }
            }
            val meta = VideoMeta(
                details.get("videoId")?.asString ?: "",
                details.get("title")?.asString ?: "",
                hqThumbnail(details)
            )
            return ytFiles to meta
        }

        // The "hqdefault" thumbnail when listed, else the last (largest) one.
        private fun hqThumbnail(details: JsonObject): String {
            val urls = details.getAsJsonObject("thumbnail")?.getAsJsonArray("thumbnails")
                ?.mapNotNull { it.asJsonObject.get("url")?.asString } ?: return ""
            // Example: [default.jpg, hqdefault.jpg, maxresdefault.jpg] gives the hqdefault one,
            // [a, b] gives b, and a missing or empty thumbnails list gives "".
            return urls.firstOrNull { it.contains("hqdefault") } ?: urls.lastOrNull() ?: ""
        }
    }
}
