/*
 * Holds a purchasable product's identifiers, display texts, price as text and optional renewal
 * period with its count.
 */
package com.cyleza.igo.data

data class BuyableProduct(
    val id: Long,
    val codename: String,
    val name: String?,
    val description: String?,
    val price: String?,
    val externalId: String,
    val renewalPeriod: Period?,
    val renewalPeriodCount: Int?
) {
    /**
     * Units a renewal period may take; both it and its count are nullable.
     */
    enum class Period {
        Month,
        Week,
        Specific
    }
}
