package com.cyleza.igo.data

import android.content.Context

import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.ChannelDao
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Channel
import com.cyleza.igo.data.model.Program
import com.cyleza.igo.data.model.ProgramsForChannel
import com.cyleza.igo.data.remote.EpgTileService
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.dto.BaseProgramTileResult
import com.cyleza.igo.data.remote.dto.FilterChannelTilesArgs
import com.cyleza.igo.data.remote.dto.FilterProgramTilesArgs
import com.cyleza.igo.data.remote.dto.FilterProgramTilesResponse
import com.cyleza.igo.data.remote.dto.GetTilesAvailableDaysArgs
import com.cyleza.igo.utils.DateTimeUtils
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import com.cyleza.igo.utils.ResourceUtils

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Provides access to the EPG data.
 */
class EpgRepository(private val context: Context,
                    private val device: Device,
                    private val settings: Settings,
                    private val assetRepository: IAssetRepository,
                    private val uiStateRepository: IUIStateRepository,
                    private val tokenValidityHandler: TokenValidityHandler,
                    private val epgTileService: EpgTileService,
                    private val assetDao: AssetDao,
                    private val channelDao: ChannelDao,
                    private val programDao: ProgramDao,
                    private val programsForChannelDao: ProgramsForChannelDao,
                    private val userDao: UserDao) : IEpgRepository {

    /**
     * Currently broadcast programs on all channels.
     */
    override val nowOnTv = MutableStateFlow<List<Program>>(emptyList())

    /**
     * All available channels.
     */
    private var availableChannels: List<Asset> = listOf()

    /**
     * Holds only the jobs launched by the latest fetchProgramsForDay call.
     */
    private val getProgramsJobs = mutableListOf<Job>()

    /**
     * Refreshes the list of currently broadcast programs.
     * When [includeNextPrograms] is set, the next program on each channel is synced as well.
     */
    override suspend fun refreshNowOnTv(includeNextPrograms: Boolean) {
        Timber.d("NowOnTv refreshing currently broadcast programs.")
        val programs = programDao.programsAtTime(uiStateRepository.currentMinute)
        val programsToSync = programs.toMutableList()
        if (includeNextPrograms) {
            val futurePrograms = programDao.programsAfterTime(uiStateRepository.currentMinute)
            // Keeps the earliest upcoming program per channel. For example, programs on channel A
            // starting at 21:00 and 22:00 add only the 21:00 one.
            val groupedFuturePrograms = futurePrograms.groupBy { it.channelId }
            for (channelPrograms in groupedFuturePrograms.values) {
                // Find program next in the future
                channelPrograms.minByOrNull { it.broadcastStartTime }?.let { programsToSync.add(it) }
            }
        }
        val programIds = programsToSync.map { p -> p.id }
        // Programs are synced with the program retention period, while the channel calls use the
        // channel retention period.
        val syncResult = assetRepository.syncAssets(settings.programRetentionPeriod, programIds)
        when (syncResult) {
            is Result.Success -> {
                // Emits only after the assets of both current and next programs were synced. Only
                // the current programs are published, and only when they differ from the last
                // value.
                if (programs != nowOnTv.value)
                    nowOnTv.emit(programs)
            }
            is Result.Failure -> {
                // we can handle the error here if we want
                // it is up to the programmer to decide how customer behaves in case of failure
            }
        }
        Timber.d("NowOnTv currently broadcast programs refreshed.")
    }

    /**
     * Fetches the range of days for which EPG data is available.
     */
    override suspend fun fetchAvailableDays(): Result<Pair<LocalDateTime, LocalDateTime>> {
        val args = GetTilesAvailableDaysArgs(device.platform)
        return try {
            val response = epgTileService.getAvailableDays(args)
            if(response.result.success) {
                // The range boundaries are passed on exactly as the server sent them.
                Result.Success(Pair(response.from, response.to))
            } else {
                Result.Failure(Errors.incorrectConfiguration(context = this.context))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            Result.Failure(Errors.networkGeneralError(context = this.context))
        }
    }

    /**
     * Fetches currently broadcast programs from the backend API.
     * This function handles token expiration internally and does not require to handle expired token events externally,
     * if the token is invalid and can not be refreshed [TokenValidityHandler.logOut] is called.
     */
    override suspend fun fetchNowOnTv(
        delay: Long,
        token: String?
    ): Result<Unit> {
        Timber.d("Fetching NowOnTv at ${uiStateRepository.currentMinute} with delay: $delay")
        // Wait for the delay, if applicable.
        // Depending on the context, we will add a delay before executing the call.
        delay(delay)
        // The try is an expression. Every failure path returns from the function, so the value
        // assigned here is always a successful response.
        val nowOnTvResponse = try {
            var response = epgTileService.filterNowOnTvTiles(device.platform, token)
            // if the response failed with expired token error code, refresh the token
            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {
                // If the attempt limit is zero or less the loop never runs. The result stays null
                // and the user is logged out.
                var refreshTokenResult: RefreshTokenResult? = null
                // make only "limit" of attempts
                for (i in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    // try to refresh the token
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    // if refresh token is successful, try to fetch NowOnTv again
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        // Wait for a while if necessary
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        response = epgTileService.filterNowOnTvTiles(device.platform, userDao.getUser()?.token)
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        // if refresh token is expired it no reason to retry refreshing the token
                        break
                    } else {
                        // if there is technical issue (for example the backend is down) retry refreshing the token later (limit times)
                        // Wait for a while if necessary
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                    }
                }
                if (refreshTokenResult != RefreshTokenResult.Success) {
                    // if token could not be refreshed, log out
                    tokenValidityHandler.logOut()
                }
            }
            // After a failed refresh the original error response is still held here, so the call
            // returns a failure as well as logging out.
            if (!response.result.success) {
                // This return leaves the whole function, not just the try expression.
                return Result.Failure(Errors.incorrectConfiguration(context = this.context))
            }
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(context = this.context))
        }
        val channelIds = nowOnTvResponse.channels.map { it.id }
        val assets = assetRepository.syncAssets(settings.channelRetentionPeriod, channelIds)
        return when (assets) {
            is Result.Success -> {
                val channels = mutableListOf<Channel>()
                val programs = mutableListOf<Program>()
                val dummyPrograms = mutableListOf<Asset>()
                // Only channels whose assets were synced are stored. A channel missing from the
                // sync result gets neither a row nor programs.
                assets.value.forEach { asset ->
                    val channel = nowOnTvResponse.channels.find { it.id == asset.id }
                    channel?.let {
                        // A channel without an order is stored with order 0.
                        channels.add(Channel(channel.id, channel.codename, asset.order ?: 0))
                        channel.programs?.forEach { program ->
                            programs.add(Program(program.id, program.codename, channel.id, program.from, program.to))
                            // A placeholder asset is built only when no stored asset with this
                            // program id exists, so real program data is never replaced here.
                            if (assetDao.asset(program.id).firstOrNull() == null) {
                                // if we have the clip episode, from which there is no asset yet, we create dummy asset which will contain basic information on program
                                val dummy = Asset(program.id, program.codename, Asset.Type.Prg).apply {
                                    title = ResourceUtils.getString(context, "atv.noCurrentAudition")
                                    logo = asset.logo
                                    background = asset.background
                                    poster = asset.poster
                                    photo = asset.photo
                                    broadcastChannel = asset.title
                                    broadcastChannelId = asset.id
                                    broadcastChannelCodename = asset.codename
                                    broadcastStartTime = program.from
                                    broadcastEndTime = program.to
                                    productCodenames = asset.productCodenames
                                    accessType = asset.accessType
                                    regions = asset.regions
                                    playable = asset.playable
                                    if (!settings.syncDummyAssets) {
                                        // prevents dummy assets from being overwritten by sync
                                        // (the latest time the database's millisecond column holds)
                                        lastSync = DateTimeUtils.dateTimeFromMillis(Long.MAX_VALUE)
                                    }
                                }
                                // Placeholder assets copy artwork, access and region data from the
                                // channel asset, so the program can be shown and checked before
                                // its own asset exists.
                                dummyPrograms.add(dummy)
                            }
                        }
                    }
                }
                // The returned ids line up with the inserted array by position. A -1 marks a row
                // the insert did not add, and those rows are written with update instead, so new
                // channels are inserted and existing ones are refreshed.
                channelDao.insert(*channels.toTypedArray()).let { ids ->
                    val channelsToBeUpdated = ids.withIndex().filter { it.value == -1L }.map { channels[it.index] }
                    channelDao.update(*channelsToBeUpdated.toTypedArray())
                }
                programDao.insert(*programs.toTypedArray()).let { ids ->
                    val programsToBeUpdated = ids.withIndex().filter { it.value == -1L }.map { programs[it.index] }
                    programDao.update(*programsToBeUpdated.toTypedArray())
                }
                assetDao.insert(*dummyPrograms.toTypedArray()).let { ids ->
                    val dummyProgramsToBeUpdated = ids.withIndex().filter { it.value == -1L }.map { dummyPrograms[it.index] }
                    assetDao.update(*dummyProgramsToBeUpdated.toTypedArray())
                }
                Result.Success(Unit)
            }
            is Result.Failure -> assets
        }
    }

    /**
     * Fetches all broadcasting channels available to the user
     */
    override suspend fun fetchAvailableChannels(forceRefresh: Boolean): Result<List<Asset>> {
        // The in-memory list doubles as the cache flag. An empty result is never treated as
        // cached, so it is fetched again on every call.
        if (availableChannels.isNotEmpty() && !forceRefresh) {
            return Result.Success(availableChannels)
        }
        val platform = device.platform
        val token = userDao.getUser()?.token
        val filterArgs = FilterChannelTilesArgs(platform, token)
        filterArgs.hasPlayableStream = true;
        return try {
            var response = epgTileService.filterChannelTiles(filterArgs)
            // if the response failed with expired token error code, refresh the token
            if (response.result.code == ErrorCodes.TokenNotValid || response.result.code == ErrorCodes.TokenIsExpired) {
                var refreshTokenResult: RefreshTokenResult? = null
                // make only "limit" of attempts
                for (i in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                    // try to refresh the token
                    refreshTokenResult = tokenValidityHandler.refreshToken()
                    // if refresh token is successful, try to fetch available channels again
                    if (refreshTokenResult == RefreshTokenResult.Success) {
                        // Wait for a while if necessary
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        val retryArgs = FilterChannelTilesArgs(platform, userDao.getUser()?.token)
                        retryArgs.hasPlayableStream = true
                        response = epgTileService.filterChannelTiles(retryArgs)
                        break
                    } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                        // if refresh token is expired it no reason to retry refreshing the token
                        break
                    } else {
                        // if there is technical issue (for example the backend is down) retry refreshing the token later (limit times)
                        // Wait for a while if necessary
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                    }
                }
                // If the attempt limit is zero or less the loop never runs, the result stays null,
                // and logOut is called.
                if (refreshTokenResult != RefreshTokenResult.Success) {
                    // if token could not be refreshed, log out
                    tokenValidityHandler.logOut()
                }
            }
            if (response.result.success) {
                val channelGroupArgs = response.channels
                     ?: return Result.Failure(Errors.incorrectConfiguration(context = this.context))
                // Groups with no tiles contribute nothing.
                val channelCodenames = channelGroupArgs.flatMap { it.tiles ?: listOf() }.map { it.id }
                when (val syncResult = assetRepository.syncAssets(settings.channelRetentionPeriod, channelCodenames)) {
                    is Result.Success -> {
                        val channels = mutableListOf<Channel>()
                        syncResult.value.forEach {
                            channels.add(Channel(it.id, it.codename, it.order ?: 0))
                        }
                        channelDao.insert(*channels.toTypedArray()).let { ids ->
                            val channelsToBeUpdated = ids.withIndex().filter { it.value == -1L }.map { channels[it.index] }
                            channelDao.update(*channelsToBeUpdated.toTypedArray())
                        }
                        // sortedBy places assets whose order is null before all others.
                        availableChannels = syncResult.value.sortedBy { it.order }
                        Result.Success(availableChannels)
                    }
                    is Result.Failure -> syncResult
                }
            } else {
                Result.Failure(Errors.incorrectConfiguration(context = this.context))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            Result.Failure(Errors.networkGeneralError(context = this.context))
        }
    }

    /**
     * Fetches all programs on all channels for given [date].
     * Programs are requested in chunks, the size of which can be set by [chunkSize] parameter.
     * Requests are all launched in the [Dispatchers.IO] in given [scope].
     * Results of the chunks are emitted in the order of the chunks.
     */
    override suspend fun fetchProgramsForDay(channels: List<Asset>,
                                             date: LocalDateTime,
                                             scope: CoroutineScope,
                                             chunkSize: Int): Flow<Result<Map<Asset, List<Asset>?>>> {

        // chunked throws for a chunkSize of zero or less. An empty channel list launches no jobs,
        // so the returned flow never emits.
        val chunkedChannels: List<List<Asset>> = channels.chunked(chunkSize)
        val requestLocks: MutableList<CompletableDeferred<Unit>> = mutableListOf()
        // This shared flow replays every chunk, so a collector that subscribes after a chunk
        // emits still receives that chunk.
        val notifier = MutableSharedFlow<Result<Map<Asset, List<Asset>?>>>(replay = chunkedChannels.size)

        // make previous request jobs cancelled so new ones can be started
        getProgramsJobs.forEach { it.cancel() }
        getProgramsJobs.clear()

        for ((index, channelChunk) in chunkedChannels.withIndex()) {
            // The lock for this chunk is appended before its job starts. Index equals the current
            // size, so this is a plain append, and job index + 1 can always find it at
            // requestLocks[index].
            requestLocks.add(index, CompletableDeferred())
            getProgramsJobs.add(scope.launch(Dispatchers.IO) {
                try {
                    val epgResult = getEpgForDay(day = date, channelsChunk = channelChunk.map { it.codename })
                    when (epgResult) {
                        is Result.Failure -> {
                            notifier.emit(epgResult)
                        }
                        is Result.Success -> {
                            val programCodenames = epgResult.value.values.flatten()
                            val programsResult = assetRepository.syncAssets(settings.programRetentionPeriod, programCodenames)
                            // wait for the previous request to complete
                            if (index != 0) {
                                // Each chunk syncs its assets in parallel with the others but
                                // emits only after the previous chunk's lock completes. Results
                                // therefore reach the collector in chunk order even when a later
                                // request finishes first.
                                requestLocks[index - 1].await()
                            }
                            when (programsResult) {
                                is Result.Failure -> notifier.emit(programsResult)
                                is Result.Success -> {
                                    val programs = programsResult.value
                                    val groupedPrograms = programs.groupBy { it.broadcastChannelCodename }
                                    val data = mutableMapOf<Asset, List<Asset>?>()
                                    channelChunk.forEach {
                                        // Channels with no programs in the synced assets map to
                                        // null rather than an empty list.
                                        data[it] = groupedPrograms[it.codename]
                                    }
                                    notifier.emit(Result.Success(data))
                                }
                            }
                        }
                    }
                    // The lock is completed on both the success and the failure path, so a failed
                    // chunk does not hold back the chunks after it.
                    requestLocks[index].complete(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch(e: Exception) {
                    Timber.d(e)
                    // An exception emits a failure and completes this chunk's lock.
                    notifier.emit(Result.Failure(Errors.networkGeneralError(context = context)))
                    requestLocks[index].complete(Unit)
                }
            })
        }
        return notifier
    }

    /**
     * Fetches the Epg for given [channelsChunk] on given [day].
     * Prefers the cached data from [programsForChannelDao] and falls back to server response if necessary.
     * Returns `Result.Failure` in case of network or server error.
     * @see FilterProgramTilesArgs
     * @see ProgramsForChannel
     */
    private suspend fun getEpgForDay(day: LocalDateTime, channelsChunk: List<String>): Result<Map<String, List<String>>> {
        val t0 = System.currentTimeMillis()
        val channelsPrograms = mutableMapOf<String, MutableList<String>>() // <channelCodename, List<PrgAssetCodenames>>

        val cachedProgramsForChannels = programsForChannelDao.cached(uiStateRepository.currentTime,
                                     settings.programsForChannelRetentionPeriod,
                                     day,
                                     channelsChunk.toTypedArray()).also {
            it.forEach { entry ->
                channelsPrograms[entry.channelCodename] = entry.programs.toMutableList()
            }
        }

        val cachedChannelsCodenames = cachedProgramsForChannels.map { it.channelCodename }
        // Only channels without a valid cache entry for this day are requested from the server.
        val unloadedChannels = channelsChunk.filter { !cachedChannelsCodenames.contains(it) }

        val t1 = System.currentTimeMillis()
        Timber.d("getting ${cachedProgramsForChannels.size} auditionsForChannels from db takes ${t1 - t0} ms")

        // When every channel is cached, the server is not contacted at all.
        if (unloadedChannels.isEmpty()) {
            // all channels data were loaded from cache, no need to request server
            return Result.Success(channelsPrograms)
        }
        // start one second after the beginning of the day
        val from = ZonedDateTime.of(day.plusSeconds(1), ZoneId.systemDefault())
        // end one second before the next day
        val to = ZonedDateTime.of(day.plusDays(1).minusSeconds(1), ZoneId.systemDefault())

        // For day D at midnight this requests D 00:00:01 to D 23:59:59 in the system time zone.
        val filterProgramArgs = FilterProgramTilesArgs(
            from = from,
            to = to,
            platformCodename = device.platform)
        filterProgramArgs.orChannelCodenames = unloadedChannels

        val response: FilterProgramTilesResponse

        try {
            response = epgTileService.filterProgramTiles(filterProgramArgs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(context = context))
        }

        if (!response.result.success) {
            return Result.Failure(Errors.incorrectConfiguration(context = this.context))
        }

        val t2 = System.currentTimeMillis()
        Timber.d("request FilterProgramTiles for ${channelsChunk.size} channels takes ${t2 - t1} ms")

        val programsToCache: MutableList<ProgramsForChannel> = mutableListOf()
        response.programs?.let { channels ->
            channels.forEach { ch ->
                val programs = mutableListOf<String>()
                // A server entry replaces whatever was collected for that channel. Channels the
                // server returns nothing for stay out of both the result map and the cache.
                channelsPrograms[ch.key] = programs
                ch.value.forEach { pr ->
                    programs.add(pr.id)
                }
                val programsForChannel = ProgramsForChannel(ch.key, day, programs)
                // The stamp is compared by cached() against the current time and the retention
                // period to decide freshness.
                programsForChannel.lastSync = uiStateRepository.currentTime
                programsToCache.add(programsForChannel)
            }
        }
        if (programsToCache.isNotEmpty()) {
            // New day entries are inserted and existing ones are updated, using the same -1 rule
            // as the channel rows.
            programsForChannelDao.insert(*programsToCache.toTypedArray()).let { ids ->
                val programsToBeUpdated = ids.withIndex().filter { it.value == -1L }.map { programsToCache[it.index] }
                programsForChannelDao.update(*programsToBeUpdated.toTypedArray())
            }
        }

        return Result.Success(channelsPrograms)
    }

    /**
     * Gets a list of ids of programs starting with [programId] and all next programs on same channel for the day of [dateTime] and the day after.
     */
    override suspend fun getNextProgramsOnChannel(programId: String,
                                                  dateTime: LocalDateTime,
                                                  channelCodename: String
    ): Result<List<String>> {
        val allPrograms = mutableListOf<ProgramsForChannel>()

        // Midnight of the requested day. The cache is keyed by these day starts, so both values
        // must stay truncated.
        val startDay = dateTime.truncatedTo(ChronoUnit.DAYS)
        val secondDay = startDay.plusDays(1)
        val days = listOf(startDay, secondDay)

        val cachedPrograms = programsForChannelDao.cached(uiStateRepository.currentTime,
                                                                    settings.programsForChannelRetentionPeriod,
                                               channelCodename,
                                               days.toTypedArray())

        allPrograms.addAll(cachedPrograms)

        val cachedDates = cachedPrograms.map { pr -> pr.date }
        val datesToLoad = days.filterNot { day -> cachedDates.contains(day) }

        val programsToCache = mutableListOf<ProgramsForChannel>()

        if (datesToLoad.isNotEmpty()) {

            // One request covers every missing day. If both days are missing it runs from day D
            // 00:00:01 to day D+1 23:59:59. If only one day is missing it covers just that day.
            val firstDayFrom = ZonedDateTime.of(datesToLoad.first().plusSeconds(1), ZoneId.systemDefault())
            val to = ZonedDateTime.of(datesToLoad.last().plusDays(1).minusSeconds(1), ZoneId.systemDefault())

            val filterProgramArgs = FilterProgramTilesArgs(
                from = firstDayFrom,
                to = to,
                platformCodename = device.platform
            )
            filterProgramArgs.orChannelCodenames = listOf(channelCodename)

            val response: FilterProgramTilesResponse

            try {
                response = epgTileService.filterProgramTiles(filterProgramArgs)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.d(e)
                return Result.Failure(Errors.networkGeneralError(context = context))
            }

            if (!response.result.success) {
                return Result.Failure(Errors.incorrectConfiguration(context = this.context))
            }

            val programs: List<BaseProgramTileResult> =
                response.programs?.get(channelCodename) ?: return Result.Failure(Errors.incorrectConfiguration(context = this.context))

            if (datesToLoad.contains(startDay)) {
                val day = startDay.plusDays(1).minusSeconds(1)
                // Programs are taken from the start of the list while they begin before 23:59:59
                // of the first day. takeWhile stops at the first one that does not match, so the
                // response order decides the split.
                val first = programs.takeWhile { it.from < day }.map { pr -> pr.id }
                val p = ProgramsForChannel(channelCodename, startDay, first)
                p.lastSync = uiStateRepository.currentTime
                programsToCache.add(p)
            }
            if (datesToLoad.contains(secondDay)) {
                // Programs are taken from the end of the list while they end after 00:00:01 of the
                // second day. A program running across midnight therefore appears in both day
                // lists.
                val last = programs.takeLastWhile { it.to > secondDay.plusSeconds(1)  }.map { pr -> pr.id }
                val p = ProgramsForChannel(channelCodename, secondDay, last)
                p.lastSync = uiStateRepository.currentTime
                programsToCache.add(p)
            }

            if(programsToCache.isNotEmpty()) {
                programsForChannelDao.insert(*programsToCache.toTypedArray()).let { ids ->
                    val programsToBeUpdated = ids.withIndex().filter { it.value == -1L }.map { programsToCache[it.index] }
                    programsForChannelDao.update(*programsToBeUpdated.toTypedArray())
                }
                allPrograms.addAll(programsToCache)
            }
        }

        // Sorting by date puts the first day's programs before the second day's, so the flattened
        // list stays chronological.
        allPrograms.sortBy { it.date }
        val allProgramsList = mutableListOf<String>()
        allPrograms.forEach { allProgramsList.addAll(it.programs) }
        // distinct keeps the first occurrence, which removes the program that spans midnight and
        // was stored under both days.
        val finalProgramsList = allProgramsList.distinct()

        val indexOfActualProgram = finalProgramsList.indexOf(programId)

        // Fails when programId is not among the loaded programs of either day.
        return if(finalProgramsList.isNotEmpty() && indexOfActualProgram >= 0) {
            // Returns programId and everything after it. For example, for [a, b, c, d] and
            // programId c, the result is [c, d].
            Result.Success(finalProgramsList.subList(indexOfActualProgram, finalProgramsList.lastIndex + 1))
        } else {
            Result.Failure(Errors.incorrectConfiguration(context = this.context))
        }
    }
}
