/*
 * Holds episode viewing data on top of BaseTileResult, and every field of its own may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TileEpisode(
	public val episodeNumber: Int?,
	public val seasonNumber: Int?,
	public val progressSeconds: Int?,
	public val isWatched: Boolean?,
) : BaseTileResult()
