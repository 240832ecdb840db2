/*
 * Login code and key returned for the request, plus the inherited service result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateLoginCodeResponse(
    val loginCode: String,
    val loginKey: String
) : ServiceResponse()
