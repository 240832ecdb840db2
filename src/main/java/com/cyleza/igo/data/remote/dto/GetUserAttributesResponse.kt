/*
 * Carries user attributes as a nullable map from string keys to values of any type, plus the
 * inherited result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserAttributesResponse(
    val attributes: Map<String, Any?>?
) : ServiceResponse()
