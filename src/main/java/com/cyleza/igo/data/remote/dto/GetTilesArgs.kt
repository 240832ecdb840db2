/*
 * Argument object carrying a required, non-null list of tile id strings.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTilesArgs(
  val tilesIds: List<String>
)
