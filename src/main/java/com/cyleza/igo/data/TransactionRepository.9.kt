/*
 * Checks a user's subscription purchases and verifies them with a server. Google Play
 * subscriptions are read through a billing client, and verification sends the user's JWT with the
 * purchase parameters. If the server rejects the token, the class refreshes it, retries once and
 * logs the user out when no refresh succeeds. Failures come back as Result.Failure values, not as
 * thrown exceptions.
 */
package com.cyleza.igo.data

import android.content.Context
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.ItemDataResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.TokenValidityHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class TransactionRepository(
    @ApplicationContext private val context: Context,
    private val tokenValidityHandler: TokenValidityHandler,
    private val userProfileRepository: IUserProfileRepository
) : PurchasingListener, ITransactionRepository {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var purchaseListener: ItemDataResponseListener
    /**
     * While this is null, getUserGooglePlaySubscriptions returns the product-request failure
     * through the null branch.
     */
    private var billingClient: BillingClient? = null

    private suspend fun getUserGooglePlaySubscriptions() : Result<List<Purchase>> {
        // On a null client, run yields null, so the null branch is taken instead of calling
        // connect.
        when(val result = billingClient?.run { connect(this) }) {
            is Result.Failure -> return result
            is Result.Success -> {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)

                val purchasesResult = billingClient?.queryPurchasesAsync(queryPurchasesParams.build())
                Timber.d("billingResult ${purchasesResult?.billingResult}")
                Timber.d("purchasesResult ${purchasesResult?.purchasesList}")

                // Only PURCHASED entries are kept, so pending purchases do not count as
                // subscriptions.
                val googlePlayPurchases = purchasesResult?.purchasesList?.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                // A null purchases list is returned as an empty success, not as a failure.
                return Result.Success(googlePlayPurchases ?: emptyList())
            }
            null -> return Result.Failure(Errors.inAppPurchaseProductRequestFailed(Error, context))
        }
    }

    private suspend fun verifyTransaction(
        productCodename: String, paymentMethodCodename: String, parameters: Map<String, String>
    ): Result<Unit> {
        try {
            val jwtToken = userProfileRepository.token
            // A missing token fails before any network call is made.
            if (jwtToken == null) {
                return Result.Failure(Errors.authenticationRequired(Error, context))
            }

            var result = withContext(Dispatchers.IO) {
                verifyTransactionRequest(
                    jwtToken, productCodename, paymentMethodCodename, parameters
                )
            }
            // The server rejected the token: refresh it and retry the request
            if (result.result.code == 9003 || result.result.code == 9507) {

                var refreshTokenResult: RefreshTokenResult? = null
                // With a limit of 3, the results fail, fail, success resend the request after the
                // third refresh. With a limit of 0, the loop never runs, refreshTokenResult stays
                // null and the user is logged out.
                for (refreshToken in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        // The request is resent once, after a pause.
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        result = withContext(Dispatchers.IO) {
                            verifyTransactionRequest(
                                jwtToken, productCodename, paymentMethodCodename, parameters
                            )
                        }
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        // An invalid refresh token ends the attempts at once.
                        break
                    }
                    // Any other refresh result waits and then tries again.
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }

                // After a logout, result still holds the rejected response, so the failure below
                // reports its messageCodename.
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
        } catch (e: Exception) {
            // Any exception, including one thrown during a token refresh, is reported as a general
            // network error.
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
    }
}

/**
 * Receives the ItemDataResponse that the Amazon purchasing API returns for an item data request.
 */
interface ItemDataResponseListener {
    fun onItemDataResponse(itemDataResponse: ItemDataResponse)
}
