/*
 * A sale screen without a countdown. It passes null as the timer view, so setUpSale skips the
 * timer, and it shows the yearly total and the monthly figure in its own two price views.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import com.ralretra.tvcast.screenmirroring.databinding.ActivityFlashSale2Binding

class FlashSale2Activity : FlashSaleActivity() {
    private lateinit var binding: ActivityFlashSale2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashSale2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpSale(binding.ivClose, binding.tvClaimNow, null)
    }

    override fun showPrice(priceYear: String, priceMonth: String) {
        binding.tvPrice.text = priceYear
        binding.tvPriceMonth.text = priceMonth
    }
}
