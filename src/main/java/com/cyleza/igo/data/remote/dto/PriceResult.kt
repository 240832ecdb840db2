/*
 * Payment method names from JSON; either may be null or absent.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceResult(
    val paymentMethodCodename: String?,
    val paymentMethodServiceName: String?,
)
