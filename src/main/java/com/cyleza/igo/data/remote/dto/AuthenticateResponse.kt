package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Property names are capitalised to match the JSON keys exactly. Token and Profile may be null or
 * absent.
 */
@JsonClass(generateAdapter = true)
data class AuthenticateResponse(
        val UserId: Int,
        val TokenExpirationTime: LocalDateTime,
        val IsNew: Boolean,
        val ActivationRequired: Boolean,
        val Token: String?,
        val Profile: GetProfileResponse?,
) : ServiceResponse()
