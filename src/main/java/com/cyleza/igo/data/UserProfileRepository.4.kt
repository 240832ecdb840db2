/*
 * Turns a profile response and a favourites fetch into local state: channel entries kept in
 * memory, user rights written through the DAO, and agreements and favourites handed to extension
 * functions that receive this repository. Database and network calls run on the IO dispatcher, and
 * mapping work runs on the Default dispatcher. When the favourites fetch returns code 9003 or
 * 9507, the token is refreshed and the fetch repeated, with a logout if no refresh succeeds.
 * refreshFavourites reports problems as IFailure values instead of throwing.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.local.dao.UserRightDao
import com.cyleza.igo.data.model.ChannelInfo
import com.cyleza.igo.data.remote.dto.GetProfileResponse
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.TokenValidityHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository @Inject constructor(
    private val remoteDataSource: IUserProfileRemoteDataSource,
    private val userProfileSystem: IUserProfileSystem,
    private val userRightDao: UserRightDao,
    private val mediaContentService: MediaContentDataSource,
    private val tokenValidityHandler: TokenValidityHandler,
    @Named("AES") private val preferencesManager: IPreferencesManager,
    @ApplicationContext private val context: Context,
) : IUserProfileRepository {

    /**
     * Replaced as a whole list on each profile update rather than changed in place, and empty
     * until processChannelInfo first runs.
     */
    var availableChannels: List<ChannelInfo> = ArrayList()
    
    private fun processChannelInfo(profileResponse: GetProfileResponse) {
        // A null channel list in the response gives an empty list. The npvr fields of the response
        // are copied into the cloudPvr fields.
        availableChannels = profileResponse.availableChannels?.map {
            ChannelInfo(
                id = it.id,
                canPlay = it.canPlay,
                timeshiftEnabled = it.timeshiftEnabled,
                timeshiftSeconds = it.timeshiftSeconds,
                cloudPvrEnabled = it.npvrEnabled,
                cloudPvrFrom = it.npvrFrom,
                cloudPvrTo = it.npvrTo,
                catchUpEnabled = it.catchupEnabled,
                catchUpFrom = it.catchupFrom,
                catchUpTo = it.catchupTo,
                catchUpBackDays = it.catchupBackDays,
                disabledPlayerFeatures = it.disabledPlayerFeatures,
                cloudPvrRetentionSeconds = it.npvrRetentionSeconds
            )
        }.orEmpty().toList()
    }

    private suspend fun processProducts(profileResponse: GetProfileResponse): LongArray? {
        return withContext(Dispatchers.IO) {
            // The table is cleared before the rights are mapped, so when userRights() returns null
            // the old rights are already gone and the method returns null.
            userRightDao.truncate()
            val userRights = withContext(Dispatchers.Default) {
                profileResponse.userRights()
            } ?: return@withContext null

            // Returns the LongArray from the DAO insert, one entry per inserted right.
            return@withContext userRightDao.insert(*userRights.toTypedArray())
        }
    }

    private suspend fun processAgreements(profileResponse: GetProfileResponse) {
        withContext(Dispatchers.Default) {
            // The repository itself is passed so the extension can act on it.
            profileResponse.processAgreements(this@UserProfileRepository)
        }
    }

    private suspend fun processFavourites(favourites: List<PlaylistMediaContentResult>) {
        withContext(Dispatchers.Default) {
            favourites.processFavouritesInner(this@UserProfileRepository)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private suspend fun refreshFavourites(): IFailure? {
        val mediaContentResponse = try {
            var mediaContentResponse =
                withContext(Dispatchers.IO) { mediaContentService.getFavourites() }
            
            // Only these two codes start the refresh path. Any other code goes straight to the
            // success check below.
            if (mediaContentResponse.result.code == 9003 || 
                mediaContentResponse.result.code == 9507) {
                // Refresh the token a limited number of times; on success fetch the favourites again
                var afterRefreshToken: RefreshTokenResult? = null
                // With a limit of 3, a refresh that fails for another reason waits and tries
                // again, and InvalidRefreshToken stops at once. A limit below 1 skips the loop,
                // which leaves the result null and leads to a logout.
                for (i in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    afterRefreshToken = tokenValidityHandler.refreshToken()
                    if (afterRefreshToken == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        mediaContentResponse =
                            withContext(Dispatchers.IO) { mediaContentService.getFavourites() }
                        // The repeated fetch happens once only. If it returns 9003 again, it falls
                        // through to the success check.
                        break
                    }
                    if (afterRefreshToken == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                }
                
                if (afterRefreshToken != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }
            
            // This check also covers the repeated fetch, so a failed retry reports
            // incorrectConfiguration.
            if (!mediaContentResponse.result.success) {
                return with(Errors) { Error.incorrectConfiguration(context, true) }
            }
            mediaContentResponse
        } catch (e: Exception) {
            Timber.d(e)
            return with(Errors) { Error.networkGeneralError(context, true) }
        }

        // Null mediaContents skips processing, and the method still returns null, meaning no
        // failure.
        mediaContentResponse.mediaContents?.let { processFavourites(it) }
        return null
    }

}
