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
    private val tokenValidityHandler: TokenValidityHandler,
) :
    IUserProfileRepository {

    // Sends the locked channel list. On result code 9003 or 9507 it refreshes the token,
    // resends once after a successful refresh, and logs out if no refresh succeeded.
    override suspend fun setLockedChannels(assetCodenames: List<String>): IFailure? {
        return try {

            var response = withContext(Dispatchers.IO) { setLockedChannelsRequest(assetCodenames) }
            if (response.result.code == 9003 || response.result.code == 9507) {
                var refreshResult: RefreshTokenResult? = null

                val limitAttemps = tokenValidityHandler.refreshTokenAttemptLimit
                // A limit below 1 makes no refresh attempt, so refreshResult stays null and the
                // user is logged out.
                if (limitAttemps >= 1) {
                    for (i in 1..limitAttemps) {
                        val refreshTokenResulTemp = tokenValidityHandler.refreshToken()
                        if (refreshTokenResulTemp == RefreshTokenResult.Success) {
                            refreshResult = refreshTokenResulTemp
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                            // The resend happens only once, and its result code is not checked
                            // again for 9003 or 9507.
                            response = withContext(Dispatchers.IO) { setLockedChannelsRequest(assetCodenames) }
                            break
                        } else if (refreshTokenResulTemp == RefreshTokenResult.InvalidRefreshToken) {
                            refreshResult = refreshTokenResulTemp
                            break
                        } else {
                            // The wait also runs after the final failed attempt, before giving up.
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                            if(i == limitAttemps){
                                refreshResult = refreshTokenResulTemp
                                break
                            }
                        }
                    }
                }
                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            // After a logout the original failed response is still held here, so the call reports
            // an incorrect-configuration error.
            if (response.result.success) null else {
                Errors.incorrectConfiguration(Error, context, true)
            }

        } catch (e: Exception) {
            Timber.d(e)
            Errors.networkGeneralError(Error, context, true)
        }
    }
}
