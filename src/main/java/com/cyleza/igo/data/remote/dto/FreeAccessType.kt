package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

/**
 * Represents the type of free access available to programs.
 *
 * @property value The integer value associated with each access type.
 */
enum class FreeAccessType(val value: Int) {

    /**
     * No free access.
     */
    @Json(name = "0")
    None(0),

    /**
     * Free access.
     */
    @Json(name = "1")
    Free(1),

    /**
     * AVOD access.
     */
    @Json(name = "2")
    AVOD(2),

    /**
     * Access through a promo code.
     */
    @Json(name = "3")
    PromoCode(3),
}
