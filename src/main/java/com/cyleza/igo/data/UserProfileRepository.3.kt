/*
 * Loads the user's profile from the server and applies it to local state. The token is read from
 * the user table, and a rejected token leads to a bounded refresh loop and one retry. The response
 * then updates the cached user, products, agreements, channel info, playlists, continuables and
 * attributes. Failures come back as an IFailure value, and null means the whole profile was
 * applied.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.User
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors.authenticationRequired
import com.cyleza.igo.utils.Errors.incorrectConfiguration
import com.cyleza.igo.utils.Errors.networkGeneralError
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository(
    private val context: Context,
    private val recordingsRepository: IRecordingsRepository,
    private val userDao: UserDao,
    private val tokenValidityHandler: TokenValidityHandler,
    private val settings: Settings,
) : IUserProfileRepository {

    /**
     * Must be assigned before fetchUserProfile runs, because the profile comparison reads it
     * outside the try block and would throw there.
     */
    private lateinit var user: User

    /**
     * Replaced wholesale on each successful fetch, so keys missing from the latest response are
     * dropped.
     */
    var attributes: MutableMap<String, Any> = mutableMapOf()

    /**
     * Loads the profile from the server, refreshing the token when the server rejects it
     * (codes 9003 and 9507), and applies it to the stored user, products, playlists and attributes.
     */
    private suspend fun fetchUserProfile(): IFailure? {
        val response = try {
            // With no stored user or token, the fetch ends with authenticationRequired before any
            // request is sent.
            var token = userDao.getUser()?.token ?: return Error.authenticationRequired(context)

            var response = withContext(Dispatchers.IO) {
                Api.myProfileService.getProfile(token)
            }


            if (response.result.code == 9507 || response.result.code == 9003) {
                var refreshTokenResult: RefreshTokenResult? = null
                // With a limit of 3 and results other, other, Success, the loop waits after each
                // of the three. InvalidRefreshToken stops at once without waiting, and a limit of
                // zero leaves the result null.
                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()

                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }

                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }

                // Any outcome but Success, null included, logs out and keeps the rejected response
                // for the check below.
                if (refreshTokenResult == RefreshTokenResult.Success) {
                    token = userDao.getUser()?.token ?: return Error.authenticationRequired(context)

                    response = withContext(Dispatchers.IO) {
                        Api.myProfileService.getProfile(token)
                    }
                } else {
                    tokenValidityHandler.logOut()
                }
            }

            if (!response.result.success) {
                return Error.incorrectConfiguration(context)
            }

            response
        } catch (e: Exception) {
            Timber.d(e)
            return Error.networkGeneralError(context)
        }

        // Writes the row only when the id or email changed.
        if (user.userId != response.userId || user.email != response.email) {
            user.userId = response.userId
            user.email = response.email

            userDao.update(user)
        }

        processProducts(response)

        processAgreements(response)

        processChannelInfo(response)

        response.playlists?.let {
            // Only the exact key matches; without it processFavourites is not called.
            it.filterKeys { key -> key == "favourites" }.values.firstOrNull()
                ?.let { favourites -> processFavourites(favourites) }
        }

        response.playlists?.let {
            it.filterKeys { key -> key == "locked-channels" }.values.firstOrNull()
                ?.let { lockedChannels -> processLockedChannels(lockedChannels) }
        }

        refreshContinuables()

        attributes = response.attributes.orEmpty().toMutableMap()
        // False when pdga is null, and it overrides a server attribute of the same name.
        this.attributes["User_IsPdgaActive"] = response.pdga?.isActive == true

        if (settings.isNpvrEnabled) {
            recordingsRepository.refreshRecordings()
        }

        return null
    }

}
