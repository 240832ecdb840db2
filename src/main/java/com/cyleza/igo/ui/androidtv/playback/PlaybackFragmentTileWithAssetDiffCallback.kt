/*
 * Diffs tile lists for a Leanback adapter: items match by their tile id, and contents match by
 * comparing hash codes.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.leanback.widget.DiffCallback
import com.cyleza.igo.data.model.TileWithAsset

class PlaybackFragmentTileWithAssetDiffCallback : DiffCallback<TileWithAsset>() {
    override fun areItemsTheSame(oldItem: TileWithAsset, newItem: TileWithAsset): Boolean {
        return oldItem.tile.id == newItem.tile.id
    }

    override fun areContentsTheSame(oldItem: TileWithAsset, newItem: TileWithAsset): Boolean {
        // Equal hash codes count as unchanged contents, so the row is not rebound.
        return oldItem.hashCode() == newItem.hashCode()
    }
}
