package com.cyleza.igo.data

import android.app.Activity
import android.content.Context
import android.util.Log
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.Product
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class TransactionRepository : ITransactionRepository, PurchasingListener {

    private lateinit var userProfileRepository: IUserProfileRepository
    private lateinit var onRestorePurchaseResult: MutableSharedFlow<Result<Boolean>>
    private lateinit var settings: Settings
    lateinit var context: Context
    lateinit var device: Device

    var billingClient: BillingClient? = null
    private var prorationMode: Int? = null

    /** Amazon products by SKU */
    private lateinit var availableAmazonProducts: Map<String, Product>
    private lateinit var availableGoogleProducts: Map<String, ProductDetails>

    /** Maps store product ids to the ids used in the price list config */
    private lateinit var productIdsMap: Map<String, String>

    override suspend fun purchase(sku: String, activity: Activity): Result<Unit> {

        // Android TV buys through Google Play and every other device goes through the Amazon
        // purchasing service, so a SKU must be in the product map for that store.
        if (!device.isAndroidTV()) {

            val product = availableAmazonProducts[sku]

            return if (product != null) {
                // Amazon reports the outcome later through the PurchasingListener callbacks, so
                // Success here only means the request was sent.
                PurchasingService.purchase(sku)
                Result.Success(Unit)
            } else {
                Log.e("TransactionRepository", "purchase invalid SKU: $sku")
                Result.Failure(Errors.inAppPurchaseInvalidProduct(Error, context))
            }
        }

        val productDetails = availableGoogleProducts[sku]
        if (productDetails == null) {
            Log.e("TransactionRepository", "purchase invalid SKU: $sku")
            return Result.Failure(Errors.inAppPurchaseInvalidProduct(Error, context))
        }

        // Stays null for in-app products and for a first subscription, so no replacement is
        // requested.
        var subscriptionUpdateParams: BillingFlowParams.SubscriptionUpdateParams? = null

        // Set product details
        // Subscriptions (SUBS) and in-app products (INAPP) are built differently
        val productDetailsParams = if (productDetails.productType != BillingClient.ProductType.SUBS) {

            // In app purchases

            // Build ProductDetailsParams
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build()

        } else {

            // Subscriptions

            // Build ProductDetailsParams
            val constructedProductParams = BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetails)

            // Get ProductDetails selected offers pricing
            val offers = when (val details = productDetails.subscriptionOfferDetails) {
                null -> return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))
                else -> details
            }

            // Only the first offer is used, and its token is required to buy a subscription.
            val selectedOfferPricing = when (val pricing = offers.firstOrNull()) {
                null -> return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))
                else -> pricing
            }

            // Set the offer token of the selected offer
            selectedOfferPricing.offerToken.let { offerToken ->
                constructedProductParams.setOfferToken(
                    offerToken ?: return Result.Failure(
                        Errors.inAppPurchaseProductRequestFailed(Error, context)
                    )
                )
            }

            // If the existing subscriptions cannot be read, the purchase stops, because it cannot
            // know whether to replace one.
            val existingSubscriptionsItem = when (val result = getUserGooglePlaySubscriptions()) {
                is Result.Failure -> return result
                is Result.Success -> result.value
            }

            // Use the first active subscription, if there is one
            val oldProduct = when {
                // A null or empty list means a fresh purchase with no update params.
                existingSubscriptionsItem.isNullOrEmpty() -> {
                    Timber.d("No active subscription. Buying subscription...")
                    null
                }

                else -> {
                    Timber.d("Active subscription found. Updating current subscription...")
                    // Only one active subscription is replaced, even if several exist.
                    existingSubscriptionsItem.first()
                }
            }

            subscriptionUpdateParams = oldProduct?.let { purchase ->

                val oldSubscriptionSku = purchase.products.first()

                // Get Proration mode
                val mode = getProrationMode(oldSubscriptionSku, sku)
                prorationMode = mode

                when (mode) {
                    // This happens when either SKU has no level. The purchase is refused instead
                    // of replacing the subscription with no proration policy.
                    BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY ->
                        return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))

                    // Replaces the subscription right away and prorates the remaining time
                    // of the current plan onto the new one
                    BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION -> {
                        Log.e("TransactionRepository", "Proration mode: $mode")
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(purchase.purchaseToken)
                            .setReplaceProrationMode(mode).build()
                    }

                    // Replaces the subscription when the current plan expires
                    BillingFlowParams.ProrationMode.DEFERRED -> {
                        Log.e("TransactionRepository", "Proration mode: $mode")
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(purchase.purchaseToken)
                            .setReplaceProrationMode(mode).build()
                    }

                    else -> {
                        Log.e("TransactionRepository", "Proration mode: $mode")
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(purchase.purchaseToken)
                            .setReplaceProrationMode(mode).build()
                    }
                }
            }

            constructedProductParams.build()
        }

        // Pass the user UUID as the obfuscated account id of the purchase
        val userId = userProfileRepository.attributes["User_UUID"] as? String
            ?: return Result.Failure(Errors.missingUuidError(Error, context))
        // All params are built before connecting, so a missing offer, level or UUID fails without
        // touching the billing client.
        val paramsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .setObfuscatedAccountId(userId)

        // Replace the active subscription, if there is one
        subscriptionUpdateParams?.let { params ->
            paramsBuilder.setSubscriptionUpdateParams(params)
        }

        val finalBillingParams = paramsBuilder.build()

        // Connect to Google Play BillingClient and launch BillingFlow
        val connectionResult = billingClient?.let { billingClient ->
            connect(billingClient)
        }

        // A null billingClient leaves connectionResult null, which falls to the else branch and
        // fails the purchase.
        when (connectionResult) {
            is Result.Failure -> {
                return connectionResult
            }

            is Result.Success -> {
                val billingResult =
                    billingClient?.launchBillingFlow(activity, finalBillingParams)

                // OK only means the purchase screen was launched. Whether the user actually bought
                // the product is reported later through the billing client's purchase listener.
                return if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                    Result.Success(Unit)
                } else {
                    Result.Failure(Errors.inAppPurchaseFailed(Error, context))
                }
            }

            else -> return Result.Failure(Errors.inAppPurchaseFailed(Error, context))
        }
    }

    /**
     * This is a utility method to get the proper proration mode (@see ProrationMode)
     * when upgrading / downgrading your existing premium subscription
     */
    private fun getProrationMode(
        oldSubscriptionSku: String, newSubscriptionSku: String
    ): Int {

        /**
         * Returns the remote-configured subscription level for the passed in productId,
         * or -1 if it has none.
         */
        fun getSubscriptionLevel(productId: String): Int {

            // The level is the index of the first price list group that holds the mapped id. An
            // SKU missing from productIdsMap looks up null and usually ends at -1.
            settings.priceListConfig.forEachIndexed { index, list ->

                if (list.contains(productIdsMap[productId])) return index
            }
            return -1
        }

        val oldSubscription = getSubscriptionLevel(oldSubscriptionSku)
        val newSubscription = getSubscriptionLevel(newSubscriptionSku)
        Timber.d("oldSubscription: SKU=$oldSubscriptionSku level=$oldSubscription")
        Timber.d("newSubscription: SKU=$newSubscriptionSku level=$newSubscription")

        return if (oldSubscription != -1 && newSubscription != -1) {
            when {
                // A lower index means a lower level, so a downgrade waits until the current plan
                // ends. Same level or an upgrade switches now. Example: old level 2 and new level
                // 0 give DEFERRED. Old 0 and new 2, or 1 and 1, give
                // IMMEDIATE_WITH_TIME_PRORATION.
                newSubscription < oldSubscription -> BillingFlowParams.ProrationMode.DEFERRED
                else -> BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
            }
        } else BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY
    }

    override suspend fun restorePurchase() {

        if (!settings.inAppPurchasesEnabled) {

            // Collectors still get a result when purchases are off; false means nothing was
            // restored.
            onRestorePurchaseResult.emit(Result.Success(false))
            return
        }

        // Fire TV restores through the Amazon purchasing service
        if (device.isFireTV()) {

            // Passing true asks for the full purchase history. Results arrive through the
            // listener, so nothing is emitted here.
            PurchasingService.getPurchaseUpdates(true)
            return
        }

        onRestorePurchaseResult.emit(restorePurchaseGooglePlay())
    }
}
