/*
 * Tile result that adds an optional season number to the inherited base fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileSeason(
    val seasonNumber: Int?,
) : BaseTileResult()
