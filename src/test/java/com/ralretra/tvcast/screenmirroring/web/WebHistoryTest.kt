/*
 * Tests of the browsing history as shown on the browser's home and on the separate
 * HistoryActivity, both reading one shared store. setUp clears the store, then records four visits
 * and one about:blank visit, which is never stored. Home lists the three newest entries, newest
 * first. The history screen lists every entry, oldest first. Picking an entry there returns a
 * result that the browser loads.
 */
package com.ralretra.tvcast.screenmirroring.web

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import com.ralretra.tvcast.screenmirroring.activities.web.HistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WebHistoryTest {
    private lateinit var controller: ActivityController<BrowserActivity>
    private val browser get() = controller.get()

    @Before
    fun setUp() {
        clearHistory()
        controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        idleMain()
        // Four visits, Page 1 to Page 4, with Page 4 the newest.
        for (i in 1..4) browser.visit("https://site$i.example/page", "Page $i")
        browser.visit("about:blank", "") // the home page is never recorded
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun titles(list: RecyclerView) =
        list.rows().map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }

    private fun homeList() = browser.findViewById<RecyclerView>(R.id.rvHistory)

    @Test
    fun visitedPagesShowOnHome_aTapOpensOne_oneOrAllCanBeDeleted() {
        browser.findViewById<View>(R.id.ivHome).performClick() // home shows once its page has loaded
        // The home view, including the history section, appears only once the about:blank load is
        // reported finished.
        shadowOf(browser.webView).webViewClient.onPageFinished(browser.webView, "about:blank")
        idleMain()
        assertEquals(View.VISIBLE, browser.findViewById<View>(R.id.cl_history).visibility)
        assertEquals(listOf("Page 4", "Page 3", "Page 2"), titles(homeList()))
        // Checks real layout height, not just visibility, so a section laid out 0 px high fails.
        assertTrue("the section is laid out 0 px high", homeList().height > 0)
        homeList().getChildAt(0).performClick()
        assertEquals("https://site4.example/page", browser.loadedUrl)

        // Deleting row 1 (Page 3) lets Page 1 move up into the third slot: 4, 2, 1.
        homeList().rows()[1].findViewById<View>(R.id.ivDelete).performClick()
        idleMain()
        assertEquals(listOf("Page 4", "Page 2", "Page 1"), titles(homeList()))

        // iv_delete clears the whole store. The history section on home hides, and a new history
        // screen shows no list.
        browser.findViewById<View>(R.id.iv_delete).performClick()
        idleMain()
        assertEquals(View.GONE, browser.findViewById<View>(R.id.cl_history).visibility)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idleMain()
        assertEquals(View.GONE, history.findViewById<View>(R.id.rv_history).visibility)
    }

    @Test
    fun historyScreenListsAll_deletes_andReopensAPage() {
        browser.findViewById<View>(R.id.iv_view_all).performClick()
        // Started for a result, so picking a row can return a URL to the browser.
        val started = shadowOf(browser).nextStartedActivityForResult
        assertEquals(HistoryActivity::class.java.name, started.intent.component!!.className)
        val history = Robolectric.buildActivity(HistoryActivity::class.java, started.intent).setup().get()
        idleMain()
        val list = history.findViewById<RecyclerView>(R.id.rv_history)
        // Oldest first on this screen, the reverse of home's order.
        assertEquals(listOf("Page 1", "Page 2", "Page 3", "Page 4"), titles(list))

        list.rows()[0].findViewById<View>(R.id.ivDelete).performClick()
        idleMain()
        assertEquals(listOf("Page 2", "Page 3", "Page 4"), titles(list))
        // the browser's home follows the shared store
        assertEquals(listOf("Page 4", "Page 3", "Page 2"), titles(homeList()))

        // Row 1 is now Page 3. Its result is delivered to the browser by hand, because Robolectric
        // does not route it.
        list.rows()[1].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)
        shadowOf(browser).receiveResult(started.intent, shadowOf(history).resultCode, shadowOf(history).resultIntent)
        assertEquals("https://site3.example/page", browser.loadedUrl)

        val again = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idleMain()
        again.findViewById<View>(R.id.iv_delete).performClick()
        idleMain()
        // Clearing everything from a history screen opened without an intent also hides its list.
        assertEquals(View.GONE, again.findViewById<View>(R.id.rv_history).visibility)
    }
}
