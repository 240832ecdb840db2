/*
 * Transaction verification result: an optional transaction id and expiration time, plus
 * ServiceResponse's shared fields.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class VerifyTransactionResponse(
    val transactionId: String?,
    val expirationDate: LocalDateTime?
): ServiceResponse()
