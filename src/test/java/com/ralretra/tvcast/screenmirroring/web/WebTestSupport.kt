/*
 * Helpers for Robolectric tests of BrowserActivity: they run the main looper while real threads,
 * such as HTTP callbacks, post to it, type into the address bar, and read back the loaded URL, the
 * home view and RecyclerView rows. The WebView loads nothing here, so visit and request call the
 * activity's WebViewClient and WebChromeClient by hand through the shadow. Each helper then idles
 * the main looper so that posted work has run before the test checks anything.
 */
package com.ralretra.tvcast.screenmirroring.web

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import com.ralretra.tvcast.screenmirroring.cast.model.WebHistory
import io.realm.Realm
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for a while, letting other threads (HTTP callbacks) post to it. */
fun idleMain(millis: Long = 200) {
    // Steps of 50 ms of looper time, with a short real sleep after each so background threads can
    // post. At least one step always runs. For example, idleMain(120) runs three steps, leaving
    // 70, then 20, then -30.
    var left = millis
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        left -= 50
    } while (left > 0)
}

/** Idles until check() holds or about 10 s passed; returns whether it held. */
fun waitFor(check: () -> Boolean): Boolean {
    // 200 rounds of idleMain(50) add up to 10 s of looper time but only about 2 s of real sleeps,
    // plus whatever the checks take.
    repeat(200) {
        if (check()) return true
        idleMain(50)
    }
    return check()
}

/** Empties the history store, which lives for the whole test process. */
fun clearHistory() {
    Realm.getDefaultInstance().executeTransaction {
        it.where(WebHistory::class.java).findAll().deleteAllFromRealm()
    }
}

val BrowserActivity.webView: WebView get() = findViewById(R.id.webView)
val BrowserActivity.loadedUrl: String? get() = shadowOf(webView).lastLoadedUrl
val BrowserActivity.homeShown: Boolean get() = findViewById<View>(R.id.home).visibility == View.VISIBLE

/** Types text into the address bar and presses the keyboard's search key. */
fun BrowserActivity.search(text: String) {
    val edt = findViewById<EditText>(R.id.edtSearch)
    edt.setText(text)
    edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    idleMain()
}

/** What the WebView reports when it opens url with the given title (Robolectric loads nothing). */
fun BrowserActivity.visit(url: String, title: String? = null) {
    webView.loadUrl(url)
    // loadUrl only records the URL in the shadow, so the callbacks the activity reacts to are
    // called by hand: visited history first, then the title if one is given.
    shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, url, false)
    if (title != null) shadowOf(webView).webChromeClient.onReceivedTitle(webView, title)
    idleMain()
}

/** A sub-resource request of the page, as the WebView hands it to its client. */
fun BrowserActivity.request(url: String) {
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
    // The interceptor's answer is dropped; only what the client does with the request counts.
    shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request)
}

/** The rows of a RecyclerView as its adapter creates and binds them (no layout pass needed). */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.rows(): List<View> {
    // The unchecked cast lets any holder type be created and bound. Each position gets a fresh
    // holder and nothing is recycled, so an adapter with no items gives an empty list.
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { position ->
        adapter.createViewHolder(this, adapter.getItemViewType(position))
            .also { adapter.bindViewHolder(it, position) }.itemView
    }
}
