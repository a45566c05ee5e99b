/*
 * Pure parsing tests of YouTubeExtractor, with no network access. page wraps a player JSON in a
 * watch-page script followed by another variable, so the parser must stop at the end of the player
 * object. stream builds a format entry with a plain URL. The tests cover which formats are kept,
 * how title and thumbnail are read, and video ids taken from short and watch links.
 */
package com.ralretra.tvcast.screenmirroring.web

import com.ralretra.tvcast.screenmirroring.cast.model.extractyoutube.YouTubeExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebExtractorRulesTest {

    private fun page(player: String) =
        "<html><script>var ytInitialPlayerResponse = $player;var meta = {\"a\":1};</script></html>"

    private fun stream(itag: Int) = "{\"itag\":$itag,\"url\":\"https://s.example/$itag\"}"

    @Test
    fun onlyTheKnownItagsWithPlainUrlsAreKept() {
        // Itag 22 has only a signatureCipher and no url, while 137 and 251 are not in FORMATS.
        // Only 18, 37 and 59 should survive.
        val player = "{\"streamingData\":{\"formats\":[${stream(18)}," +
            "{\"itag\":22,\"signatureCipher\":\"s=x&url=https%3A%2F%2Fs.example%2F22\"}]," +
            "\"adaptiveFormats\":[${stream(37)},${stream(59)},${stream(137)},${stream(251)}]}," +
            "\"videoDetails\":{\"videoId\":\"abcDEF12345\",\"title\":\"A \\\"quoted\\\" title\"," +
            "\"thumbnail\":{\"thumbnails\":[{\"url\":\"https://i.example/hqdefault.jpg\"},{\"url\":\"https://i.example/maxres.jpg\"}]}}}"
        val (files, meta) = YouTubeExtractor.parseWatchPage(page(player))!!
        val itags = (0 until files.size()).map { files.keyAt(it) }
        assertEquals(listOf(18, 37, 59), itags)
        assertEquals(listOf("mp4", "mp4", "mp4"), itags.map { files.get(it).format.ext })
        assertEquals("https://s.example/37", files.get(37).url)
        // The escaped quotes in the JSON title are unescaped.
        assertEquals("A \"quoted\" title", meta.title)
        // The first thumbnail is taken as hqImageUrl, not the last one.
        assertEquals("https://i.example/hqdefault.jpg", meta.hqImageUrl)
        assertEquals(mapOf(18 to 360, 59 to 480, 22 to 720, 37 to 1080),
            YouTubeExtractor.FORMATS.mapValues { it.value.height })
    }

    @Test
    fun pagesWithoutStreamsGiveNothing() {
        assertNull(YouTubeExtractor.parseWatchPage("<html>no player here</html>"))
        // A player object with no streamingData gives null, the same as a page with no player.
        assertNull(YouTubeExtractor.parseWatchPage(page("{\"playabilityStatus\":{\"status\":\"ERROR\"}}")))
    }

    @Test
    fun videoIdComesFromShortAndWatchLinks() {
        assertEquals("abcDEF12345", YouTubeExtractor.videoIdOf("https://youtu.be/abcDEF12345?t=3"))
        // Hyphens and underscores are valid in an id, and the query after v= stops at &.
        assertEquals("abc-EF_2345", YouTubeExtractor.videoIdOf("https://m.youtube.com/watch?v=abc-EF_2345&list=x"))
        assertNull(YouTubeExtractor.videoIdOf("https://www.youtube.com/results?search_query=cats"))
    }
}
