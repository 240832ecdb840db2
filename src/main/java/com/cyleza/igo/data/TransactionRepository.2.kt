package com.cyleza.igo.data

import android.content.Context
import android.util.Log
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.Product
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.cyleza.igo.data.remote.TransactionService
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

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
     * With no replay or buffer, an emit with no collectors is dropped, and with collectors it
     * suspends until each one has received the value.
     */
    override val onProductPurchasedResult: MutableSharedFlow<Result<Pair<String, Int>>> =
        MutableSharedFlow()
    override val onRestorePurchaseResult: MutableSharedFlow<Result<Boolean>> = MutableSharedFlow()

    internal lateinit var billingClient: BillingClient
    private var availableGoogleProducts = mapOf<String, ProductDetails>()
    private var availableAmazonProducts = mapOf<String, Product>()
    private var productIdsMap = mutableMapOf<String, String>()
    private var amazonUserId: String? = null
    private var amazonMarketplace: String? = null
    private var prorationMode: Int? = null
    private val billingConnectionMutex = Mutex()

    /*
     * Connects to the Play Store for Google Billing, unless the client is already connected.
     * Connection attempts are serialized by the billing connection mutex.
     */
    private suspend fun connect(
        client: BillingClient
    ): Result<Boolean> = billingConnectionMutex.withLock {
        // The readiness check runs inside the mutex, so a caller that waited behind a connection
        // attempt sees the finished connection and does not start a second one.
        if (client.isReady) {
            return Result.Success(true)
        }

        // The mutex stays held while internalConnect suspends, until the connection listener
        // resumes it.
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
            TransactionRepositoryInternalConnectListener(continuation, this)
        )
    }

    override fun initializeBillingClient() {
        if (device.isFireTV()) {
            PurchasingService.registerListener(context, this)
        } else {
            // billingClient is only assigned off Fire TV, so reading it on Fire TV throws
            // UninitializedPropertyAccessException.
            billingClient = BillingClient
                .newBuilder(context)
                .enablePendingPurchases()
                .setListener { billingResult, purchases ->
                    if (userProfileRepository.isAuthenticated().value == true) {
                        // The billing listener cannot suspend, so the suspending handler is
                        // launched on IO, and only for authenticated users; otherwise the update
                        // is dropped.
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
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // One result is emitted for each product in a purchase.
                    for (productName in purchase.products) {
                        // The type is only known for products already held in
                        // availableGoogleProducts; an unknown product emits the general error
                        // instead.
                        val productType = availableGoogleProducts[productName]?.productType
                        productType?.let {
                            val parameters = mutableMapOf(
                                "purchaseToken" to purchase.purchaseToken
                            )
                            if (productType == BillingClient.ProductType.INAPP) {
                                // Only one-time products send productId; subscriptions send just
                                // the purchase token.
                                parameters["productId"] = productName
                            }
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
                    // Pending purchases emit no result.
                    Timber.d("onPurchasesUpdated: PurchaseState.PENDING")
                }
            }
        } else {
            // Any response other than OK, including a user cancellation, and an OK with null
            // purchases, emits the general error.
            val errorResult: Result<Pair<String, Int>> =
                Result.Failure(with(Errors) { Error.inAppPurchaseGeneralError(context) })
            onProductPurchasedResult.emit(errorResult)
            Log.e(
                "TransactionRepository",
                "onPurchasesUpdated error: ${billingResult.responseCode}"
            )
        }
    }

    override fun fetchAmazonPurchaseInfo() {
        if (device.isFireTV() && settings.inAppPurchasesEnabled) {
            // Both calls are asynchronous, and their results arrive through this
            // PurchasingListener, registered in initializeBillingClient.
            PurchasingService.getUserData()
            // Converting to a set drops duplicate SKU codenames.
            val skuSet = settings.inAppSkusCodenames.toSet()
            PurchasingService.getProductData(skuSet)
        }
    }

}
