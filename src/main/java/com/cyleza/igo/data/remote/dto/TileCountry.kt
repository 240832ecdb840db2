/*
 * Holds the data for a tile country: one required name.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TileCountry(
	public val name: String,
)
