/*
 * Sells and restores in-app products through two stores: Google Play Billing on Android TV and the
 * Amazon purchasing service on Fire TV, and verifies each completed purchase with the backend
 * through TransactionService. The listing methods fetch backend products, match them to store
 * products by external id, and rebuild productIdsMap and the store product caches. purchase and
 * handleProductPurchased later read those caches, so a listing must run before a purchase. Store
 * callbacks (the billing client listener and the PurchasingListener methods) run on the
 * application scope and report through onProductPurchasedResult and onRestorePurchaseResult. On a
 * rejected token, backend calls refresh it a bounded number of times, retry on success, and
 * otherwise log out.
 */
package com.cyleza.igo.data

import android.app.Activity
import android.content.Context
import android.util.Log
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserDataResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.TransactionService
import com.cyleza.igo.data.remote.dto.GetProductsV2Result
import com.cyleza.igo.data.remote.dto.ProductResult
import com.cyleza.igo.data.remote.dto.RenewalPeriod
import com.cyleza.igo.data.remote.dto.UserProductResult
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Errors.inAppPurchaseProductRequestFailed
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Result.Failure
import com.cyleza.igo.utils.Result.Success
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import kotlin.Pair
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

const val TAG = "TransactionRepository"
/**
 * Codename of the backend product list that fetchPriceListProducts requests.
 */
const val PriceListProductsCodename = "price-list-products"
/**
 * Store-specific payment method codenames; paymentMethodCodename returns the same literals, and
 * they are matched against product external ids.
 */
const val GooglePaymentMethodCodename = "google-in-app"
const val AmazonPaymentMethodCodename = "amazon-in-app"
/**
 * Payment service names matched against price entries; paymentServiceName returns the same
 * literals.
 */
const val GoogleInAppPaymentService = "GoogleInAppPaymentService"
const val AmazonInAppPaymentService = "AmazonInAppPaymentService"
/**
 * Keys of the parameter maps sent to the backend as purchase proof; handlePurchaseResponse uses
 * ReceiptId and UserId.
 */
const val ProductId = "productId"
const val ReceiptId = "receiptId"
const val UserId = "userId"
/**
 * Custom attribute key marking pay-per-view products; getBuyablePpvProducts checks for the same
 * literal.
 */
const val IsPpvAttribute = "DGN_Product_IsPpv"
const val PurchaseToken = "purchaseToken"

/**
 * Implements PurchasingListener itself, so on Fire TV initializeBillingClient registers this
 * instance to receive every Amazon response.
 */
class TransactionRepository(
    private val applicationScope: CoroutineScope,
    val context: Context,
    val device: Device,
    private val settings: Settings,
    private val tokenValidityHandler: TokenValidityHandler,
    val transactionService: TransactionService,
    private val userProfileRepository: IUserProfileRepository,
    val uiStateRepository: IUIStateRepository
) : ITransactionRepository, PurchasingListener {

    /**
     * Emits (backend product codename, proration mode) for each verified purchase or restore, or a
     * Failure. A shared flow built with no arguments has no replay and no buffer, so a value
     * emitted while nothing collects is dropped, and emit suspends until the current collectors
     * take it.
     */
    override val onProductPurchasedResult: MutableSharedFlow<Result<Pair<String, Int?>>> =
        MutableSharedFlow()
    /**
     * Emits true when a restore verified at least one subscription, false when there was nothing
     * to restore, or a Failure.
     */
    override val onRestorePurchaseResult: MutableSharedFlow<Result<Boolean>> = MutableSharedFlow()

    /**
     * Assigned only by initializeBillingClient off Fire TV. Google calls reach it through ?., so
     * while it is null they do nothing or return a failure.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Google product details keyed by productId. Each listing call replaces the whole map, so
     * after a PPV listing it holds only INAPP products and after a subscription listing only SUBS
     * products.
     */
    private var availableGoogleProducts = mapOf<String, ProductDetails>()
    /** Amazon products by SKU */
    private var availableAmazonProducts = mapOf<String, Product>()
    /** Maps store product ids to the ids used in the price list config */
    private var productIdsMap = mutableMapOf<String, String>()
    /**
     * Filled by onUserDataResponse once the getUserData request from fetchAmazonPurchaseInfo is
     * answered.
     */
    private var amazonUserId: String? = null
    private var amazonMarketplace: String? = null
    /**
     * Set by purchase when it replaces a Google subscription. The next verified purchase in
     * handleProductPurchased returns it and resets it to null.
     */
    private var prorationMode: Int? = null
    /**
     * Serializes connect so that two coroutines cannot start two connections on the same client at
     * once.
     */
    private val billingConnectionMutex = Mutex()

    /*
     * Connects to the Play Store for Google Billing, unless the client is already connected.
     * Connection attempts are serialized by the billing connection mutex.
     */
    private suspend fun connect(
        client: BillingClient
    ): Result<Boolean> = billingConnectionMutex.withLock {
        // Checked inside the lock, so a caller that waited on the mutex while another coroutine
        // connected sees isReady and returns without reconnecting.
        if (client.isReady) {
            return Result.Success(true)
        }

        internalConnect(client)
    }

    /**
     * Starts the billing connection and suspends until the connection listener
     * resumes with the result.
     */
    private suspend fun internalConnect(
        client: BillingClient
    ): Result<Boolean> = suspendCoroutine { continuation ->
        client.startConnection(
            InternalConnectListener(continuation, this)
        )
    }

    /**
     * Must run before any purchase, listing or restore. Until it does, billingClient is null and
     * the Google calls fail, and Fire TV receives no Amazon responses.
     */
    override fun initializeBillingClient() {
        if (device.isFireTV) {
            PurchasingService.registerListener(context, this)
        } else {
            // billingClient is only assigned off Fire TV, so it stays null on Fire TV.
            billingClient = BillingClient
                .newBuilder(context)
                .enablePendingPurchases()
                .setListener { billingResult, purchases ->
                    if (userProfileRepository.isAuthenticated.value == true) {
                        // The billing listener is not a coroutine, so its handling is launched on
                        // IO. An update that arrives while isAuthenticated is not true (false or
                        // null) is dropped and emits nothing.
                        applicationScope.launch(Dispatchers.IO) {
                            onPurchasesUpdated(billingResult, purchases)
                        }
                    }
                }
                .build()
        }
    }

    /**
     * Handles the Google Play purchase updates delivered to the billing client listener.
     */
    suspend fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.d("onPurchasesUpdated $billingResult $purchases")
        // OK with a null list counts as an error. Each PURCHASED purchase is verified once per
        // product it contains, and each verification emits its own result. PENDING is only logged,
        // and other states are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    for (productName in purchase.products) {
                        // Only products cached by the latest listing have a known type. A purchase
                        // of any other product takes the run branch and reports a general error
                        // without verification.
                        val productType = availableGoogleProducts[productName]?.productType
                        productType?.let {
                            val parameters = mutableMapOf(
                                "purchaseToken" to purchase.purchaseToken
                            )
                            // Only one-time products send the product id. The backend gets
                            // {purchaseToken=T, productId=P} for INAPP and {purchaseToken=T} for
                            // SUBS.
                            if (productType == BillingClient.ProductType.INAPP) {
                                parameters["productId"] = productName
                            }
                            // Maps the store id to a backend codename through productIdsMap,
                            // verifies with the backend, refreshes the profile on success, and
                            // returns the codename with any pending proration mode.
                            val result = handleProductPurchased(
                                productName,
                                parameters,
                                purchase.isAcknowledged,
                                productType == BillingClient.ProductType.SUBS
                            )
                            onProductPurchasedResult.emit(result)

                            // handle result for ui
                            uiStateRepository.handleResultError(result)
                        } ?: kotlin.run {
                            val errorResult: Result<Pair<String, Int>> =
                                Result.Failure(
                                    with(Errors) {
                                        Error.inAppPurchaseGeneralError(context)
                                    }
                                )
                            uiStateRepository.handleResultError(errorResult)
                            onProductPurchasedResult.emit(errorResult)
                        }
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    Timber.d("onPurchasesUpdated: PurchaseState.PENDING")
                }
            }
        } else {
            // Any non-OK response code, user cancellation included, emits a general error here;
            // this branch does not call the UI handler.
            val errorResult: Result<Pair<String, Int>> =
                Result.Failure(with(Errors) { Error.inAppPurchaseGeneralError(context) })
            onProductPurchasedResult.emit(errorResult)
            Log.e(
                "TransactionRepository",
                "onPurchasesUpdated error: ${billingResult.responseCode}"
            )
        }
    }

    /**
     * Runs only on Fire TV with in-app purchases enabled. The answers arrive later in
     * onUserDataResponse and onProductDataResponse, which fill amazonUserId and
     * availableAmazonProducts, and purchase and the listings on Fire TV read that cache.
     */
    override fun fetchAmazonPurchaseInfo() {
        if (device.isFireTV && settings.inAppPurchasesEnabled) {
            PurchasingService.getUserData()
            // Duplicate configured codenames collapse into one entry in the set.
            val skuSet = settings.inAppSkusCodenames.toSet()
            PurchasingService.getProductData(skuSet)
        }
    }

    override suspend fun purchase(sku: String, activity: Activity): Result<Unit> {

        // Every device that is not Android TV takes the Amazon path. Success there only means the
        // purchase was started for a cached SKU; the outcome arrives later in onPurchaseResponse.
        if (!device.isAndroidTV) {

            val product = availableAmazonProducts[sku]

            return if (product != null) {
                PurchasingService.purchase(sku)
                Result.Success(Unit)
            } else {
                Log.e("TransactionRepository", "purchase invalid SKU: $sku")
                Result.Failure(Errors.inAppPurchaseInvalidProduct(Error, context))
            }
        }

        // Google path: the SKU must be in the cache from the latest listing, and a PPV listing and
        // a subscription listing each replace the other's entries.
        val productDetails = availableGoogleProducts[sku]
        if (productDetails == null) {
            Log.e("TransactionRepository", "purchase invalid SKU: $sku")
            return Result.Failure(Errors.inAppPurchaseInvalidProduct(Error, context))
        }

        // Stays null for one-time products and for a first subscription; it is set only when an
        // owned subscription is being replaced.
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
                // A subscription with no offer details, an empty offer list, or no offer token
                // fails before any connection or billing flow.
                null -> return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))
                else -> details
            }

            // The first offer is always the one bought, and its token is attached below;
            // getBuyableSubscriptions shows that offer's first pricing phase.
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

            // Lists owned PURCHASED subscriptions, connecting first if needed. A connection
            // failure or a null client aborts the purchase with that failure.
            val existingSubscriptionsItem = when (val result = getUserGooglePlaySubscriptions()) {
                is Result.Failure -> return result
                is Result.Success -> result.value
            }

            // Use the first active subscription, if there is one
            val oldProduct = when {
                // An empty list means a fresh subscription with no update params.
                existingSubscriptionsItem.isNullOrEmpty() -> {
                    Timber.d("No active subscription. Buying subscription...")
                    null
                }

                else -> {
                    Timber.d("Active subscription found. Updating current subscription...")
                    existingSubscriptionsItem.first()
                }
            }

            // Only the first product of the first owned purchase is compared with the new SKU. The
            // resulting mode is stored in prorationMode before it is checked.
            subscriptionUpdateParams = oldProduct?.let { purchase ->

                val oldSubscriptionSku = purchase.products.first()

                // Get Proration mode
                val mode = getProrationMode(oldSubscriptionSku, sku)
                prorationMode = mode

                when (mode) {
                    // One of the SKUs has no level in the price list config, so the change cannot
                    // be classified and the purchase fails.
                    BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY ->
                        return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))

                    // Replaces the subscription right away and prorates the remaining time
                    // of the current plan onto the new one
                    BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION -> {
                        Log.e("TransactionRepository", "Proration mode: $mode")
                        // The old purchase token tells Play which subscription to replace, and the
                        // mode tells it when and how the remaining time is handled.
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
        // The list always holds the single product params built above, so each flow buys exactly
        // one product.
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

        // connectionResult is null only when billingClient is null, and the else branch reports
        // that case as a purchase failure.
        when (connectionResult) {
            is Result.Failure -> {
                return connectionResult
            }

            is Result.Success -> {
                // OK only means the Play purchase screen opened. The purchase itself is reported
                // later to the client listener and handled in onPurchasesUpdated.
                val billingResult =
                    billingClient?.launchBillingFlow(activity, finalBillingParams)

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

            // The level is the index of the first priceListConfig list that contains the backend
            // codename mapped from the store id. For example, with config [[basic],[premium]] and
            // productIdsMap {p1→premium}, p1 has level 1. The old SKU therefore also needs an
            // entry from the latest subscription listing.
            settings.priceListConfig.forEachIndexed { index, list ->

                if (list.contains(productIdsMap[productId])) return index
            }
            return -1
        }

        val oldSubscription = getSubscriptionLevel(oldSubscriptionSku)
        val newSubscription = getSubscriptionLevel(newSubscriptionSku)
        Timber.d("oldSubscription: SKU=$oldSubscriptionSku level=$oldSubscription")
        Timber.d("newSubscription: SKU=$newSubscriptionSku level=$newSubscription")

        // A lower index for the new product defers the switch until the current period ends, and
        // an equal or higher index switches now with time proration. For example, old 2 and new 0
        // give DEFERRED, while old 0 and new 2 give IMMEDIATE_WITH_TIME_PRORATION; -1 on either
        // side gives UNKNOWN, which purchase rejects.
        return if (oldSubscription != -1 && newSubscription != -1) {
            when {
                newSubscription < oldSubscription -> BillingFlowParams.ProrationMode.DEFERRED
                else -> BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
            }
        } else BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY
    }

    override suspend fun restorePurchase() {

        // With in-app purchases disabled it reports false at once. On Fire TV it only requests
        // purchase updates, and onPurchaseUpdatesResponse emits the result later. Otherwise it
        // waits for the Google restore and emits its result.
        if (!settings.inAppPurchasesEnabled) {

            onRestorePurchaseResult.emit(Result.Success(false))
            return
        }

        // Fire TV restores through the Amazon purchasing service
        if (device.isFireTV) {

            // A reset value of true asks Amazon for the full purchase history, not only the
            // changes since the last request.
            PurchasingService.getPurchaseUpdates(true)
            return
        }

        onRestorePurchaseResult.emit(restorePurchaseGooglePlay())
    }

    /**
     * Restores Play subscriptions the backend does not know yet. Each owned Play subscription
     * whose first product matches a price-list product's Google external id, and whose codename
     * the user holds no Subscription right for, is verified with its purchase token. The first
     * failure in the chain is returned at once, and emits already made for earlier restores
     * remain.
     */
    private suspend fun restorePurchaseGooglePlay(): Result<Boolean> {
        // onFailure with a return leaves the function with that failure; on success the value
        // falls through.
        val purchasesResult = getUserGooglePlaySubscriptions().onFailure { return it }
        if (purchasesResult is Result.Success && purchasesResult.value.isEmpty()) {
            Timber.d("No billing purchases. No transaction to restore.")
            return Result.Success(false)
        }
        val usersSubscriptions = purchasesResult.getOrNull() ?: emptyList()
        val userRights = userProfileRepository.userRights
        // Subscription rights the user already holds; a matching product is skipped so it is not
        // verified again.
        val userSubscriptions = userRights.filter { it.productType == UserRight.Type.Subscription }
        val allProductsToBuy = getPriceListProducts().onFailure { return it }.getOrNull() ?: emptyList()

        Timber.d("Billing purchases: $usersSubscriptions")
        Timber.d("User Subscriptions: $userSubscriptions")
        Timber.d("All Products To Buy: $allProductsToBuy")

        var isRestored = false
        usersSubscriptions.forEach { billingPurchase ->
            val billingProductId = billingPurchase.products.first()
            Timber.d("billingProductId: $billingProductId")
            val productToBuy = allProductsToBuy.find { productToBuy ->
                productToBuy.externalIds?.find { externalIde ->
                    externalIde.paymentMethodCodename == paymentMethodCodename() && externalIde.externalIdentifier == billingProductId
                } != null
            }
            if (productToBuy != null && userSubscriptions.find { userSubscription -> userSubscription.productCodename == productToBuy.codename } == null) {
                Timber.d("Restoring subscription ${productToBuy.codename}, billingProductId = $billingProductId")
                // Payment method codename taken from the product's price for this store's service,
                // or empty if no price matches.
                val externalPaymentMethodCodename = productToBuy.prices?.find { it.paymentMethodServiceName == paymentServiceName() }?.paymentMethodCodename ?: ""
                // Google restores send only the purchase token, the same parameters as a new
                // subscription purchase.
                val verifyResult = verifyTransaction(productToBuy.codename, externalPaymentMethodCodename, mapOf("purchaseToken" to billingPurchase.purchaseToken)).onFailure { return it }
                if (verifyResult is Result.Success) {
                    // Each restored subscription refreshes the profile and emits a purchase result
                    // with no proration mode.
                    userProfileRepository.refreshUserProfile()
                    onProductPurchasedResult.emit(Result.Success(Pair(productToBuy.codename, null)))
                    isRestored = true
                }
            }
        }

        return Result.Success(isRestored)
    }

    // region Billing Client Functions
    private suspend fun restorePurchaseAmazon(
        receipts: List<Receipt>,
        userId: String
    ): Result<Boolean> {

        // Amazon counterpart of restorePurchaseGooglePlay, called from onPurchaseUpdatesResponse.
        // It matches subscription receipts against the Amazon external ids of price-list products,
        // verifies those the user holds no right for with receiptId and userId, and marks each
        // verified receipt FULFILLED. The first failure is returned at once.
        for (receipt in receipts) {
            Timber.d("restorePurchaseAmazon: receipt json: ${receipt.toJSON()}")
        }

        // keep only subscription receipts
        val billingPurchases = receipts.filter { receipt ->
            receipt.productType == ProductType.SUBSCRIPTION
        }

        val userSubscriptions =
            userProfileRepository.userRights.filter { it.productType == UserRight.Type.Subscription }
        var allProductsToBuy = listOf<ProductResult>()

        when (val result = getPriceListProducts()) {
            is Result.Failure -> {
                return result
            }

            is Result.Success -> {
                allProductsToBuy = result.value
            }
        }
        Timber.d("Billing purchases: $billingPurchases")
        Timber.d("User Subscriptions: $userSubscriptions")
        Timber.d("All Products To Buy: $allProductsToBuy")

        var purchaseRestored = false

        // verify each subscription the user does not own yet on the backend
        // and mark its receipt as fulfilled
        for (purchase in billingPurchases) {
            // The receipt's term SKU is the id compared with the Amazon external identifiers.
            val billingProductId = purchase.termSku
            Timber.d("billingProductId: $billingProductId")
            val product = allProductsToBuy.firstOrNull {
                (it.externalIds?.any { exId ->
                    exId?.paymentMethodCodename == paymentMethodCodename() &&
                            exId.externalIdentifier == billingProductId
                } ?: false)
            }
            // Skips receipts with no matching price-list product and products the user already
            // holds a Subscription right for.
            if (product != null && !userSubscriptions.any { it.productCodename == product.codename }) {
                Timber.d("Restoring subscription ${product.codename}, billingProductId = $billingProductId")
                val paymentMethodCodename =
                    product.prices?.firstOrNull { it.paymentMethodServiceName == paymentServiceName() }?.paymentMethodCodename
                        ?: ""

                val parameters = mapOf(
                    "receiptId" to purchase.receiptId,
                    "userId" to userId,
                )

                when (val result =
                    verifyTransaction(product.codename, paymentMethodCodename, parameters)) {
                    is Result.Failure -> {
                        return result
                    }

                    is Result.Success -> {
                        Timber.d("restorePurchaseAmazon: verifyTransaction SUCCESS ---- set FULFILLED")
                        // Fulfillment is sent only after backend verification succeeds; a failed
                        // verification returns before Amazon is notified.
                        PurchasingService.notifyFulfillment(
                            purchase.receiptId,
                            FulfillmentResult.FULFILLED
                        )

                        userProfileRepository.refreshUserProfile()

                        onProductPurchasedResult.emit(Result.Success(Pair(product.codename, null)))
                        purchaseRestored = true
                    }
                }
            }
        }

        return Result.Success(purchaseRestored)
    }
    // endregion

    override suspend fun getBuyablePpvProducts(assetProductsCodenames: List<String>): Result<List<BuyableProduct>> {
        // Fetches backend products for the given codenames, keeps those with the PPV attribute,
        // and lists those that this device's store currently sells. As a side effect it rebuilds
        // availableGoogleProducts (INAPP, Android TV only) and productIdsMap.
        val getProductsV2Result: GetProductsV2Result = try {
            val userToken = userProfileRepository.token
                ?: return Failure(Errors.authenticationRequired(Error, context))

            var response = withContext(Dispatchers.IO) {
                fetchBuyablePpvProducts(
                    this@TransactionRepository,
                    userToken,
                    assetProductsCodenames
                )
            }

            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {   //Expired or invalid token
                // Retry the refresh until it succeeds, the refresh token is rejected or the attempts run out
                var refreshTokenResult: RefreshTokenResult? = null
                // Stops at once on InvalidRefreshToken. Any other result waits the configured
                // delay first, and a Success then breaks. With limit 3 and results [other,
                // Success], there are two refreshes, two delays and one retry. A limit below 1
                // gives an empty range, so the result stays null and the user is logged out.
                for (attempt in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        break
                    }
                }
                if (refreshTokenResult == RefreshTokenResult.Success) {
                    // The retry uses the refreshed token if the profile has one, and otherwise the
                    // old token.
                    response = withContext(Dispatchers.IO) {
                        fetchBuyablePpvProducts(
                            this@TransactionRepository,
                            userProfileRepository.token ?: userToken,
                            assetProductsCodenames
                        )
                    }
                } else {
                    // After the logout, the first response is still returned from the try and
                    // reaches the success check below.
                    tokenValidityHandler.logOut()
                }
            }
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            // Any other exception from the token lookup, either request or the refresh loop ends up
            // as a network error.
            return Failure(Errors.networkGeneralError(Error, context, true))
        }

        if (!getProductsV2Result.result.success) {
            return Failure(Errors.incorrectConfiguration(Error, context, true))
        }

        // Only the presence of the DGN_Product_IsPpv key matters; its value is never read.
        val productsWithPaymentAttribute =
            getProductsV2Result.products.filter { productResult ->
                productResult.customAttributes?.containsKey("DGN_Product_IsPpv") ?: false
            }

        //Get Google Play availableGoogleProducts for Android TV
        availableGoogleProducts = emptyMap()
        // The Google cache was cleared just above, so after this call it holds only PPV product
        // details, or nothing on devices other than Android TV.
        if (device.isAndroidTV) {
            // One entry per PPV product, null when the product has no Google external id;
            // getGooglePlayProductsDetails skips the nulls.
            val externalIds = productsWithPaymentAttribute.map { row ->
                row.externalIds?.firstOrNull { externalIdRow ->
                    externalIdRow.paymentMethodCodename == paymentMethodCodename()
                }?.externalIdentifier
            }

            Timber.d("PPV externalIds: $externalIds")
            // A failed query, including one caused by a null billingClient, aborts the whole
            // listing.
            val result = getGooglePlayProductsDetails(externalIds, BillingClient.ProductType.INAPP)
            if (result is Failure) {
                return result
            }

            if (result is Success) {
                availableGoogleProducts = result.value.associateBy { it.productId }
            }
        }

        // Amazon SKUs come from the earlier getProductData answer, and only CONSUMABLE ones can be
        // PPV products.
        val consumableAmazonProducts =
            availableAmazonProducts.filter { amazonProduct -> amazonProduct.value.productType == ProductType.CONSUMABLE }

        val products = mutableListOf<BuyableProduct>()
        // productIdsMap is replaced as well, so afterwards handleProductPurchased can verify only
        // ids from this listing.
        productIdsMap = mutableMapOf()

        // A product is listed only if one of its external ids for this store's codename is also in
        // the store cache. For example, an id with the Google codename that the details query did
        // not return is skipped.
        productsWithPaymentAttribute.forEach { productWithPaymentAttribute ->
            val productExternalId =
                productWithPaymentAttribute.externalIds?.find { externalIdRow ->    //Only ones that correspond to current flavor
                    externalIdRow.paymentMethodCodename == paymentMethodCodename() &&
                            ((device.isFireTV && consumableAmazonProducts.containsKey(externalIdRow.externalIdentifier)) ||
                                    (device.isAndroidTV && availableGoogleProducts.containsKey(externalIdRow.externalIdentifier)))
                }?.externalIdentifier

            if (productExternalId != null) {
                // Price strings come already formatted from the store and may be null.
                val formattedPrice = if (device.isFireTV) {
                    consumableAmazonProducts[productExternalId]?.price
                } else {
                    availableGoogleProducts[productExternalId]?.oneTimePurchaseOfferDetails?.formattedPrice
                }
                // One-time products have no renewal period, so the last two fields are null.
                val buyableProduct =
                    BuyableProduct(
                        productWithPaymentAttribute.productId.toLong(),
                        productWithPaymentAttribute.codename,
                        productWithPaymentAttribute.name,
                        productWithPaymentAttribute.shortDescription,
                        formattedPrice,
                        productExternalId,
                        null,
                        null
                    )
                products.add(buyableProduct)
                // Maps store id to backend codename, which handleProductPurchased and
                // getProrationMode look up later.
                productIdsMap[productExternalId] =
                    productWithPaymentAttribute.codename
            }
        }

        return Success(products)
    }

    /**
     * Same flow as getBuyablePpvProducts, but it starts from the price-list products filtered to
     * SVOD and queries Google subscription details.
     */
    override suspend fun getBuyableSubscriptions(): Result<List<BuyableProduct>> {
        val priceListProducts = getPriceListProducts()

        if (priceListProducts is Result.Failure)
            return priceListProducts

        val svodPriceListProducts =
            (priceListProducts as? Result.Success)?.value?.filter {
                it.type == com.cyleza.igo.data.remote.dto.ProductType.SVOD
            }
                ?: listOf()
        // Cleared before the query, so a failed query leaves the Google cache empty.
        availableGoogleProducts = mapOf()

        if (device.isAndroidTV) {
            val externalIds =
                svodPriceListProducts.map {
                    it.externalIds?.find { it.paymentMethodCodename == paymentMethodCodename() }
                        ?.externalIdentifier
                }

            Timber.d("externalIds: $externalIds")
            // The literal "subs" is the value of BillingClient.ProductType.SUBS.
            val googlePlayProductsDetails = getGooglePlayProductsDetails(externalIds, "subs")
            if (googlePlayProductsDetails is Result.Failure)
                return googlePlayProductsDetails

            if (googlePlayProductsDetails is Result.Success)
                availableGoogleProducts =
                    googlePlayProductsDetails.value.associateBy { it.productId }
        }

        val fireOsSubscriptions =
            availableAmazonProducts.filter { it.value.productType == ProductType.SUBSCRIPTION }

        val buyableSubscriptions = mutableListOf<BuyableProduct>()
        productIdsMap = mutableMapOf()

        svodPriceListProducts.forEach {
            // Only external ids for this payment method that the device's store actually offers
            val product =
                it.externalIds?.find { product ->
                    product.paymentMethodCodename == paymentMethodCodename() &&
                            (
                                    (device.isFireTV && fireOsSubscriptions.containsKey(product.externalIdentifier))
                                            ||
                                            (device.isAndroidTV && availableGoogleProducts.containsKey(product.externalIdentifier))
                                    )
                }

            product?.externalIdentifier?.let { externalIdentifier ->
                val price = if (device.isFireTV)
                    fireOsSubscriptions[externalIdentifier]?.price
                else
                    availableGoogleProducts[externalIdentifier]?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases
                        ?.pricingPhaseList?.firstOrNull()?.formattedPrice

                // Renewal periods other than Month and Week, null included, map to Specific, and
                // renewalPeriodCount is passed on unchanged.
                val period = when (it.renewalPeriod) {
                    RenewalPeriod.Month ->
                        BuyableProduct.Period.Month
                    RenewalPeriod.Week ->
                        BuyableProduct.Period.Week
                    else ->
                        BuyableProduct.Period.Specific
                }

                val buyableProduct = BuyableProduct(
                    id = it.productId.toLong(),
                    codename = it.codename,
                    name = it.name,
                    description = it.shortDescription,
                    price = price,
                    externalId = externalIdentifier,
                    renewalPeriod = period,
                    renewalPeriodCount = it.renewalPeriodCount
                )
                buyableSubscriptions.add(buyableProduct)
                productIdsMap[externalIdentifier] = it.codename
            }
        }

        return Result.Success(buyableSubscriptions)
    }

    // region google
    private suspend fun getGooglePlayProductsDetails(
        externalIds: List<String?>,
        @BillingClient.ProductType productType: String
    ): Result<List<ProductDetails>> {
        // Connects first. A null billingClient gives null here and ends in the product-request
        // failure below.
        val connectResult = billingClient?.let {
            connect(it)
        }

        if (connectResult is Result.Failure)
            return connectResult

        if (connectResult !is Result.Success)
            return Result.Failure(Error.inAppPurchaseProductRequestFailed(context))

        val products = mutableListOf<QueryProductDetailsParams.Product>()
        // Null ids are dropped, so [a, null, b] queries only a and b.
        for (externalId in externalIds)
            externalId?.let {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                )
            }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

        val queryProductDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryProductDetailsParams)
        }
        Timber.d(queryProductDetailsResult.toString())

        // A non-OK code, or a null result when the client is null, is a failure; OK with a null
        // list is an empty success.
        return if (queryProductDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            Result.Success(queryProductDetailsResult.productDetailsList ?: listOf())
        } else
            Result.Failure(Error.inAppPurchaseProductRequestFailed(context))
    }
    // endregion

    override suspend fun userSubscriptionPaymentMethod(): Result<String?> {
        // Service name of the first owned SVOD product, or Success(null) when the user owns none.
        return when (val result = getUserProducts()) {
            is Result.Success -> Result.Success(
                result.value.find { it.productType == com.cyleza.igo.data.remote.dto.ProductType.SVOD }?.paymentMethodServiceName,
            )
            is Result.Failure -> result
        }
    }

    private suspend fun getUserProducts(): Result<List<UserProductResult>> {
        try {
            val token = userProfileRepository.token ?: return Result.Failure(
                Errors.authenticationRequired(Error, context),
            )
            var response = withContext(Dispatchers.IO) { fetchUserProducts(this@TransactionRepository, token) }
            // Token rejected: try to refresh it, then repeat the request or log the user out.
            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {
                // Unlike the PPV loop, this breaks before the delay on Success and then waits once
                // more before retrying. With limit 2 and two other results, there are two
                // refreshes, two delays and a logout.
                var refreshTokenResult: RefreshTokenResult? = null
                val attemptLimit = tokenValidityHandler.getRefreshTokenAttemptLimit()
                for (i in 1..attemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success || refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                }
                if (refreshTokenResult == RefreshTokenResult.Success) {
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                    response = withContext(Dispatchers.IO) { fetchUserProducts(this@TransactionRepository, userProfileRepository.token ?: token) }
                } else {
                    tokenValidityHandler.logOut()
                }
            }
            // After a logout, the original token-error response is checked here.
            return if (response.result.success) {
                Result.Success(response.products)
            } else {
                Result.Failure(Errors.incorrectConfiguration(Error, context, true))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
    }

    /**
     * Uses the same Fire TV test as paymentMethodCodename, so both always name the same store.
     */
    override fun paymentServiceName(): String {
        return if (device.isFireTV) {
            "AmazonInAppPaymentService"
        } else {
            "GoogleInAppPaymentService"
        }
    }

    private fun paymentMethodCodename(): String {
        return if (device.isFireTV) {
            "amazon-in-app"
        } else {
            "google-in-app"
        }
    }

    /**
     * Connects, then lists owned subscriptions and keeps only PURCHASED ones, which excludes
     * pending purchases. A null client fails. A null result or list from the query is an empty
     * success, and the query's response code is only logged.
     */
    private suspend fun getUserGooglePlaySubscriptions() : Result<List<Purchase>> {
        when(val result = billingClient?.run { connect(this) }) {
            is Result.Failure -> return result
            is Result.Success -> {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)

                val purchasesResult = billingClient?.queryPurchasesAsync(queryPurchasesParams.build())
                Timber.d("billingResult ${purchasesResult?.billingResult}")
                Timber.d("purchasesResult ${purchasesResult?.purchasesList}")

                val googlePlayPurchases = purchasesResult?.purchasesList?.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                return Result.Success(googlePlayPurchases ?: emptyList())
            }
            null -> return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))
        }
    }

    /**
     * Sends the store proof (a token or receipt parameters) for a backend product codename. It
     * returns Success only when the backend marks the result successful, and otherwise a general
     * purchase error carrying the backend's message codename.
     */
    private suspend fun verifyTransaction(
        productCodename: String, paymentMethodCodename: String, parameters: Map<String, String>
    ): Result<Unit> {
        try {
            val jwtToken = userProfileRepository.token
            if (jwtToken == null) {
                return Result.Failure(Errors.authenticationRequired(Error, context))
            }

            var result = withContext(Dispatchers.IO) {
                verifyTransactionRequest(
                    this@TransactionRepository, jwtToken, productCodename, paymentMethodCodename, parameters
                )
            }
            // The server rejected the token: refresh it and retry the request
            if (result.result.code == ErrorCodes.TokenNotValid || result.result.code == ErrorCodes.TokenIsExpired) {

                var refreshTokenResult: RefreshTokenResult? = null
                // The retry runs inside the loop right after a successful refresh. Other results
                // wait and try again until the limit, and InvalidRefreshToken stops at once.
                for (refreshToken in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        result = withContext(Dispatchers.IO) {
                            verifyTransactionRequest(
                                this@TransactionRepository, userProfileRepository.token ?: jwtToken, productCodename, paymentMethodCodename, parameters
                            )
                        }
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                }

                // Logs out only when no refresh succeeded; in that case the token-error response
                // reaches the check below and fails.
                if (refreshTokenResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (result.result.success) {
                return Result.Success(Unit)
            } else {
                return Result.Failure(
                    Errors.inAppPurchaseGeneralError(
                        Error,
                        context,
                        result.result.messageCodename
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception here, including from the token refresh or log-out, is reported as
            // a network error.
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
    }

    /**
     * Loads the fixed price-list product list and keeps only products with at least one price for
     * this device's payment service. For example, on Fire TV a product priced only for
     * GoogleInAppPaymentService is dropped.
     */
    private suspend fun getPriceListProducts(): Result<List<ProductResult>> {
        var getProductsV2Result: GetProductsV2Result
        try {
            val token = userProfileRepository.token ?: return Result.Failure(
                with(Errors) { Error.authenticationRequired(context) }
            )
            getProductsV2Result = withContext(Dispatchers.IO) { fetchPriceListProducts(this@TransactionRepository, token) }
            if (getProductsV2Result.result.code == ErrorCodes.TokenNotValid || getProductsV2Result.result.code == ErrorCodes.TokenIsExpired) {
                // Try to refresh the token; on success repeat the request once, otherwise log out.
                var refreshTokenResult: RefreshTokenResult? = null
                // Same refresh pattern as verifyTransaction: retry once right after a Success,
                // stop on InvalidRefreshToken, otherwise wait and try again.
                for (attempt in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        getProductsV2Result = withContext(Dispatchers.IO) { fetchPriceListProducts(this@TransactionRepository, userProfileRepository.token ?: token) }
                        break
                    }
                    if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                }
                if (refreshTokenResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (!getProductsV2Result.result.success) {
                return Result.Failure(with(Errors) { Error.incorrectConfiguration(context, true) })
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(with(Errors) { Error.networkGeneralError(context, true) })
        }

        return Result.Success(getProductsV2Result.products.filter { product ->
            product.prices?.any { price ->
                price.paymentMethodServiceName == paymentServiceName()
            } ?: false
        })
    }

    internal suspend fun handleProductPurchased(
        externalId: String,
        parameters: Map<String, String>,
        isAcknowledged: Boolean? = null,
        isSubscription: Boolean = false
    ): Result<Pair<String, Int?>> {
        // On Fire TV, an id outside the configured SKU codenames is refused, and its receipt is
        // marked UNAVAILABLE before any backend call.
        if (device.isFireTV && !settings.inAppSkusCodenames.contains(externalId)) {
            PurchasingService.notifyFulfillment(parameters["receiptId"], FulfillmentResult.UNAVAILABLE)
            return Result.Failure(with(Errors) { Error.inAppPurchaseInvalidProduct(context) })
        }

        // The store id must be in productIdsMap from the latest listing; otherwise the purchase
        // fails without verification or fulfillment.
        val productBackendCodename = productIdsMap[externalId] ?:
            return Result.Failure(with(Errors) { Error.inAppPurchaseGeneralError(context) })

        return when (val verifyTransactionResult =
            verifyTransaction(productBackendCodename, paymentMethodCodename(), parameters)) {
            is Result.Failure -> {
                Log.e("TransactionRepository", "handleProductPurchased: verifyTransaction error")
                verifyTransactionResult
            }
            is Result.Success -> {
                // Only Fire TV sends a fulfillment notice, and only after the backend has verified
                // the receipt.
                if (device.isFireTV) {
                    Timber.d("handleProductPurchased: verifyTransaction SUCCESS ---- set FULFILLED")
                    PurchasingService.notifyFulfillment(parameters["receiptId"], FulfillmentResult.FULFILLED)
                }
                userProfileRepository.refreshUserProfile()
                // The proration mode is reported once and then cleared, so the next purchase
                // reports null unless a new subscription change sets it again.
                Result.Success(Pair(productBackendCodename, prorationMode)).also {
                    prorationMode = null
                }
            }
        }
    }

// Amazon in-app purchase listener callbacks: record user and product data and
// handle purchase and restore responses.
    override fun onUserDataResponse(userDataResponse: UserDataResponse?) {
        // A null response is treated like FAILED and only logged, and the stored user data stays
        // unchanged.
        when (userDataResponse?.requestStatus) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                amazonUserId = userDataResponse.userData.userId
                amazonMarketplace = userDataResponse.userData.marketplace
                Timber.d("onUserDataResponse: userId: $amazonUserId")
                Timber.d("onUserDataResponse: marketplace: $amazonMarketplace")
            }

            UserDataResponse.RequestStatus.FAILED,
            UserDataResponse.RequestStatus.NOT_SUPPORTED,
            null
            -> {
                Log.e("TransactionRepository", "onUserDataResponse error: ${userDataResponse?.requestStatus}")
            }
        }
    }

    override fun onProductDataResponse(productDataResponse: ProductDataResponse?) {
        when (productDataResponse?.requestStatus) {
            ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                // Replaces the Amazon cache with the SKU-keyed product map; unavailable SKUs are
                // logged and left out.
                availableAmazonProducts = productDataResponse.productData
                availableAmazonProducts?.keys?.forEach { sku ->
                    val product = availableAmazonProducts?.get(sku)
                    Timber.d("onProductDataResponse: Product: $product")
                }
                for (sku in productDataResponse.unavailableSkus) {
                    Log.e("TransactionRepository", "onProductDataResponse: Unavailable SKU:$sku")
                }
            }

            ProductDataResponse.RequestStatus.FAILED,
            ProductDataResponse.RequestStatus.NOT_SUPPORTED,
            null
            -> {
                Log.e("TransactionRepository", "onProductDataResponse error: ${productDataResponse?.requestStatus}")
            }
        }
    }

    override fun onPurchaseResponse(purchaseResponse: PurchaseResponse) {
        when (purchaseResponse.requestStatus) {
            PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                val receipt = purchaseResponse.receipt
                Timber.d("onPurchaseResponse: receipt json: ${receipt.toJSON()}")
                // Verification suspends, so it runs on the application scope on IO and the
                // callback returns at once.
                applicationScope.launch(Dispatchers.IO) {
                    handlePurchaseResponse(this@TransactionRepository, receipt, purchaseResponse)
                }
            }

            PurchaseResponse.RequestStatus.FAILED,
            PurchaseResponse.RequestStatus.INVALID_SKU,
            PurchaseResponse.RequestStatus.ALREADY_PURCHASED,
            PurchaseResponse.RequestStatus.NOT_SUPPORTED,
            null
            -> {
                Log.e("TransactionRepository", "onPurchaseResponse error: ${purchaseResponse.requestStatus}")
                // Every status other than SUCCESSFUL is reported as a failure carrying the status
                // name, including ALREADY_PURCHASED.
                applicationScope.launch {
                    onProductPurchasedResult.emit(
                        Result.Failure(
                            with(Errors) {
                                Error.inAppPurchaseGeneralError(
                                    context,
                                    purchaseResponse.requestStatus.toString()
                                )
                            }
                        )
                    )
                }
            }
        }
    }

    override fun onPurchaseUpdatesResponse(purchaseUpdatesResponse: PurchaseUpdatesResponse) {
        Timber.d("onPurchaseUpdatesResponse: ${purchaseUpdatesResponse.requestStatus}")
        when (purchaseUpdatesResponse.requestStatus) {
            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                // Each page of receipts is restored in its own coroutine and emits its own restore
                // result, so a history with several pages produces several emits.
                applicationScope.launch {
                    val receipts = purchaseUpdatesResponse.receipts
                    val userId = purchaseUpdatesResponse.userData.userId
                    val result = restorePurchaseAmazon(receipts, userId)
                    onRestorePurchaseResult.emit(result)
                }
                // Further pages arrive as further calls to this method.
                if (purchaseUpdatesResponse.hasMore()) {
                    PurchasingService.getPurchaseUpdates(true)
                }
            }

            PurchaseUpdatesResponse.RequestStatus.FAILED,
            PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED,
            null
            -> {
                Log.e("TransactionRepository", "onPurchaseUpdatesResponse error: ${purchaseUpdatesResponse.requestStatus}")
                applicationScope.launch {
                    onRestorePurchaseResult.emit(
                        Result.Failure(
                            with(Errors) {
                                Error.inAppPurchaseProductRequestFailed(context)
                            }
                        )
                    )
                }
            }
        }
    }
}
