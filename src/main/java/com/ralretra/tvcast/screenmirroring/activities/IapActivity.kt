/*
 * Runs the paywall screen: it loads subscription and one-time product prices from the billing
 * library, shows them on the plan buttons, starts purchase flows, and records premium status
 * through Prefs. onResume builds a fresh BillingClient and connects to it. Once setup succeeds,
 * showProducts fills productDetailsList and the price fields, which the click handlers and
 * purchase logging read later. Results arrive in onPurchasesUpdated: it acknowledges completed
 * purchases, sets premium and moves to MainActivity, or after a user cancel it offers a one-minute
 * flash-sale dialog once. onStop ends the connection, and the restore button opens its own
 * connection to query owned subscriptions and then one-time purchases.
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
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralretra.tvcast.screenmirroring.R
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs
import com.ralretra.tvcast.screenmirroring.databinding.ActivityIapBinding
import com.ralretra.tvcast.screenmirroring.databinding.DialogFlashSaleBinding
import com.removetv.universal.tvremotecontrol.utils.logEvent
import com.removetv.universal.tvremotecontrol.utils.visible

/**
 * Registered as the BillingClient's PurchasesUpdatedListener in onResume, so every purchase flow
 * launched here reports back through onPurchasesUpdated.
 */
class IapActivity : BaseActivity(),PurchasesUpdatedListener {
    private lateinit var binding: ActivityIapBinding
    /**
     * Set from the "isIntro" intent extra; when true, leaving the screen goes to MainActivity
     * instead of simply popping back.
     */
    private var isIntro: Boolean = false
    /**
     * Guards the flash-sale dialog so it is shown at most once per activity instance; nothing
     * resets it.
     */
    private var isShowDialog=false
    /**
     * Filled by both product queries in showProducts; click handlers scan it for a matching
     * productId and take the first match, so nothing can be bought until a query has returned.
     */
    private var productDetailsList: ArrayList<ProductDetails> = ArrayList()
    private val YEARLY = "cast_yearly"
    private val MONTHLY = "cast_monthly"
    private val LIFETIME = "cast.lifetime"
    private val YEARLY_SALE = "cast_yearly_sale"
    /**
     * Assigned in onResume and released in onStop; every billing call in this class goes through
     * it.
     */
    lateinit var billingClient: BillingClient
    /**
     * The product id of the last plan the user tapped; onPurchasesUpdated uses it to choose which
     * price string to log.
     */
    private var type=""
    /**
     * Price strings are filled in showProducts and used only as the value logged with
     * "purchase_successfully"; priceYearLySale also becomes the flash-sale dialog's price label.
     */
    private var priceYearLy=""
    private var priceMonth=""
    private var priceLifeTime=""
    private var priceYearLySale=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityIapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false when the extra is absent, so a plain launch uses normal back
        // navigation.
        isIntro=intent.getBooleanExtra("isIntro",false)
        val context=this
        binding.tvPolicy.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://docs.example/privacy-policy")
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
            }

        }
        binding.tvTerm.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://docs.example/terms-of-use")
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
        logEvent(this,"open_iap_screen")
        val shakeAnimation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.shake)
        // INFINITE makes the shake on the lifetime button keep running for as long as the view is
        // shown.
        shakeAnimation.repeatCount = Animation.INFINITE
        binding.tvLifeTime.clearAnimation()
        binding.tvLifeTime.startAnimation(shakeAnimation)
        // The close button is revealed only after a 1500 ms delay on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visible()
        },1500)
        Prefs(this)
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        // The tap only starts a flow if productDetailsList already holds the yearly product;
        // otherwise it records type and does nothing else.
        binding.tvYearly.setOnClickListener {
            logEvent(context,"click_yearly")
            type=YEARLY
            for (productDetails in productDetailsList) {
                if (productDetails.productId == YEARLY) {
                    launchPurchaseFlow(productDetails)
                    break
                }
            }
        }
        binding.tvMonth.setOnClickListener {
            logEvent(context,"click_month")
                type=MONTHLY
                for (productDetails in productDetailsList) {
                    if (productDetails.productId == MONTHLY) {
                        launchPurchaseFlow(productDetails)
                        break
                    }
                }

        }

        // Lifetime is an INAPP product with no subscription offers, so it uses
        // launchPurchaseFlow2, which sets no offer token.
        binding.tvLifeTime.setOnClickListener {
            logEvent(context,"click_life_time")
                type=LIFETIME
                for (productDetails in productDetailsList) {
                    if (productDetails.productId == LIFETIME) {
                        launchPurchaseFlow2(productDetails)
                        break
                    }
                }

        }
        // Restore re-checks ownership with the store rather than trusting the stored premium flag.
        binding.tvRestore.setOnClickListener {
                checkSubscription()

        }
    }

    override fun onResume() {
        super.onResume()
            // A new client is built on every resume because onStop ends the previous connection;
            // enablePendingPurchases is set on the builder before build().
            billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
            establishConnection()

        // Plays the bundled raw video resource; looping is turned on once the player reports it is
        // prepared.
        val videoPath= "android.resource://$packageName/${R.raw.video_iap}"
        binding.videoIap.setVideoURI(Uri.parse(videoPath))
        binding.videoIap.start()
        binding.videoIap.setOnPreparedListener { mp ->
            mp.isLooping = true
        }
    }

    /**
     * When the screen was opened from the intro flow, back starts MainActivity through
     * startActivityClearTask instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        if (isIntro) {
             startActivityClearTask(MainActivity::class.java)
        }else{
            super.onBackPressed()
        }
    }
    /**
     * Connects the client and, only on an OK setup result, queries products; any other setup
     * result leaves prices and productDetailsList empty.
     */
    private fun establishConnection() {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showProducts()
                    }
                }

                // Reconnects at once with no delay or retry limit whenever the service drops.
                override fun onBillingServiceDisconnected() {
                    establishConnection()
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    /**
     * Queries run as two requests because one query here is built for SUBS (yearly, yearly sale,
     * monthly) and the other for INAPP (lifetime); both append to the shared productDetailsList.
     */
    private fun showProducts() {
        try {


            // show product list for subscription
            val productList1 =
                ArrayList<QueryProductDetailsParams.Product>()

            val productList = ArrayList<QueryProductDetailsParams.Product>()
            productList1.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            productList1.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY_SALE)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            productList1.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(MONTHLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            // show product list lifetime
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(LIFETIME)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            // params11 carries the subscription list and params the lifetime list; the two
            // callbacks may return in either order.
            val params11 = QueryProductDetailsParams.newBuilder().setProductList(productList1).build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            // The callback may run off the main thread, so view updates are wrapped in
            // runOnUiThread below.
            billingClient.queryProductDetailsAsync(params11) { billingResult, prodDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Process product details list
                    try {
                        // Each resume runs this query again and appends again, so the list can
                        // hold repeated entries for one product; the click handlers stop at the
                        // first match.
                        productDetailsList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread {
                        for (productDetails in prodDetailsList) {
                            Log.e("xxx", "onPricesUpdated: "+productDetails )
                            val productId = productDetails.productId
                            try {
                                if (productId == YEARLY) {
                                    // Takes the first offer and its first pricing phase. For
                                    // example, a formattedPrice of "$29.99" gives the label
                                    // "$29.99 / 1 Year", and priceYearLy holds "$29.99".
                                    val pricing =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                            0
                                        )?.formattedPrice

                                    priceYearLy=pricing.toString()
                                    binding.tvYearly.text = String.format("%s / 1 Year", pricing)
                                } else if (productId == YEARLY_SALE) {
                                    val pricing =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                            0
                                        )?.formattedPrice
                                    // The sale price is not shown on a button; it is kept as
                                    // "Total <price>/Year" for the flash-sale dialog and the
                                    // purchase log.
                                    priceYearLySale="Total ${pricing}/Year"
                                } else if (productId == MONTHLY) {
                                    val pricing =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                            0
                                        )?.formattedPrice

                                    priceMonth=pricing.toString()
                                    binding.tvMonth.text = String.format("%s / 1 Month", pricing)
                                }
                            }catch (e:Exception){
                                Log.e("xxx", "showProducts: "+e.message)
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }

            // Lifetime is a one-time product, so its price comes from oneTimePurchaseOfferDetails
            // rather than subscription pricing phases.
            billingClient.queryProductDetailsAsync(params)  { billingResult, prodDetailsList ->
                // Process the result.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Process product details list
                    try {
                        productDetailsList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread {
                        for (productDetails in prodDetailsList) {
                            Log.e("xxx", "onPricesUpdated: "+productDetails )
                            val productId = productDetails.productId
                            try {
                                // Only LIFETIME is matched here; any other id returned by this
                                // query is ignored.
                                if (productId == LIFETIME) {
                                    val pricing =
                                        productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                                    priceLifeTime=pricing.toString()
                                    binding.tvLifeTime.text =String.format("%s / Lifetime", pricing)
                                }
                            }catch (e:Exception){
                                Log.e("xxx", "showProducts: "+e.message)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The connection is closed whenever the screen leaves view, and onResume builds and connects a
     * new client.
     */
    override fun onStop() {
        super.onStop()
        // The guard avoids touching billingClient if it was never assigned.
        if (::billingClient.isInitialized){
            billingClient.endConnection()
        }

    }

    /**
     * Called by the billing library after a purchase flow ends; purchases may be null even on OK,
     * which skips the success branch.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val context=this
        val prefs= Prefs(this)
        // Every returned purchase is passed to handlePurchase first, so completed ones get
        // acknowledged before premium is granted.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            // Premium is granted only when at least one purchase is in PURCHASED state; pending
            // purchases alone do nothing here.
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                Toast.makeText(context, "${getString(R.string.you_have_purchased)}", Toast.LENGTH_LONG).show()
                prefs.premium=true
                // type decides which price string goes with the event. For example, after tapping
                // Yearly, priceYearLy is logged; an empty type logs nothing.
                if (type==YEARLY){
                    logEvent(context,"purchase_successfully" ,"iap",priceYearLy)
                }else if (type==YEARLY_SALE){
                    logEvent(context,"purchase_successfully" ,"iap",priceYearLySale)
                }else if (type==MONTHLY){
                    logEvent(context,"purchase_successfully" ,"iap",priceMonth)
                }else if (type==LIFETIME){
                    logEvent(context,"purchase_successfully" ,"iap",priceLifeTime)
                }
                // After a successful purchase the user is always sent to MainActivity, whether or
                // not the screen came from the intro.
                startActivityClearTask(MainActivity::class.java)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Offer the flash sale once after the user cancels
            if (!isShowDialog&&!isFinishing){
                // The flag is set before the dialog is shown, so a second cancel in the same
                // activity instance does not reopen it.
                isShowDialog=true
                showDialogPurchase()
            }

        }
    }

    /**
     * Sends an acknowledgement only for PURCHASED, unacknowledged purchases; pending or already
     * acknowledged ones are left alone.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                // The acknowledgement result is ignored; premium is granted in onPurchasesUpdated
                // regardless of this callback.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                }

            }
        }
    }
    /**
     * Subscription flow: it uses the offer token of the first subscription offer. A product with
     * no subscription offers throws at the !! below, the catch logs it, and no flow starts.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {

        try {
            productDetails.subscriptionOfferDetails
            val productDetailsParamsList: MutableList<ProductDetailsParams> = ArrayList()
            productDetailsParamsList.add(
                ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * One-time-product flow: it passes the product details with no offer token.
     */
    private fun launchPurchaseFlow2(productDetails: ProductDetails) {

        try {
            productDetails.oneTimePurchaseOfferDetails
            val productDetailsParamsList: MutableList<ProductDetailsParams> = ArrayList()
            productDetailsParamsList.add(
                ProductDetailsParams.newBuilder() // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    .build()
            )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * Builds the flash-sale dialog with a 60-second countdown; the yearly-sale purchase can be
     * started from it until the dialog is dismissed.
     */
    private fun showDialogPurchase() {
        val binding = DialogFlashSaleBinding.inflate(layoutInflater)
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        dialog.setView(binding.root)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.show()
        // If the sale query has not returned yet, priceYearLySale is still empty and the label is
        // blank.
        binding.tvPrice.text=priceYearLySale
        // Counts down 60000 ms and ticks every 20 ms, so the tenths digit visibly changes.
        val countDownTimer=object : CountDownTimer(60000, 20) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                // Worked example: millisUntilFinished 45678 gives totalSeconds 45, minutes 0,
                // seconds 45, and 678 / 100 = 6, so the display reads 00:45:06.
                val milliseconds = millisUntilFinished % 1000 / 100
                // Update your UI elements with the formatted time
                binding.tvMinute.text = String.format("%02d", minutes)
                binding.tvSecond.text = String.format("%02d", seconds)
                binding.tvMiniSecond.text = String.format("%02d", milliseconds)
            }

            // Closes the dialog when time runs out, unless the activity is finishing or the dialog
            // is already closed.
            override fun onFinish() {
                try {
                    if (!isFinishing && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }catch (e:Exception){}
            }
        }
        // The timer is cancelled before dismissing so that onFinish cannot run after the sale flow
        // starts.
        binding.ivGoPremium.setOnClickListener {
            countDownTimer.cancel()
            dialog.dismiss()
            // type is set so that a successful sale purchase logs priceYearLySale.
            type=YEARLY_SALE
            for (productDetails in productDetailsList) {
                if (productDetails.productId == YEARLY_SALE) {
                    launchPurchaseFlow(productDetails)
                    break
                }
            }
        }
        countDownTimer.start()
        // Closing also cancels the timer here; the dismiss listener below cancels it as well, for
        // any other way the dialog closes.
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            countDownTimer.cancel()
        }
        // Covers back-press and outside-tap dismissals, which setCancelable(true) allows.
        dialog.setOnDismissListener {
            countDownTimer.cancel()
        }
    }
    /**
     * Restore opens a connection on the current billingClient and checks subscriptions first, then
     * one-time purchases only when no subscription is found.
     */
    private fun checkSubscription(){
        val prefs= Prefs(this)
        // This listener replaces the one from establishConnection; a disconnect here is not
        // retried.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The first query asks for subscriptions ("subs"); any PURCHASED subscription
                    // sets premium and moves to MainActivity.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                        object : PurchasesResponseListener {
                            override fun onQueryPurchasesResponse(
                                billingResult: BillingResult,
                                purchases: MutableList<Purchase>
                            ) {
                                // A non-OK query result leaves the stored premium flag unchanged
                                // and skips the lifetime check.
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Premium if any completed subscription purchase exists
                                    if (purchases.none { it.purchaseState == Purchase.PurchaseState.PURCHASED }){
                                        prefs.premium=false
                                    }
                                    else{
                                        prefs.premium=true
                                        startActivityClearTask(MainActivity::class.java)
                                    }

                                    // Reads prefs.premium back after the assignment above, so the
                                    // one-time-purchase query runs only when no subscription was
                                    // found.
                                    if (!prefs.premium){
                                        // The lifetime check queries "inapp" purchases; a
                                        // PURCHASED one sets premium and moves to MainActivity,
                                        // otherwise premium stays false.
                                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                                        ) { billingResult1, inAppPurchases ->
                                            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                                // Premium if the completed lifetime purchase exists
                                                if (inAppPurchases.none { it.purchaseState == Purchase.PurchaseState.PURCHASED }){
                                                    prefs.premium=false
                                                }
                                                else{
                                                    prefs.premium=true
                                                    startActivityClearTask(MainActivity::class.java)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        })
                }
            }
            // A disconnect during restore is ignored; the user would need to tap restore again.
            override fun onBillingServiceDisconnected() {
            }
        })

    }
}
