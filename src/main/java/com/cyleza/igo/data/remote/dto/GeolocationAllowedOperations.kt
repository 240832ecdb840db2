package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Any key missing from the JSON leaves that flag false.
 */
@JsonClass(generateAdapter = true)
data class GeolocationAllowedOperations(
    val Browse: Boolean = false,
    val Login: Boolean = false,
    val Purchase: Boolean = false,
    val Register: Boolean = false,
    val Watch: Boolean = false
)
