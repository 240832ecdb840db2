/*
 * Describes one user right decoded from JSON, linking a product to a validity period, optional
 * content, usage counts and renewal or payment-order details.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi's generated adapter fails on JSON lacking any non-null field, since none has a default;
 * LocalDateTime needs an adapter added to Moshi.
 */
@JsonClass(generateAdapter = true)
data class UserRightResult(
    val transactionId: Int,
    val productId: Int,
    val productCodename: String,
    val productType: ProductType,
    val dateFrom: LocalDateTime,
    val dateTo: LocalDateTime,
    val contentId: Int?,
    val contentCodename: String?,
    val contentLimit: Int,
    val contentUsage: Int,
    val productAttributes: Map<String, Any>,
    val isAdultProduct: Boolean,
    val isProductRenewable: Boolean,
    val paymentOrderId: Int?,
    val canCancelPaymentOrder: Boolean,
    val renewalFirstPaymentDate: LocalDateTime?,
    val renewalNextPaymentDate: LocalDateTime?,
    val startDateOfAvailability: LocalDateTime?,
    val endDateOfAvailability: LocalDateTime?
)
