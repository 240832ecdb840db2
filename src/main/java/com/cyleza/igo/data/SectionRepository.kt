/*
 * Keeps the sections of a page, and their tiles and banners, in the local database in step with
 * the page service. sections() fetches a page, upserts its Section rows, drops sections that
 * vanished, rebuilds the page-to-section order, then runs processSection on each one with the
 * content already fetched. processSection fetches section content when none is passed, hands it to
 * a handler for the section type, and stamps lastSync only when that handler succeeds. Handlers
 * find which asset ids are still cached and pass both lists to synchronize. Reads return DAO flows
 * wrapped with this repository. Every request sends the stored user token, and token errors lead
 * to a refresh or a logout.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.BannerDao
import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.local.dao.TileDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Banner
import com.cyleza.igo.data.model.BannerWithAsset
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.extensions.assetTypeFromString
import com.cyleza.igo.data.remote.PageService
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.dto.GetPageContentResponse
import com.cyleza.igo.data.remote.dto.GetSectionContentResponse
import com.cyleza.igo.data.remote.dto.ImageRoleEnum
import com.cyleza.igo.data.remote.dto.RecommendationTileResult
import com.cyleza.igo.data.remote.dto.SectionContent
import com.cyleza.igo.data.remote.dto.SectionType
import com.cyleza.igo.data.remote.dto.TemplateSizeEnum
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors.incorrectConfiguration
import com.cyleza.igo.utils.Errors.networkGeneralError
import com.cyleza.igo.utils.PlaybackErrors.tokenNotValid
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import com.cyleza.igo.utils.Warning
import com.cyleza.igo.utils.Warnings.unsupportedBannerSize
import com.cyleza.igo.utils.Warnings.unsupportedSectionType
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no mutable state of its own; all persistence goes through the injected DAOs, and all
 * network access goes through pageService or assetRepository. Most public entry points switch to
 * Dispatchers.IO before touching them.
 */
class SectionRepository(
    private val applicationScope: CoroutineScope,
    internal val context: Context,
    internal val device: Device,
    internal val settings: Settings,
    internal val assetRepository: IAssetRepository,
    private val authenticationRepository: IAuthenticationRepository,
    internal val epgRepository: IEpgRepository,
    internal val recordingsRepository: IRecordingsRepository,
    internal val uiStateRepository: IUIStateRepository,
    private val tokenValidityHandler: TokenValidityHandler,
    private val pageService: PageService,
    internal val assetDao: AssetDao,
    private val bannerDao: BannerDao,
    internal val sectionDao: SectionDao,
    internal val tileDao: TileDao,
    private val userDao: UserDao
) : ISectionRepository {

    /**
     * Runs refreshSection on the IO dispatcher and passes the deferred flag through unchanged.
     */
    override suspend fun refresh(section: Section, deferred: Boolean): Result<Section> {
        return withContext(Dispatchers.IO) {
            refreshSection(section, deferred)
        }
    }

    /**
     * A non-null sectionContent skips the network fetch; sections() relies on this to reuse
     * content from the page response. NowOnTv and the three recording types do no fetch or
     * processing here, but still get lastSync stamped and saved. Any failure, from the fetch or
     * from the type handler, is returned before lastSync is touched.
     */
    internal suspend fun processSection(
        section: Section,
        sectionContent: SectionContent?,
        deferred: Boolean
    ): Result<Section> {
        val sectionCodename = section.codename
        val lastSync = section.lastSync
        val loading = if (deferred) "Deferred" else "Immediate"
        Timber.d("$loading loading of section: \"$sectionCodename\", lastSync: $lastSync")
        var result: Result<Section> = Result.Success(section)
        when (section.type) {
            Section.Type.NowOnTv ->
                Unit
            Section.Type.MyRecordings ->
                Unit
            Section.Type.MyRecordedRecordings ->
                Unit
            Section.Type.MyScheduledRecordings ->
                Unit
            else -> {
                // Deferred loads are spread randomly over the first 55 seconds
                val minWaitTime = if (deferred) {
                    // The upper bound is exclusive, so the wait falls between 0 and 54,999 ms;
                    // immediate loads pass 0 and fetchSectionContent does not wait.
                    Random.nextLong(0L, 55.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
                } else {
                    0L
                }
                val content: SectionContent = (
                    sectionContent
                        ?: run {
                            // The return inside this run block leaves processSection itself, so a
                            // failed fetch skips both the type handler and the lastSync update.
                            when (
                                val sectionContentResult =
                                    fetchSectionContent(section, minWaitTime)
                            ) {
                                is Result.Success ->
                                    sectionContentResult.value
                                            .sectionContent
                                is Result.Failure ->
                                    return sectionContentResult
                            }
                        }
                    )
                // Types that reach this point but have no handler, such as NowOnTvOnPlayer, return
                // an unsupported-section warning straight away and are not stamped.
                result = when (section.type) {
                    Section.Type.Generic ->
                        processGenericSection(section, content)
                    Section.Type.Favourites ->
                        processFavouritesSection(section, content)
                    Section.Type.ContinueWatching ->
                        processContinueWatchingSection(section, content)
                    Section.Type.Banners ->
                        processBannersSection(section, content)
                    else ->
                        return Result.Failure(
                            Warning.unsupportedSectionType(
                                context,
                                section.type,
                                sectionCodename
                            )
                        )
                }
            }
        }
        // A failure from the type-specific step leaves lastSync untouched, so that section is not
        // stamped as synced, and is returned.
        when (result) {
            is Result.Success -> {
                // Seconds and nanoseconds are zeroed, so a current minute of 10:42:37.5 is stored
                // as 10:42:00.
                section.lastSync =
                    uiStateRepository.currentMinute
                        .withSecond(0)
                        .withNano(0)
                sectionDao.update(section)
            }
            is Result.Failure ->
                return result
        }
        return Result.Success(section)
    }

    /**
     * A response without tilesIds counts as success and changes nothing. Only tiles typed exactly
     * "vod", "prg" or "ser" are kept; the match is case-sensitive and tiles of any other type are
     * dropped before synchronizing.
     */
    private suspend fun processGenericSection(
        section: Section,
        sectionContent: SectionContent
    ): Result<Section> {
        val tilesIds: List<RecommendationTileResult> = sectionContent
                .tilesIds
                ?: return Result.Success(section)
        val vodIds: List<String> = tilesIds
            .filter { listOf("vod", "prg", "ser").contains(it.type) }
            .map { it.id }
        // The current minute and the VOD retention period are passed together with the ids, and
        // the DAO returns the subset of those ids it treats as cached; synchronize gets both the
        // cached subset and the full list.
        val idsOfCachedVods: List<String> = assetDao.cached(
            uiStateRepository.currentMinute,
            settings.vodRetentionPeriod,
            *vodIds.toTypedArray()
        )
        synchronize(section, idsOfCachedVods, vodIds)
        return Result.Success(section)
    }

    /**
     * Uses settings.favouriteContentTypes when set, otherwise the fallback list. Each tile type is
     * lowercased before comparing, so a list entry only matches if it is itself lowercase.
     */
    private suspend fun processFavouritesSection(
        section: Section,
        sectionContent: SectionContent
    ): Result<Section> {
        val tilesIds: List<RecommendationTileResult> = sectionContent
            .tilesIds
            ?: return Result.Success(section)
        val favouritesIds: List<String> =
            tilesIds.filter { vod ->
                val contentTypes = settings.favouriteContentTypes
                    ?: settings.favouriteContentTypesFallback
                contentTypes.any { it == vod.type.lowercase() }
            }.map { it.id }
        val idsOfCachedVods: List<String> = assetDao.cached(
            uiStateRepository.currentMinute,
            settings.vodRetentionPeriod,
            *favouritesIds.toTypedArray()
        )
        synchronize(section, idsOfCachedVods, favouritesIds)
        return Result.Success(section)
    }

    /**
     * A null items list skips both synchronizing and progress writes, and the section is still
     * reported as a success.
     */
    private suspend fun processContinueWatchingSection(
        section: Section,
        sectionContent: SectionContent
    ): Result<Section> {
        data class Item(val id: String, val progress: Int)
        val watchTimes: List<Item> = sectionContent.items?.let { responseItems ->
            val ids: List<String> =
                responseItems.map { it.denormalizedId }
            val idsOfCachedAssets: List<String> = assetDao.cached(
                uiStateRepository.currentMinute,
                settings.vodRetentionPeriod,
                *ids.toTypedArray()
            )
            /**
             * Synchronizing runs before any watch progress is written, so the progress updates
             * below are applied only after synchronize has finished for these ids.
             */
            synchronize(section, idsOfCachedAssets, ids)
            responseItems.map { Item(it.denormalizedId, it.progressSeconds) }
        } ?: emptyList()
        // Each item's progressSeconds is written per asset id. Duplicate ids are written in
        // response order, so the last duplicate wins.
        watchTimes.forEach { item ->
            assetDao.updateWatchProgress(item.id, item.progress)
        }
        return Result.Success(section)
    }

    /**
     * The template check comes before the banner list is read. A missing slot or an unknown
     * template returns a failure, while a known template with a null banner list returns success
     * without touching stored banners.
     */
    private suspend fun processBannersSection(
        section: Section,
        sectionContent: SectionContent
    ): Result<Section> {
        val template: String? = sectionContent
            .getBannersResponse
            ?.slot
            ?.template
        val size: Banner.Size =
            when (template) {
                "BannerExtravaganza" ->
                    Banner.Size.FullWidth
                "BannerExtravaganzaWithCarousel" ->
                    Banner.Size.FullWidth
                else ->
                    return Result.Failure(
                        Warning.unsupportedBannerSize(context, template)
                    )
            }
        // Banners are built in response order. A null tileId becomes an empty asset id, and such
        // banners are removed later by the retainAll step because no asset can match an empty id.
        val banners = mutableListOf(
            *(
                sectionContent
                    .getBannersResponse
                    ?.banners
                    ?: return Result.Success(section)
                ).withIndex()
                .map { indexedValue ->
                    val index = indexedValue.index
                    // order is read and then post-incremented, so it is 1-based: the banner at
                    // index 0 gets order 1 and the one at index 2 gets order 3.
                    var order = index + 1
                    indexedValue
                        .value
                        .let { result ->
                            Banner(
                                result.id,
                                section.id,
                                result.tileId ?: "",
                                size,
                                result.imageUrl,
                                result.title,
                                result.text,
                                result.disableText
                            ).also { it.order = order++ }
                        }
                }.toTypedArray()
        )
        // Blank asset ids are left out so that no cache lookup or fetch is made for them.
        val assetIds =
            banners
                .map { it.assetId }
                .filter { it.isNotBlank() }
        val cachedAssetIds: List<String> =
            assetDao.cached(
                uiStateRepository.currentMinute,
                settings.vodRetentionPeriod,
                *assetIds.toTypedArray()
            )
        // Only ids the cache does not report are requested. If all are cached, fetchAssets is
        // called with an empty list.
        val notCachedAssetIds: List<String> =
            assetIds.filterNot { cachedAssetIds.contains(it) }
        when (val result = assetRepository.fetchAssets(notCachedAssetIds)) {
            is Result.Success -> {
                val assets: List<Asset> = result.value
                assetDao.save(*assets.toTypedArray())
                val downloadedAssetIds = assets.map { it.id }
                // A banner survives only if its asset was just downloaded or is already cached.
                // For example, asset ids [a, b, c] with a cached and only b downloaded keep the
                // banners for a and b.
                banners.retainAll { downloadedAssetIds.contains(it.assetId) || cachedAssetIds.contains(it.assetId) }
                // firstOrNull takes the current snapshot of the DAO flow, which is the banners
                // stored before this update.
                val oldBanners: List<Banner>? = bannerDao.bannersForSection(section.id)
                    .firstOrNull()
                    ?.map { bannerWithAsset -> bannerWithAsset.banner }
                if (!oldBanners.isNullOrEmpty()) {
                    // Old banners are deleted when no new banner equals them, so this step depends
                    // on how Banner defines equality.
                    val bannersToDelete: List<Banner> = oldBanners.filterNot { oldBanner ->
                        banners.contains(oldBanner)
                    }
                    if (bannersToDelete.isNotEmpty()) {
                        bannerDao.delete(*bannersToDelete.toTypedArray())
                    }
                }
                // Results line up one to one with banners. For example, [12, -1, 13] means the
                // second banner already had a row, so banners[1] is passed to update.
                val results: LongArray = bannerDao.insert(*banners.toTypedArray())
                // Rows that already existed (-1) are updated instead
                val bannersToUpdate: MutableList<Banner> =
                    results
                        .withIndex()
                        .filter { indexedValue ->
                            indexedValue
                                .value
                                .let { id ->
                                    id == -1L
                                }
                        }
                        .map { indexedValue ->
                            banners[indexedValue.index]
                        }
                        .toMutableList()
                // Update is called even when the list is empty, which passes the DAO an empty
                // vararg.
                bannerDao.update(*bannersToUpdate.toTypedArray())
                return Result.Success(section)
            }
            is Result.Failure ->
                return result
        }
    }

    /**
     * NowOnTv and NowOnTvOnPlayer share one synchronizer, the three recording types share another,
     * and every other type installs nothing.
     */
    override suspend fun installDataSynchronizer(section: Section) {
        when (section.type) {
            Section.Type.NowOnTv ->
                nowOnTvDataSynchronizer(section)
            Section.Type.NowOnTvOnPlayer ->
                nowOnTvDataSynchronizer(section)
            Section.Type.MyRecordings ->
                withContext(Dispatchers.IO) { recordingsDataSynchronizer(section) }
            Section.Type.MyRecordedRecordings ->
                withContext(Dispatchers.IO) { recordingsDataSynchronizer(section) }
            Section.Type.MyScheduledRecordings ->
                withContext(Dispatchers.IO) { recordingsDataSynchronizer(section) }
            else ->
                Unit
        }
    }

    /**
     * Passes this repository along so the installer can use its DAOs and repositories.
     */
    private suspend fun nowOnTvDataSynchronizer(section: Section) {
        withContext(Dispatchers.IO) {
            installNowOnTvDataSynchronizer(section, this@SectionRepository)
        }
    }

    /**
     * The third argument is the full id list and the second is its cached subset. Nulls are
     * removed from the full list, and it is passed to synchronizeSection before the cached list.
     */
    override suspend fun synchronize(
        section: Section,
        cached: List<String>,
        channelCodenames: List<String?>
    ) {
        withContext(Dispatchers.IO) {
            synchronizeSection(section, channelCodenames.filterNotNull(), cached)
        }
    }

    /**
     * If the page fetch fails, an empty list is returned and nothing in the database changes.
     * Otherwise the returned sections are the rows linked to the page after re-linking.
     * processSection mutates those same objects, so they carry the new lastSync.
     */
    override suspend fun sections(page: Page): List<Section> {
        return withContext(Dispatchers.IO) {
            val pageContentResult = fetchPageContent(page)
            val response: GetPageContentResponse =
                if (pageContentResult is Result.Success) {
                    pageContentResult.value
                } else {
                    return@withContext emptyList()
                }
            val sectionsBefore: List<Section> =
                sectionDao.sectionsForPage(page.id)
            val sectionContents: List<SectionContent> =
                response.sectionContents.orEmpty()
            val newCodenames: List<String> =
                sectionContents
                    .mapNotNull { it.sectionContentCodename }
            // Existing rows are looked up by codename so that a reused section keeps its stored
            // identity and is updated instead of duplicated.
            val oldSectionOrNulls: List<Section?> =
                sectionDao.sectionsByCodename(newCodenames.toTypedArray())
            // Entries with no codename or an unmapped section type are skipped. Their codenames
            // stay in newCodenames, so their old rows are not deleted below.
            val newSections: MutableList<Section> =
                sectionContents.mapNotNull { sectionContent ->
                    val codename: String = sectionContent.sectionContentCodename
                        ?: return@mapNotNull null
                    val type = when (sectionContent.sectionType) {
                        SectionType.List -> Section.Type.Generic
                        SectionType.NowOnTv -> Section.Type.NowOnTv
                        SectionType.ContinueWatching -> Section.Type.ContinueWatching
                        SectionType.Favourites -> Section.Type.Favourites
                        SectionType.Slot -> Section.Type.Banners
                        SectionType.MyRecordings -> Section.Type.MyRecordings
                        SectionType.MyRecordedRecordings -> Section.Type.MyRecordedRecordings
                        SectionType.MyScheduledRecordings -> Section.Type.MyScheduledRecordings
                        else -> return@mapNotNull null
                    }
                    (
                        (
                            oldSectionOrNulls.find { it?.codename == codename }
                                ?: Section(type)
                            )
                            .apply {
                            this.codename = codename
                            text = sectionContent.portalName ?: ""
                            limit = sectionContent.pagination?.limit
                            this.size = tileSizeForSection(sectionContent)
                        }
                        )
                }.toMutableList()

            // As with banners, a -1 row id marks a section that already existed, and its position
            // maps back to newSections.
            val rowIds: LongArray = sectionDao.insert(*newSections.toTypedArray())
            // Rows that already existed (-1) are updated instead
            val sectionsToUpdate: List<Section> =
                rowIds.withIndex().filter { it.value == -1L }.map { newSections[it.index] }
            sectionDao.update(*sectionsToUpdate.toTypedArray())

            // Sections whose codename disappeared from the response are deleted. All links from
            // this page are then removed and rebuilt.
            val oldCodenames = sectionsBefore.mapNotNull { it.codename }
            oldCodenames
                .filter { oldCodename ->
                    oldCodename !in newCodenames
                }
                .forEach { oldCodename ->
                    sectionDao.deleteSectionByCodename(oldCodename)
                }
            sectionsBefore.forEach { oldSection ->
                sectionDao.removePageSection(page, oldSection)
            }
            // Each link position follows the response order and is 1-based and contiguous. For
            // example, codenames [a, x, c], where x has no row, give a = 1 and c = 2.
            val codenameIndices: Map<String, Int> =
                newCodenames.withIndex().associate { it.value to it.index }
            sectionDao.sectionsByCodename(newCodenames.toTypedArray())
                .sortedBy { codenameIndices[it.codename] }
                .forEachIndexed { index, newSection ->
                    sectionDao.addPageSection(page, newSection, index + 1)
                }

            val sections: List<Section> = sectionDao.sectionsForPage(page.id)
            // Each section is processed in turn and immediately, reusing its content from the page
            // response. Their results are ignored, so a failing section is still returned, just
            // without a new lastSync.
            sections
                .forEach { section ->
                    sectionContents.find { sectionContent ->
                        sectionContent.sectionContentCodename == section.codename
                    }?.let { sectionContent ->
                        processSection(section, sectionContent, deferred = false)
                    }
                }
            sections
        }
    }

    override suspend fun section(type: Section.Type): Section? {
        return withContext(Dispatchers.IO) {
            sectionOfType(type)
        }
    }

    /**
     * With no template, NowOnTv sections get PhotoS and all others get PhotoM. With a template,
     * Mix always gives PhotoM regardless of size, and XLarge maps to the same L size as Large.
     */
    private fun tileSizeForSection(sectionContent: SectionContent): TileSize {
        return with(sectionContent.sectionTemplate) {
            when (this) {
                null -> when (sectionContent.sectionType) {
                        SectionType.NowOnTv -> TileSize.PhotoS
                        else -> TileSize.PhotoM
                   }
                else -> when (imageRole) {
                    ImageRoleEnum.Mix -> TileSize.PhotoM
                    ImageRoleEnum.Photo -> when (size) {
                        TemplateSizeEnum.Large -> TileSize.PhotoL
                        TemplateSizeEnum.Small -> TileSize.PhotoS
                        TemplateSizeEnum.Medium -> TileSize.PhotoM
                        TemplateSizeEnum.XLarge -> TileSize.PhotoL
                    }
                    ImageRoleEnum.Poster -> when (size) {
                        TemplateSizeEnum.Large -> TileSize.PosterL
                        TemplateSizeEnum.Small -> TileSize.PosterS
                        TemplateSizeEnum.Medium -> TileSize.PosterM
                        TemplateSizeEnum.XLarge -> TileSize.PosterL
                    }
                }
            }
        }
    }

    /**
     * A page without a codename fails with incorrectConfiguration before any request is made.
     * Network or parsing exceptions become a recoverable networkGeneralError, and
     * CancellationException is rethrown so that coroutine cancellation still propagates.
     */
    private suspend fun fetchPageContent(page: Page): Result<GetPageContentResponse> {
        page.codename ?: return Result.Failure(
            Error.incorrectConfiguration(context)
        )
        Timber.d("Fetching content of page \"${page.codename}\"")
        return try {
            val platform: String = device.platform
            val token =
                userDao.getUser()?.token
            var getPageContentResponse: GetPageContentResponse =
                pageService.getPageContent(page.codename!!, platform, token)
            val result = getPageContentResponse.result
            val resultCode = result.code

            when (resultCode) {
                ErrorCodes.TokenNotValid, ErrorCodes.TokenIsExpired -> {
                    var tokenStatus: RefreshTokenResult? = null
                    // Retry the token refresh up to the attempt limit
                    for (count in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                        tokenStatus = tokenValidityHandler.refreshToken()
                        if (tokenStatus
                            == RefreshTokenResult.InvalidRefreshToken
                        ) {
                            break
                        }
                        delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        if (tokenStatus
                            == RefreshTokenResult.Success
                        ) {
                            break
                        }
                    }
                    // A null status, which happens when the limit is below 1, is treated like a
                    // failure and logs out. After a logout the original response is still checked
                    // below.
                    when (tokenStatus) {
                        RefreshTokenResult.Success -> {
                            val platform: String = device.platform
                            val newToken =
                                userDao.getUser()?.token
                            // The token is read again from userDao because the refresh is expected
                            // to have stored the new one.
                            getPageContentResponse =
                                pageService.getPageContent(page.codename!!, platform, newToken)
                        }
                        else ->
                            tokenValidityHandler.logOut()
                    }
                }
                else ->
                    Unit
            }
            // Any response still unsuccessful here, including after a logout, becomes a
            // recoverable incorrectConfiguration failure.
            if (!getPageContentResponse.result.success) {
                return Result.Failure(
                    Error.incorrectConfiguration(context, recoverable = true)
                )
            }
            Timber.d("Fetching content of page \"${page.codename}\" completed")
            Result.Success(getPageContentResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            Result.Failure(
                Error.networkGeneralError(context, recoverable = true)
            )
        }
    }

    /**
     * Returns the tiles flow at once while the launched job fills the database in the caller's
     * scope, so collectors see tiles appear as each synchronize runs. If page 1 fails, the job
     * ends and the flow shows only what is already stored.
     */
    override suspend fun fetchPagedSectionContent(
        section: Section,
        coroutineScope: CoroutineScope
    ): Flow<List<TileWithAsset>> {
        coroutineScope.launch {
            val sectionContent: SectionContent =
                fetchSectionContent(
                        section = section,
                        page = 1
                    ).let { sectionContentResult ->
                        if (sectionContentResult is Result.Success) {
                            sectionContentResult.value
                                    .sectionContent
                        } else {
                            return@launch
                        }
                    }
            val shorterIdsList = mutableListOf<String>()
            val totalPages = sectionContent.pagination?.totalPages

            val assetTypes =
                sectionContent.tilesIds
                    ?.mapNotNull { tile ->
                        assetTypeFromString(tile.type)
                    }
                        .orEmpty()
            // The retention period is chosen from the asset types on page 1 only and is reused for
            // the final lookup across all pages.
            val oldRetentionPeriod: Duration = assetRepository.chooseRetentionPeriod(assetTypes)
            sectionContent.tilesIds
                ?.map { it.id }
                ?.let { firstIds ->
                    shorterIdsList.addAll(firstIds)
                    val oldIds: List<String> = assetDao.cached(
                        uiStateRepository.currentMinute,
                        oldRetentionPeriod,
                        *firstIds.toTypedArray()
                    )
                    // Page 1 is synchronized on its own first, so its tiles can show before the
                    // remaining pages load.
                    synchronize(section, oldIds, firstIds)
                }

            if (totalPages == null) {
                return@launch
            }
            else if (totalPages < 2) {
                return@launch
            }
            else {
                // Pages are fetched one after another. The first failure stops the loop, and the
                // ids collected so far are still synchronized. For example, with totalPages 3,
                // pages 2 and 3 are fetched, and then one synchronize covers the ids of pages 1 to
                // 3.
                for (page:Int in 2..totalPages) {
                    val sectionPart: Result<GetSectionContentResponse> =
                        fetchSectionContent(
                            section = section,
                            page = page
                        )
                    if (sectionPart !is Result.Success) {
                        Timber.d("Failed to fetch section part. (Section: ${section.codename}, page: $page/$totalPages)")
                        break
                    }
                    else {
                        val tilesIds: List<String>? =
                            sectionPart.value
                                .sectionContent
                                .tilesIds
                                ?.map { it.id }
                        if (tilesIds != null) {
                            shorterIdsList.addAll(tilesIds)
                        }
                    }
                }
            }

            if (shorterIdsList.isEmpty()) {
                return@launch
            }
            val oldIds: List<String> =
                assetDao.cached(
                    uiStateRepository.currentMinute,
                    oldRetentionPeriod,
                    *shorterIdsList.toTypedArray()
                )
            synchronize(section, oldIds, shorterIdsList)
        }
        return tiles(section)
    }

    /**
     * Waits minWaitTime before the request; a delay of 0 does not suspend. A limit argument
     * overrides section.limit. Only TokenNotValid reports the error to the UI state and logs out;
     * any unsuccessful code returns a recoverable incorrectConfiguration failure, and exceptions
     * map to networkGeneralError.
     */
    private suspend fun fetchSectionContent(
        section: Section,
        minWaitTime: Long = 0,
        page: Int? = null,
        limit: Int? = null
    ): Result<GetSectionContentResponse>{
        Timber.d(
            "Fetching content of section \"${section.codename}\" at "
                    + "${uiStateRepository.currentMinute} with delay: $minWaitTime"
        )
        delay(minWaitTime)
        try {
            val token =
                userDao.getUser()
                    ?.token
            val maxResultsPerCall: Int? = limit ?: section.limit
            val response: GetSectionContentResponse =
                pageService.getSectionContent(
                    platformCodename = device.platform,
                    sectionCodename = section.codename!!,
                    token = token,
                    page = page,
                    limit = maxResultsPerCall
                )
            val resultCode: Int = response.result.code

            if (!response.result.success) {
                when (resultCode) {
                    ErrorCodes.TokenNotValid -> {
                        // Token is not valid: report it and log out
                        val result = Result.Failure(
                            Error.tokenNotValid(context)
                        )
                        uiStateRepository.handleResultError(result)
                        authenticationRepository.logOut()
                    }
                    else -> Unit
                }
                return Result.Failure(
                    Error.incorrectConfiguration(context, recoverable = true)
                )
            }
            Timber.d("Fetching content of section \"${section.codename}\" completed")
            return Result.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(
                Error.networkGeneralError(context, recoverable = true)
            )
        }
    }

    /**
     * Wraps the DAO's flow of tiles for this section together with the repository, so the wrapper
     * can use the repository's collaborators while mapping items.
     */
    override suspend fun tiles(section: Section): Flow<List<TileWithAsset>> {
        return withContext(Dispatchers.IO) {
            val tilesWithAssetsFlow: Flow<List<TileWithAsset>> =
                tileDao.tilesForSection(section.id)
            SectionTilesFlow(tilesWithAssetsFlow, this@SectionRepository)
        }
    }

    /**
     * Same pattern as tiles: the DAO flow of banners for this section is wrapped together with
     * this repository.
     */
    override suspend fun banners(section: Section): Flow<List<BannerWithAsset>> {
        return withContext(Dispatchers.IO) {
            val bannersWithAssetsFlow: Flow<List<BannerWithAsset>> =
                bannerDao.bannersForSection(section.id)
            BannersMapFlow(bannersWithAssetsFlow, this@SectionRepository)
        }
    }

    /**
     * A direct DAO lookup on the IO dispatcher; it returns null when the DAO has no section with
     * that id.
     */
    override suspend fun sectionWithId(sectionId: String): Section? {
        return withContext(Dispatchers.IO) {
            sectionDao.getSectionById(sectionId)
        }
    }
}
