/*
 * Holds the reply to an authentication request: user id, token expiry, two account flags, an
 * optional token and profile, and the inherited result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class AuthenticateResponse(
        val userId: Int,
        val tokenExpirationTime: LocalDateTime,
        val isNew: Boolean,
        val activationRequired: Boolean,
        val token: String?,
        val profile: GetProfileResponse?,
) : ServiceResponse()
