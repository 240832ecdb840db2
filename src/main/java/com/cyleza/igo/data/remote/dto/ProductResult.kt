/*
 * Holds one product decoded by ProductResultJsonAdapter, which Moshi finds through the
 * generateAdapter annotation; only productId, codename and type are non-null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductResult (
    val productId: Int,
    val codename: String,
    val name: String?,
    val type: ProductType,
    val customAttributes: Map<String, Any?>?,
    val prices: List<PriceResult>?,
    val externalIds: List<ExternalProductIdentifierResult>?,
    val description: String?,
    val shortDescription: String?,
    val renewalPeriod: RenewalPeriod?,
    val renewalPeriodCount: Int?
)
