/*
 * Wraps a service call so that an invalid or expired token leads to a token refresh and one repeat
 * of the call. handle runs the request and checks for either token error code. It then calls
 * refreshToken up to the attempt limit from settings, waiting the fixed delay between attempts.
 * After a successful refresh it reruns the request once; if no attempt succeeds, it calls logOut,
 * which signs out and pushes a token error into the UI state.
 */
package com.cyleza.igo.utils

import android.content.Context
import com.cyleza.igo.data.IAuthenticationRepository
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.data.RefreshTokenResult
import com.cyleza.igo.data.remote.ServiceResponse
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import kotlinx.coroutines.delay

class TokenValidityHandler(
    private val settings: Settings,
    private val authenticationRepository: IAuthenticationRepository,
    private val uiStateRepository: IUIStateRepository,
    private val context: Context
) {
    fun getDelayBetweenRequestsMillis(): Long = 2000
    fun getRefreshTokenAttemptLimit() = settings.refreshTokenAttemptLimit

    // The property form most repositories read.
    val delayBetweenRequestsMillis: Long @JvmName("delayBetweenRequestsMillis") get() = getDelayBetweenRequestsMillis()
    val refreshTokenAttemptLimit: Int @JvmName("refreshTokenAttemptLimit") get() = getRefreshTokenAttemptLimit()

    suspend inline fun <T : ServiceResponse> handle(request: () -> T): T {
        var response = request()

        // 9003 and 9507 are the service's invalid-token error codes
        if (response.result.code == ErrorCodes.TokenNotValid ||
            response.result.code == ErrorCodes.TokenIsExpired
        ) {
            // Current token expired - we will need to request a new one
            var result: RefreshTokenResult? = null

            // With a limit of 0 the loop never runs, so result stays null, logOut is called and
            // the original response is returned.
            for (i in 1..getRefreshTokenAttemptLimit()) {
                result = refreshToken()

                if (result == RefreshTokenResult.Success) {
                    // Token refreshed, repeat the original request
                    delay(getDelayBetweenRequestsMillis())
                    // The repeated response is returned as it is and is not checked for token
                    // errors again. For example, with a limit of 3 and two failed refreshes, the
                    // caller waits about 6000 ms in total before this runs.
                    response = request()
                    break
                } else if (result == RefreshTokenResult.InvalidRefreshToken) {
                    // A rejected refresh token stops the retries at once and leaves result
                    // non-Success, so logOut runs below.
                    break
                } else {
                    // Try again later
                    delay(getDelayBetweenRequestsMillis())
                }
            }

            if (result != RefreshTokenResult.Success) {
                logOut()
            }
        }

        return response
    }

    suspend fun refreshToken(): RefreshTokenResult =
        authenticationRepository.refreshToken()

    suspend fun logOut() {
        authenticationRepository.logOut()
        uiStateRepository.handleResultError(Result.Failure(with(PlaybackErrors) { Error.tokenNotValid(context) }))
    }
}
