package com.cyleza.igo.data

import android.content.Context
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
    private val tokenValidityHandler: TokenValidityHandler
) : IUserProfileRepository {

    /**
     * Removes a locked channel. On an expired-token response the token is refreshed and the
     * request repeated; if the refresh does not succeed the user is logged out.
     */
    override suspend fun removeLockedChannel(assetCodename: String): IFailure? {
        try {
            var addResponse = withContext(Dispatchers.IO) {
                removeLockedChannelRequest(assetCodename)
            }
            tokenValidityHandler.apply {
                if(addResponse.result.code == 9003 || addResponse.result.code == 9507) {
                    // A limit below 1 skips refreshing entirely and logs out at once.
                    if(refreshTokenAttemptLimit >= 1) {
                        attemptLoop@ for (attempt in 1..refreshTokenAttemptLimit) {
                            when(refreshToken()) {
                                RefreshTokenResult.Success -> {
                                    delay(delayBetweenRequestsMillis)

                                    // The request is repeated only once, and its result is not
                                    // checked again for these codes, so a second token rejection
                                    // falls through to the success check below.
                                    addResponse = withContext(Dispatchers.IO) {
                                        removeLockedChannelRequest(assetCodename)
                                    }
                                    break@attemptLoop
                                }
                                RefreshTokenResult.InvalidRefreshToken -> {
                                    logOut()
                                    break@attemptLoop
                                }
                                else -> {
                                    delay(delayBetweenRequestsMillis)

                                    // Other refresh results are retried after the delay, and only
                                    // the last attempt logs out. These retries refresh only and do
                                    // not repeat the request.
                                    if(attempt == refreshTokenAttemptLimit) {
                                        logOut()
                                    }
                                }
                            }
                        }
                    } else {
                        logOut()
                    }
                }
            }

            // After a logout the original response is kept and still decides the result here.
            return if (!addResponse.result.success)
                with(Errors) { Error.incorrectConfiguration(context, true) }
            else null
        } catch (e: Exception) {
            Timber.d(e)
            return with(Errors) { Error.networkGeneralError(context, true) }
        }
    }
}
