/*
 * Receives the Google Play billing setup callback and resumes the suspended connect call with a
 * Result: Success on OK, a Play-unavailable error when billing is unavailable, and a
 * product-request failure for any other code.
 */
package com.cyleza.igo.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import timber.log.Timber

class InternalConnectListener(
    private val cont: Continuation<Result<Boolean>>,
    private val repository: TransactionRepository
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("onBillingSetupFinished $billingResult")
        val result = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Result.Success(true)
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Result.Failure(with(Errors) { Error.inAppPurchaseGooglePlayUnavailable(repository.context) })
            }
            else -> {
                Result.Failure(with(Errors) { Error.inAppPurchaseProductRequestFailed(repository.context) })
            }
        }
        // Every setup callback resumes the same continuation, and a continuation from
        // suspendCoroutine throws if it is resumed a second time.
        cont.resume(result)
    }

    /**
     * A disconnect is only logged; the next connect sees isReady false and starts a new
     * connection.
     */
    override fun onBillingServiceDisconnected() {
        Timber.w("Billing service disconnected")
    }
}
