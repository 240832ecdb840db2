/*
 * Holds a nullable list of recommendation tiles; Moshi reads and writes it through
 * GetRecommendationTilesResponseJsonAdapter.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRecommendationTilesResponse(
    val tilesIds: List<RecommendationTileResult>?
) : ServiceResponse()
