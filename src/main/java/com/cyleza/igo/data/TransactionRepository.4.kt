package com.cyleza.igo.data

import com.amazon.device.iap.PurchasingListener
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

// This file shows part of the class TransactionRepository. This part holds the
// Google Play purchase restoration flow, which checks the user's subscriptions
// against billing purchases and verifies and records any missing ones.
// Members used here, declared in other parts:
//   private suspend fun getUserGooglePlaySubscriptions(): Result<List<Purchase>>
//   private suspend fun verifyTransaction(productCodename: String, paymentMethodCodename: String, parameters: Map<String, String>): Result<Unit>
//   private suspend fun getPriceListProducts(): Result<List<ProductResult>>
//   fun paymentServiceName(): String
//   private fun paymentMethodCodename(): String
class TransactionRepository(
    private val userProfileRepository: IUserProfileRepository
) : ITransactionRepository, PurchasingListener {

    val onProductPurchasedResult: MutableSharedFlow<Result<Pair<String, Int?>>> = MutableSharedFlow()

    private suspend fun restorePurchaseGooglePlay(): Result<Boolean> {
        val purchasesResult = getUserGooglePlaySubscriptions().onFailure { return it }
        if (purchasesResult is Result.Success && purchasesResult.value.isEmpty()) {
            Timber.d("No billing purchases. No transaction to restore.")
            return Result.Success(false)
        }
        val usersSubscriptions = purchasesResult.getOrNull() ?: emptyList()
        val userRights = userProfileRepository.getUserRights()
        // This list is read once and not updated after a restore, so two purchases of the same
        // product would both be verified.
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
            // Only purchases whose product is in the price list for this payment method, and that
            // the user doesn't already hold by codename, get restored. Everything else is skipped.
            if (productToBuy != null && userSubscriptions.find { userSubscription -> userSubscription.productCodename == productToBuy.codename } == null) {
                Timber.d("Restoring subscription ${productToBuy.codename}, billingProductId = $billingProductId")
                // Empty when no price uses this payment service.
                val externalPaymentMethodCodename = productToBuy.prices?.find { it.paymentMethodServiceName == paymentServiceName() }?.paymentMethodCodename ?: ""
                // A failed verification returns that failure at once and skips the remaining
                // purchases, even though earlier ones were already verified and emitted.
                val verifyResult = verifyTransaction(productToBuy.codename, externalPaymentMethodCodename, mapOf("purchaseToken" to billingPurchase.purchaseToken)).onFailure { return it }
                if (verifyResult is Result.Success) {
                    userProfileRepository.refreshUserProfile()
                    onProductPurchasedResult.emit(Result.Success(Pair(productToBuy.codename, null)))
                    isRestored = true
                }
            }
        }

        // True if at least one subscription was restored.
        return Result.Success(isRestored)
    }
}
