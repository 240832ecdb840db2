/*
 * Filters every banner list on its way to the wrapped collector. A banner passes if it has no
 * asset or a program asset, or if its asset is available at the repository's current minute.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.BannerWithAsset
import com.cyleza.igo.data.model.extensions.isAvailable

import kotlinx.coroutines.flow.FlowCollector

internal class BannersMapCollector(
    private val collector: FlowCollector<List<BannerWithAsset>>,
    private val repository: SectionRepository
) : FlowCollector<List<BannerWithAsset>> {
    override suspend fun emit(value: List<BannerWithAsset>) {
        // Keep banners without an asset, program banners and assets available right now.
        val mapped = value.filter {
            val asset = it.asset

            if (asset != null)
                // The current minute is read again for each banner that has a non-program asset,
                // at the moment the list is emitted.
                asset.type == Asset.Type.Prg || asset.isAvailable(repository.uiStateRepository.currentMinute)
            else
                true
        }

        collector.emit(mapped)
    }
}
