package com.cyleza.igo.data

import android.content.Context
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

    private lateinit var attributes: Map<String, Any>

    // Sends the attributes. When the server answers with code 9003 or 9507 the token
    // refresh is retried and the request is sent again; if the refresh fails the user is
    // logged out. On success the profile is reloaded.
    override suspend fun updateAttributes(
        attributes: Map<String, Any>): IFailure? {
        try {
            var resp = withContext(Dispatchers.IO) {setAttributesOnServer(attributes) }

            if (resp.result.code == 9003 || resp.result.code == 9507) {
                var refreshResult: RefreshTokenResult? = null

                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshResult = tokenValidityHandler.refreshToken()

                    when (refreshResult) {
                        RefreshTokenResult.Success -> {
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                            break
                        }
                        // An invalid refresh token ends the attempts at once, without waiting.
                        RefreshTokenResult.InvalidRefreshToken -> break
                        else -> {
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        }
                    }
                }
                // A limit of zero leaves refreshResult null, and using up every attempt leaves the
                // last failure; both cases lead to logout.
                if (refreshResult == RefreshTokenResult.Success) {
                    // The request is resent only once; a second token error code is not retried
                    // and goes to the success check below.
                    resp = withContext(Dispatchers.IO) { setAttributesOnServer(attributes) }
                } else {
                    tokenValidityHandler.logOut()
                }
            }
            if (!resp.result.success) {
                return Errors.incorrectConfiguration(com.cyleza.igo.utils.Error, context)
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Any exception, including one from the refresh or logout, is reported as a network
            // error and skips the profile reload.
            return Errors.networkGeneralError(com.cyleza.igo.utils.Error, context)
        }
        refreshUserProfile()
        return null
    }

}
