/*
 * Defines version-check actions whose JSON form is the text of each code, 1 to 3.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

enum class CheckVersionResponseAction(val value: Int) {
    @Json(name = "1")Ok(1),
    @Json(name = "2")Info(2),
    @Json(name = "3")ForceUpdate(3)
}
