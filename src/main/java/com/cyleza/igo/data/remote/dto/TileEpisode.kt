package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Id, Type, OriginEntityId and Codename come from BaseTileResult, not from the constructor.
 */
@JsonClass(generateAdapter = true)
public data class TileEpisode(
	public val EpisodeNumber: Int?,
	public val SeasonNumber: Int?,
	public val ProgressSeconds: Int?,
	public val IsWatched: Boolean?,
) : BaseTileResult()
