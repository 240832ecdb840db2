/*
 * Replaces a tile row's items with tilesToAdd, letting the fragment's tileDiffCallback decide
 * which tiles are new, moved or changed.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow

import com.cyleza.igo.data.model.ITile

suspend fun updateSectionAdapterWithTiles(listRow: ListRow, tilesToAdd: List<ITile>, fragment: ListOfListsFragment) {
    // The cast fails if the row was built with any other adapter type.
    val adapter = listRow.getAdapter() as ArrayObjectAdapter
    adapter.setItems(tilesToAdd, fragment.tileDiffCallback)
}
