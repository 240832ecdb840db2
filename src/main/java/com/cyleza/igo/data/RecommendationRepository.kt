/*
 * Serves home-screen recommendation lists and tiles, mostly by passing reads, inserts and deletes
 * straight to the two DAOs. Only fetchListContentsForType builds tiles live: for the Default type
 * it takes the EPG's current programs, looks up each program's asset and turns it into a channel
 * tile. Every other type gets an empty list. Tiles built this way are returned to the caller and
 * are not written to the tile DAO here.
 */
package com.cyleza.igo.data

import android.net.Uri

import com.cyleza.igo.data.local.dao.RecommendationListDao
import com.cyleza.igo.data.local.dao.RecommendationTileDao
import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.data.model.RecommendationTile
import com.cyleza.igo.data.model.extensions.normalizeId
import com.cyleza.igo.utils.Settings

import kotlinx.coroutines.flow.first

internal class RecommendationRepository(
    private val settings: Settings,
    private val recommendationListDao: RecommendationListDao,
    private val recommendationTileDao: RecommendationTileDao,
    private val assetRepository: IAssetRepository,
    private val epgRepository: IEpgRepository
) : IRecommendationRepository {

    override suspend fun tiles(): List<RecommendationTile> =
        recommendationTileDao.tiles()

    override suspend fun listsDetails(): List<RecommendationList> =
        recommendationListDao.lists()

    override suspend fun tile(id: Long): RecommendationTile? =
        recommendationTileDao.tile(id)

    override suspend fun listContentsForType(listType: RecommendationList.Type): List<RecommendationTile> =
        recommendationTileDao.tilesForListType(listType)

    /**
     * Suspends until the EPG flow emits a non-empty program list, so a caller can wait for a long
     * time if nothing airs yet.
     */
    override suspend fun fetchListContentsForType(listType: RecommendationList.Type): List<RecommendationTile> {

        val list = mutableListOf<RecommendationTile>()

        when (listType) {
            RecommendationList.Type.Default -> {
                // Waits for the first non-empty "now on TV" list
                val programs = epgRepository.nowOnTv
                    .first { it.isNotEmpty() }

                // Handles at most the first 40 programs, looking up their assets one after
                // another.
                for (program in programs.take(40)) {
                    // A program is skipped when the first value of its asset flow is null.
                    val asset = assetRepository.asset(program.id).first() ?: continue
                    // Assets without a broadcast channel title yield no tile, so the result can be
                    // shorter than the program count. The logo prefers the home-screen channel
                    // logo, then the asset logo, else null.
                    asset.broadcastChannelTitle?.let { broadcastChannelTitle ->
                        list.add(
                            RecommendationTile(
                                normalizeId(program.channelId).toLong(),
                                asset.id,
                                broadcastChannelTitle,
                                null,
                                asset.broadcastChannelLogoForHomescreen?.let(Uri::parse)
                                    ?: asset.logo?.let(Uri::parse),
                                settings.homescreenInternalProviderId,
                                RecommendationList.Type.Default,
                                RecommendationTile.ProgramType.TYPE_CHANNEL,
                                RecommendationTile.AspectRatio.ASPECT_RATIO_1_1,
                                null, null
                            )
                        )
                    }
                }
            }
            else -> {}
        }

        // Returns a read-only copy rather than the mutable builder.
        return list.toList()
    }

    override suspend fun listDetailsForType(listType: RecommendationList.Type): RecommendationList? =
        recommendationListDao.listForType(listType)

    override suspend fun removeListDetailsForType(channelType: RecommendationList.Type) {
        recommendationListDao.deleteListForType(channelType)
    }

    override suspend fun addListDetails(recommendationList: RecommendationList) {
        recommendationListDao.insert(recommendationList)
    }
}
