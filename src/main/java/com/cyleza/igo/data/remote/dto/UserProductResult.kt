/*
 * Describes a user's product; only the payment method service name may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProductResult(
    val productId: Int,
    val productCodename: String,
    val paymentMethodServiceName: String?,
    val productType: ProductType
)
