package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Tokens and expiry times may be null; LoginCodeStatus is required when parsing.
 */
@JsonClass(generateAdapter = true)
data class GetTokenForLoginCodeResponse(
    val Token: String?,
    val TokenExpirationTime: LocalDateTime?,
    val RefreshToken: String?,
    val RefreshTokenExpirationTime: LocalDateTime?,

    val LoginCodeStatus: LoginCodeStatus

) : ServiceResponse()
