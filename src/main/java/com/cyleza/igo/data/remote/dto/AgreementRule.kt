/*
 * Maps agreement rule codes 0, 1 and 2 to named constants.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

enum class AgreementRule(val value : Int) {
    @Json(name = "0") Optional(0),
    @Json(name = "1") Required(1),
    @Json(name = "2") Custom(2)
}
