/*
 * A sale screen with its own layout and no countdown. It passes null as the timer view, and the
 * two price strings from the billing query go into tvPrice and tvPriceMonth.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import com.ralretra.tvcast.screenmirroring.databinding.ActivityFlashSale3Binding

class FlashSale3Activity : FlashSaleActivity() {
    private lateinit var binding: ActivityFlashSale3Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashSale3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpSale(binding.ivClose, binding.tvClaimNow, null)
    }

    override fun showPrice(priceYear: String, priceMonth: String) {
        binding.tvPrice.text = priceYear
        binding.tvPriceMonth.text = priceMonth
    }
}
