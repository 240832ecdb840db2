package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * The property names are the JSON keys. Only Action must be non-null.
 */
@JsonClass(generateAdapter = true)
data class CheckVersionResponse(
    val Action: CheckVersionResponseAction,
    val DefaultTitle: String?,
    val DefaultText: String?,
    val HelpUrl: String?,
    val ShopUrl: String?,
    val Version: String?,
    val ApiUrlOverride: String?
): ServiceResponse()
