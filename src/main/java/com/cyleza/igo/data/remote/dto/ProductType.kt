/*
 * Product kinds, each read from and written to JSON as the string in its @Json name.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

enum class ProductType(val value: Int) {
    @Json(name = "1")
    TVOD(1),
    @Json(name = "2")
    SVOD(2),
    @Json(name = "3")
    PlaybackTime(3),
    @Json(name = "4")
    Offer(4),
    @Json(name = "5")
    Coupon(5),
    @Json(name = "6")
    Additional(6),
    @Json(name = "7")
    NonOttProduct(7)
}
