package com.ralretra.tvcast.screenmirroring.web

import android.view.LayoutInflater
import android.view.View
import com.ralretra.tvcast.screenmirroring.databinding.ItemWebHistoryBinding
import com.ralretra.tvcast.screenmirroring.databinding.ItemWebVideoBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebZzProbeTest {
    @Test
    fun probe() {
        val inf = LayoutInflater.from(RuntimeEnvironment.getApplication())
        for (v in listOf(ItemWebHistoryBinding.inflate(inf).root, ItemWebVideoBinding.inflate(inf).root)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            println("PROBE h=" + v.measuredHeight)
        }
    }
}
