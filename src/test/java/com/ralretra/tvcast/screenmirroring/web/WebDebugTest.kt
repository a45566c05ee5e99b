package com.ralretra.tvcast.screenmirroring.web

import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.web.BrowserActivity
import com.ralretra.tvcast.screenmirroring.cast.model.WebHistory
import io.realm.Realm
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebDebugTest {
    @Test
    fun debug() {
        clearHistory()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        idleMain()
        for (i in 1..4) browser.visit("https://site$i.example/page", "Page $i")
        browser.findViewById<android.view.View>(R.id.ivHome).performClick()
        org.robolectric.Shadows.shadowOf(browser.webView).webViewClient.onPageFinished(browser.webView, "about:blank")
        idleMain()
        val rv = browser.findViewById<RecyclerView>(R.id.rvHistory)
        println("DEBUG0 supp=" + rv.isLayoutSuppressed + " vis=" + rv.visibility + " req=" + rv.isLayoutRequested + " anim=" + rv.itemAnimator?.isRunning)
        println("DEBUG1 rows=" + rv.rows().size)
        rv.adapter!!.notifyDataSetChanged()
        println("DEBUG2 rows=" + rv.rows().size + " first=" + rv.getChildAt(0)?.measuredHeight)
        println("DEBUG store=" + Realm.getDefaultInstance().where(WebHistory::class.java).findAll().size +
            " items=" + rv.adapter?.itemCount + " children=" + rv.childCount + " rows=" + rv.rows().size +
            " attached=" + rv.isAttachedToWindow + " lm=" + rv.layoutManager + " h=" + rv.measuredHeight + " w=" + rv.measuredWidth)
    }
}
