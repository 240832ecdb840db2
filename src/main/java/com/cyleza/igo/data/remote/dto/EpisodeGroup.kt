package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Episode group DTO - represents a group of episodes, e.g. a season
 */
@JsonClass(generateAdapter = true)
data class EpisodeGroup(
    val title: String?,
    val episodes: List<TileEpisode>?,
    val isSelected: Boolean?,
    val isSeason: Boolean?,
    val seasonNumber: Int?,
    val firstEpisodeNumber: Int?,
    val lastEpisodeNumber: Int?
)
