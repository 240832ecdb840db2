package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * External product identifier result DTO
 */
@JsonClass(generateAdapter = true)
data class ExternalProductIdentifierResult(
    val paymentMethodCodename: String?,
    val externalIdentifier: String?
)
