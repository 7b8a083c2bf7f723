/*
 * Wraps one shared BillingClient for one-time in-app products: getOrCreate builds the instance,
 * its init starts the connection, and onBillingSetupFinished loads product details into
 * skuDetailsList. checkPurchased queries owned purchases and reports an integer code on the main
 * thread. If the client is not ready yet, the check is parked in pendingSku and pendingCallback
 * until setup finishes. launchPurchaseFlow needs the loaded details; its results arrive in
 * onPurchasesUpdated, which acknowledges purchases and stores a timestamp that checkPurchased
 * honours for seven days.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.timezone.DeviceUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BillingManager private constructor(private val context: Context) :
    PurchasesUpdatedListener,
    BillingClientStateListener {

    companion object {
        /**
         * Volatile works with the lock in getOrCreate so that a read outside the lock sees a fully
         * built instance.
         */
        @Volatile private var instance: BillingManager? = null

        private fun clearInstance() {
            instance = null
        }

        /**
         * Only the first call's context is kept; later calls get the same object whatever they
         * pass, until a disconnect clears it.
         */
        fun getOrCreate(context: Context): BillingManager {
            return instance ?: synchronized(this) {
                instance ?: BillingManager(context).also { instance = it }
            }
        }
    }

    private val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

    private var skuDetailsList: List<SkuDetails>? = null
    private var pendingSku: String? = null
    /**
     * Holds just one deferred check: a second call before setup overwrites the first, whose
     * callback then never runs.
     */
    private var pendingCallback: ((Int) -> Unit)? = null

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList = ArrayList<String>()
            skuList.add("com.zensatia.calculator.remove_ads")
            val skuDetailsParams = SkuDetailsParams.newBuilder()
            skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            // The deferred check is replayed inside this callback, so it runs even when the
            // details query fails, and after skuDetailsList is set when it succeeds.
            billingClient.querySkuDetailsAsync(skuDetailsParams.build()) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    skuDetailsList = list
                }
                // Run a purchase check that was requested before the client was ready
                pendingCallback?.let { cb ->
                    checkPurchased(pendingSku!!, cb)
                    pendingSku = null
                    pendingCallback = null
                }
            }
        }
    }

    /**
     * Drops the singleton, so the next getOrCreate builds and connects a fresh client rather than
     * reusing this one.
     */
    override fun onBillingServiceDisconnected() {
        billingClient.endConnection()
        clearInstance()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Only purchased, unacknowledged items are handled; pending or already acknowledged ones are
     * skipped, so the timestamp is saved once per purchase.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                if (purchase.skus.isNotEmpty()) {
                    savePurchaseTime(purchase.skus[0])
                }
            }
        }
    }

    private fun isRecentPurchase(sku: String): Boolean {
        val time = DeviceUtils.getLongPref(context, "purchase", sku, 0L)
        // The window is 7*24*60*60*1000 = 604,800,000 ms; with no saved time the default 0 makes
        // this false.
        return time + (7 * 24 * 60 * 60 * 1000) >= System.currentTimeMillis()
    }

    fun checkPurchased(sku: String, callback: (Int) -> Unit) {
        if (!billingClient.isReady) {
            pendingSku = sku
            pendingCallback = callback
            return
        }
        // Results are moved to the main dispatcher, so the callback always runs on the main
        // thread.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchasesList ->
            GlobalScope.launch(Dispatchers.Main) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Check if product is already purchased or not
                    for (purchase in purchasesList) {
                        if (purchase.skus.isNullOrEmpty()) {
                            continue
                        }
                        // Only each purchase's first SKU is compared; the first match decides the
                        // code, and return@launch skips the fallback 1003.
                        if (purchase.skus[0] != sku) {
                            continue
                        }
                        callback(if (purchase.isAcknowledged || isRecentPurchase(purchase.skus[0])) {
                            1001
                        } else {
                            1003
                        })
                        return@launch
                    }
                }
                callback(1003)
            }
        }
    }

    fun launchPurchaseFlow(activity: Activity, sku: String): Int {
        if (!billingClient.isReady) {
            return 0
        }
        // Missing details, from setup not finishing or a failed query, or no matching entry,
        // return 1004 without contacting the store.
        val info = skuDetailsList ?: return 1004
        var targetSkuInfo: SkuDetails? = null
        for (detail in info) {
            if (detail.sku == sku) {
                targetSkuInfo = detail
                break
            }
        }
        if (targetSkuInfo == null) {
            return 1004
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(targetSkuInfo)
            .build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        // OK means the flow started, not that the purchase completed; the outcome arrives later
        // through onPurchasesUpdated.
        return when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> 1000
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> 1004
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Refreshes the timestamp, so checkPurchased returns 1001 for the next seven days
                // even if unacknowledged.
                savePurchaseTime(sku)
                1002
            }
            else -> 1000
        }
    }

    private fun savePurchaseTime(sku: String) {
        DeviceUtils.putLongPref(context, "purchase", sku, System.currentTimeMillis())
    }
}
