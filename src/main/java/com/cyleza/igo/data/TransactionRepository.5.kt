package com.cyleza.igo.data

import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.Receipt
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.remote.dto.ProductResult
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class TransactionRepository(
    private val userProfileRepository: IUserProfileRepository,
) : ITransactionRepository, PurchasingListener {

    override val onProductPurchasedResult = MutableSharedFlow<Result<Pair<String, Int?>>>()

    // region Billing Client Functions
    private suspend fun restorePurchaseAmazon(
        receipts: List<Receipt>,
        userId: String
    ): Result<Boolean> {

        for (receipt in receipts) {
            Timber.d("restorePurchaseAmazon: receipt json: ${receipt.toJSON()}")
        }

        // keep only subscription receipts
        val billingPurchases = receipts.filter { receipt ->
            receipt.productType == ProductType.SUBSCRIPTION
        }

        // This is read once before the loop, so refreshUserProfile below does not update it for
        // later receipts.
        val userSubscriptions =
            userProfileRepository.getUserRights().filter { it.productType == UserRight.Type.Subscription }
        var allProductsToBuy = listOf<ProductResult>()

        when (val result = getPriceListProducts()) {
            is Result.Failure -> {
                // If the price list fails, no receipt is verified or fulfilled.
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
            val billingProductId = purchase.termSku
            Timber.d("billingProductId: $billingProductId")
            val product = allProductsToBuy.firstOrNull {
                (it.externalIds?.any { exId ->
                    exId?.paymentMethodCodename == paymentMethodCodename() &&
                            exId.externalIdentifier == billingProductId
                } ?: false)
            }
            // Receipts that match no product for this payment method, or that the user already
            // owns, are left unfulfilled here.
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
                        // A failure stops the loop at once. Receipts handled earlier stay
                        // fulfilled and emitted, and later receipts are not processed.
                        return result
                    }

                    is Result.Success -> {
                        Timber.d("restorePurchaseAmazon: verifyTransaction SUCCESS ---- set FULFILLED")
                        // Fulfillment is reported only after backend verification succeeds, so a
                        // failed verification leaves the receipt unfulfilled.
                        PurchasingService.notifyFulfillment(
                            purchase.receiptId,
                            FulfillmentResult.FULFILLED
                        )

                        userProfileRepository.refreshUserProfile()

                        // One emission is made per restored product, with no Int value.
                        onProductPurchasedResult.emit(Result.Success(Pair(product.codename, null)))
                        purchaseRestored = true
                    }
                }
            }
        }

        // This is true when at least one subscription was restored. It is false for no receipts or
        // no matches.
        return Result.Success(purchaseRestored)
    }
    // endregion
}
