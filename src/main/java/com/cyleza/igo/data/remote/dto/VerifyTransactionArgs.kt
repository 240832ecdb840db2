package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Parameters is the only optional field; the other four must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class VerifyTransactionArgs(
    val UserToken: String,
    val PlatformCodename: String,
    val ProductCodename: String,
    val PaymentMethodCodename: String,
    val Parameters: Map<String, String>?,
)
