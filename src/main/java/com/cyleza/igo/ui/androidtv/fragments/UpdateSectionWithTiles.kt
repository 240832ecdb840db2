/*
 * Fills a section row with tiles, with null counting as none, always updates the page adapter,
 * then frees the mutex if it is locked.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.TileWithAsset

suspend fun ListOfListsFragment.updateSectionWithTiles(
    position: Int,
    page: Page,
    tiles: List<TileWithAsset>?
) {
    updateSectionAdapterWithTiles(position, tiles.orEmpty())
    updatePageAdapter(page, position)
    if (mutex.isLocked) {
        mutex.unlock()
    }
}
