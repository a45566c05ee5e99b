/*
 * Runs a paywall screen that loads subscription and one-time prices from the billing library,
 * shows them on buttons, and starts the purchase flow for whichever product is tapped. onResume
 * builds a fresh BillingClient and connects. Each successful setup runs showProducts, whose two
 * async queries append their results to productDetailsList and write prices into the views on the
 * UI thread. The buttons and the flash-sale dialog look up their product id in that shared list,
 * so a tap that comes before the queries return does nothing. Results land in onPurchasesUpdated,
 * which acknowledges purchases, sets the premium flag and opens MainActivity; a cancelled flow
 * opens the one-minute flash-sale dialog instead.
 */
package com.ralretra.tvcast.screenmirroring.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.ActivityIapFreeTrialBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogFlashSaleBinding
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

class IapFreeTrialActivity : BaseActivity(), PurchasesUpdatedListener {

    private lateinit var binding: ActivityIapFreeTrialBinding

    /**
     * Comes from the "isIntro" extra. When true, back and close open MainActivity with a cleared
     * task instead of returning to the previous screen.
     */
    private var isIntro: Boolean = false

    /**
     * A new client is built in every onResume and ended in onStop. onStop checks isInitialized
     * before ending it.
     */
    lateinit var billingClient: BillingClient
    /**
     * Set the first time a purchase flow is cancelled and never cleared, so the flash-sale dialog
     * shows at most once per activity instance.
     */
    private var isShowDialog = false
    /**
     * Filled by both queries in showProducts and scanned by every buy handler for its product id.
     * A product whose query failed or has not returned yet cannot be bought from this screen.
     */
    private val productDetailsList: ArrayList<ProductDetails> = ArrayList()

    /**
     * YEARLY, MONTHLY and YEARLY_SALE are queried as subscriptions and LIFETIME as an in-app
     * product, so each id must match a store product of that type.
     */
    private val YEARLY = "cast_yearly_us"
    private val MONTHLY = "cast_monthly"
    private val LIFETIME = "cast.lifetime"
    private val YEARLY_SALE = "cast_yearly_sale"

    /**
     * Set from the YEARLY_SALE price when its query returns and shown in the flash-sale dialog. It
     * stays empty if the dialog opens before that.
     */
    private var priceYearLySale =
        ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIapFreeTrialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to false when the extra is missing.
        isIntro = intent.getBooleanExtra("isIntro",false)

        // The catch covers the case where no app can handle ACTION_VIEW; the exception message is
        // shown in a toast instead of crashing.
        binding.tvPolicy.setOnClickListener {
            try {
                val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"))
                startActivity(browse)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
            }

        }

        binding.tvTerm.setOnClickListener {
            try {
                val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms"))
                startActivity(browse)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
            }

        }


        logEvent("open_iap_screen")

        // The shake repeats forever on the yearly button. clearAnimation first drops any animation
        // already running on it.
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        shake.repeatCount = Animation.INFINITE
        binding.tvYearly.clearAnimation()
        binding.tvYearly.startAnimation(shake)


        // The close button gets visible() called on it 1500 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visible()
        }, 1500)

        // Close goes through onBackPressed so the isIntro routing applies to it too.
        binding.ivClose.setOnClickListener { onBackPressed() }

        // Uses the first YEARLY entry found in productDetailsList. If none has loaded yet, only
        // the event is logged.
        binding.tvYearly.setOnClickListener {
            logEvent("click_yearly")
            for (productDetails in productDetailsList) {
                val productId = productDetails.productId
                if (productId == YEARLY) {
                    launchPurchaseFlow(productDetails)
                    break
                }
            }

        }
        binding.tvMonth.setOnClickListener {
            logEvent("click_month")
            for (productDetails in productDetailsList) {
                val productId = productDetails.productId
                if (productId == MONTHLY) {
                    launchPurchaseFlow(productDetails)
                    break
                }
            }
        }
        // The lifetime product uses launchPurchaseFlow2 because a one-time product has no
        // subscription offers and needs no offer token.
        binding.tvLifeTime.setOnClickListener {
            logEvent("click_life_time")
            for (productDetails in productDetailsList) {
                val productId = productDetails.productId
                if (productId == LIFETIME) {
                    launchPurchaseFlow2(productDetails)
                    break
                }
            }
        }

        // Restore queries purchases the account already owns rather than starting a new flow.
        binding.tvRestore.setOnClickListener {
            checkSubscription()
        }

    }

    override fun onResume() {
        super.onResume()
        // The listener routes every flow result to onPurchasesUpdated. A new client is built on
        // each resume because onStop ends the previous connection, and an ended client cannot be
        // reused.
        billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()

        establishConnection()

        // The looping video's URI is built from the package name and the raw resource id. Looping
        // is switched on only once the player is prepared.
        val videoUrl = "android.resource://" + packageName + "/" + R.raw.video_iap
        binding.videoIap.setVideoURI(Uri.parse(videoUrl))
        binding.videoIap.start()
        binding.videoIap.setOnPreparedListener { mediaPlayer -> mediaPlayer.isLooping = true }
    }

    override fun onBackPressed() {
        if (isIntro){
            startActivityClearTask(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }

    }

    override fun onStop() {
        super.onStop()
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }

    }

    /**
     * Each purchase is passed to handlePurchase before the screen is replaced, so acknowledgement
     * starts first. For example, a list holding one PENDING and one PURCHASED purchase
     * acknowledges only the second one, then sets premium and opens MainActivity. A list of only
     * pending purchases unlocks nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

        val prefs = Prefs(this)
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                Toast.makeText(this, getString(R.string.you_have_purchased), Toast.LENGTH_LONG).show()
                prefs.premium = (true)
                startActivityClearTask(MainActivity::class.java)
            }

        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow: offer the flash sale once.
            if (!isShowDialog && !isFinishing) {
                // The flag is set before the dialog is built, so a later cancellation cannot open
                // a second one.
                isShowDialog = true
                showDialogPurchase()
            }
        }
    }

    /**
     * On disconnect this calls itself straight away to reconnect. Every successful setup runs
     * showProducts again.
     */
    private fun establishConnection() {
        try {
            billingClient.startConnection(object : BillingClientStateListener {

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        // The BillingClient is ready, so the products can be shown.
                        showProducts()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    establishConnection()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProducts() {
        try {
            // Subscriptions and the in-app product go in separate lists because one
            // product-details query must hold a single product type.
            val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
            val productList2: ArrayList<QueryProductDetailsParams.Product> = ArrayList()

            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY_SALE)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(MONTHLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            /// lifetime
            productList2.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(LIFETIME)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            val queryProductDetailsParams1 = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            val queryProductDetailsParams2 = QueryProductDetailsParams.newBuilder()
                .setProductList(productList2).build()

            ////////subscribe
            billingClient.queryProductDetailsAsync(queryProductDetailsParams1) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    try {
                        this.productDetailsList.addAll(productDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Views are touched only inside runOnUiThread because the query callback is
                    // not guaranteed to run on the main thread.
                    runOnUiThread {
                        for (productDetails in productDetailsList) {
                            Log.e("xxx", "onPricesUpdated: $productDetails")
                            val productId = productDetails.productId
                            try {
                                if (productId == YEARLY) {
                                    // The yearly price comes from the first pricing phase of the
                                    // first subscription offer. For example, a formattedPrice of
                                    // "$29.99" shows as "Then $29.99 / 1 Year".
                                    val formattedPrice =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                    binding.tvPriceYear.text =
                                        String.format("Then %s / 1 Year", formattedPrice)
                                } else if (productId == YEARLY_SALE) {
                                    val priceYearLySale1 =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                    // Nothing is displayed here; the text is kept for the
                                    // flash-sale dialog's price label.
                                    priceYearLySale =
                                        String.format("Total %s/Year", priceYearLySale1)

                                } else if (productId == MONTHLY) {
                                    val priceMonth =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

                                    binding.tvMonth.text =
                                        String.format("%s / 1 Month", priceMonth)
                                }
                            } catch (e: Exception) {
                                // A failure on one product is logged and the loop moves on, so the
                                // other prices still get filled in.
                                Log.e("xxx", "showProducts: " + e.message)
                                e.printStackTrace()
                            }
                        }
                    }
                }

            }

            //////////// in app
            billingClient.queryProductDetailsAsync(queryProductDetailsParams2) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    try {
                        this.productDetailsList.addAll(productDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    runOnUiThread {
                        for (productDetails in productDetailsList) {
                            Log.e("xxx", "onPricesUpdated: $productDetails")
                            val productId = productDetails.productId
                            try {
                                // One-time products carry their price in
                                // oneTimePurchaseOfferDetails rather than in subscription pricing
                                // phases.
                                if (productId == LIFETIME) {
                                    val priceLifeTime =
                                        productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                                    binding.tvLifeTime.text =
                                        String.format("%s / Lifetime", priceLifeTime)
                                }
                            } catch (e: Exception) {
                                Log.e("xxx", "showProducts: " + e.message)
                                e.printStackTrace()
                            }
                        }
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Only PURCHASED purchases are acknowledged, and only if they are not acknowledged already.
     * The acknowledgement result is ignored, and a pending purchase is left alone until it
     * completes.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { }
            }
        }
    }

    /**
     * Shows a one-minute offer for the YEARLY_SALE subscription, with a countdown rendered as
     * minutes, seconds and tenths of a second.
     */
    private fun showDialogPurchase() {
        val binding0 = DialogFlashSaleBinding.inflate(layoutInflater)
        val dialog: AlertDialog =
            AlertDialog.Builder(this@IapFreeTrialActivity).create()
        dialog.setView(binding0.root)

        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.show()
        binding0.tvPrice.text = priceYearLySale
        // The timer lasts 60 000 ms and ticks every 20 ms, so the tenths digit changes smoothly.
        val countDownTimer: CountDownTimer =
            object : CountDownTimer((60 * 1000).toLong(), 20) {
                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: millisUntilFinished = 45 678 gives minute 0, second 45 and
                    // mini 6, so the labels read "00", "45" and "06".
                    val minute = millisUntilFinished / 1000 / 60
                    val second = millisUntilFinished / 1000 % 60
                    val mini = millisUntilFinished % 1000 / 100

                    binding0.tvMinute.text = String.format("%02d", minute)
                    binding0.tvSecond.text = String.format("%02d", second)
                    binding0.tvMiniSecond.text = String.format("%02d", mini)
                }

                // The dialog is dismissed only if the activity is still alive and the dialog is
                // still showing. Any exception thrown while dismissing is swallowed.
                override fun onFinish() {
                    try {
                        if (!isFinishing && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (exception: Exception) {
                    }
                }
            }
        // The timer is stopped and the dialog closed before the sale product's flow starts. If
        // YEARLY_SALE has not loaded, the tap only closes the dialog.
        binding0.ivGoPremium.setOnClickListener {
            countDownTimer.cancel()
            dialog.dismiss()
            for (productDetails in productDetailsList) {
                val productId = productDetails.productId
                if (productId == YEARLY_SALE) {
                    launchPurchaseFlow(productDetails)
                    break
                }
            }
        }
        countDownTimer.start()
        binding0.ivClose.setOnClickListener {
            dialog.dismiss()
            countDownTimer.cancel()
        }
        // Because the dialog is cancelable, back presses and outside taps also dismiss it. This
        // listener stops the timer in those cases as well.
        dialog.setOnDismissListener { countDownTimer.cancel() }
    }

    /**
     * Runs only for products that have subscription offers, and always uses the first offer's
     * token. The outcome is delivered to onPurchasesUpdated, not returned here.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        try {
            if (productDetails.subscriptionOfferDetails != null) {
                val productDetailsParamsList =
                    arrayListOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                            .build()
                    )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                billingClient.launchBillingFlow(this, billingFlowParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the flow params without an offer token, as a one-time product needs. The
     * oneTimePurchaseOfferDetails value read here is not passed on.
     */
    private fun launchPurchaseFlow2(productDetails: ProductDetails) {
        try {
            val oneTimePurchaseOfferDetails =
                productDetails.oneTimePurchaseOfferDetails
            val productDetailsParamsList =
                arrayListOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls startConnection again on the current client, then checks subscriptions first and
     * in-app purchases only if no subscription is PURCHASED. The premium flag is overwritten by
     * each query's result, so a restore that finds nothing also sets it to false. For example, no
     * active subscription plus a purchased lifetime item sets premium to false, then back to true,
     * and then opens MainActivity.
     */
    private fun checkSubscription() {
        val prefs = Prefs(this)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    ) { result, productDetailsList ->
                        if (result.responseCode == BillingResponseCode.OK) {
                            // Any purchase in the PURCHASED state counts, whatever its product id.
                            prefs.premium = productDetailsList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                            if (prefs.premium) {
                                startActivityClearTask(MainActivity::class.java)
                            }

                            // No subscription found: look for the lifetime purchase.
                            if (!prefs.premium) {
                                billingClient.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder().setProductType(
                                        BillingClient.ProductType.INAPP
                                    ).build()
                                ) { result2, productDetailsList2 ->
                                    if (result2.responseCode == BillingResponseCode.OK) {
                                        prefs.premium = productDetailsList2.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                        if (prefs.premium) {
                                            startActivityClearTask(MainActivity::class.java)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            // Unlike establishConnection, nothing is retried if the connection drops during a
            // restore.
            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
