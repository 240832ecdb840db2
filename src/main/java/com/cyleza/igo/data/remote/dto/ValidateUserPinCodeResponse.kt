/*
 * Reply to a PIN check: whether the PIN matched, plus ServiceResponse's shared fields.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateUserPinCodeResponse(
    val isCorrectedPinCode: Boolean
): ServiceResponse()
