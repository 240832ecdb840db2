package com.cyleza.igo.data

/**
 * Both renewal fields are nullable, so a product may carry no renewal data.
 */
data class BuyableProduct(
    val Id: Int,
    val Codename: String,
    val Name: String?,
    val Description: String?,
    val Price: String?,
    val ExternalId: String,
    val RenewalPeriod: Period?,
    val RenewalPeriodCount: Int?
) {
    enum class Period {
        Month,
        Week,
        Specific
    }
}
