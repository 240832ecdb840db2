package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenArgs(
    val PlatformCodename : String?,
    val RefreshToken : String?,
    val Ip : String?,
    val LongExpiration: Boolean?
)
