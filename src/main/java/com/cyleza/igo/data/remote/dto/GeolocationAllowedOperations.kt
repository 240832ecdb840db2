/*
 * Holds which geolocation-gated operations are permitted, and each flag defaults to false when it
 * is left unset.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeolocationAllowedOperations(
    val browse: Boolean = false,
    val login: Boolean = false,
    val purchase: Boolean = false,
    val register: Boolean = false,
    val watch: Boolean = false
)
