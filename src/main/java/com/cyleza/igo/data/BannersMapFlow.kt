/*
 * Exposes a banner-list flow whose collection goes through BannersMapCollector, so each list from
 * the wrapped flow is filtered first.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.BannerWithAsset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannersMapFlow(
    private val flow: Flow<List<BannerWithAsset>>,
    private val repository: SectionRepository
) : Flow<List<BannerWithAsset>> {
    override suspend fun collect(collector: FlowCollector<List<BannerWithAsset>>) {
        // Each collect call creates a new wrapper.
        flow.collect(BannersMapCollector(collector, repository))
    }
}
