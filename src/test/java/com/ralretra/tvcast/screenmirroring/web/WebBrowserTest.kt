/*
 * Tests of the in-app browser: how typed text becomes a URL or a Google search, quick-page
 * shortcuts, navigation buttons, the home view, and confirmation on back. Each test gets a freshly
 * set-up BrowserActivity held by an ActivityController, which tearDown drives to destroy.
 * Robolectric's WebView does not render pages, so tests read back the loaded URL, count navigation
 * calls on the shadow, and call onPageFinished by hand where the code reacts to a finished load.
 */
package com.ralretra.tvcast.screenmirroring.web

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebBrowserTest {
    private lateinit var controller: ActivityController<BrowserActivity>
    /**
     * Read through the controller on every use, so each test sees the activity created in setUp.
     */
    private val browser get() = controller.get()

    @Before
    fun setUp() {
        // Stored history survives between tests, so it is emptied before the browser reads it.
        clearHistory()
        controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        idleMain()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun typedUrlOrSearchLoads_andUrlExtraOpensDirectly() {
        browser.search("https://example.org/news")
        assertEquals("https://example.org/news", browser.loadedUrl)

        browser.search("cats & dogs")
        // The query is percent-encoded with %20 for spaces: "cats & dogs" becomes
        // cats%20%26%20dogs.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", browser.loadedUrl)
        assertFalse(browser.homeShown)

        val opened = Robolectric.buildActivity(BrowserActivity::class.java,
            Intent().putExtra("url", "https://youtube.com")).setup().get()
        assertEquals("https://youtube.com", opened.loadedUrl)
        assertFalse(opened.homeShown)
    }

    @Test
    fun urlOrSearchRule() {
        // a bare domain is a URL and is loaded with a scheme; surrounding spaces go
        browser.search("  example.com  ")
        assertEquals("http://example.com/", browser.loadedUrl)
        // anything with a space is a search
        browser.search("example.com news")
        assertEquals("https://www.google.com/search?q=example.com%20news", browser.loadedUrl)
        // an empty field loads nothing
        browser.search("")
        // An empty entry leaves the previous search URL as the loaded URL.
        assertEquals("https://www.google.com/search?q=example.com%20news", browser.loadedUrl)
    }

    @Test
    fun quickPageOpensItsSite() {
        val pages = browser.findViewById<RecyclerView>(R.id.rvPages).rows()
        assertEquals(8, pages.size)
        pages[5].performClick() // Vimeo
        assertEquals("https://vimeo.com/watch", browser.loadedUrl)
    }

    @Test
    fun homeBackForwardAndRefresh() {
        browser.visit("https://example.org/a")
        assertFalse(browser.homeShown)
        assertEquals("https://example.org/a", browser.findViewById<EditText>(R.id.edtSearch).text.toString())

        val web = shadowOf(browser.webView)
        // Two history entries give the shadow somewhere to go back to, so the clicks reach goBack
        // and goForward.
        web.pushEntryToHistory("https://example.org/")
        web.pushEntryToHistory("https://example.org/a")
        browser.findViewById<View>(R.id.ivBackward).performClick()
        browser.findViewById<View>(R.id.ivForward).performClick()
        browser.findViewById<View>(R.id.ivRefresh).performClick()
        assertEquals(1, web.goBackInvocations)
        assertEquals(1, web.goForwardInvocations)
        assertEquals(1, web.reloadInvocations)

        browser.findViewById<View>(R.id.ivHome).performClick()
        // Home loads about:blank but shows the home view only after the load finishes, which is
        // triggered next.
        assertEquals("about:blank", browser.loadedUrl)
        web.webViewClient.onPageFinished(browser.webView, "about:blank")
        assertTrue(browser.homeShown)
        assertEquals("", browser.findViewById<EditText>(R.id.edtSearch).text.toString())
    }

    @Test
    fun backAsksBeforeLeaving() {
        browser.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancel closes the dialog and keeps the browser open.
        dialog.findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(browser.isFinishing)

        browser.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.tv_exit)!!.performClick()
        assertTrue(browser.isFinishing)
        // Exit finishes the browser without starting any other screen.
        assertNull(shadowOf(browser).nextStartedActivity)
    }
}
