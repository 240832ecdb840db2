/*
 * Keeps a local store of assets (channels, programs, VOD titles and series) in step with the
 * remote tile service and exposes them as DAO flows or `Result` lists. `asset` serves one id from
 * the DAO and refreshes it on demand, and `syncAssets` splits a batch into still-cached ids and
 * ids to fetch. Both go through `fetchAssets`, which calls `getTiles` on the IO dispatcher and
 * maps each tile onto the stored row or a new `Asset`. It then fetches the chosen episodes of any
 * series in a nested call. Network and configuration problems come back as `Result.Failure` rather
 * than exceptions, except cancellation.
 */
package com.cyleza.igo.data

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Category
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.data.model.TimeMarker
import com.cyleza.igo.data.model.extensions.assetTypeFromString
import com.cyleza.igo.data.model.extensions.isCatchupable
import com.cyleza.igo.data.remote.TileService
import com.cyleza.igo.data.remote.dto.FreeAccessType
import com.cyleza.igo.data.remote.dto.GetTilesArgs
import com.cyleza.igo.data.remote.dto.MarkerType
import com.cyleza.igo.data.remote.dto.MediaFileFormatType
import com.cyleza.igo.data.remote.dto.MediaTrackSubtype
import com.cyleza.igo.data.remote.dto.TileImage
import com.cyleza.igo.data.remote.dto.TileMediaTrack
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.StreamFormat
import io.sentry.Sentry
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Depends on `settings` and `device` for every mapping choice (logos, stream format, platform
 * windows, payment method), so the same tile can map differently per device or configuration.
 */
class AssetRepository(
    private val context: Context,
    private val device: Device,
    private val settings: Settings,
    private val uiStateRepository: IUIStateRepository,
    private val tileService: TileService,
    private val assetDao: AssetDao,
    private val programDao: ProgramDao,
) : IAssetRepository {

    /**
     * Returns the DAO flow for the id on every path. A fetch runs only when no row is stored yet
     * or `forceRefresh` is set.
     */
    override suspend fun asset(assetId: String, forceRefresh: Boolean): Flow<Asset?> {
        // The flow is taken before any write, so the caller observes the row through the DAO
        // whether or not the refresh below succeeds.
        val flow = assetDao.asset(assetId)

        // `firstOrNull` reads the current stored value once; a stored row with no forced refresh
        // skips the network entirely.
        if (flow.firstOrNull() != null && !forceRefresh) return flow

        // On a failed fetch the flow is returned unchanged, which still emits null if the asset
        // was never stored.
        val assets = when (val result = fetchAssets(listOf(assetId))) {
            is Result.Success -> result.value
            else -> return flow
        }

        try {
            val ids = assetDao.insert(*assets.toTypedArray())
            // Rows that already existed (insert returned -1) get updated instead
            assetDao.update(
                *ids.toList().mapIndexedNotNull { i, id ->
                    if (id == -1L) assets[i] else null
                }.toTypedArray()
            )
        } catch (cause: SQLiteConstraintException) {
            // Constraint failures are logged and reported but not rethrown, so the caller still
            // gets the flow with whatever rows were written.
            Timber.e(cause)
            Sentry.captureException(cause)
        }

        return flow
    }

    /**
     * Reuses rows the DAO reports as cached for the current minute and retention period, and
     * fetches only the rest. A failed fetch fails the whole call even though the cached rows were
     * available.
     */
    override suspend fun syncAssets(cacheRetentionPeriod: Duration, assetIds: List<String>): Result<List<Asset>> {
        val cachedIds = buildList {
            // Ids are checked in chunks of 998, so 2000 ids mean three DAO calls of 998, 998 and 4
            // ids.
            assetIds.chunked(998).forEach { chunk ->
                addAll(assetDao.cached(uiStateRepository.currentMinute, cacheRetentionPeriod, *chunk.toTypedArray()))
            }
        }

        // When every id is cached the filtered list is empty, and `fetchAssets` returns success
        // without a request.
        val assets = when (val result = fetchAssets(assetIds.filterNot { it in cachedIds })) {
            is Result.Failure -> return result
            is Result.Success -> result.value
        }

        // Fetched assets, including any series episodes appended by `fetchAssets`, are saved
        // before the cached rows are re-read.
        assetDao.save(*assets.toTypedArray())

        // The result lists cached rows first and freshly fetched ones after, so it does not follow
        // the order of `assetIds`.
        return Result.Success(
            buildList {
                // Cached rows are loaded in chunks of 999 ids per DAO call.
                cachedIds.chunked(999).forEach { chunk ->
                    addAll(assetDao.assets(*chunk.toTypedArray()).first())
                }
            } + assets
        )
    }

    /**
     * Maps each requested id to an `Asset` updated from its tile, stamping `lastSync`. Ids missing
     * from the response fall back to the stored row marked unplayable. The returned list is not
     * saved here; callers decide whether to persist it.
     */
    override suspend fun fetchAssets(assetIds: List<String>): Result<List<Asset>> {
        // The empty-input shortcut also ends the nested episode fetch and avoids a request when
        // `syncAssets` finds everything cached.
        if (assetIds.isEmpty()) return Result.Success(mutableListOf())

        val response = try {
            // The request runs on the IO dispatcher, while the mapping below runs on the caller's
            // dispatcher.
            withContext(Dispatchers.IO) {
                tileService.getTiles(GetTilesArgs(assetIds))
            }.also {
                // A response that arrives but reports `success` false is treated as a
                // configuration error. The `return` leaves `fetchAssets` itself, not only the
                // `also` block.
                if (!it.result.success) {
                    return Result.Failure(Errors.incorrectConfiguration(Error, context, true))
                }
            }
        } catch (cause: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of turning into
            // a network-error `Result`.
            throw cause
        } catch (cause: Exception) {
            // Any other exception from the request, not only I/O, is reported as a general network
            // error.
            Timber.d(cause)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }

        // Stored rows are loaded first so each tile is applied onto the existing object. Fields
        // this mapping leaves untouched, such as an already chosen `watchEpisodeId`, then keep
        // their stored values.
        val assets = buildList {
            assetIds.chunked(999).forEach { chunk ->
                addAll(assetDao.assets(*chunk.toTypedArray()).first())
            }
        }

        // `episodeIds` gathers series' episode ids during the loop so they can all be fetched in
        // one nested call afterwards.
        return Result.Success(mutableListOf<Asset>().apply {
            val episodeIds = mutableListOf<String>()

            // Output follows the order of `assetIds`, not the order of `response.tiles`.
            assetIds.forEach { assetId ->
                val tileResult = response.tiles?.find { it.id == assetId }
                // A tile whose type string `assetTypeFromString` does not map is handled like a
                // missing tile.
                val type = tileResult?.type?.let(::assetTypeFromString)

                if (tileResult != null && type != null) {
                    // A reused stored asset is mutated in place; otherwise a new one is built from
                    // the tile's codename and type.
                    add(
                        (assets.find { it.id == assetId } ?: Asset(assetId, tileResult.codename, type)).apply {
                            lastSync = uiStateRepository.currentMinute

                            // Empty strings from the service are stored as null so that absent and
                            // blank text look the same to readers.
                            title = tileResult.title.nullIfEmpty()
                            subtitle = tileResult.subtitle.nullIfEmpty()
                            originalTitle = tileResult.orginalTitle.nullIfEmpty()
                            description = tileResult.tinyDescription.nullIfEmpty()
                            // An empty category list becomes null, and the categories keep the
                            // service's `orderNumber` order.
                            categories = tileResult.categories?.takeIf { it.isNotEmpty() }
                                ?.sortedBy { it.orderNumber }
                                ?.map { Category(it.name, it.codename, it.typeCodename, it.imageUrl) }
                            countries = tileResult.countries?.takeIf { it.isNotEmpty() }?.map { it.name }
                            // A year of 0 is stored as null.
                            year = tileResult.year?.takeIf { it != 0 }
                            duration = tileResult.durationSeconds
                            ageRating = tileResult.ageRating

                            // The later of the global publish date and this platform's window
                            // start wins. With no publication entry for `device.platform`, both
                            // arguments are `publishDate`. Results in year 9999 or later become
                            // null.
                            availableFrom = maxOf(
                                tileResult.publishDate,
                                tileResult.publication
                                    .firstOrNull { it.platformCodename == device.platform }?.from
                                    ?: tileResult.publishDate
                            ).takeIf { it.year < 9999 }
                            // Mirrors `availableFrom` with the earlier end. For programs this
                            // value is replaced again further down.
                            availableTo = minOf(
                                tileResult.endPublishDate,
                                tileResult.publication
                                    .firstOrNull { it.platformCodename == device.platform }?.to
                                    ?: tileResult.endPublishDate
                            ).takeIf { it.year < 9999 }
                            premiere = tileResult.premiereDate

                            // Channel and program logos are dropped entirely in one-channel mode.
                            logo = when (type) {
                                Asset.Type.Chn -> when {
                                    settings.oneChannelModeEnabled -> null
                                    else -> chooseChannelLogo(tileResult.images)
                                }
                                // Programs take their channel's logo, preferring the Android TV
                                // logo when alternative logos are enabled and falling back to
                                // `logoUrl` when that is null.
                                Asset.Type.Prg -> when {
                                    settings.oneChannelModeEnabled -> null
                                    else -> tileResult.tileChannel?.let {
                                        (if (settings.alternativeLogosEnabled) it.logoAndroidTvUrl else null)
                                            ?: it.logoUrl
                                    }
                                }
                                // VOD and series use the title-logo image with no default, so they
                                // get null when no such image exists.
                                Asset.Type.Vod,
                                Asset.Type.Ser -> chooseImage("title-logo", tileResult.images)
                                else -> null
                            }
                            // These three roles use fallback, so they fall back to any image and
                            // then to the configured default URL.
                            background = chooseImage("background", tileResult.images, true)
                            poster = chooseImage("poster", tileResult.images, true)
                            photo = chooseImage("photo", tileResult.images, true)
                            titleLogo = chooseImage("title-logo", tileResult.images)

                            // Picks the first `trailer` media file by `orderNumber`. If it has no
                            // format matching the configured stream format, `trailerUri` is null
                            // even if a later trailer would match.
                            trailerUri = tileResult.mediaFiles
                                ?.sortedBy { it.orderNumber }
                                ?.firstOrNull {
                                    it.roleCodename == "trailer"
                                }
                                ?.let {
                                    val formatType = when (settings.streamFormat) {
                                        StreamFormat.DASH -> MediaFileFormatType.MpegDash
                                        StreamFormat.HLS -> MediaFileFormatType.HLS
                                    }

                                    it.formats?.find { it.type == formatType }?.url
                                }

                            // Program-only fields. For other types these keep whatever the reused
                            // row already had.
                            if (type == Asset.Type.Prg) {
                                blackouted = tileResult.isBlackouted

                                broadcastChannel = tileResult.tileChannel?.title
                                broadcastChannelId = tileResult.tileChannel?.tileId
                                broadcastChannelCodename = tileResult.tileChannel?.codename
                                broadcastChannelTitle = tileResult.tileChannel?.title
                                broadcastChannelLogoForHomescreen = tileResult.tileChannel?.logoForHub
                                broadcastStartTime = tileResult.start
                                broadcastEndTime = tileResult.stop
                                catchupable = tileResult.isCatchupEnabled
                                catchupAvailableFrom = tileResult.catchupAvailableFrom
                                catchupAvailableTo = tileResult.catchupAvailableTo
                                // Must stay after the catchup assignments, since `isCatchupable`
                                // is read from them. It overrides the publication-based
                                // `availableTo` with the catchup end or the broadcast end.
                                availableTo = if (isCatchupable) catchupAvailableTo else broadcastEndTime
                                recordable = tileResult.isNpvrEnabled
                                seriesRecordable = tileResult.isSeriesRecordingEnabled
                                timeshiftable = tileResult.isTimeshiftEnabled
                                timeshiftSeconds = tileResult.timeshiftSeconds
                                adProtectionEnabled = tileResult.adProtectionMarkersEnabled
                                catchupTimeshiftable = tileResult.isTimeshiftEnabledForCatchup
                                npvrTimeshiftable = tileResult.isTimeshiftEnabledForNpvr
                                disabledPlayerFeatures = tileResult.disabledPlayerFeatures
                                isSkipAdsEnabled = tileResult.tileChannel?.isSkipAdsEnabled
                                skipAdsEnabledAfterSeconds = tileResult.tileChannel?.skipAdsEnabledAfterSeconds
                                isLiveEvent = tileResult.isLiveEvent
                                isPpv = tileResult.isPpv
                                ppvPlayerAvailabilityStartDate = tileResult.ppvPlayerAvailabilityStartDate
                                ppvPlayerAvailabilityEndDate = tileResult.ppvPlayerAvailabilityEndDate
                            }

                            // Episode links apply to both VOD and programs.
                            if (type == Asset.Type.Vod || type == Asset.Type.Prg) {
                                seriesId = tileResult.series?.id
                                previousEpisodeId = tileResult.previousEpisode?.id
                                nextEpisodeId = tileResult.nextEpisode?.id
                                seasonNumber = tileResult.season?.seasonNumber
                                // Keeps only the leading part: "12/24" gives 12 and "3-4" gives 3.
                                // A value such as "S1" throws and is ignored, leaving
                                // `episodeNumber` as it was.
                                try {
                                    episodeNumber = tileResult.episodeNumber
                                        ?.substringBefore("/")
                                        ?.substringBefore("-")
                                        ?.toInt()
                                } catch (_: NumberFormatException) {
                                }
                            }

                            if (type == Asset.Type.Ser) {
                                // An episode id already stored on the series is kept;
                                // `firstEpisode` only fills an empty one.
                                if (watchEpisodeId == null) {
                                    watchEpisodeId = tileResult.firstEpisode?.id
                                }

                                // The chosen episode id is queued for the nested fetch after the
                                // loop.
                                watchEpisodeId?.let {
                                    episodeIds.add(it)
                                }
                            }

                            // Null or empty track lists become null.
                            audioTracks = getMediaTracks(tileResult.availableAudioTracks)
                            subtitlesTracks = getMediaTracks(tileResult.availableSubtitles)
                            productCodenames = tileResult.productCodenames
                            isAdultContent = tileResult.isAdultContent
                            order = tileResult.orderNumber

                            // Product codenames mark the asset Paid. If neither this nor the free
                            // check below matches, `accessType` keeps its previous value.
                            if (!productCodenames.isNullOrEmpty()) {
                                accessType = Asset.AccessType.Paid
                            }

                            // Runs after the Paid check, so a free purchase option for this
                            // platform overrides Paid.
                            if (tileResult.purchaseOptions?.any {
                                    it.platformCodename == device.platform && it.freeAccessType == FreeAccessType.Free
                                } ?: false) {
                                accessType = Asset.AccessType.Free
                            }

                            // Only the first purchase option for this platform counts, and only
                            // products with a price payable through the store in-app method.
                            buyableProductsCodenames = tileResult.purchaseOptions?.find {
                                it.platformCodename == device.platform
                            }?.products
                                ?.filter { product ->
                                    product.prices?.any {
                                        // Fire TV devices match "amazon-in-app"; all others match
                                        // "google-in-app".
                                        it.paymentMethod == if (device.isFireTV) "amazon-in-app" else "google-in-app"
                                    } == true
                                }
                                ?.map { it.codename }

                            // When restriction is not enabled `regions` is not touched, so a
                            // reused asset keeps its earlier value.
                            if (tileResult.isRegionRestrictionEnabled == true) {
                                regions = tileResult.regionRestrictions?.map { it.codename }
                            }

                            // Channels, programs and series are always playable; VOD titles only
                            // when the tile reports a playable stream.
                            playable =
                                type == Asset.Type.Chn || type == Asset.Type.Prg || type == Asset.Type.Ser ||
                                    tileResult.hasPlayableStream == true

                            // Uses the first marker set whose media-file role contains "main",
                            // ignoring case; without one, `timeMarkers` is null.
                            timeMarkers = tileResult.mediaFileTimeMarkers
                                ?.find {
                                    it.mediaFileRoleCodename.contains("main", true)
                                }
                                ?.timeMarkers
                                ?.filter {
                                    // Only intro, closing-credit and advert markers are kept.
                                    it.type == MarkerType.Intro || it.type == MarkerType.ClosingCredits || it.type == MarkerType.Advert
                                }
                                ?.map {
                                    // Each kept marker is built by its type's factory from
                                    // `secondsFromEnd`, `startSeconds` and `stopSeconds`.
                                    when(it.type) {
                                        MarkerType.Intro -> TimeMarker.introMarker(
                                            it.secondsFromEnd,
                                            it.startSeconds,
                                            it.stopSeconds
                                        )
                                        MarkerType.Advert -> TimeMarker.advertMarker(
                                            it.secondsFromEnd,
                                            it.startSeconds,
                                            it.stopSeconds
                                        )
                                        MarkerType.ClosingCredits -> TimeMarker.closingCreditsMarker(
                                            it.secondsFromEnd,
                                            it.startSeconds,
                                            it.stopSeconds
                                        )
                                        else -> TODO("not implemented")
                                    }
                                }
                                ?.toList()
                        }
                    )
                } else {
                    // Ids never stored locally produce no entry here, so the result can be shorter
                    // than `assetIds`.
                    Timber.d("No data fetched for asset: $assetId")

                    // A stored asset is re-stamped and marked unplayable so the caller sees that
                    // the service no longer returned it.
                    assetDao.asset(assetId).firstOrNull()?.let {
                        it.lastSync = uiStateRepository.currentMinute
                        it.playable = false

                        add(it)
                    }
                }
            }

            // Episodes are appended after all requested assets. If their fetch fails, the whole
            // call fails and the series results are discarded.
            if (episodeIds.isNotEmpty()) {
                when (val result = fetchAssets(episodeIds)) {
                    is Result.Failure -> return result
                    is Result.Success -> addAll(result.value)
                }
            }
        })
    }

    /**
     * Returns the shortest retention among the types present. With VOD 60 and program 10, a list
     * containing `Prg` gives 10.
     */
    override fun chooseRetentionPeriod(types: List<Asset.Type>) =
        with(settings) {
            buildList {
                // The VOD period is always added, so the list is never empty and `min()` cannot
                // throw.
                add(vodRetentionPeriod)
                if (types.any {
                        it == Asset.Type.Prg
                    }) add(programRetentionPeriod)
                if (types.any {
                        it == Asset.Type.Chn
                    }) add(channelRetentionPeriod)
            }.min()
        }

    /**
     * Converts service tracks to `MediaTrack`, mapping each subtype one to one.
     */
    private fun getMediaTracks(availableMediaTracks: List<TileMediaTrack>?): List<MediaTrack>? {
        // Null and empty inputs both give null, so callers cannot tell "no tracks" from "not
        // reported".
        if (availableMediaTracks == null || availableMediaTracks.isEmpty()) return null

        return availableMediaTracks.map {
            val subtype = when (it.subType) {
                MediaTrackSubtype.Subtitles -> MediaTrack.Subtype.Subtitles
                MediaTrackSubtype.ClosedCaptions -> MediaTrack.Subtype.ClosedCaptions
                MediaTrackSubtype.VoiceOver -> MediaTrack.Subtype.VoiceOver
                MediaTrackSubtype.Dubbing -> MediaTrack.Subtype.Dubbing
                MediaTrackSubtype.Metadata -> MediaTrack.Subtype.Metadata
                MediaTrackSubtype.AudioDescription -> MediaTrack.Subtype.AudioDescription
                MediaTrackSubtype.Original -> MediaTrack.Subtype.Original
                MediaTrackSubtype.Alternative -> MediaTrack.Subtype.Alternative
                MediaTrackSubtype.Transcription -> MediaTrack.Subtype.Transcription
                // A missing subtype stays null on the `MediaTrack` rather than defaulting to a
                // value.
                null -> null
            }

            MediaTrack(language = it.language, languageDisplayName = it.languageDisplayName, isOriginal = it.isOriginal, subType = subtype)
        }
    }

    /**
     * Tries the Android TV logo role first when alternative logos are enabled, then the standard
     * channel role. When they are disabled, the standard role is simply tried twice.
     */
    private fun chooseChannelLogo(images: List<TileImage>): String? = listOf(
        if (settings.alternativeLogosEnabled) settings.logoRoleForAndroidTv else settings.channelLogoImageRoleCodename,
        settings.channelLogoImageRoleCodename
    ).firstNotNullOfOrNull {
        // The first role with at least one image wins. Within it the main image is preferred, else
        // the first; with no match the result is null.
        images.filter { image ->
            image.role == it
        }.takeIf { list -> list.isNotEmpty() }
    }?.let { list ->
        list.find { image ->
            image.isMain
        }?.url ?: list.firstOrNull()?.url
    }

    /**
     * Walks a role priority list per type, for example poster, then photo, then photo-details for
     * "poster". Any other type is looked up by its own role.
     */
    private fun chooseImage(type: String, images: List<TileImage>, fallback: Boolean = false): String? =
        when (type) {
            "background" -> settings.defaultAssetBackgroundUri
            "poster" -> settings.defaultAssetPosterUri
            "photo" -> settings.defaultAssetPhotoUri
            else -> null
        }.let { defaultUrl ->
            when (type) {
                "background" -> listOf("hbbtv-background", "photo-details", "thumbnail")
                "poster" -> listOf("poster", "photo", "photo-details")
                "photo" -> listOf("photo", "photo-details", "thumbnail")
                else -> listOf(type)
            }.firstNotNullOfOrNull { role ->
                images.filter { image ->
                    image.role == role
                }.takeIf { list -> list.isNotEmpty() }
            }.let { list ->
                when {
                    // Within the first matching role the main image is preferred, then the first
                    // one.
                    list != null -> list.find { image ->
                        image.isMain
                    }?.url ?: list.firstOrNull()?.url
                    // With no role match and fallback set, `maxByOrNull` returns the first main
                    // image, or the first image when none is main. An empty image list yields
                    // `defaultUrl`.
                    fallback -> images.maxByOrNull { image ->
                        when {
                            // Only main versus not-main is ranked, so ties keep list order.
                            image.isMain -> 1
                            else -> 0
                        }
                    }?.url ?: defaultUrl
                    else -> defaultUrl
                }
            }
        }

    /**
     * Blank-but-non-null strings are left as they are; only null and "" become null.
     */
    private fun String?.nullIfEmpty() = when {
        isNullOrEmpty() -> null
        else -> this
    }
}
