/*
 * Runs the subscription sale screens. A subclass inflates its layout and then calls setUpSale with
 * its close button, its buy button and an optional timer view. setUpSale starts a one-minute
 * countdown, connects to Google Play Billing and, once connected, queries the sale subscription.
 * The first pricing phase of that product's first offer goes to showPrice as a yearly total and a
 * derived monthly figure. The buy button does nothing until those details have arrived. A
 * successful purchase result acknowledges new purchases, stores premium and restarts the app at
 * the home screen.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.ActivityFlashSale1Binding
import java.text.NumberFormat
import java.util.Currency

/**
 * The only sale screen with a countdown, because it is the only one that passes a timer view to
 * setUpSale.
 */
class FlashSale1Activity : FlashSaleActivity() {
    private lateinit var binding: ActivityFlashSale1Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashSale1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after binding is assigned, because showPrice is called later from the billing
        // callback and writes into binding.
        setUpSale(binding.ivClose, binding.tvGetNow, binding.tvTime)
    }

    /**
     * Receives strings such as "Total $47.99/Year" and "$4.00/Month".
     */
    override fun showPrice(priceYear: String, priceMonth: String) {
        binding.tvPrice.text = priceYear
        binding.tvPrice1.text = priceMonth
    }
}

/**
 * The three flash-sale screens offer the yearly sale subscription, as the flash-sale dialog of
 * IapActivity does. Only a PURCHASED answer from Play sets premium; close and Back go back home.
 */
abstract class FlashSaleActivity : BaseActivity(), PurchasesUpdatedListener {
    /**
     * Product id of the sale subscription. It is also used to pick the matching entry out of the
     * query result.
     */
    private val YEARLY_SALE = "cast_yearly_sale"
    private lateinit var billingClient: BillingClient
    /**
     * Stays null until the query succeeds, and until then a tap on buy is ignored.
     */
    private var productDetails: ProductDetails? = null
    private var countDownTimer: CountDownTimer? = null

    /** Called once Play has answered with the sale product's price. */
    abstract fun showPrice(priceYear: String, priceMonth: String)

    /**
     * Called once from each subclass's onCreate. A null tvTime skips the countdown.
     */
    protected fun setUpSale(ivClose: View, buy: View, tvTime: TextView?) {
        ivClose.setOnClickListener { onBackPressed() }
        buy.setOnClickListener { productDetails?.let { launchPurchaseFlow(it) } }
        if (tvTime != null) {
            // One minute, shown like the home sale banner: minutes, seconds, tenths.
            countDownTimer = object : CountDownTimer(60000, 20) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: with 45,678 ms left, 45678 / 1000 / 60 = 0 minutes, 45678 / 1000 %
                    // 60 = 45 seconds and 45678 % 1000 / 100 = 6 tenths, which shows as 00:45:06.
                    tvTime.text = String.format(
                        "%02d:%02d:%02d",
                        millisUntilFinished / 1000 / 60,
                        (millisUntilFinished / 1000) % 60,
                        (millisUntilFinished % 1000) / 100
                    )
                }

                override fun onFinish() {
                    // The last tick may come before zero is reached, so the final text is set
                    // here.
                    tvTime.text = "00:00:00"
                }
            }.start()
        }
        // The activity itself receives purchase results through onPurchasesUpdated. The billing
        // library's builder requires enablePendingPurchases.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any other setup result leaves productDetails null, so the buy button stays
                // inactive.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProduct()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun queryProduct() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(YEARLY_SALE)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // This callback can run off the main thread, so the result is moved onto it before any
        // view changes.
        billingClient.queryProductDetailsAsync(params) { billingResult, prodDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    // Only the entry with the sale id is used; an empty result yields null, and
                    // then nothing is shown.
                    val details = prodDetailsList.firstOrNull { it.productId == YEARLY_SALE }
                    // The price shown is the first pricing phase of the first offer.
                    val phase = details?.subscriptionOfferDetails?.get(0)?.pricingPhases
                        ?.pricingPhaseList?.get(0)
                    // A screen that is already finishing gets no price, and productDetails stays
                    // null.
                    if (details != null && phase != null && !isFinishing) {
                        productDetails = details
                        // The formatter keeps the device locale's layout but uses the phase's
                        // currency, so the monthly figure is in the same currency as the yearly
                        // price.
                        val format = NumberFormat.getCurrencyInstance()
                        format.currency = Currency.getInstance(phase.priceCurrencyCode)
                        showPrice(
                            "Total ${phase.formattedPrice}/Year",
                            "${format.format(phase.priceAmountMicros / 12 / 1_000_000.0)}/Month"
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the first offer's token, the same offer whose price was shown. Any exception while
     * building or launching is caught and only printed, so the tap then shows nothing.
     */
    private fun launchPurchaseFlow(details: ProductDetails) {
        try {
            val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(details.subscriptionOfferDetails!![0].offerToken)
                .build()
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed results, and an OK result with no purchase list, change nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Play reverses purchases that are left unacknowledged, so each new PURCHASED
                // entry is acknowledged here. Pending purchases are skipped, and the
                // acknowledgement result is not checked.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken).build()
                    ) { }
                }
            }
            // A result that holds only pending purchases shows no toast and does not grant
            // premium.
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                Toast.makeText(this, getString(R.string.you_have_purchased), Toast.LENGTH_LONG).show()
                Prefs(this).premium = true
                // Clears the back stack so Back cannot return to the sale screen, and marks home
                // as entered from inside the app.
                startActivityClearTask(MainActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further writes to the closed screen's text view.
        countDownTimer?.cancel()
        // The check covers an activity destroyed before setUpSale built the client.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }
}
