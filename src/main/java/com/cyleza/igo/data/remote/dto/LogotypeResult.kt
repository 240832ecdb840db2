/*
 * Two optional logo URLs, each null when it is missing from the response.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogotypeResult(val playerLogoUrl: String?, val mainLogoUrl: String?)
