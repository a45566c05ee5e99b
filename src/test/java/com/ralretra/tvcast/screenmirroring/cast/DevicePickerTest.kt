/*
 * Drives the device picker against TVs found over SSDP on loopback: one test checks the listed
 * names, an IP, that a tap connects CastManager and finishes the picker, and that the cast menu
 * icon flips from off to on; the other starts no TVs and expects the not-found panel. Each test
 * disconnects the shared CastManager before and after.
 */
package com.ralretra.tvcast.screenmirroring.cast

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlImageOnlineActivity
import com.ralretra.tvcast.screenmirroring.cast.utils.CastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.tv.TvStandIn

@RunWith(RobolectricTestRunner::class)
class DevicePickerTest {
    private var tvs: TvStandIn? = null

    @Before
    fun setUp() {
        System.setProperty("ssdp.address", "127.0.0.1")
        // A connection left over from another test would change both the icon and the picker's
        // result.
        CastManager.getInstance().disconnect()
    }

    @After
    fun tearDown() {
        CastManager.getInstance().disconnect()
        waitFor(100) { false }
        // tvs stays null in the test that starts no TVs.
        tvs?.stop()
    }

    private fun castIcon(): MenuItem {
        // A fresh screen on each call, so the icon reflects the connection state at the moment it
        // is built.
        val screen = Robolectric.buildActivity(CastControlImageOnlineActivity::class.java).setup().get()
        return screen.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.castMenu)
    }

    @Test
    fun pickerListsTheTvsAndATapConnectsOne() {
        tvs = TvStandIn.startAll()
        assertTrue(castIcon().icon.isRes(R.drawable.ic_cast_off))
        val picker = Robolectric.buildActivity(DevicePickerActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_device)
        // At least four discovered rows must show before the rows are read; with fewer, waitFor
        // gives up after 10 s.
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 4 })
        // Rows are keyed by their shown friendly name; a repeated name would keep only the last
        // row.
        val rows = (0 until list.adapter!!.itemCount).associate { i ->
            val row = list.row(i)
            row.findViewById<TextView>(R.id.tv_friendly_name).text.toString() to row
        }
        assertTrue(rows.keys.toString(), rows.keys.containsAll(listOf("Living Room Roku", "Bedroom TV")))
        assertEquals("127.0.0.2", rows["Living Room Roku"]!!.findViewById<TextView>(R.id.tv_ip).text.toString())

        rows["Bedroom TV"]!!.performClick()
        // A short pause lets the tap's connect and finish reach the main looper before the checks.
        waitFor(200) { false }
        val device = CastManager.getInstance().connectableDevice
        assertEquals("Bedroom TV", device.friendlyName)
        assertEquals("127.0.0.3", device.ipAddress)
        assertTrue(picker.isFinishing)
        assertTrue(castIcon().icon.isRes(R.drawable.ic_cast))
    }

    @Test
    fun pickerShowsNotFoundWhenNoTvAnswers() {
        val picker = Robolectric.buildActivity(DevicePickerActivity::class.java).setup().get()
        val notFound = picker.findViewById<View>(R.id.cl_device_not_found)
        assertEquals(View.GONE, notFound.visibility)
        // 8 s covers the discovery run before the panel appears; afterwards the list is empty and
        // nothing is connected.
        assertTrue(waitFor(8000) { notFound.visibility == View.VISIBLE })
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.rv_device).adapter!!.itemCount)
        assertNull(CastManager.getInstance().connectableDevice)
    }
}
