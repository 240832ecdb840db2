/*
 * Checks a user PIN against the remote data source and turns the reply into a
 * ValidateUserPinCodeResult. Each request runs on the IO dispatcher. When the reply carries code
 * 9003 or 9507, the TokenValidityHandler supplies the attempt limit, the pause between requests
 * and the refresh call, and the PIN is sent once more after a refresh succeeds. Any exception
 * becomes a network error result instead of propagating.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.remote.dto.ValidateUserPinCodeResponse
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository(
    private val context: Context,
    private val tokenValidityHandler: TokenValidityHandler
) : IUserProfileRepository {

    override suspend fun validateUserPinCode(pinCode: String): ValidateUserPinCodeResult {
        return try {
            var response = withContext(Dispatchers.IO) { remoteDataSource.validatePinCode(pinCode) }

            // Token rejected: refresh it and retry once, logging out if no refresh succeeds
            if (response.result.code == 9003 ||
                response.result.code == 9507
            ) {
                // Declared outside the loop so the logout check sees the outcome of the last
                // attempt; it stays null when the attempt limit is zero or less, and that also
                // leads to logout.
                var refreshTokenResult: RefreshTokenResult? = null
                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        response = withContext(Dispatchers.IO) { remoteDataSource.validatePinCode(pinCode) }
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    // Reached only on failures other than InvalidRefreshToken; with a limit of 3
                    // and three such failures, three pauses pass before logout.
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                if (refreshTokenResult != RefreshTokenResult.Success)
                    tokenValidityHandler.logOut()
            }

            if (response.result.success)
                ValidateUserPinCodeResult.Success
            else
                when (response.result.code) {
                    10601 -> ValidateUserPinCodeResult.InvalidPin
                    9003 -> ValidateUserPinCodeResult.Error(
                        with(PlaybackErrors) { Error.tokenNotValid(context) })
                    else -> ValidateUserPinCodeResult.Error(
                        with(Errors) { Error.incorrectConfiguration(context = context, withCode = true) })
                }

        } catch (ex: Exception) {
            Timber.d(ex)
            ValidateUserPinCodeResult.Error(with(Errors) { Error.networkGeneralError(context = context, withCode = true) })
        }
    }
}
