/*
 * A response carrying a nullable map of settings keyed by string, alongside the ServiceResponse
 * fields.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemBootstrapSettingResponse(
    /**
     * The settings.
     */
    val settings: Map<String, Any?>?
) : ServiceResponse()
