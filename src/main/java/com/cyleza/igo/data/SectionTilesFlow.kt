/*
 * Wraps a tile flow so every list it emits passes through the availability filter of
 * SectionTilesCollector.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.TileWithAsset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionTilesFlow(
        private val flow: Flow<List<TileWithAsset>>,
        private val repository: SectionRepository
) : Flow<List<TileWithAsset>> {

    override suspend fun collect(collector: FlowCollector<List<TileWithAsset>>) {
           // Each collection builds a new filtering collector around the caller's collector,
           // sharing one repository.
           flow.collect(SectionTilesCollector(collector, repository))
    }

}
