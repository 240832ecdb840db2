/*
 * Applies continue-watching results to stored assets. When asked, it first resynchronizes every
 * ContinueWatching section from the unwatched ids found cached. It then syncs all result ids,
 * reloads their rows, and writes each row's progress and watched flag back through the DAO.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.extensions.normalizeAssetType
import com.cyleza.igo.data.remote.dto.ContinueResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun UserProfileRepository.processContinuables(
    refreshContinueWatchingSection: Boolean,
    continuables: List<ContinueResult>
) {
    // When false, sections are left untouched, but progress is still written.
    if (refreshContinueWatchingSection) {
        // Only unwatched results feed the section refresh.
        val ids = continuables
            .filter {
                !it.isWatched
            }
            .map {
                it.denormalizedId
            }

        val retentionPeriod = assetRepository
            .chooseRetentionPeriod(
                types = ids.mapNotNull {
                    // Retention is chosen on the ids' asset types, while the lookup and sync use
                    // the denormalized ids.
                    normalizeAssetType(it)
                }
            )

        val cached = withContext(Dispatchers.IO) {
            cachedAssets(
                retentionPeriod = retentionPeriod,
                ids = ids
            )
        }

        // The same unwatched id list is passed as channelCodenames to each section.
        sectionDao
            .getSectionsByType(Section.Type.ContinueWatching)
            .forEach {
                sectionRepository.synchronize(
                    section = it,
                    cached = cached,
                    channelCodenames = ids
                )
            }
    }

    val continuableIds = continuables.map {
        it.denormalizedId
    }

    // Progress is set on stored rows only, so contents not stored yet are stored first.
    assetRepository.syncAssets(assetRepository.chooseRetentionPeriod(continuableIds.mapNotNull { normalizeAssetType(it) }), continuableIds)

    // first() takes the first emission of the assets flow as a snapshot.
    val result = assetDao
        .assets(*continuableIds.toTypedArray())
        .first()

    result.forEach {
        // This throws if no continuable matches a loaded row's id. With duplicate ids, the
        // earliest entry wins.
        val continuable = continuables.first { item ->
            item.denormalizedId == it.id
        }

        it.watchProgress = continuable.progressSeconds
        it.watched = continuable.isWatched
    }

    assetDao
        .update(
            *result.toTypedArray()
        )
}
