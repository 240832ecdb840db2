/*
 * Keeps the signed-in user's profile state and sends profile and playlist changes to the server.
 * The init coroutine loads or creates the stored User, waits for the UI timer, settles the
 * authentication state and then starts four watchers as child coroutines. Most public calls follow
 * one shape. They run a request helper on the IO dispatcher, and on a token-rejected result code
 * they refresh the token up to tokenValidityHandler's attempt limit. They repeat the request after
 * a successful refresh, or log out when no refresh succeeds. Failures come back as an IFailure,
 * while CancellationException is always rethrown so coroutine cancellation still propagates.
 */
package com.cyleza.igo.data

import android.content.Context
import android.content.SharedPreferences
import com.cyleza.igo.data.local.dao.AgreementDao
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.local.dao.UserRightDao
import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.ChannelInfo
import com.cyleza.igo.data.model.User
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.remote.PlaylistService
import com.cyleza.igo.data.remote.ServiceResponse
import com.cyleza.igo.data.remote.UserProfileService
import com.cyleza.igo.data.remote.dto.GetContinueContentsResponse
import com.cyleza.igo.data.remote.dto.GetPlaylistMediaContentsResponse
import com.cyleza.igo.data.remote.dto.GetProfileResponse
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResponse
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult
import com.cyleza.igo.data.remote.dto.SetUserAgreementsResponse
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Errors.authenticationRequired
import com.cyleza.igo.utils.Errors.incorrectConfiguration
import com.cyleza.igo.utils.Errors.networkGeneralError
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import com.cyleza.igo.workers.startRecurringSyncNowOnTvWorker
import com.cyleza.igo.workers.stopRecurringSyncNowOnTvWorker
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
// The request helpers beside this file share their names with the members that wrap them, so a
// plain call would reach the member; these aliases reach the helpers.
import com.cyleza.igo.data.processLockedChannels as processLockedChannelsAsync
import com.cyleza.igo.data.refreshContinuables as refreshContinuablesRequest
import com.cyleza.igo.data.refreshFavourites as refreshFavouritesRequest
import com.cyleza.igo.data.refreshLockedChannels as refreshLockedChannelsRequest
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.removeFromFavourites as removeFromFavouritesRequest
import com.cyleza.igo.data.removeLockedChannel as removeLockedChannelRequest
import com.cyleza.igo.data.setLockedChannels as setLockedChannelsRequest
import com.cyleza.igo.data.updateAgreements as updateAgreementsRequest
import com.cyleza.igo.data.updateAttributes as setAttributesOnServer
import com.cyleza.igo.data.validateUserPinCode as validateUserPinCodeRequest

/**
 * Playlist codenames sent by the request helpers; fetchUserProfile picks the same two playlists
 * out of the profile response by literal keys equal to these values.
 */
internal const val LOCKED_CHANNELS_PLAYLIST = "locked-channels"
internal const val FAVOURITES_PLAYLIST = "favourites"

/**
 * Repository for handling user profile related data operations, including refreshing favourites, managing locked channels, and handling tokens.
 *
 * @param context The context used for accessing resources.
 * @param assetDao DAO for accessing and modifying user assets.
 * @param tokenValidityHandler Handles token refresh and validation.
 */
@Suppress("SpellCheckingInspection")
class UserProfileRepository(
    applicationScope: CoroutineScope,
    private val context: Context,
    internal val device: Device,
    internal val assetRepository: IAssetRepository,
    private val authenticationRepository: IAuthenticationRepository,
    internal val sectionRepository: ISectionRepository,
    private val recordingsRepository: IRecordingsRepository,
    internal val uiStateRepository: IUIStateRepository,
    private val epgRepository: IEpgRepository,
    internal val userProfileService: UserProfileService,
    internal val playlistService: PlaylistService,
    internal val agreementDao: AgreementDao,
    internal val assetDao: AssetDao,
    internal val userRightDao: UserRightDao,
    internal val sectionDao: SectionDao,
    internal val userDao: UserDao,
    private val tokenValidityHandler: TokenValidityHandler,
    internal val settings: Settings,
    private val programDao: ProgramDao,
    ) : IUserProfileRepository {
    /**
     * Stays null until the last step of the init coroutine assigns it.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Assigned only by the init coroutine, from the stored row or a newly inserted default User;
     * userId, email and token all read through it, so reading them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var user: User
    override lateinit var userRights: List<UserRight>

    /**
     * Null means the state has not been settled yet; updateAuthenticationState writes true or
     * false, and only a later change between those two values triggers the programme resync there.
     */
    override val isAuthenticated = MutableStateFlow<Boolean?>(null)

    /**
     * Read by the updateAgreements helper, which sends every entry and turns a null accepted flag
     * into false.
     */
    override var agreements: List<Agreement> = listOf()

    override val userId: Int
        get() = user.userId

    override val email: String?
        get() = user.email

    override val token: String?
        get() = user.token

    /**
     * Replaced as a whole by processChannelInfo on each successful profile load; it becomes empty
     * when the response carries no channel list.
     */
    override var availableChannels: List<ChannelInfo> = listOf()

    /**
     * Replaced on each successful profile load by the response attributes plus the
     * User_IsPdgaActive flag.
     */
    override var attributes: MutableMap<String, Any?> = mutableMapOf()

    init {
        // Runs on the IO dispatcher because its first steps read and write the database.
        applicationScope.launch(Dispatchers.IO) {
            // When no user row exists, a default User is inserted and read back with a non-null
            // assertion, so user is assigned before anything else in this coroutine runs.
            user = userDao.getUser() ?: run {
                userDao.insert(User())
                userDao.getUser()!!
            }

            // Suspends until the timer flow emits once; the authentication check below compares
            // the token expiry with uiStateRepository.currentMinute.
            uiStateRepository.timer.first()

            updateAuthenticationState()

            // The watchers are children of this coroutine and start only after user is assigned
            // and the first authentication state has been written.
            launch { UserLoadWatcher(this@UserProfileRepository)(this) }
            launch { UserRightsWatcher(this@UserProfileRepository)(this) }
            launch { TimerWatcher(this@UserProfileRepository)(this) }
            launch { AuthenticationWatcher(this@UserProfileRepository)(this) }

            sharedPreferences = context.getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)
        }
    }

    /**
     * Settles isAuthenticated from the stored token expiry, and confirms it against the server by
     * loading the profile when the flag was not already true; a stored token that fails the checks
     * is dropped through logOut.
     */
    internal suspend fun updateAuthenticationState() {
        Timber.d("Updating authentication state")
        Timber.d(
            "Current time: %s, userId: %s, hasToken: %s, tokenExpires: %s",
            uiStateRepository.currentMinute,
            user.userId,
            user.token != null,
            user.tokenExpirationTime
        )

        // Example: an expiry of 10:05 with currentMinute 10:04 counts as valid, while 10:04
        // against 10:04 does not, because isAfter is strict; a null expiry is never valid.
        var authenticated = user.tokenExpirationTime?.isAfter(uiStateRepository.currentMinute) == true

        // Avoid refreshing profile if it's already known to be authenticated
        if (isAuthenticated.value != true && authenticated) {
            // A null result from fetchUserProfile keeps the user authenticated; after a failure the
            // user stays authenticated only while a token is still stored.
            authenticated = fetchUserProfile() == null || userDao.getUser()?.token != null
        }

        // Reached with a stored token only when it is expired or the profile load failed and no
        // token remained afterwards.
        if (user.token != null && !authenticated) {
            authenticationRepository.logOut()
        }

        // A null flag means the state wasn't known yet, so no resync is needed
        if (isAuthenticated.value != null && isAuthenticated.value != authenticated) {
            // Example: a first result of true leaves the worker alone because the flag was null; a
            // later false after true stops the recurring sync worker, empties the programme table
            // and starts the worker again, in that order.
            stopRecurringSyncNowOnTvWorker(context)
            programDao.truncate()
            startRecurringSyncNowOnTvWorker(context)
        }

        isAuthenticated.value = authenticated
    }

    /**
     * Tags Sentry events with the current user: userId 0 clears the Sentry user, and any other id
     * is set as its decimal string, so userId 42 becomes id "42".
     */
    @Suppress("DEPRECATION")
    internal fun updateUserInSentry() {
        Sentry.configureScope { scope ->
            when (user.userId) {
                0 -> scope.setUser(null)
                else -> scope.setUser(
                    io.sentry.protocol.User()
                        .apply { id = user.userId.toString() })
            }
        }
    }

    /**
     * Reloads the profile only when a token is stored; any failure returned by fetchUserProfile is
     * dropped here.
     */
    override suspend fun refreshUserProfile() {
        if (token != null) {
            fetchUserProfile()
        }
    }

    /**
     * Loads the profile from the server, refreshing the token when the server rejects it
     * (codes 9003 and 9507), and applies it to the stored user, products, playlists and attributes.
     */
    private suspend fun fetchUserProfile(): IFailure? {
        val response = try {
            // Without a stored token no request is sent and authenticationRequired is returned.
            var token = userDao.getUser()?.token ?: return Error.authenticationRequired(context)

            var response = withContext(Dispatchers.IO) {
                FetchUserProfileRequest(this@UserProfileRepository, token)(this)
            }


            if (response.result.code == ErrorCodes.TokenIsExpired || response.result.code == ErrorCodes.TokenNotValid) {
                var refreshTokenResult: RefreshTokenResult? = null
                // Each attempt asks the handler for a new token. Success waits the configured
                // delay and stops, InvalidRefreshToken stops at once, and any other result waits
                // and tries again. With an attempt limit below 1 the loop never runs, the result
                // stays null and the user is logged out.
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

                if (refreshTokenResult == RefreshTokenResult.Success) {
                    // The repeat uses the token read again from the database rather than the
                    // rejected one, and a token missing at that point returns
                    // authenticationRequired.
                    token = userDao.getUser()?.token ?: return Error.authenticationRequired(context)

                    response = withContext(Dispatchers.IO) {
                        FetchUserProfileRequest(this@UserProfileRepository, token)(this)
                    }
                } else {
                    // After the logout the rejected response is kept and goes through the success
                    // check below.
                    tokenValidityHandler.logOut()
                }
            }

            // Any unsuccessful result, including one still rejected after a refresh, becomes
            // incorrectConfiguration, and nothing from the response is applied.
            if (!response.result.success) {
                return Error.incorrectConfiguration(context)
            }

            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception from the requests, the refresh or the logout is reported as
            // networkGeneralError.
            Timber.d(e)
            return Error.networkGeneralError(context)
        }

        // The user row is written only when the id or email actually changed.
        if (user.userId != response.userId || user.email != response.email) {
            user.userId = response.userId
            user.email = response.email

            userDao.update(user)
        }

        // Rights are rebuilt first, and that step runs to completion even if this coroutine is
        // cancelled.
        processProducts(response)

        processAgreements(response)

        processChannelInfo(response)

        // A response without a favourites or locked-channels playlist leaves the stored one
        // untouched.
        response.playlists?.let {
            it.filterKeys { key -> key == "favourites" }.values.firstOrNull()
                ?.let { favourites -> processFavourites(favourites) }
        }

        response.playlists?.let {
            it.filterKeys { key -> key == "locked-channels" }.values.firstOrNull()
                ?.let { lockedChannels -> processLockedChannels(lockedChannels) }
        }

        // Its IFailure result is ignored, so a failure while loading continuables does not fail
        // the profile load.
        refreshContinuables()

        // Example: attributes {a=1} with an active pdga give {a=1, User_IsPdgaActive=true}, while
        // null attributes and no pdga give {User_IsPdgaActive=false}.
        attributes = response.attributes.orEmpty().toMutableMap()
        this.attributes["User_IsPdgaActive"] = response.pdga?.isActive == true

        // Recordings are reloaded only when settings.isNpvrEnabled is set.
        if (settings.isNpvrEnabled) {
            recordingsRepository.refreshRecordings()
        }

        // Null tells callers the profile loaded and was applied.
        return null
    }

    /**
     * Copies each available channel field by field into a ChannelInfo, keeping the response order;
     * a null list yields an empty one.
     */
    private fun processChannelInfo(profileResponse: GetProfileResponse) {
        availableChannels = profileResponse.availableChannels?.map {
            ChannelInfo(
                id = it.id,
                canPlay = it.canPlay,
                timeshiftEnabled = it.timeshiftEnabled,
                timeshiftSeconds = it.timeshiftSeconds,
                npvrEnabled = it.npvrEnabled,
                npvrFrom = it.npvrFrom,
                npvrTo = it.npvrTo,
                catchupEnabled = it.catchupEnabled,
                catchupFrom = it.catchupFrom,
                catchupTo = it.catchupTo,
                catchupBackDays = it.catchupBackDays,
                disabledPlayerFeatures = it.disabledPlayerFeatures,
                npvrRetentionSeconds = it.npvrRetentionSeconds
            )
        }.orEmpty().toList()
    }

    /**
     * Returns the row ids from the insert, or null when no rights could be derived from the
     * profile.
     */
    private suspend fun processProducts(profileResponse: GetProfileResponse): LongArray? {
        // Not cancellable: a refresh cancelled between the truncate and the insert (by a newer user or
        // minute, or by the closing screen that started it) would leave the user without rights.
        return withContext(Dispatchers.IO + NonCancellable) {
            // The table is cleared before the rights are computed. If userRightsFromProfile() yields null,
            // the table stays empty and null is returned.
            userRightDao.truncate()
            val userRights = withContext(Dispatchers.Default) {
                userRightsFromProfile(profileResponse)
            } ?: return@withContext null

            // All derived rights go into a single insert call.
            return@withContext userRightDao.insert(*userRights.toTypedArray())
        }
    }


    /**
     * Reloads the favourites playlist and stores it through processFavourites, returning failures
     * as recoverable errors.
     */
    @Suppress("CyclomaticComplexMethod")
    private suspend fun refreshFavourites(): IFailure? {
        val mediaContentResponse = try {
            var mediaContentResponse =
                withContext(Dispatchers.IO) { refreshFavouritesRequest() }
            
            if (mediaContentResponse.result.code == ErrorCodes.TokenNotValid || 
                mediaContentResponse.result.code == ErrorCodes.TokenIsExpired) {
                // Refresh the token a limited number of times; on success fetch the favourites again
                var afterRefreshToken: RefreshTokenResult? = null
                // Unlike fetchUserProfile, the request is repeated inside the loop right after the
                // first successful refresh.
                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    afterRefreshToken = tokenValidityHandler.refreshToken()
                    if (afterRefreshToken == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        mediaContentResponse =
                            withContext(Dispatchers.IO) { refreshFavouritesRequest() }
                        break
                    }
                    if (afterRefreshToken == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                
                // A run with no successful refresh logs the user out, including a limit below 1
                // where the loop never runs; the rejected response then falls to the success
                // check.
                if (afterRefreshToken != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }
            
            if (!mediaContentResponse.result.success) {
                return with(Errors) { Error.incorrectConfiguration(context, true) }
            }
            mediaContentResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return with(Errors) { Error.networkGeneralError(context, true) }
        }

        // A null content list keeps the stored favourites as they are.
        mediaContentResponse.mediaContents?.let { processFavourites(it) }
        return null
    }

    /**
     * Adds the asset to the favourites playlist, then reloads the whole list; the failure of that
     * reload is not returned.
     */
    override suspend fun addToFavourites(asset: Asset): IFailure? {
        try {
            // Built as a lambda so the repeat after a token refresh sends the same request again.
            val sendRequest: suspend () -> PlaylistMediaContentResponse = {
                withContext(Dispatchers.IO) {
                    AddToFavouritesRequest(this@UserProfileRepository, asset)(this)
                }
            }

            var response = sendRequest()

            // Expired or invalid token: refresh it and repeat the request, log out when refreshing fails
            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {
                val attemptLimit = tokenValidityHandler.refreshTokenAttemptLimit
                var refreshResult: RefreshTokenResult? = null
                // The guard makes a limit below 1 skip the loop, leaving refreshResult null so the
                // user is logged out below.
                if (attemptLimit >= 1) {
                    for (i in 1..attemptLimit) {
                        refreshResult = tokenValidityHandler.refreshToken()
                        when (refreshResult) {
                            RefreshTokenResult.Success -> {
                                delay(tokenValidityHandler.delayBetweenRequestsMillis)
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
                        // Reached only on results other than Success and InvalidRefreshToken,
                        // since both of those leave the loop.
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    }
                }

                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (!response.result.success) {
                return Errors.incorrectConfiguration(Error, context, true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Errors.networkGeneralError(Error, context, true)
        }

        refreshFavourites()
        return null
    }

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
            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {
                var refreshResult: RefreshTokenResult? = null
                // A limit below 1 skips the loop and leads straight to logOut.
                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshResult = tokenValidityHandler.refreshToken()
                    if (refreshResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        response = withContext(Dispatchers.IO) {
                            removeFromFavouritesRequest(
                                asset
                            )
                        }
                        break
                    } else if (refreshResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    } else {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    }
                }

                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (!response.result.success) {
                return with(Errors) { Error.incorrectConfiguration(context, true) }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            return with(Errors) { Error.networkGeneralError(context, true) }
        }
        // The list is reloaded only after a successful removal, and the result of that reload is
        // ignored.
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

    // Sends the locked channel list. On result code 9003 or 9507 it refreshes the token,
    // resends once after a successful refresh, and logs out if no refresh succeeded.
    override suspend fun setLockedChannels(assetCodenames: List<String>): IFailure? {
        // refreshResult is set only where the loop ends, by Success, InvalidRefreshToken or a
        // failed last attempt, so it stays null with a limit below 1 and the user is logged out.
        return try {

            var response = withContext(Dispatchers.IO) { setLockedChannelsRequest(assetCodenames) }
            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {
                var refreshResult: RefreshTokenResult? = null

                val limitAttemps = tokenValidityHandler.refreshTokenAttemptLimit
                if (limitAttemps >= 1) {
                    for (i in 1..limitAttemps) {
                        val refreshTokenResulTemp = tokenValidityHandler.refreshToken()
                        if (refreshTokenResulTemp == RefreshTokenResult.Success) {
                            refreshResult = refreshTokenResulTemp
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                            response = withContext(Dispatchers.IO) { setLockedChannelsRequest(assetCodenames) }
                            break
                        } else if (refreshTokenResulTemp == RefreshTokenResult.InvalidRefreshToken) {
                            refreshResult = refreshTokenResulTemp
                            break
                        } else {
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

            // A successful send does not reload the stored locked channels; refreshLockedChannels
            // does that.
            if (response.result.success) null else {
                Errors.incorrectConfiguration(Error, context, true)
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            Errors.networkGeneralError(Error, context, true)
        }
    }

    /**
     * Removes a locked channel. On an expired-token response the token is refreshed and the
     * request repeated; if the refresh does not succeed the user is logged out.
     */
    override suspend fun removeLockedChannel(assetCodename: String): IFailure? {
        try {
            var addResponse = withContext(Dispatchers.IO) {
                removeLockedChannelRequest(assetCodename)
            }
            // Inside apply the handler's members are called directly. The logout happens in three
            // places: on InvalidRefreshToken, after a failed last attempt, or at once when the
            // attempt limit is below 1.
            tokenValidityHandler.apply {
                if(addResponse.result.code == ErrorCodes.TokenNotValid || addResponse.result.code == ErrorCodes.TokenIsExpired) {
                    if(refreshTokenAttemptLimit >= 1) {
                        attemptLoop@ for (attempt in 1..refreshTokenAttemptLimit) {
                            when(refreshToken()) {
                                RefreshTokenResult.Success -> {
                                    delay(delayBetweenRequestsMillis)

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

            // After a logout the rejected response is the one checked here.
            return if (!addResponse.result.success)
                with(Errors) { Error.incorrectConfiguration(context, true) }
            else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return with(Errors) { Error.networkGeneralError(context, true) }
        }
    }

    // Codes 9003 and 9507 mean the access token is no longer valid: refresh it and request again,
    // or log out when refreshing fails.
    private suspend fun fetchLockedChannelsWithRetry(): ServiceResponse {
        val response = withContext(Dispatchers.IO){
            refreshLockedChannelsRequest()
        }

        return if(response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired){
            var refreshResult : RefreshTokenResult? = null
            var shouldRetry = false

            // A limit below 1 leaves shouldRetry false, so the user is logged out and the first
            // response is returned.
            for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit){
                refreshResult = tokenValidityHandler.refreshToken()
                if(refreshResult  == RefreshTokenResult.Success){
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                    shouldRetry = true
                    break
                } else if(refreshResult == RefreshTokenResult.InvalidRefreshToken){
                    break
                }
                delay(tokenValidityHandler.delayBetweenRequestsMillis)
            }

            // The repeated response is returned as it is, without its own token check.
            if(shouldRetry){
                withContext(Dispatchers.IO){
                    refreshLockedChannelsRequest()
                }
            } else {
                tokenValidityHandler.logOut()
                response
            }
        } else response
    }

    /**
     * Reloads the locked-channels playlist and stores it through processLockedChannels, returning
     * failures as recoverable errors.
     */
    override suspend fun refreshLockedChannels():IFailure?{
        val response = try {
            val response = fetchLockedChannelsWithRetry()
            // The cast narrows the ServiceResponse so mediaContents can be read; a response of
            // another type throws ClassCastException, which the catch below reports as
            // networkGeneralError.
            response as GetPlaylistMediaContentsResponse
            if(!response.result.success)
                return Errors.incorrectConfiguration(Error, context, true)
            response

        } catch (e: CancellationException) {
            throw e
        } catch(e: Exception){
            Timber.d(e)
            return Errors.networkGeneralError(Error, context, true)
        }

        // A null content list keeps the stored locked channels as they are.
        val lockedChannels = response.mediaContents
        lockedChannels?.let {
            processLockedChannels(it)
        }
        return null
    }

    /**
     * Sends the current agreements list and, only on success, reloads the profile through
     * refreshUserProfile.
     */
    override suspend fun updateAgreements(): IFailure? {
        try {
            var response: SetUserAgreementsResponse =
                withContext(Dispatchers.IO) { updateAgreementsRequest() }

            // These result codes make the client refresh its token and send the request again
            if (response.result.code == ErrorCodes.TokenNotValid ||
                response.result.code == ErrorCodes.TokenIsExpired
            ) {
                var refreshResult: RefreshTokenResult? = null
                for (attempt in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshResult = tokenValidityHandler.refreshToken()
                    if (refreshResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        response = withContext(Dispatchers.IO) { updateAgreementsRequest() }
                        break
                    }
                    if (refreshResult == RefreshTokenResult.InvalidRefreshToken) {
                        break
                    }
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                // A limit below 1 leaves refreshResult null, which also logs the user out.
                if (refreshResult != RefreshTokenResult.Success) {
                    tokenValidityHandler.logOut()
                }
            }

            if (!response.result.success) {
                return Errors.incorrectConfiguration(Error, context, true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Errors.networkGeneralError(Error, context, true)
        }
        refreshUserProfile()
        return null
    }

    // Sends the attributes. When the server answers with code 9003 or 9507 the token
    // refresh is retried and the request is sent again; if the refresh fails the user is
    // logged out. On success the profile is reloaded.
    override suspend fun updateAttributes(
        attributes: Map<String, Any?>): IFailure? {
        try {
            var resp = withContext(Dispatchers.IO) {setAttributesOnServer(attributes) }

            if (resp.result.code == ErrorCodes.TokenNotValid || resp.result.code == ErrorCodes.TokenIsExpired) {
                var refreshResult: RefreshTokenResult? = null

                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshResult = tokenValidityHandler.refreshToken()

                    when (refreshResult) {
                        RefreshTokenResult.Success -> {
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                            break
                        }
                        RefreshTokenResult.InvalidRefreshToken -> break
                        else -> {
                            delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        }
                    }
                }
                // The request is repeated once after the loop, and only when the last refresh
                // result was Success.
                if (refreshResult == RefreshTokenResult.Success) {
                    resp = withContext(Dispatchers.IO) { setAttributesOnServer(attributes) }
                } else {
                    tokenValidityHandler.logOut()
                }
            }
            if (!resp.result.success) {
                // Unlike the playlist calls, no recoverable argument is passed to these errors.
                return Errors.incorrectConfiguration(com.cyleza.igo.utils.Error, context)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            // Any other exception, including one from the refresh or logout, is reported as a
            // network error and skips the profile reload.
            return Errors.networkGeneralError(com.cyleza.igo.utils.Error, context)
        }
        refreshUserProfile()
        return null
    }

    /**
     * Checks a PIN with the server and maps the answer to a ValidateUserPinCodeResult rather than
     * an IFailure, wrapping every failure in its Error case.
     */
    override suspend fun validateUserPinCode(pinCode: String): ValidateUserPinCodeResult {
        return try {
            var response = withContext(Dispatchers.IO) { validateUserPinCodeRequest(pinCode) }

            // Token rejected: refresh it and retry once, logging out if no refresh succeeds
            if (response.result.code == ErrorCodes.TokenNotValid ||
                response.result.code == ErrorCodes.TokenIsExpired
            ) {
                var refreshTokenResult: RefreshTokenResult? = null
                for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        response = withContext(Dispatchers.IO) { validateUserPinCodeRequest(pinCode) }
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                if (refreshTokenResult != RefreshTokenResult.Success)
                    tokenValidityHandler.logOut()
            }

            // Example: result code 10601 maps to InvalidPin. TokenNotValid, still present when no
            // refresh succeeded, gives the playback tokenNotValid error. Any other code,
            // TokenIsExpired included, gives a recoverable incorrectConfiguration.
            if (response.result.success)
                ValidateUserPinCodeResult.Success
            else
                when (response.result.code) {
                    10601 -> ValidateUserPinCodeResult.InvalidPin
                    ErrorCodes.TokenNotValid -> ValidateUserPinCodeResult.Error(
                        with(PlaybackErrors) { Error.tokenNotValid(context) })
                    else -> ValidateUserPinCodeResult.Error(
                        with(Errors) { Error.incorrectConfiguration(context = context, recoverable = true) })
                }

        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            ValidateUserPinCodeResult.Error(with(Errors) { Error.networkGeneralError(context = context, recoverable = true) })
        }
    }

    /**
     * Example: null ids send an empty list and pass refreshContinueWatchingSection = true;
     * listOf(5, 7) sends [5, 7] with false; an empty list sends the same request as null but
     * passes false.
     */
    override suspend fun refreshContinuables(assetIds: List<Int>?): IFailure? {
        val isFullRefresh = assetIds == null

        suspend fun doRequest(): GetContinueContentsResponse {
            return withContext(Dispatchers.IO) {
                // No ids asks for every continuable; the helper throws when the token is null.
                refreshContinuablesRequest(assetIds.orEmpty())
            }
        }

        val response = try {
            // A missing token returns authenticationRequired before any request is sent.
            if (token == null) {
                return Error.authenticationRequired(context = context)
            }

            var latestResponse = doRequest()

            // Token rejected: refresh it and repeat the request, or log out if no valid token can be obtained.
            if (latestResponse.result.code == ErrorCodes.TokenNotValid || latestResponse.result.code == ErrorCodes.TokenIsExpired) {
                var tokenResult: RefreshTokenResult? = null
                for (attempt in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    tokenResult = tokenValidityHandler.refreshToken()
                    if (tokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        // The token is checked again after the refresh, because the helper asserts
                        // it non-null.
                        if (token == null) {
                            return Error.authenticationRequired(context = context)
                        }
                        latestResponse = doRequest()
                        break
                    }
                    if (tokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                if (tokenResult != RefreshTokenResult.Success) tokenValidityHandler.logOut()
            }

            if (!latestResponse.result.success) {
                // These errors pass no recoverable argument, unlike the playlist calls.
                return Error.incorrectConfiguration(context = context)
            }
            latestResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Error.networkGeneralError(context = context)
        }

        processContinuables(refreshContinueWatchingSection = isFullRefresh, continuables = response.continueList)

        return null
    }
}
