package com.cyleza.igo.data

import android.content.Context
import android.util.Log
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// Amazon in-app purchase listener callbacks: record user and product data and
// handle purchase and restore responses.
class TransactionRepository(
    private val context: Context,
    private val applicationScope: CoroutineScope
) : ITransactionRepository, PurchasingListener {

    /**
     * Both stay null until a successful user data response arrives, and keep their last values
     * after a failure.
     */
    private var amazonUserId: String? = null
    private var amazonMarketplace: String? = null
    /**
     * Stays null until a successful product data response. Each success replaces the whole map
     * rather than merging into it.
     */
    private var availableAmazonProducts: Map<String, Product>? = null

    override fun onUserDataResponse(userDataResponse: UserDataResponse?) {
        when (userDataResponse?.requestStatus) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                amazonUserId = userDataResponse.userData.userId
                amazonMarketplace = userDataResponse.userData.marketplace
                Timber.d("onUserDataResponse: userId: $amazonUserId")
                Timber.d("onUserDataResponse: marketplace: $amazonMarketplace")
            }

            // A null response or status is handled with the failures, so the when covers every
            // case and only logs.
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
                availableAmazonProducts = productDataResponse.productData
                availableAmazonProducts?.keys?.forEach { sku ->
                    val product = availableAmazonProducts?.get(sku)
                    Timber.d("onProductDataResponse: Product: $product")
                }
                // Unavailable SKUs are only logged. They are not in productData, so they never
                // appear in availableAmazonProducts.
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
                // The receipt is processed on the IO dispatcher in the application scope so this
                // listener callback returns at once. The failure branches emit on the scope's
                // default dispatcher.
                applicationScope.launch(Dispatchers.IO) {
                    onPurchaseResponseReceipt(receipt, this@TransactionRepository, purchaseResponse)
                }
            }

            PurchaseResponse.RequestStatus.FAILED,
            PurchaseResponse.RequestStatus.INVALID_SKU,
            PurchaseResponse.RequestStatus.ALREADY_PURCHASED,
            PurchaseResponse.RequestStatus.PENDING,
            PurchaseResponse.RequestStatus.NOT_SUPPORTED,
            null
            -> {
                Log.e("TransactionRepository", "onPurchaseResponse error: ${purchaseResponse.requestStatus}")
                // Every status other than SUCCESSFUL is reported as a failure carrying the status
                // name, including PENDING and ALREADY_PURCHASED.
                applicationScope.launch {
                    getOnProductPurchasedResult().emit(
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
                applicationScope.launch {
                    val receipts = purchaseUpdatesResponse.receipts
                    // The user id comes from this response, not from amazonUserId, so restore
                    // still works if onUserDataResponse has not succeeded.
                    val userId = purchaseUpdatesResponse.userData.userId
                    val result = restorePurchaseAmazon(receipts, userId)
                    getOnRestorePurchaseResult().emit(result)
                }
                // A further page is requested while more remain, and each page launches its own
                // restore and emission, so one restore can emit several results.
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
                    getOnRestorePurchaseResult().emit(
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
