package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.utils.Result

import timber.log.Timber

/**
 * Synchronize section data with local storage.
 *
 * @param section [Section] to synchronize.
 * @param new IDs of [Asset]s included in the newly fetched section data.
 * @param cached IDs of [Asset]s included in the locally stored section data.
 */
internal suspend fun SectionRepository.synchronizeSection(section: Section, new: List<String>, cached: List<String>) {
    Timber.d("Synchronizing data for section: \"${section.codename}\"")

    // Find missing data for new assets
    val newMissingData = new.filter { !cached.contains(it) }
    // A failed fetch is not an error here; those assets simply end up without data and get no
    // tile.
    val fetchedAssets = when (val result = assetRepository.fetchAssets(newMissingData)) {
        is Result.Failure -> emptyList<Asset>()
        is Result.Success -> {
            assetDao.save(*result.value.toTypedArray())
            result.value
        }
    }

    val availableAssets = cached.toMutableList().apply {
        addAll(fetchedAssets.map { it.id })
    }

    val assetsWithoutData = new.filter { !availableAssets.contains(it) }
    if (assetsWithoutData.isNotEmpty()) {
        Timber.d("Missing data for assets: $assetsWithoutData")
    }

    // Keeps the order of new. For example, new [a, b, c], cached [a], and a fetch returning only c
    // give [a, c].
    val newAssets = new.filter { availableAssets.contains(it) }

    // Tiles are reused by position: with 5 stored tiles and 3 assets, tiles 0-2 get the assets and
    // tiles 3-4 are deleted.
    val tiles = tileDao.getTilesForSection(section.id).toMutableList()

    // Delete tiles that are no longer in the section
    val unusedTiles = (newAssets.size until tiles.size).map { tiles[it] }
    if (unusedTiles.isNotEmpty()) {
        tiles.removeAll(unusedTiles)
        tileDao.delete(*unusedTiles.toTypedArray())
    }

    // Update the rest of the tiles with correct asset
    tiles.forEachIndexed { index, tile -> tile.assetId = newAssets[index] }
    tileDao.update(*tiles.toTypedArray())

    // Insert new tiles for remaining assets and update insertion failures
    val tilesToInsert = (tiles.size until newAssets.size).map { Tile(section.id, newAssets[it], section.size).apply { order = it } }
    if (tilesToInsert.isNotEmpty()) {
        val insertIds = tileDao.insert(*tilesToInsert.toTypedArray())
        // insertIds matches tilesToInsert by index, and -1 marks a failed insert.
        val tilesToUpdate = insertIds.withIndex().filter { (_, value) -> value == -1L }.map { tilesToInsert[it.index] }
        tileDao.update(*tilesToUpdate.toTypedArray())
    }

    Timber.d("Data for section: \"${section.codename}\" synchronized.")
}
