/*
 * Passes billing and purchase calls from the TV screens to an injected ITransactionRepository. The
 * suspending calls are moved onto the IO dispatcher first; the rest run on the caller's thread.
 * Purchase and restore outcomes come through the repository's flows, which this view model exposes
 * unchanged.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.cyleza.igo.data.ITransactionRepository
import com.cyleza.igo.utils.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

class TransactionViewModel @Inject constructor(
    private val transactionRepository: ITransactionRepository,
) : ViewModel() {

    fun initializeBillingClient() {
        transactionRepository.initializeBillingClient()
    }

    fun fetchAmazonPurchaseInfo() {
        transactionRepository.fetchAmazonPurchaseInfo()
    }

    // from io thread
    suspend fun purchase(sku: String, activity: Activity) = withContext(Dispatchers.IO) {
        // withContext suspends the calling coroutine until the repository call finishes on an IO
        // thread, then returns its value.
        transactionRepository.purchase(sku, activity)
    }

    /**
     * This is read once from the repository when the view model is built, and no buffering is
     * added here.
     */
    val onProductPurchasedResult: SharedFlow<Result<Pair<String, Int?>>> =
        transactionRepository.onProductPurchasedResult


    // from io thread
    suspend fun restorePurchase() = withContext(Dispatchers.IO) {
        transactionRepository.restorePurchase()
    }

    val onRestorePurchaseResult = transactionRepository.onRestorePurchaseResult


    // from io thread
    suspend fun getBuyablePpvProducts(assetProductsCodenames: List<String>) =
        withContext(Dispatchers.IO) {
            transactionRepository.getBuyablePpvProducts(assetProductsCodenames)
        }

    // from io thread
    suspend fun getBuyableSubscriptions() = withContext(Dispatchers.IO) {
        transactionRepository.getBuyableSubscriptions()
    }

    // from io thread
    suspend fun userSubscriptionPaymentMethod() = withContext(Dispatchers.IO) {
        transactionRepository.userSubscriptionPaymentMethod()
    }

    /**
     * Unlike the suspending calls, this one is not switched to IO, so it runs on whatever thread
     * calls it.
     */
    fun paymentServiceName() = transactionRepository.paymentServiceName()
}
