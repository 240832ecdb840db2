package com.cyleza.igo.data

import android.content.Context
import android.util.Log
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.cyleza.igo.data.remote.dto.GetProductsV2Result
import com.cyleza.igo.data.remote.dto.ProductResult
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class TransactionRepository(
    private val context: Context,
    private val device: Device,
    private val settings: Settings,
    private val tokenValidityHandler: TokenValidityHandler,
    private val userProfileRepository: IUserProfileRepository
) : ITransactionRepository,
    PurchasingListener {

    private lateinit var productIdsMap: Map<String, String>
    private var prorationMode: Int? = null

    private suspend fun getPriceListProducts(): Result<List<ProductResult>> {
        var getProductsV2Result: GetProductsV2Result
        try {
            val token = userProfileRepository.getToken() ?: return Result.Failure(
                with(Errors) { Error.authenticationRequired(context) }
            )
            getProductsV2Result = withContext(Dispatchers.IO) { requestProductsV2(token) }
            if (getProductsV2Result.result.code == 9003 || getProductsV2Result.result.code == 9507) {
                // Try to refresh the token; on success repeat the request once, otherwise log out.
                var refreshTokenResult: RefreshTokenResult? = null
                // An invalid refresh token ends the loop at once. Other failures wait and retry
                // until the attempt limit. A success triggers exactly one repeat request.
                for (attempt in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        getProductsV2Result = withContext(Dispatchers.IO) { requestProductsV2(token) }
                        break
                    }
                    if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                // This also runs when the loop never executes (attempt limit below 1), because the
                // result is still null.
                if (refreshTokenResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            // This is checked after any retry, so a failed repeat request is also reported as a
            // configuration error.
            if (!getProductsV2Result.result.success) {
                return Result.Failure(with(Errors) { Error.incorrectConfiguration(context, true) })
            }
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(with(Errors) { Error.networkGeneralError(context, true) })
        }

        // Products with null prices are dropped. Only products priced for this payment service are
        // kept.
        return Result.Success(getProductsV2Result.products.filter { product ->
            product.prices?.any { price ->
                price.paymentMethodServiceName == paymentServiceName()
            } ?: false
        })
    }

    private suspend fun handleProductPurchased(
        externalId: String,
        parameters: Map<String, String>,
        isAcknowledged: Boolean? = null,
        isSubscription: Boolean = false
    ): Result<Pair<String, Int?>> {
        // On Fire TV, a SKU not listed in the settings is reported as unavailable before failing,
        // so the receipt is closed.
        if (device.isFireTV && !settings.inAppSkusCodenames.contains(externalId)) {
            PurchasingService.notifyFulfillment(parameters["receiptId"], FulfillmentResult.UNAVAILABLE)
            return Result.Failure(with(Errors) { Error.inAppPurchaseInvalidProduct(context) })
        }

        // This throws if productIdsMap was never assigned, since it is lateinit.
        val productBackendCodename = productIdsMap[externalId] ?:
            return Result.Failure(with(Errors) { Error.inAppPurchaseGeneralError(context) })

        return when (val verifyTransactionResult =
            verifyTransaction(productBackendCodename, paymentMethodCodename(), parameters)) {
            is Result.Failure -> {
                Log.e("TransactionRepository", "handleProductPurchased: verifyTransaction error")
                verifyTransactionResult
            }
            is Result.Success -> {
                if (device.isFireTV) {
                    Timber.d("handleProductPurchased: verifyTransaction SUCCESS ---- set FULFILLED")
                    // The receipt is marked fulfilled only after backend verification succeeds. A
                    // failed verification leaves it without notification.
                    PurchasingService.notifyFulfillment(parameters["receiptId"], FulfillmentResult.FULFILLED)
                }
                userProfileRepository.refreshUserProfile()
                // The proration mode is returned with this purchase and then cleared, so it never
                // carries over to the next one.
                Result.Success(Pair(productBackendCodename, prorationMode)).also {
                    prorationMode = null
                }
            }
        }
    }
}
