/*
 * Search tile that adds a nullable highlight string to BaseTileResult.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchTileResult(val highlight: String?) : BaseTileResult()
