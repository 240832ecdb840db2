/*
 * Holds a version-check reply made of a required action and optional texts, URLs, a version and an
 * API URL override, plus the result it inherits.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVersionResponse(
    val action: CheckVersionResponseAction,
    val defaultTitle: String?,
    val defaultText: String?,
    val helpUrl: String?,
    val shopUrl: String?,
    val version: String?,
    val apiUrlOverride: String?
): ServiceResponse()
