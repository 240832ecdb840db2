package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * JSON keys must match these PascalCase names exactly. Moshi needs registered adapters for
 * LocalDateTime and ProductType, and a missing non-null field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UserRightResult(
    val TransactionId: Int,
    val ProductId: Int,
    val ProductCodename: String,
    val ProductType: ProductType,
    val DateFrom: LocalDateTime,
    val DateTo: LocalDateTime,
    val ContentId: Int?,
    val ContentCodename: String?,
    val ContentLimit: Int,
    val ContentUsage: Int,
    val ProductAttributes: Map<String, Any>,
    val IsAdultProduct: Boolean,
    val IsProductRenewable: Boolean,
    val PaymentOrderId: Int?,
    val CanCancelPaymentOrder: Boolean,
    val RenewalFirstPaymentDate: LocalDateTime?,
    val RenewalNextPaymentDate: LocalDateTime?,
    val StartDateOfAvailability: LocalDateTime?,
    val EndDateOfAvailability: LocalDateTime?
)
