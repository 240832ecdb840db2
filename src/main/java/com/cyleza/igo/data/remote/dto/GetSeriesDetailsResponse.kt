/*
 * Response holding optional episode groups and an optional episode tile, plus the inherited
 * result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSeriesDetailsResponse(
  val episodeGroups: List<EpisodeGroup>?,
  val episodeToPlay: TileEpisode?
) : ServiceResponse()
