/*
 * Arguments for verifying a transaction: the four strings are required, while parameters may be
 * null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyTransactionArgs(
    val userToken: String,
    val platformCodename: String,
    val productCodename: String,
    val paymentMethodCodename: String,
    val parameters: Map<String, String>?,
)
