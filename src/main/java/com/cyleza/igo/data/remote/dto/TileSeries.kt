/*
 * Tile result carrying a required title on top of the base fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileSeries(
    val title: String
) : BaseTileResult()
