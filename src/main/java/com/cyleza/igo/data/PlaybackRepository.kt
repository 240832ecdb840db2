/*
 * Fetches playback data for an asset, including the stream URL, DRM license request URL, track
 * list and default track choices, and then keeps a concurrent-access (CAP) session alive with
 * signed pings while the player runs. acquireContent resolves the asset's codename and calls the
 * player service through callAcquireContent, which refreshes the token and may register the device
 * and retry. It then verifies the response signature, saves the enriched asset and stores the
 * session info. setupCap must then be called with progress and error callbacks, after which the
 * play, pause and stop handlers drive two timers: one counts played seconds and one triggers
 * pings. The counters, flags and event type are shared by those timers, the retry task and the
 * handlers, and ping problems are reported through the error callback.
 */
package com.cyleza.igo.data

import android.content.Context

import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.data.model.MediaTrack.Subtype
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.data.remote.DevicesService
import com.cyleza.igo.data.remote.PlayerService
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.dto.AcquireContentResponse
import com.cyleza.igo.data.remote.dto.CAPSessionInfo
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.EventType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import com.cyleza.igo.data.remote.dto.MediaFileFormatType
import com.cyleza.igo.data.remote.dto.MediaTrackSubtype
import com.cyleza.igo.data.remote.dto.MediaTrackTypeDto
import com.cyleza.igo.data.remote.dto.PingArgs
import com.cyleza.igo.data.remote.dto.RegisterDeviceArgs
import com.cyleza.igo.data.remote.dto.RegisterDeviceResponse
import com.cyleza.igo.data.remote.utils.ResponseErrorDescription
import com.cyleza.igo.data.remote.utils.ResponseUtils
import com.cyleza.igo.utils.CapUtils
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.DrmScheme
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.StreamFormat
import com.cyleza.igo.utils.TokenValidityHandler

import java.net.URLEncoder
import java.util.Base64
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PlaybackRepository(
    private val applicationScope: CoroutineScope,
    private val context: Context,
    private val device: Device,
    internal val settings: Settings,
    private val assetRepository: IAssetRepository,
    private val configurationRepository: IConfigurationRepository,
    private val playbackExtension: IPlaybackExtension,
    private val uiStateRepository: IUIStateRepository,
    internal val userProfileRepository: IUserProfileRepository,
    private val authenticationRepository: IAuthenticationRepository,
    private val tokenValidityHandler: TokenValidityHandler,
    private val playerService: PlayerService,
    private val assetDao: AssetDao,
    private val userDao: UserDao,
    private val devicesService: DevicesService,
) : IPlaybackRepository {

    /**
     * Session data from the last acquireContent call. setupCap reads it to decide whether CAP runs
     * at all, and every ping reads its session id, URL, interval and retry settings.
     */
    private var capSessionInfo: CAPSessionInfo? = null
    /**
     * Incremented on every ping attempt and sent as the request counter. handleStopAsync does
     * nothing while it is still zero, so a stop ping is sent only after at least one earlier ping.
     */
    private var capPingRequestCounter = 0
    /**
     * Incremented in the finally block of each ping that reaches the network call. A successful
     * response must carry a counter greater than this value: after two completed pings it is 2, so
     * a response counter of 2 or less raises capCounterError.
     */
    private var capPingResponseCounter = 0

    /**
     * Incremented once per second by the elapsed-time timer, and only while playing. It is sent as
     * durationSeconds and reset by setupCap.
     */
    private var sessionPlaybackTimeSeconds: Int = 0
    /**
     * Stops a timer-triggered ping from overlapping a handler-triggered one. Every exit path of
     * capPingAsync clears it again.
     */
    private var isPingInProgress = false
    /**
     * Cancelled and recreated on each restart, because a cancelled java.util.Timer cannot accept
     * new tasks.
     */
    private var dtCapPingTimer: Timer? = null
    private var dtTimeElapsedTimer: Timer? = null
    /**
     * Last playbackCondition bitmask seen in a ping response. setupCap resets it to 0, so the
     * first response with a non-zero condition counts as a change.
     */
    private var previousPlaybackCondition = 0

    /**
     * Once set, no more pings are sent and no timers start, until setupCap clears it.
     */
    private var hasCapErrorOccured = false
    /**
     * Gate for the play, pause and stop handlers. It is true only if session info existed when
     * setupCap ran.
     */
    private var isCapActive = false

    /**
     * Assigned only when acquireContent succeeds, so a failed call leaves the previous id in
     * place.
     */
    override var assetId: String? = null

    /**
     * Live assets report progress as 0 in pings instead of asking the player.
     */
    private var isLive = false
    /**
     * Both callbacks are lateinit and assigned by setupCap. Any ping before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerProgressHandler: (suspend () -> Int)
    private lateinit var playbackErrorHandler: (IFailure) -> Unit
    /**
     * Progress captured when the player is torn down. The final Stop ping uses it in preference to
     * asking the player.
     */
    override var playbackProgressWhileDestroying: Int? = null

    /**
     * Receives the advert markers from each successful ping. With no replay or buffer, emit
     * suspends until every active collector has taken the value, and the value is dropped when
     * there are no collectors.
     */
    override val liveAdvertTimeMarkers = MutableSharedFlow<List<LiveAdvertTimeMarker>>()

    /**
     * These start-with values are overwritten only when the response has additionalInfo. Otherwise
     * the previous asset's values remain.
     */
    override var defaultAudioTrackLanguage: String? = null
    override var defaultSubtitlesEnabled: Boolean? = false
    override var defaultSubtitlesTrackLanguage: String? = null
    override var defaultAudioTrackSubtype: Subtype? = null
    override var defaultSubtitlesTrackSubtype: Subtype? = null

    /**
     * Starts as Stop, so handleStopAsync ignores calls until a play or pause has happened.
     */
    private var currentEventType = EventType.Stop

    /**
     * Returns the DRM license info, or null when no DRM applies. Success means the asset now has a
     * video URI and tracks, has been saved, and the session info is stored for setupCap.
     */
    override suspend fun acquireContent(assetId: String): Result<DrmLicenseRequestInfo?> {
        // Load the requested asset
        val asset = assetRepository.asset(assetId).firstOrNull()
            ?: return Result.Failure(Errors.incorrectConfiguration(Error, context, true))

        // Network and parsing exceptions from codename lookup through signature checking become
        // networkGeneralError. Early returns inside the block leave with their own specific
        // failure.
        val acquireResponse = try {
            // For a Prg asset, the asset's own codename is used while it counts as catch-up at the
            // current minute; otherwise its broadcast channel codename is used. All other types
            // use the codename. A null result fails with codename_not_found.
            val codename = when (asset.type) {
                Asset.Type.Prg -> {
                    if (asset.isCatchup(uiStateRepository.currentMinute)) asset.codename
                    else asset.broadcastChannelCodename
                }

                else -> asset.codename
            } ?: return Result.Failure(
                PlaybackErrors.unknownPlaybackError(
                    context = context,
                    descriptionCodename = "codename_not_found"
                )
            )

            val responseResult = callAcquireContent(codename)

            val acquireResponse = when (responseResult) {
                is Result.Success -> responseResult.value
                is Result.Failure -> return Result.Failure(responseResult.failure)
            }

            // The whole response is checked against the shared CAP secret before any of its URLs
            // or session data are used. A mismatch fails with capInitError.
            if (!CapUtils.verifyAcquireContentSignature(
                    acquireResponse,
                    settings.capSecret
                )
            ) {
                return Result.Failure(
                    PlaybackErrors.capInitError(context = context)
                )
            }

            acquireResponse
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a network error by the general
            // catch below.
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            return Result.Failure(
                Errors.networkGeneralError(Error, context, true)
            )
        }

        // The configured stream format chooses which format entry of the media file is used.
        val mediaFileFormatType = when (settings.streamFormat) {
            StreamFormat.DASH -> MediaFileFormatType.MpegDash
            StreamFormat.HLS -> MediaFileFormatType.HLS
        }
        // Files are ordered by MediaFileResultOrderComparator before the first file with role
        // "main" is taken. When several main files exist, the comparator decides which one wins.
        val mediaFile = acquireResponse
            .mediaFiles
            ?.sortedWith(MediaFileResultOrderComparator())
            ?.firstOrNull { it.roleCodename == "main" }

        val mediaFormatResult = mediaFile
            ?.formats
            ?.firstOrNull { it.type == mediaFileFormatType }

        val videoUri = mediaFormatResult?.url

        // Either a missing format entry or a format without a URL ends the call with
        // contentUrlNotFound.
        if (mediaFormatResult == null || videoUri == null)
            return Result.Failure(
                PlaybackErrors.contentUrlNotFound(
                    context = context
                )
            )

        asset.videoUri = videoUri
        // A VmapUrl entry that is missing or not a String leaves vmapUri null.
        asset.vmapUri = acquireResponse.additionalInfo?.get("VmapUrl") as? String
        playbackExtension.configureVmapUrl(asset)

        // With DrmScheme.None no license info is returned. Otherwise the first drmInfo entry whose
        // system name matches the configured scheme is used. No match yields null info and the
        // call still succeeds.
        val drmLicenseRequestInfo = when (settings.drmScheme) {
            DrmScheme.None -> null
            else -> {
                acquireResponse.drmInfo?.firstOrNull { it.drmSystem.toString() == settings.drmScheme.toString() }?.let { dri ->
                    val decodedBytes =
                        Base64.getDecoder().decode(dri.drmChallengeCustomData)
                    // The decoded bytes are read with the platform default charset and then
                    // searched for the two tagged values. When a tag is missing, substringAfter
                    // returns the whole text, so that text becomes the value.
                    val data = String(decodedBytes)
                    val brandGuid =
                        data.substringAfter("<BrandGuid>").substringBefore("</BrandGuid>")
                    val userToken =
                        data.substringAfter("<UserToken>").substringBefore("</UserToken>")
                    val urlEncodedUserToken =
                        withContext(Dispatchers.Default) { URLEncoder.encode(userToken, "UTF-8") }

                    var url = dri.licenseServerUrl
                    // A BrandGuid query is added only when the URL lacks one, and the token is
                    // always appended. For example, license URL L with brand G and token T becomes
                    // L?BrandGuid=G&userToken=T.
                    if (!url.contains("BrandGuid")) {
                        url = "$url?BrandGuid=$brandGuid"
                    }
                    url = "$url&userToken=$urlEncodedUserToken"
                    DrmLicenseRequestInfo(settings.drmScheme, url)
                }

            }
        }

        // Live status is fixed here at the current minute and decides for the whole session
        // whether pings report progress as 0.
        isLive = asset.isBroadcast(uiStateRepository.currentMinute)

        // Replaced on every successful acquisition, including with null. setupCap then turns CAP
        // on or off from it.
        capSessionInfo = acquireResponse.cap

        // Track and subtype enums are mapped one by one. A subtype with no counterpart becomes
        // null, and a null track list leaves mediaTracks null.
        asset.mediaTracks = mediaFormatResult.mediaTracks?.map {
            val type = when (it.type) {
                MediaTrackTypeDto.Audio -> MediaTrack.Type.Audio
                MediaTrackTypeDto.Video -> MediaTrack.Type.Video
                MediaTrackTypeDto.Text -> MediaTrack.Type.Text
            }

            val subtype = when (it.subType) {
                MediaTrackSubtype.VoiceOver -> MediaTrack.Subtype.VoiceOver
                MediaTrackSubtype.Dubbing -> MediaTrack.Subtype.Dubbing
                MediaTrackSubtype.Transcription -> MediaTrack.Subtype.Transcription
                MediaTrackSubtype.Original -> MediaTrack.Subtype.Original
                MediaTrackSubtype.Alternative -> MediaTrack.Subtype.Alternative
                MediaTrackSubtype.Subtitles -> MediaTrack.Subtype.Subtitles
                MediaTrackSubtype.ClosedCaptions -> MediaTrack.Subtype.ClosedCaptions
                MediaTrackSubtype.AudioDescription -> MediaTrack.Subtype.AudioDescription
                MediaTrackSubtype.Metadata -> MediaTrack.Subtype.Metadata

                else -> null
            }

            MediaTrack(
                type,
                subtype,
                it.codec,
                it.bitrate,
                it.index,
                it.name,
                it.displayName,
                it.mimeType,
                it.contentType,
                it.language,
                it.languageDisplayName,
                it.manifestId,
                it.isVisible,
            )
        }

        acquireResponse.additionalInfo?.let {
            // Each entry is read with a safe cast, so a missing key or a value of the wrong type
            // gives null.
            defaultAudioTrackLanguage = it["StartWithAudioLangauge"] as? String
            defaultSubtitlesEnabled = it["StartWithSubtitlesEnabled"] as? Boolean
            defaultSubtitlesTrackLanguage = it["StartWithSubtitleLanguage"] as? String
            val audioSubtypeStr = it["StartWithAudioSubtype"] as? String
            val subtitleSubtypeStr = it["StartWithSubtitleSubtype"] as? String
            // The string must match a Subtype constant name exactly. An empty string gives null,
            // and an unknown name also gives null because runCatching absorbs the exception from
            // valueOf.
            defaultAudioTrackSubtype =
                if (audioSubtypeStr.isNullOrEmpty()) null else runCatching { Subtype.valueOf(audioSubtypeStr) }.getOrNull()
            defaultSubtitlesTrackSubtype =
                if (subtitleSubtypeStr.isNullOrEmpty()) null else runCatching {
                    Subtype.valueOf(subtitleSubtypeStr)
                }.getOrNull()
        }

        // videoUri was set from a non-null value above, so this rejects a URL that is empty or
        // whitespace only.
        if (asset.videoUri.isNullOrBlank())
            return Result.Failure(
                Errors.incorrectConfiguration(Error, context, true)
            )

        // The asset is saved with its new URIs and tracks before success is reported.
        assetDao.save(asset)

        // Qualified so the property is assigned rather than the parameter of the same name.
        this@PlaybackRepository.assetId = assetId
        return Result.Success(drmLicenseRequestInfo)
    }

    /**
     * Calls acquireContent on the player service and maps the result. A token error leads to a
     * refresh loop and one repeat call. Code 9122 leads to device registration and a single
     * recursive retry. Other known codes map to specific playback errors.
     */
    private suspend fun callAcquireContent(
        codename: String,
        shouldRegisterDevice: Boolean = false
    ): Result<AcquireContentResponse> {
        // Registration runs before the content call, and its failure is returned unchanged.
        if (shouldRegisterDevice) {
            registerDevice().let { result ->
                if (result is Result.Failure) {
                    return result
                }
            }
        }
        // Refresh, attempt limit, delay and logout come from tokenValidityHandler through the with
        // receiver.
        return with(tokenValidityHandler) {
            var acquireResponse =
                playerService.acquireContent(
                    platformCodename = device.platform,
                    id = codename,
                    token = userDao.getUser()?.token,
                    deviceKey = device.id
                )


            // Both token error codes trigger a refresh, after which the call is repeated once.
            if (acquireResponse.result.code == ErrorCodes.TokenNotValid || acquireResponse.result.code == ErrorCodes.TokenIsExpired) {
                val refreshTokenResult = kotlin.run {
                    // A refresh success waits one delay and stops the loop. An invalid refresh
                    // token stops it at once. Any other result waits and tries again. With a limit
                    // of 3 and three other results, the loop waits three times and yields null.
                    for (i in 1..getRefreshTokenAttemptLimit()) {
                        when (val refreshTokenResult = refreshToken()) {
                            RefreshTokenResult.Success -> {
                                delay(getDelayBetweenRequestsMillis())
                                return@run refreshTokenResult
                            }
                            RefreshTokenResult.InvalidRefreshToken -> {
                                return@run refreshTokenResult
                            }
                            else -> {
                                delay(getDelayBetweenRequestsMillis())
                            }
                        }
                    }
                    return@run null
                }

                // The user is read from the database again, so the repeat call carries the
                // refreshed token.
                if (refreshTokenResult == RefreshTokenResult.Success) {
                    acquireResponse =
                        playerService.acquireContent(
                            platformCodename = device.platform,
                            id = codename,
                            token = userDao.getUser()?.token,
                            deviceKey = device.id
                        )
                }

                // Any outcome other than Success, including an exhausted loop, logs the user out.
                // The original token error response then falls through to the mapping below.
                if (refreshTokenResult != RefreshTokenResult.Success) logOut()
            }

            if (acquireResponse.result.success)
                Result.Success(acquireResponse)
            else {
                // Error codes are mapped only when the response reports failure. Codes not listed
                // here become unknownPlaybackError with the service's message codename and
                // details.
                return@with when (acquireResponse.result.code) {
                    ErrorCodes.TokenNotValid -> {
                        Result.Failure(
                            PlaybackErrors.tokenNotValid(
                                context = context
                            )
                        )
                    }
                    // The first 9122 registers the device and calls again with the flag set. A
                    // second 9122 is returned as an error, so the recursion goes at most one level
                    // deep.
                    9122 -> {
                        if (shouldRegisterDevice) {
                            Result.Failure(
                                PlaybackErrors.unknownPlaybackError(
                                    context = context,
                                    descriptionCodename = acquireResponse.result.messageCodename + ": " + acquireResponse.result.messageDetails
                                )
                            )
                        } else {
                            callAcquireContent(codename, true)
                        }
                    }
                    9506 -> {
                        Result.Failure(
                            PlaybackErrors.blackouted(
                                context = context
                            )
                        )
                    }
                    ErrorCodes.TokenIsExpired -> {
                        Result.Failure(
                            PlaybackErrors.tokenNotValid(
                                context = context
                            )
                        )
                    }
                    9811 -> {
                        Result.Failure(
                            PlaybackErrors.capSessionLimitExceeded(
                                context = context
                            )
                        )
                    }
                    else -> {
                        Result.Failure(
                            PlaybackErrors.unknownPlaybackError(
                                context = context,
                                descriptionCodename = acquireResponse.result.messageCodename + ": " + acquireResponse.result.messageDetails
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers this device with the user's token, using the same refresh-and-retry-once pattern
     * as callAcquireContent. It returns success, devicesLimitExceeded for code 9104, or
     * registrationError for anything else, including exceptions.
     */
    private suspend fun registerDevice(): Result<Unit> {
        // The arguments are rebuilt on each call, so the retry after a refresh reads the new token
        // from the database.
        suspend fun sendRegisterDevice(): RegisterDeviceResponse {
            val registerDeviceArgs = RegisterDeviceArgs(
                platformCodename = device.platform,
                userToken = userDao.getUser()?.token,
                deviceKey = device.id,
                deviceName = device.name,
                pushToken = null,
                generalDeviceType = GeneralDeviceType.TV,
                model = device.model,
                operatingSystem = device.operatingSystem,
                versionOs = device.operatingSystemVersion,
                connectionType = ConnectionType.Unknown,
                isJailbreakOrRooted = device.rooted
            )
            return devicesService.registerDevice(registerDeviceArgs)
        }

        try {
            return with(tokenValidityHandler) {
                var deviceResponse = sendRegisterDevice()

                // A token error triggers the same bounded refresh loop. A failed refresh logs out
                // and leaves the original error response to be mapped.
                if (deviceResponse.result.code == ErrorCodes.TokenNotValid || deviceResponse.result.code == ErrorCodes.TokenIsExpired) {
                    val refreshTokenResult = kotlin.run {
                        for (i in 1..getRefreshTokenAttemptLimit()) {
                            when (val refreshTokenResult = refreshToken()) {
                                RefreshTokenResult.Success -> {
                                    delay(getDelayBetweenRequestsMillis())
                                    return@run refreshTokenResult
                                }
                                RefreshTokenResult.InvalidRefreshToken -> {
                                    return@run refreshTokenResult
                                }
                                else -> {
                                    delay(getDelayBetweenRequestsMillis())
                                }
                            }
                        }
                        return@run null
                    }

                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        deviceResponse = sendRegisterDevice()
                    }
                    if (refreshTokenResult != RefreshTokenResult.Success) logOut()
                }

                if (deviceResponse.result.success)
                    return@with Result.Success(Unit)
                else {
                    Timber.d("Register device error! " + deviceResponse.result.messageCodename + ": " + deviceResponse.result.messageDetails)
                    return@with if (deviceResponse.result.code == 9104)
                        Result.Failure(
                            PlaybackErrors.devicesLimitExceeded(
                                context = context
                            )
                        )
                    else
                        Result.Failure(
                            PlaybackErrors.registrationError(
                                context = context
                            )
                        )
                }
            }
        } catch (ex: CancellationException) {
            // Cancellation is passed on so that only real failures become registrationError.
            throw ex
        } catch (ex: Exception) {
            Timber.e(ex)
            return Result.Failure(
                PlaybackErrors.registrationError(
                    context = context
                )
            )
        }
    }

    /**
     * Must run after acquireContent, because CAP is turned on only if that call stored session
     * info. It stops both timers and resets counters, flags and the condition mask.
     * currentEventType is left unchanged.
     */
    override fun setupCap(
        playerProgressHandler: suspend () -> Int,
        playbackErrorHandler: (IFailure) -> Unit
    ) {
        this.playerProgressHandler = playerProgressHandler
        this.playbackErrorHandler = playbackErrorHandler

        stopTimeElapsedTimer()
        stopPingTimer()


        hasCapErrorOccured = false
        sessionPlaybackTimeSeconds = 0
        capPingRequestCounter = 0
        capPingResponseCounter = 0
        isPingInProgress = false
        previousPlaybackCondition = 0

        isCapActive = capSessionInfo != null
    }

    /**
     * Does nothing after a CAP error. Otherwise it replaces the timer and schedules a ping at a
     * fixed rate, with the first one a full interval away. For example, an interval of 30 gives
     * 30000 ms before the first ping and between later ones.
     */
    private fun startOrRestartPingTimer() {
        if (hasCapErrorOccured)
            return

        stopPingTimer()

        if (dtCapPingTimer == null) {
            dtCapPingTimer = Timer()
        }

        val capSessionInfo = capSessionInfo

        if (capSessionInfo == null) {
            Timber.d("capSessionInfo = null and should never be")
            return
        }

        dtCapPingTimer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // TimerTask.run is not a coroutine, so each tick launches one to do the
                    // suspending ping.
                    GlobalScope.launch {
                        capPingOnce()
                    }
                }
            },
            capSessionInfo.CAPIntervalSeconds * 1000.toLong(),
            capSessionInfo.CAPIntervalSeconds * 1000.toLong()
        )
    }

    private fun stopPingTimer() {
        dtCapPingTimer?.cancel()
        dtCapPingTimer = null
    }

    /**
     * After one second, adds one to the played-seconds count every second. It is not started after
     * a CAP error.
     */
    private fun startTimeElapsedTimer() {
        if (hasCapErrorOccured)
            return

        stopTimeElapsedTimer()

        if (dtTimeElapsedTimer == null) {
            dtTimeElapsedTimer = Timer()
        }

        dtTimeElapsedTimer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    sessionPlaybackTimeSeconds++
                }
            },
            1000,
            1000
        )
    }

    private fun stopTimeElapsedTimer() {
        dtTimeElapsedTimer?.cancel()
        dtTimeElapsedTimer = null
    }

    /**
     * Marks Play, starts counting played time, and pings once now. Restarting the ping timer puts
     * the next periodic ping a full interval after this one.
     */
    override suspend fun handlePlayAsync() {
        if (!isCapActive)
            return

        currentEventType = EventType.Play
        startTimeElapsedTimer()
        startOrRestartPingTimer()
        capPingOnce()
    }

    /**
     * Paused time is not counted, but periodic pings continue, now reporting Pause.
     */
    override suspend fun handlePauseAsync() {
        if (!isCapActive)
            return

        currentEventType = EventType.Pause
        stopTimeElapsedTimer()
        startOrRestartPingTimer()
        capPingOnce()
    }

    /**
     * Ends the session only after a play or pause has produced at least one ping. A repeated stop,
     * or a session without an id, changes nothing.
     */
    override suspend fun handleStopAsync() {
        if (!isCapActive || capPingRequestCounter == 0 || currentEventType == EventType.Stop) {
            return
        }

        if (!checkIfSessionIdIsValid()) {
            return
        }

        // The state is set to Stop before the final ping, so that ping reports Stop and uses
        // playbackProgressWhileDestroying when it is set.
        currentEventType = EventType.Stop
        stopTimeElapsedTimer()
        stopPingTimer()
        capPingOnce()

        // Runs in the application scope so it is not cancelled together with the caller's scope
        applicationScope.launch {
            handleStopAsyncBody()
        }
    }

    private suspend fun handleStopAsyncBody() {
        refreshAfterStop()
    }

    override fun setPlaybackProgressWhileDestroying(progress: Int) {
        playbackProgressWhileDestroying = progress
    }

    /**
     * Sends one signed ping built from the session id, played seconds, progress, counter and event
     * status. It then checks the response counter, signature and playback condition, or handles
     * the failure by retrying through CapPingTimerTask or ending the session. It returns at once
     * while another ping is running or after a CAP error.
     */
    internal suspend fun capPingAsync(tryNumber: Int) {
        if (isPingInProgress || hasCapErrorOccured)
            return

        isPingInProgress = true
        capPingRequestCounter++

        val currentPlaybackTimeSecondsTmp: Int = try {
            // If the progress callback throws, the in-progress flag is cleared before rethrowing,
            // so later pings are not blocked.
            if (isLive) 0 else playerProgressHandler()
        } catch (ex: Throwable) {
            isPingInProgress = false
            throw ex
        }
        val currentPlaybackTimeSeconds: Int =
            if (currentEventType == EventType.Stop) (playbackProgressWhileDestroying
                ?: currentPlaybackTimeSecondsTmp) else currentPlaybackTimeSecondsTmp

        var handledResponseError = false
        var responseErrorDescription: ResponseErrorDescription? = null

        // A missing session or URL ends the ping quietly after clearing the flag.
        val capSessionInfo = capSessionInfo ?: run { isPingInProgress = false; return }
        val capPublicUrl = capSessionInfo.CAPPublicUrl ?: run { isPingInProgress = false; return }

        val pingRequestArgs = PingArgs(
            sessionId = capSessionInfo.sessionId,
            durationSeconds = sessionPlaybackTimeSeconds,
            progressSeconds = currentPlaybackTimeSeconds,
            counter = capPingRequestCounter,
            signature = null,
            status = currentEventType
        )

        // The signature is computed over the arguments while the signature field is still null,
        // then stored in upper case.
        pingRequestArgs.signature =
            CapUtils.generatePingRequestSignature(pingRequestArgs, settings.capSecret)
                .uppercase(Locale.getDefault())

        try {
            val pingResponse = playerService.capPing(
                capPublicUrl,
                pingRequestArgs
            )

            // Codes handled by handleCapError stop the session. Other failures report
            // capAuthFailed but leave hasCapErrorOccured unset, so pings continue.
            if (!pingResponse.result.success) {
                handledResponseError = handleCapError(pingResponse.result.code)
                if (!handledResponseError) {
                    playbackErrorHandler(PlaybackErrors.capAuthFailed(context = context))
                }
            } else {
                // Only the first matching check runs, so a counter error hides any signature or
                // condition result.
                when {
                    pingResponse.counter <= capPingResponseCounter ->
                        run {
                            hasCapErrorOccured = true
                            playbackErrorHandler(PlaybackErrors.capCounterError(context = context))
                        }

                    !CapUtils.verifyPingResponseSignature(
                        pingRequestArgs,
                        pingResponse,
                        settings.capSecret
                    ) -> {
                        hasCapErrorOccured = true
                        playbackErrorHandler(PlaybackErrors.capAuthFailed(context = context))
                    }

                    // Bit 0x01 of the condition triggers the blackout error on a change. For
                    // example, going from 0 to 3 reports a blackout and stores 3, and a later 3
                    // reports nothing.
                    previousPlaybackCondition != pingResponse.playbackCondition -> {
                        if ((pingResponse.playbackCondition and 0x01) == 0x01) {
                            playbackErrorHandler(PlaybackErrors.blackouted(context = context))
                        }

                        previousPlaybackCondition = pingResponse.playbackCondition
                    }
                }
                // Markers are emitted for every successful result, even after a counter or
                // signature error. A response without adverts emits an empty list.
                liveAdvertTimeMarkers.emit(
                    pingResponse.ext?.adverts?.map {
                        LiveAdvertTimeMarker(it.startSeconds?.toLong(), it.stopSeconds?.toLong())
                    }.orEmpty()
                )
            }
        } catch (ex: Exception) {
            // The exception is turned into a description, and its result code gets the same
            // session-ending handling as a failed response.
            val responseErrorDescription2 = ResponseUtils.getResponseErrorDescription(ex)
            responseErrorDescription = responseErrorDescription2

            handledResponseError = handleCapError(responseErrorDescription2.resultErrorCode)

            if (!handledResponseError && ex !is CancellationException) {
                val capSessionInfo = this.capSessionInfo!!

                // A Stop ping, or a try number above CAPRetryCount (for example 4 with a count of
                // 3), ends the session with capCannotAuthorize. Otherwise a retry task is
                // scheduled.
                if (tryNumber > capSessionInfo.CAPRetryCount || pingRequestArgs.status == EventType.Stop) {
                    hasCapErrorOccured = true
                    val errorType = responseErrorDescription?.errorType ?: ""
                    val responseErrorCode = responseErrorDescription?.responseErrorCode ?: ""
                    val descriptionCodename =
                        "CapCannotAuthorize: $errorType $responseErrorCode - cap ping try number: $tryNumber/${capSessionInfo.CAPRetryCount}"
                    Timber.e(descriptionCodename)
                    playbackErrorHandler(PlaybackErrors.capCannotAuthorize(context = context))
                } else {
                    try {
                        // Retries the ping after the configured delay
                        val timerTask = CapPingTimerTask(this, tryNumber)
                        // A separate one-shot Timer runs the retry after CAPRetrySeconds times
                        // 1000 ms.
                        Timer().schedule(timerTask, capSessionInfo.CAPRetrySeconds * 1000.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } finally {
            // Runs for every outcome after the request is built, including exceptions, so the
            // response counter always advances and the next ping can start.
            capPingResponseCounter++
            isPingInProgress = false
        }
    }

    /**
     * Two result codes end the session through handleStopAsync and report their own error.
     * Returning true tells capPingAsync not to add its generic error or retry.
     */
    private suspend fun handleCapError(responseResultCode: Int): Boolean {
        when (responseResultCode) {
            9801 -> {
                handleStopAsync()
                playbackErrorHandler(
                    PlaybackErrors.unknownPlaybackError(
                        context = context,
                        descriptionCodename = "invalid_session"
                    )
                )
                return true
            }
            9814 -> {
                this.handleStopAsync()
                playbackErrorHandler(PlaybackErrors.sessionRevoked(context = context))
                return true
            }
        }
        return false
    }

    /**
     * An id that is null or empty counts as invalid.
     */
    private fun checkIfSessionIdIsValid(): Boolean {
        return capSessionInfo?.sessionId.isNullOrEmpty().not()
    }
}
