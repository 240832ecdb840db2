package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Episode group DTO - represents a group of episodes, e.g. a season
 */
@JsonClass(generateAdapter = true)
data class EpisodeGroup(
    val Title: String?,
    val Episodes: List<TileEpisode>?,
    val IsSelected: Boolean?,
    val IsSeason: Boolean?,
    val SeasonNumber: Int?,
    val FirstEpisodeNumber: Int?,
    val LastEpisodeNumber: Int?
)
