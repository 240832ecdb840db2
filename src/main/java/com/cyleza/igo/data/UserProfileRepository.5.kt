/*
 * Marks an asset as a bookmarked favourite on the remote service and reports failure as an
 * IFailure, or null on success. The request is built inside a reusable suspend lambda so it can be
 * sent a second time after the token handler refreshes the token. A response with an unsuccessful
 * result becomes a configuration failure, and any thrown exception becomes a network failure. Only
 * after a successful request does refreshFavourites run.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.local.AppDatabase
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.RestDataSource
import com.cyleza.igo.data.remote.dto.AddToFavouritesRequest
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse
import com.cyleza.igo.utils.CmsConfig
import com.cyleza.igo.utils.Constants
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.TokenValidityHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appDatabase: AppDatabase,
    private val restDataSource: RestDataSource,
    private val tokenValidityHandler: TokenValidityHandler
) : IUserProfileRepository {

    override suspend fun addToFavourites(asset: Asset): IFailure? {
        try {
            // Kept as a lambda so the same request, including the id and entity type, can be
            // rebuilt and resent after a token refresh.
            val sendRequest: suspend () -> PlaylistMediaContentResponse = {
                withContext(Dispatchers.IO) {
                    restDataSource.addToFavourites(
                        queryNowRequest = AddToFavouritesRequest(
                            id = asset.id,
                            bookmark = true,
                            mediaStartTime = System.currentTimeMillis() / 1000,
                            typeEntity = if (asset.isLiveTv) Constants.ITEM_CHANNELTV else Constants.ITEM_MEDIA,
                            userId = CmsConfig.CMS_ID,
                            adultContentFilter = false
                        )
                    )
                }
            }

            var response = sendRequest()

            // Expired or invalid token: refresh it and repeat the request, log out when refreshing fails
            if (response.result.code == 9003 || response.result.code == 9507) {
                val attemptLimit = tokenValidityHandler.refreshTokenAttemptLimit
                var refreshResult: RefreshTokenResult? = null
                // With a limit below one the loop is skipped, refreshResult stays null, and the
                // user is logged out.
                if (attemptLimit >= 1) {
                    // With a limit of 3, a Success on the second attempt delays, resends once and
                    // stops without a third attempt.
                    for (i in 1..attemptLimit) {
                        refreshResult = tokenValidityHandler.refreshToken()
                        when (refreshResult) {
                            RefreshTokenResult.Success -> {
                                delay(tokenValidityHandler.delayBetweenRequestsMillis)
                                // The resent response is not checked for token codes again; it
                                // only goes through the success check below.
                                response = sendRequest()
                                break
                            }
                            RefreshTokenResult.InvalidRefreshToken -> {
                                break
                            }
                            else -> {
                                // retry
                            }
                        }
                        // Runs after each unsuccessful attempt, including the last one.
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    }
                }

                // Reached when the attempts run out or the refresh token is invalid.
                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (!response.result.success) {
                return Errors.incorrectConfiguration(Error, context, true)
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Failures thrown by the request or by the token handler all end here.
            return Errors.networkGeneralError(Error, context, true)
        }

        refreshFavourites()
        return null
    }
}
