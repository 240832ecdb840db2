package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing or null key yields null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class SectionContent(
    val SectionType: SectionType?,
    val PortalName: String?,
    val SectionContentCodename: String?,
    val TilesIds: List<RecommendationTileResult>?,
    val Pagination: PaginationResult?,
    val Items: List<ContinueResult>?,
    val GetBannersResponse: InsysGoGetBannersResponse?,
    val SectionTemplate: SectionTemplate?
)
