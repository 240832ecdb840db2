/*
 * Loads the app's startup configuration from the bootstrap service and builds the stored detail
 * sections for one asset. Construction launches a single bootstrap run whose result is cached in a
 * deferred, so callers of configure share it unless reloadLanguage has asked for one fresh run.
 * That run follows API URL overrides, checks that the device is allowed and that the clock agrees
 * with the server, then passes the response to the geolocation, settings, TV guide, EPG and page
 * repositories. loadAssetSections clears an asset's sections and rebuilds episode, next-on-channel
 * and related rows through fetchTiles, which syncs assets before storing tiles. App version check
 * outcomes are counted in shared preferences, and high counts raise an error or close the app.
 */
package com.cyleza.igo.data

import android.content.Context
import android.content.SharedPreferences
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.local.dao.TileDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.extensions.isAvailable
import com.cyleza.igo.data.model.extensions.normalizeAssetType
import com.cyleza.igo.data.remote.BootstrapService
import com.cyleza.igo.data.remote.EpgTileService
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.data.remote.ServiceResponse
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.TileService
import com.cyleza.igo.data.remote.dto.BootstrapResponse
import com.cyleza.igo.data.remote.dto.CheckVersionResponseAction
import com.cyleza.igo.data.remote.dto.ConnectionType
import com.cyleza.igo.data.remote.dto.GeneralDeviceType
import com.cyleza.igo.data.remote.dto.GetSeriesDetailsResponse
import com.cyleza.igo.data.remote.dto.SystemBootstrapSettingResponse
import com.cyleza.igo.utils.AppVersionCheckAction
import com.cyleza.igo.utils.AppVersionCheckInfo
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors.cannotCheckAppVersion
import com.cyleza.igo.utils.Errors.deviceIsNotAllowed
import com.cyleza.igo.utils.Errors.incorrectConfiguration
import com.cyleza.igo.utils.Errors.networkGeneralError
import com.cyleza.igo.utils.Errors.systemTimeIsNotSynchronized
import com.cyleza.igo.utils.Errors.systemTimeSynchronizationError
import com.cyleza.igo.utils.IDummyExtension
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import com.cyleza.igo.workers.startRecurringAppVersionCheckWorker
import com.cyleza.igo.workers.startRecurringMaintenanceCheckWorker
import com.cyleza.igo.workers.stopRecurringAppVersionCheckWorker
import com.cyleza.igo.workers.stopRecurringMaintenanceCheckWorker
import com.squareup.moshi.JsonDataException
import io.sentry.Sentry
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shared repository behind IConfigurationRepository. The mutable fields below are written by the
 * init coroutines and by configure or reloadLanguage, and are read by the other methods without
 * further locking.
 */
class ConfigurationRepository(
    private val applicationScope: CoroutineScope,
    private val context: Context,
    private val device: Device,
    private val settings: Settings,
    private val dummyExtension: IDummyExtension,
    private val configurationExtension: IConfigurationExtension,
    private val assetRepository: IAssetRepository,
    private val geolocationRepository: IGeolocationRepository,
    private val uiStateRepository: IUIStateRepository,
    private val settingsRepository: ISettingsRepository,
    private val pageRepository: IPageRepository,
    private val epgRepository: IEpgRepository,
    private val bootstrapService: BootstrapService,
    private val tileService: TileService,
    private val epgTileService: EpgTileService,
    private val sectionDao: SectionDao,
    private val tileDao: TileDao,
    private val assetDao: AssetDao,
    private val tokenValidityHandler: TokenValidityHandler,
    private val userDao: UserDao,
) : IConfigurationRepository {

    /**
     * Completed exactly once, by the coroutine started in init, with the result of the first
     * _configure run.
     */
    private val configureResultDeferred = CompletableDeferred<Result<Unit>>()
    /**
     * Replaced with a new empty list at the start of each _configure run.
     */
    private var assetsWithFetchedSections: MutableList<String>? = null
    /**
     * Null until reloadLanguage sets it. configure runs again only when the value is exactly true
     * and then resets it to false, so later calls return the first cached result again.
     */
    private var shouldReloadConfiguration: Boolean? = null
    /**
     * Stays null until the IO coroutine in init assigns it. All preference helpers use safe calls:
     * while it is null, counters read as 0, nothing is written and canShowUpdateInfo returns
     * false.
     */
    private var sharedPreferences: SharedPreferences? = null

    init {
        // Bootstrap starts at construction, so a caller of configure awaits an already running
        // request instead of starting a new one.
        applicationScope.launch {
            configureResultDeferred.complete(_configure())
        }
        // Loaded on the IO dispatcher because opening the preferences file may touch disk.
        applicationScope.launch(Dispatchers.IO) {
            sharedPreferences = context.getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)
        }

        // Tags every later Sentry event with the device flag so reports can be grouped by it.
        Sentry.setTag("isFireTv", device.isFireTV.toString())
    }

    /**
     * One permit makes loadAssetSections calls run one at a time, so the delete-then-rebuild steps
     * of two calls cannot interleave in the DAOs.
     */
    private val semaphore = Semaphore(1)

    override suspend fun loadAssetSections(asset: Asset, token: String?): List<Section> {
        // Acquired outside try so that release in finally runs only after the permit was actually
        // taken.
        semaphore.acquire()

        try {
            // Old sections are removed first; otherwise each load would add another copy of every
            // section for this asset.
            val sections = sectionDao.findSectionsForAsset(asset.id)
            for (section in sections) {
                sectionDao.delete(section)
            }

            // Series get their episode groups. Programs get the next broadcasts on their channel
            // only when that list is enabled. Other types get nothing in this step.
            when (asset.type) {
                Asset.Type.Ser -> fetchEpisodes(asset, token)
                Asset.Type.Prg -> if (settings.epgNextListEnabled) {
                    fetchNextOnThisChannel(asset)
                }
                else -> {}
            }

            // Because && binds tighter than ||, this reads as: a program while EPG related lists
            // are enabled, or a VOD or series while VOD related lists are enabled.
            if (asset.type == Asset.Type.Prg && settings.epgRelatedListEnabled || listOf(Asset.Type.Vod, Asset.Type.Ser).contains(asset.type) && settings.vodRelatedListEnabled) {
                fetchRelated(asset, token)
            }

            // Read again so the result holds whatever sections the fetch helpers inserted. The
            // failures those helpers return are not used here.
            val sectionsResult = sectionDao.findSectionsForAsset(asset.id)

            return sectionsResult
        } finally {
            semaphore.release()
        }
    }

    @Deprecated("TODO: Refactor to use flowable function [tilesForSection]")
    override suspend fun loadSectionTiles(section: Section): List<TileWithAsset> {
        return withContext(Dispatchers.IO) {
            val tiles = tileDao.getTilesWithAssetsForSection(section.id)
            tiles.filter { tile ->
                when {
                    tile.asset.type == Asset.Type.Prg -> true
                    else -> tile.asset.isAvailable(uiStateRepository.currentMinute)
                }
            }
        }
    }

    /**
     * Delegates directly to the asset DAO.
     */
    override suspend fun getEpisodeToWatch(seriesId: String) = assetDao.getEpisodeToWatch(seriesId)

    /**
     * Returns null on success. A response without success and a response without a server time
     * both give the same synchronization failure.
     */
    override suspend fun updateServerTime(): IFailure? {
        val serverTimeResponse = bootstrapService.getServerTime()
        if (!serverTimeResponse.result.success) return Error.systemTimeSynchronizationError(context)
        val serverTime = serverTimeResponse.serverTime ?: return Error.systemTimeSynchronizationError(context)

        // Resets the UI clock to the server time, so later reads of currentMinute follow the
        // server rather than the device.
        uiStateRepository.initTimer(serverTime)

        return null
    }

    /**
     * Returns the cached first result unless a reload was requested. In that case one new
     * _configure run is made and its result is returned uncached.
     */
    override suspend fun configure(): Result<Unit> {
        if (shouldReloadConfiguration == true) {
            shouldReloadConfiguration = false
            return _configure()
        }
        return configureResultDeferred.await()
    }

    override suspend fun reloadLanguage() {
        // Clears cached assets so that they are fetched again in the new language, and makes the
        // next configure call run the bootstrap again.
        assetDao.truncate()
        shouldReloadConfiguration = true
    }

    /**
     * Runs one full bootstrap. Each return of Result.Failure leaves the later steps undone,
     * including the post hooks, page processing and the EPG refresh.
     */
    private suspend fun _configure(): Result<Unit> {
        Timber.d("Configuring bootstrap.")
        assetsWithFetchedSections = mutableListOf()

        // Both pre hooks run again on every recursive call made after an API URL override.
        dummyExtension.preDummy()
        configurationExtension.preConfigure()

        val appVersion = settings.appVersion
        val connectionType = ConnectionType.Unknown
        val generalDeviceType = GeneralDeviceType.TV
        // Setting groups requested with the bootstrap call.
        val bootstrapSettings = listOf("sdk", "atv")

        val bootstrapResponse = try {
            val response = bootstrapService.getBootstrap(
                device.platform,
                appVersion,
                connectionType,
                generalDeviceType,
                device.rooted,
                device.model,
                device.operatingSystem,
                device.operatingSystemVersion,
                null,
                bootstrapSettings,
            )

            // A reply the server marks as failed is reported as a configuration error, not a
            // network error.
            if (!response.result.success) return Result.Failure(Error.incorrectConfiguration(context))

            // The server may redirect the app to another API URL
            val apiUrlOverride = response.checkVersion?.apiUrlOverride
            if (!apiUrlOverride.isNullOrEmpty()) {
                NetworkModule.setApiUrl(apiUrlOverride)
                // The recursion reruns the whole sequence, hooks included, against the new base
                // URL.
                return _configure()
            }

            // Only a successful, parsed reply with no override leaves the try and becomes
            // bootstrapResponse.
            response
        } catch (e: JsonDataException) {
            // The bootstrap could not be parsed; the version info may still point to another API URL
            try {
                val versionInfoResponse = bootstrapService.getVersionInfo(device.platform, appVersion)

                val apiUrlOverride = versionInfoResponse.apiUrlOverride
                if (!apiUrlOverride.isNullOrEmpty()) {
                    NetworkModule.setApiUrl(apiUrlOverride)
                    return _configure()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure of this fallback is only logged. The original parse error is then
                // reported as a general network error below.
                Timber.d(e)
            }

            Timber.d(e)
            return Result.Failure(Error.networkGeneralError(context))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Error.networkGeneralError(context))
        }

        // A device the server rejects ends configuration before the clock is checked.
        if (!bootstrapResponse.isDeviceAllowed) return Result.Failure(Error.deviceIsNotAllowed(context, device))

        // A bootstrap reply without a server time cannot start the UI timer, so it is reported as
        // a synchronization error.
        val serverTime = bootstrapResponse.serverTime ?: return Result.Failure(Error.systemTimeSynchronizationError(context))
        val localTime = LocalDateTime.now()

        Timber.d("Server time: %1s, System time: %2s", serverTime.toString(), localTime.toString())
        // The timer must be started before the skew check, because that check compares against
        // currentMinute, which the timer derives from this server time.
        uiStateRepository.initTimer(serverTime)

        // Local time must lie within one minute of the server-based time, bounds included: if
        // currentMinute is 10:00, local times from 09:59 to 10:01 pass and 10:01:30
        // fails.
        if (localTime < uiStateRepository.currentMinute.minusMinutes(1) || localTime > uiStateRepository.currentMinute.plusMinutes(1)) {
            Timber.d("System time is not synchronized!")
            return Result.Failure(Error.systemTimeIsNotSynchronized(context))
        }

        // The response is handed on in a fixed order: geolocation, settings, then the TV guide
        // ranges.
        geolocationRepository.configure(bootstrapResponse)
        settingsRepository.configure(bootstrapResponse)
        configureTvGuide(bootstrapResponse)

        // True for a stored force-update result, or for an info result the first time its minimum
        // version is seen. canShowUpdateInfo is only called for Info because || and &&
        // short-circuit, and that call records the version as already prompted.
        uiStateRepository.appUpdateAvailable.emit(
            settings.appVersionCheckInfo?.action == AppVersionCheckAction.ForceUpdate
                    || (settings.appVersionCheckInfo?.action == AppVersionCheckAction.Info && canShowUpdateInfo())
        )

        val resources = bootstrapResponse.resources
        // Only a non-empty resource map replaces the string overrides. A null or empty map keeps
        // the previous overrides.
        if (resources != null && resources.isNotEmpty()) {
            ResourceUtils.stringOverrides = resources
        }

        dummyExtension.postDummy()

        configurationExtension.postConfigure()

        // Runs after the post hooks, just before the pages are processed.
        epgRepository.refreshNowOnTv(true)

        // The overall result of configuration is the result of page processing.
        return pageRepository.processPagesConfig(bootstrapResponse)
    }

    /**
     * Asks only for the maintenance flag setting. Request or server failures return a failure and
     * leave the maintenance state unchanged.
     */
    override suspend fun checkMaintenanceMode(): Result<Unit> {
        val systemBootstrapSettingResponse: SystemBootstrapSettingResponse = try {
            val response = bootstrapService.getSystemBootstrapSetting(
                device.platform,
                null,
                "settings(Insys.Go.General.ConfigurationModeEnabled)"
            )
            if (!response.result.success) {
                return Result.Failure(Error.incorrectConfiguration(context))
            }
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Error.networkGeneralError(context))
        }
        // Maintenance mode is on only when the setting value is exactly Boolean true. A missing
        // map, a missing key or any other value turns it off.
        uiStateRepository.setMaintenanceMode(systemBootstrapSettingResponse.settings?.get("Insys.Go.General.ConfigurationModeEnabled") == true)
        return Result.Success(Unit)
    }

    /**
     * Returns null on success or the first failure met. Sections for episode groups handled before
     * a failure stay stored.
     */
    private suspend fun fetchEpisodes(asset: Asset, token: String?): IFailure? {
        val episodesResponse = try {
            val seriesDetailsResponse = tileService.getSeriesDetails(device.platform, asset.id, token)

            var refreshTokenResult: RefreshTokenResult? = null
            // Holds the latest series response. It is typed as ServiceResponse so that the token
            // check can read its result code.
            var possibleTokenError: ServiceResponse = seriesDetailsResponse

            // Token errors: refresh the token and repeat the request, log out if the refresh fails
            if (possibleTokenError.result.code == ErrorCodes.TokenNotValid || possibleTokenError.result.code == ErrorCodes.TokenIsExpired) {
                // Each attempt refreshes the token. On success it waits, repeats the request once
                // and stops. An invalid refresh token stops at once. Any other result waits and
                // tries again. With a limit of 3 and results Failure then Success, there are two
                // refresh calls and one repeated request.
                for (i in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        // The repeated request sends the refreshed token stored for the user.
                        possibleTokenError = tileService.getSeriesDetails(device.platform, asset.id, userDao.getUser()?.token ?: token)
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                    if (i == tokenValidityHandler.getRefreshTokenAttemptLimit()) break
                }
                // Logs out after any outcome other than a successful refresh. That includes a
                // limit of 0, where refreshTokenResult stays null.
                if (refreshTokenResult != RefreshTokenResult.Success) tokenValidityHandler.logOut()
            }

            // Both assignments come from getSeriesDetails, so the cast restores the concrete type
            // needed for episodeGroups and episodeToPlay.
            val response = possibleTokenError as GetSeriesDetailsResponse

            // After a failed refresh, the original token error reaches this check and returns a
            // configuration failure after the logout.
            if (!response.result.success) return Error.incorrectConfiguration(context, true)

            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Error.networkGeneralError(context, true)
        }

        episodesResponse.episodeGroups?.let { episodeGroups ->
            episodeGroups.forEach { episodeGroup ->
                val section = Section(Section.Type.EpisodeGroup)
                section.text = episodeGroup.title
                // The section needs the ID the DAO assigns before tiles can refer to it.
                section.id = sectionDao.insert(section)

                this.sectionDao.addAssetSection(asset, section)

                episodeGroup.episodes?.let { episodes ->
                    val tiles = episodes.map { episode -> Tile(section.id, episode.id, TileSize.PhotoM) }.toMutableList()
                    val fetchError = fetchTiles(tiles)
                    // Returns from fetchEpisodes itself, not only from the lambda, because forEach
                    // and let are inline.
                    fetchError?.let { return it }
                }
            }
        }

        // Records which episode to resume on the series asset and copies that episode's progress
        // and watched state when the server sends them.
        episodesResponse.episodeToPlay?.let { episode ->
            asset.watchEpisodeId = episode.id
            this.assetDao.update(asset)

            episode.progressSeconds?.let { progressSeconds -> this.assetDao.updateWatchProgress(episode.id, progressSeconds) }
            episode.isWatched?.let { isWatched -> this.assetDao.updateIsWatched(episode.id, isWatched) }
        }

        return null
    }

    /**
     * Unlike fetchEpisodes, this makes no token refresh. A server failure becomes a configuration
     * error and a thrown exception becomes a network error.
     */
    private suspend fun fetchRelated(asset: Asset, token: String?): IFailure? {
        val hateosResponse = try {
            tileService.getRecommendationTiles(device.platform, asset.id, token)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Error.networkGeneralError(context, true)
        }

        if (!hateosResponse.result.success) return Error.incorrectConfiguration(context, true)

        // A null ID list means there is nothing to show, so no section is made and null is
        // returned. An empty list still creates a section with no tiles.
        if (hateosResponse.tilesIds == null) return null

        val section = Section(Section.Type.Related)
        // Programs use the similar-titles heading. VOD and series assets use the see-also heading.
        section.text = when (asset.type) {
            Asset.Type.Prg -> ResourceUtils.getString(context, "atv.similar")
            else -> ResourceUtils.getString(context, "atv.seeAlso")
        }
        section.id = sectionDao.insert(section)

        this.sectionDao.addAssetSection(asset, section)

        val tiles = hateosResponse.tilesIds.map { tileIdResponse -> Tile(section.id, tileIdResponse.id, TileSize.PhotoM) }.toMutableList()

        return fetchTiles(tiles)
    }

    private suspend fun fetchNextOnThisChannel(asset: Asset): IFailure? {
        // The broadcast end time is the point after which the next programs are looked up. Without
        // it or a channel codename, the row cannot be built.
        val localBroadcastTime = asset.broadcastEndTime ?: return Error.incorrectConfiguration(context, true)
        val broadcastChannelCodename = asset.broadcastChannelCodename ?: return Error.incorrectConfiguration(context, true)

        val nextProgramsResult = epgRepository.getNextProgramsOnChannel(asset.id, localBroadcastTime, broadcastChannelCodename)

        if (nextProgramsResult is Result.Failure) return nextProgramsResult.failure
        // Any result that is neither Failure nor Success counts as nothing to add.
        if (nextProgramsResult !is Result.Success) return null
        if (nextProgramsResult.value.isEmpty()) return null

        val tileSize = TileSize.PhotoM

        val section = Section(Section.Type.Next)
        section.text = ResourceUtils.getString(context, "atv.nextAuditionsOnThisChannel")
        section.size = tileSize
        section.id = sectionDao.insert(section)

        this.sectionDao.addAssetSection(asset, section)

        // At most 12 upcoming programs become tiles, for example the first 12 of 20.
        val tiles = nextProgramsResult.value.take(12).map { assetId -> Tile(section.id, assetId, tileSize) }.toMutableList()

        return fetchTiles(tiles)
    }

    /**
     * Picks one retention period from the tiles' normalized asset types, syncs every tile's asset,
     * then stores only tiles whose asset came back.
     */
    override suspend fun fetchTiles(tiles: List<Tile>): IFailure? {
        try {
            val tilesToFetchRetentionPeriod = assetRepository.chooseRetentionPeriod(tiles.mapNotNull { tile -> normalizeAssetType(tile.assetId) })
            when (val dataResult = assetRepository.syncAssets(tilesToFetchRetentionPeriod, tiles.map { tile -> tile.assetId })) {
                is Result.Failure -> return dataResult.failure
                is Result.Success -> {
                    // Only tiles whose asset came back from syncAssets are stored, so no tile
                    // points at a missing asset: tiles for A, B and C with A and C returned store
                    // two tiles.
                    val fetchedTiles = tiles.filter { tile -> dataResult.value.map { asset -> asset.id }.contains(tile.assetId) }
                    // Spread into the DAO's vararg insert as one call.
                    this.tileDao.insert(*fetchedTiles.toTypedArray())
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            // Any other exception here, including a network one, is reported as a configuration
            // error.
            return Error.incorrectConfiguration(context, true)
        }
        return null
    }

    /**
     * Has a side effect: when the stored version differs from the current minimum version, it
     * stores that version and returns true. With "" stored and minimum version "2.0", the first
     * call writes "2.0" and returns true, and later calls return false.
     */
    private fun canShowUpdateInfo(): Boolean {
        val sharedPreferences = sharedPreferences ?: return false

        val lastPromptVersion = sharedPreferences.getString(LAST_APP_UPDATE_PROMPT_VERSION_SHARED_PREF_TAG, "") ?: ""
        return if (lastPromptVersion != settings.appVersionCheckInfo?.minimumVersion) {
            val sharedPrefsEditor = sharedPreferences.edit()
            sharedPrefsEditor.putString(LAST_APP_UPDATE_PROMPT_VERSION_SHARED_PREF_TAG, settings.appVersionCheckInfo?.minimumVersion)
            sharedPrefsEditor.apply()
            true
        } else
            false
    }

    /**
     * Does nothing when the TV guide is off. If fetching the available days fails, the previously
     * stored day ranges stay as they are.
     */
    private suspend fun configureTvGuide(response: BootstrapResponse) {
        if (!settings.isTvGuideEnabled)
            return

        epgRepository.fetchAvailableDays().let { result ->
            if (result is Result.Success)  {
                // Midnight of the device's current day is the reference for both ranges.
                val today = LocalDateTime.now().truncatedTo(ChronoUnit.DAYS)
                // The whole span is counted in days: a span of 1 month and 3 days yields its full
                // day count.
                settings.tvGuideSelectableDaysInPast = ChronoUnit.DAYS.between(result.value.first.toLocalDate(), today.toLocalDate()).toInt()
                // Both ends are compared as dates, so times of day are ignored. If the first day
                // was two days ago and the last day is five days ahead, the past range is 2 and
                // the future range is 5.
                settings.tvGuideSelectableDaysInFuture = ChronoUnit.DAYS.between(today.toLocalDate(), result.value.second.toLocalDate()).toInt()
            }
        }
    }

    /**
     * Called by the recurring check. A thrown exception or a failed reply only raises the failure
     * counter, and the stored version check info is left unchanged.
     */
    override suspend fun checkAppVersion() {
        val appVersion = settings.appVersion
        val checkVersionResponse = try {
            bootstrapService.getVersionInfo(device.platform, appVersion)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            Timber.d("Version check - exception thrown on request attempt")
            increaseAppVersionCheckFailedAttemptsCounter()
            return
        }
        if (!checkVersionResponse.result.success) {
            increaseAppVersionCheckFailedAttemptsCounter()
            return
        }
        // Any successful reply resets the consecutive failure count.
        clearAppVersionCheckFailedAttemptsCounter()
        val appVersionCheckInfo = AppVersionCheckInfo()
        // Exhaustive mapping from the DTO enum to the app's own action enum.
        appVersionCheckInfo.action =
            when(checkVersionResponse.action) {
                CheckVersionResponseAction.Ok -> AppVersionCheckAction.Ok
                CheckVersionResponseAction.Info -> AppVersionCheckAction.Info
                CheckVersionResponseAction.ForceUpdate -> AppVersionCheckAction.ForceUpdate
            }
        appVersionCheckInfo.defaultTitle = checkVersionResponse.defaultTitle
        appVersionCheckInfo.defaultText = checkVersionResponse.defaultText
        appVersionCheckInfo.helpUrl = checkVersionResponse.helpUrl
        appVersionCheckInfo.shopUrl = checkVersionResponse.shopUrl
        // The reply's version becomes the minimum version that canShowUpdateInfo compares against.
        appVersionCheckInfo.minimumVersion = checkVersionResponse.version

        settings.appVersionCheckInfo = appVersionCheckInfo
        Timber.d("App version check result: " + settings.appVersionCheckInfo)

        // Ok and Info clear the force-update streak. Only ForceUpdate emits true and counts toward
        // the exit threshold. Nothing here emits false.
        when (settings.appVersionCheckInfo?.action) {
            AppVersionCheckAction.Ok, AppVersionCheckAction.Info -> {
                clearForceUpdateResultCounter()
            }
            AppVersionCheckAction.ForceUpdate -> {
                uiStateRepository.appUpdateAvailable.emit(true)
                increaseForceUpdateResultCounter()
            }
            else -> {}
        }
    }

    /**
     * Reads, increments and writes the counter, then evaluates it. apply updates the in-memory
     * preferences at once, so the evaluation reads the new value.
     */
    private fun increaseAppVersionCheckFailedAttemptsCounter() {
        var counter =
            sharedPreferences?.getInt(RECURRING_APP_VERSION_CHECK_FAILED_ATTEMPTS_COUNTER_SHARED_PREF_TAG, 0) ?: 0
        counter += 1
        val sharedPrefsEditor = sharedPreferences?.edit()
        sharedPrefsEditor?.putInt(RECURRING_APP_VERSION_CHECK_FAILED_ATTEMPTS_COUNTER_SHARED_PREF_TAG, counter)
        sharedPrefsEditor?.apply()
        evaluateAppVersionCheckFailedAttemptsCounter()
    }

    private fun clearAppVersionCheckFailedAttemptsCounter() {
        val sharedPrefsEditor = sharedPreferences?.edit()
        sharedPrefsEditor?.putInt(RECURRING_APP_VERSION_CHECK_FAILED_ATTEMPTS_COUNTER_SHARED_PREF_TAG, 0)
        sharedPrefsEditor?.apply()
    }

    /**
     * Both comparisons are strictly greater, and the exit threshold is checked first. With an
     * error threshold of 3 and an exit threshold of 5, failures 4 and 5 emit the error and failure
     * 6 closes the app.
     */
    private fun evaluateAppVersionCheckFailedAttemptsCounter() {
        val counter = sharedPreferences?.getInt(RECURRING_APP_VERSION_CHECK_FAILED_ATTEMPTS_COUNTER_SHARED_PREF_TAG, 0) ?: 0
        Timber.d("Version check failed $counter times")
        if (counter > settings.appVersionCheckFailsExitThreshold) {
            Timber.d("Version check failed too many times, closing application.")
            uiStateRepository.forceExitApp()
        } else if (counter > settings.appVersionCheckFailsErrorThreshold) {
            Timber.d("Version check failed too many times, emitting error.")
            // Launched in the application scope because handleResultError suspends and this helper
            // does not.
            applicationScope.launch {
                uiStateRepository.handleResultError(Result.Failure(Error.cannotCheckAppVersion(context)))
            }
        }
    }

    private fun increaseForceUpdateResultCounter() {
        var counter =
            sharedPreferences?.getInt(RECURRING_APP_VERSION_CHECK_FORCED_UPDATE_RESULT_COUNTER_SHARED_PREF_TAG, 0) ?: 0
        counter += 1
        val sharedPrefsEditor = sharedPreferences?.edit()
        sharedPrefsEditor?.putInt(RECURRING_APP_VERSION_CHECK_FORCED_UPDATE_RESULT_COUNTER_SHARED_PREF_TAG, counter)
        sharedPrefsEditor?.apply()
        evaluateForceUpdateResultCounter()
    }

    private fun clearForceUpdateResultCounter() {
        val sharedPrefsEditor = sharedPreferences?.edit()
        sharedPrefsEditor?.putInt(RECURRING_APP_VERSION_CHECK_FORCED_UPDATE_RESULT_COUNTER_SHARED_PREF_TAG, 0)
        sharedPrefsEditor?.apply()
    }

    /**
     * Closes the app once the number of consecutive force-update replies exceeds the no-action
     * threshold.
     */
    private fun evaluateForceUpdateResultCounter() {
        val counter = sharedPreferences?.getInt(RECURRING_APP_VERSION_CHECK_FORCED_UPDATE_RESULT_COUNTER_SHARED_PREF_TAG, 0) ?: 0
        Timber.d("Version check gave force-update result $counter times")
        if (counter > settings.appVersionCheckNoActionExitThreshold) {
            Timber.d("Version check resulted force update too many times, closing application.")
            uiStateRepository.forceExitApp()
        }
    }

    override fun startRecurringAppVersionCheck() {
        // Both counters are reset so that a new schedule starts counting from zero.
        startRecurringAppVersionCheckWorker(context)
        clearAppVersionCheckFailedAttemptsCounter()
        clearForceUpdateResultCounter()
    }

    override fun stopRecurringAppVersionCheck() {
        // The counters are also reset on stop, so stale counts cannot trigger an exit after a
        // later restart.
        stopRecurringAppVersionCheckWorker(context)
        clearAppVersionCheckFailedAttemptsCounter()
        clearForceUpdateResultCounter()
    }

    override fun startRecurringMaintenanceCheck() {
        // Only schedules the background worker. The check itself happens in checkMaintenanceMode.
        startRecurringMaintenanceCheckWorker(context)
    }

    override fun stopRecurringMaintenanceCheck() {
        stopRecurringMaintenanceCheckWorker(context)
    }

    /**
     * Preference keys for the last prompted update version and the two version check counters.
     */
    companion object {
        private const val LAST_APP_UPDATE_PROMPT_VERSION_SHARED_PREF_TAG = "LastUpdateInfoVersion"

        private const val RECURRING_APP_VERSION_CHECK_FAILED_ATTEMPTS_COUNTER_SHARED_PREF_TAG = "RecurringAppVersionCheckFailedAttemptsCounter"
        private const val RECURRING_APP_VERSION_CHECK_FORCED_UPDATE_RESULT_COUNTER_SHARED_PREF_TAG = "RecurringAppVersionCheckForcedUpdateResultCounter"
    }
}
