package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.extensions.normalizeAssetType
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fallback content types apply only when favouriteContentTypes is null; an empty list filters
 * out every favourite.
 */
suspend fun UserProfileRepository.processFavourites(favourites: List<PlaylistMediaContentResult>) {
    // Keep only favourites of the configured content types, map them to tile ids
    // and save the result to `favouritesAddIds`.
    val favouritesAddIds = favourites
        .filter { settings.favouriteContentTypes?.contains(it.contentType) ?: settings.favouriteContentTypesFallback.contains(it.contentType) }
        .map { it.tileId }
        .reversed()

    // Check which local favourites don't appear in the backend response,
    // and set up `favouritesUpdateRemoveIds`.
    val favouritesUpdateIds = withContext(Dispatchers.IO) { currentFavourites() }
    val favouritesUpdateRemoveIds = favouritesUpdateIds.filter { !favouritesAddIds.contains(it) }

    // First update all favourites sections.
    val sections = sectionDao.getSectionsByType(Section.Type.Favourites)
    for (section in sections) {
        // Sections sync against the local ids read before the DB changes below, so they see the
        // old favourites alongside the new remote list.
        sectionRepository.synchronize(section, favouritesUpdateIds, favouritesAddIds)
    }

    // Save new favourites to the DB. The flag is set on stored rows only, so contents not stored
    // yet are stored first.
    assetRepository.syncAssets(assetRepository.chooseRetentionPeriod(favouritesAddIds.mapNotNull { normalizeAssetType(it) }), favouritesAddIds)
    val favouritesActuallyAddIds = favouritesAddIds.filter { !favouritesUpdateIds.contains(it) }
    assetDao.addToFavourites(favouritesActuallyAddIds.toTypedArray())

    // Finally, remove local favourites that are no longer present remotely.
    assetDao.removeFromFavourites(favouritesUpdateRemoveIds.toTypedArray())
}
