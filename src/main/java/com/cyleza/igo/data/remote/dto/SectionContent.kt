/*
 * Section payload in which every field is nullable, so a section can carry any mix of tiles,
 * pagination, items, banners or a template.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionContent(
    val sectionType: SectionType?,
    val portalName: String?,
    val sectionContentCodename: String?,
    val tilesIds: List<RecommendationTileResult>?,
    val pagination: PaginationResult?,
    val items: List<ContinueResult>?,
    val getBannersResponse: InsysGoGetBannersResponse?,
    val sectionTemplate: SectionTemplate?
)
