/*
 * Per-key lists of EpgPrimeTime from JSON; the whole mapping may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimeTimesPlatforms(
    val mapping: Map<String, List<EpgPrimeTime>>?,
)
