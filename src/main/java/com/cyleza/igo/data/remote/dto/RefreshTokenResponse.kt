/*
 * Holds a token, its expiry time and a profile, each nullable, as a ServiceResponse subtype.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    val token: String?,
    val tokenExpirationTime: LocalDateTime?,
    val profile: GetProfileResponse?
) : ServiceResponse()
