package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so an empty object parses to two nulls.
 */
@JsonClass(generateAdapter = true)
data class GetSeriesDetailsResponse(
  val EpisodeGroups: List<EpisodeGroup>?,
  val EpisodeToPlay: TileEpisode?
) : ServiceResponse()
