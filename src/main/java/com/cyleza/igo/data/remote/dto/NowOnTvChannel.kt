/*
 * Tile result for a channel, holding an optional list of program tiles.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NowOnTvChannel(
    val programs: List<BaseProgramTileResult>?
) : BaseTileResult()
