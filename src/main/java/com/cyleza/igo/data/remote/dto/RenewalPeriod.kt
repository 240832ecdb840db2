/*
 * Moshi serializes the constants as the strings "0", "1" and "2"; value holds the matching Int.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

enum class RenewalPeriod(val value: Int) {
    @Json(name = "0") Month(0),
    @Json(name = "1") Week(1),
    @Json(name = "2") Specific(2)
}
