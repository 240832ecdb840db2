package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Args for ValidateUserPinCode — { "Token": "...", "Pin": "..." }
 */
@JsonClass(generateAdapter = true)
data class ValidateUserPinCodeArgs(
    val token: String,
    val pin: String
)
