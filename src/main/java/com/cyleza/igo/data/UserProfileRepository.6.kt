package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository for handling user profile related data operations, including refreshing favourites, managing locked channels, and handling tokens.
 *
 * @param context The context used for accessing resources.
 * @param assetDao DAO for accessing and modifying user assets.
 * @param tokenValidityHandler Handles token refresh and validation.
 */
class UserProfileRepository(
    private val context: Context,
    private val assetDao: AssetDao,
    private val tokenValidityHandler: TokenValidityHandler
) : IUserProfileRepository {

    /**
     * Removes the specified asset from the user's list of favorites.
     *
     * @param asset The asset to be removed.
     * @return `null` if removal is successful, or an [IFailure] instance otherwise.
     */
    override suspend fun removeFromFavourites(asset: Asset): IFailure? {
        try {
            var response = withContext(Dispatchers.IO) { removeFromFavouritesRequest(asset) }

            // Attempt token refresh for token-related issues and retry the removal if necessary.
            if (response.result.code == 9003 || response.result.code == 9507) {
                // Stays null if refreshTokenAttemptLimit is below 1, because the loop then never
                // runs.
                var refreshResult: RefreshTokenResult? = null
                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshResult = tokenValidityHandler.refreshToken()
                    if (refreshResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        response = withContext(Dispatchers.IO) {
                            removeFromFavouritesRequest(
                                asset
                            )
                        }
                        // The removal is retried only once, after the first successful refresh.
                        // The retried response replaces the first and is what gets checked below.
                        break
                    } else if (refreshResult == RefreshTokenResult.InvalidRefreshToken) {
                        // Further refresh attempts cannot help once the refresh token itself is
                        // rejected.
                        break
                    } else {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    }
                }

                // Logging out happens on any result other than Success: an invalid refresh token,
                // every attempt failing, or a limit below 1 leaving refreshResult null. The
                // response is still checked below afterwards.
                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (!response.result.success) {
                return with(Errors) { Error.incorrectConfiguration(context, true) }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
            return with(Errors) { Error.networkGeneralError(context, true) }
        }
        // This sits outside the try, so an exception from refreshFavourites is not turned into a
        // network error. It runs only after a successful removal.
        refreshFavourites()
        return null
    }

    /**
     * Processes locked channels in the background.
     *
     * @param lockedChannels The list of locked channels to process.
     */
    private suspend fun processLockedChannels(lockedChannels: List<PlaylistMediaContentResult>) {
        withContext(Dispatchers.IO) { processLockedChannelsAsync(lockedChannels) }
    }

    /**
     * Retrieves a flow of all channels that have been locked.
     *
     * @return A flow emitting a list of all [Asset] entities that are currently locked.
     */
    override suspend fun lockedChannels(): Flow<List<Asset>> = assetDao.locked()
}
