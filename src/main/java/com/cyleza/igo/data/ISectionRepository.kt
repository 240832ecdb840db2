/*
 * Contract for page sections: lookup by page, id or type, data synchronization, refresh, and
 * per-section flows of banners and tiles. Banner and tile flows may emit null, while paged
 * content, which takes a coroutine scope, emits non-null tile lists.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.BannerWithAsset
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ISectionRepository {

    suspend fun sections(page: Page): List<Section>?

    suspend fun sectionWithId(sectionId: String): Section?

    suspend fun section(type: Section.Type): Section?

    suspend fun installDataSynchronizer(section: Section)

    /**
     * Takes cached strings and nullable channel codenames alongside the section.
     */
    suspend fun synchronize(section: Section, cached: List<String>, channelCodenames: List<String?>)

    /**
     * deferred has no default, and a successful refresh may still carry a null section.
     */
    suspend fun refresh(section: Section, deferred: Boolean): Result<Section?>

    suspend fun fetchPagedSectionContent(
        section: Section,
        coroutineScope: CoroutineScope
    ): Flow<List<TileWithAsset>>

    suspend fun banners(section: Section): Flow<List<BannerWithAsset>?>

    suspend fun tiles(section: Section): Flow<List<TileWithAsset>?>
}
