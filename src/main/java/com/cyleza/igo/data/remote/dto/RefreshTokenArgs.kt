/*
 * Four nullable values (platform codename, refresh token, IP, long-expiration flag), which
 * RefreshTokenArgsJsonAdapter converts to and from JSON.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenArgs(
    val platformCodename : String?,
    val refreshToken : String?,
    val ip : String?,
    val longExpiration: Boolean?
)
