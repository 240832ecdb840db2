package com.cyleza.igo.data

import android.content.Context
import com.amazon.device.iap.PurchasingListener
import com.cyleza.igo.data.remote.dto.ProductType
import com.cyleza.igo.data.remote.dto.UserProductResult
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class TransactionRepository(
    private val context: Context,
    private val device: Device,
    private val userProfileRepository: IUserProfileRepository,
    private val tokenValidityHandler: TokenValidityHandler,
) : ITransactionRepository, PurchasingListener {

    /**
     * Null when the user has no SVOD product; failures from fetching products pass through
     * unchanged.
     */
    override suspend fun userSubscriptionPaymentMethod(): Result<String?> {
        return when (val result = getUserProducts()) {
            is Result.Success -> Result.Success(
                result.value.find { it.productType == ProductType.SVOD }?.paymentMethodServiceName,
            )
            is Result.Failure -> result
        }
    }

    private suspend fun getUserProducts(): Result<List<UserProductResult>> {
        try {
            val token = userProfileRepository.getToken() ?: return Result.Failure(
                Errors.authenticationRequired(Error, context),
            )
            var response = withContext(Dispatchers.IO) { IGOApi.transactions.getUserProducts(token) }
            // Token rejected: try to refresh it, then repeat the request or log the user out.
            if (response.result.code == 9003 || response.result.code == 9507) {
                var refreshTokenResult: RefreshTokenResult? = null
                val attemptLimit = tokenValidityHandler.refreshTokenAttemptLimit
                // A limit below 1 skips the loop, which leaves the result null and leads to
                // logout.
                for (i in 1..attemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    // Success and InvalidRefreshToken stop retrying at once; any other result
                    // waits and tries again.
                    if (refreshTokenResult == RefreshTokenResult.Success || refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                // Any result other than Success, including null, logs out. The rejected response
                // is kept, so this call then returns a failure.
                if (refreshTokenResult == RefreshTokenResult.Success) {
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    response = withContext(Dispatchers.IO) { IGOApi.transactions.getUserProducts(token) }
                } else {
                    tokenValidityHandler.logOut()
                }
            }
            // A request that fails after a refresh, or with any other code, is reported as a
            // configuration error.
            return if (response.result.success) {
                Result.Success(response.products)
            } else {
                Result.Failure(Errors.incorrectConfiguration(Error, context, true))
            }
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
    }

    override fun paymentServiceName(): String {
        return if (device.isFireTV()) {
            "AmazonInAppPaymentService"
        } else {
            "GoogleInAppPaymentService"
        }
    }

    private fun paymentMethodCodename(): String {
        return if (device.isFireTV()) {
            "amazon-in-app"
        } else {
            "google-in-app"
        }
    }
}
