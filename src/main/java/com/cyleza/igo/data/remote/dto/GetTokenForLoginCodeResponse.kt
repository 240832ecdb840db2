/*
 * Holds the login-code token reply. The tokens and expiry times may be null, loginCodeStatus is
 * required, and the result field is inherited from ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class GetTokenForLoginCodeResponse(
    val token: String?,
    val tokenExpirationTime: LocalDateTime?,
    val refreshToken: String?,
    val refreshTokenExpirationTime: LocalDateTime?,

    val loginCodeStatus: LoginCodeStatus

) : ServiceResponse()
