/*
 * Pairs a codename with a time string; both are required.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgPrimeTime(
    val codename: String,
    val time: String,
)
