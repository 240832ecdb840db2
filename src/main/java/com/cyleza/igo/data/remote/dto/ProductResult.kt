package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are capitalised to match the JSON keys exactly, because the adapter matches keys
 * by these names verbatim.
 */
@JsonClass(generateAdapter = true)
data class ProductResult (
    val ProductId: Int,
    val Codename: String,
    val Name: String?,
    val Type: ProductType,
    val CustomAttributes: Map<String, Any?>?,
    val Prices: List<PriceResult>?,
    val ExternalIds: List<ExternalProductIdentifierResult>?,
    val Description: String?,
    val ShortDescription: String?,
    val RenewalPeriod: RenewalPeriod?,
    val RenewalPeriodCount: Int?
)
