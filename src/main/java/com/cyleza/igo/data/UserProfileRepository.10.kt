/*
 * Sends the user's agreement update through meApi on the IO dispatcher and turns the outcome into
 * an IFailure, or null on success. When the server answers with a token-rejection code, it
 * refreshes the token up to the handler's attempt limit and retries the request once after a
 * successful refresh. If no refresh succeeds, it logs out. Thrown exceptions become a general
 * network failure.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.remote.dto.SetUserAgreementsResponse
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository(
    private val context: Context,
    private val tokenValidityHandler: TokenValidityHandler,
) : IUserProfileRepository {

    override suspend fun updateAgreements(): IFailure? {
        try {
            var response: SetUserAgreementsResponse =
                withContext(Dispatchers.IO) { meApi.setUserAgreements() }

            // These result codes make the client refresh its token and send the request again
            if (response.result.code == 9003 ||
                response.result.code == 9507
            ) {
                var refreshResult: RefreshTokenResult? = null
                // Each pass either retries the request and stops on success, stops on an invalid
                // refresh token, or waits and tries refreshing again.
                for (attempt in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshResult = tokenValidityHandler.refreshToken()
                    if (refreshResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        response = withContext(Dispatchers.IO) { meApi.setUserAgreements() }
                        break
                    }
                    if (refreshResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                // refreshResult stays null when the attempt limit is below 1, so that case also
                // logs out.
                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            // After a logout, the original rejected response is still checked here, so the call
            // returns the configuration failure.
            if (!response.result.success) {
                return Errors.incorrectConfiguration(Error, context, true)
            }
        } catch (e: Exception) {
            Timber.d(e)
            return Errors.networkGeneralError(Error, context, true)
        }
        // Reached only when the response reported success and nothing was thrown.
        refreshUserProfile()
        return null
    }
}
