/*
 * Filters each list of tiles before passing it to the wrapped collector. It keeps a tile when its
 * asset is of type Prg or is available at the repository's current minute.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.extensions.isAvailable

import kotlinx.coroutines.flow.FlowCollector

class SectionTilesCollector(
        private val collector: FlowCollector<List<TileWithAsset>>,
        private val repository: SectionRepository
) : FlowCollector<List<TileWithAsset>> {

    override suspend fun emit(value: List<TileWithAsset>) {
        // An empty list, or a list where no tile passes, is still emitted downstream as an empty
        // list rather than skipped.
        collector.emit(
                value.filter { tile ->
                    val asset = tile.asset
                    when {
                        asset.type == Asset.Type.Prg       -> true // programs are visible at all times
                        // The current minute is read again for each tile on every emission, so the
                        // same list can filter differently as time moves on.
                        asset.isAvailable(repository.uiStateRepository.currentMinute) -> true
                        else                               -> false // hide unavailable
                    }
                }
        )
    }

}
