/*
 * Tells a Leanback adapter how to match old and new tiles when a row's items are replaced.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.DiffCallback

import com.cyleza.igo.data.model.ITile
import com.cyleza.igo.data.model.TileMore
import com.cyleza.igo.data.model.TileWithAsset

class ListOfListsFragmentTileDiffCallback1 : DiffCallback<ITile>() {
    override fun areItemsTheSame(oldItem: ITile, newItem: ITile): Boolean {
        // Asset tiles match by tile id, any two TileMore entries count as the same item, and any
        // mixed pair is treated as different.
        return if (oldItem is TileWithAsset && newItem is TileWithAsset) {
            oldItem.tile.id == newItem.tile.id
        } else oldItem is TileMore && newItem is TileMore
    }

    override fun areContentsTheSame(oldItem: ITile, newItem: ITile): Boolean {
        return if (oldItem is TileWithAsset && newItem is TileWithAsset) {
            // Content equality relies on hashCode, so two asset tiles with equal ids but different
            // hash codes are reported as changed.
            oldItem.hashCode() == newItem.hashCode()
        } else oldItem is TileMore && newItem is TileMore
    }
}
