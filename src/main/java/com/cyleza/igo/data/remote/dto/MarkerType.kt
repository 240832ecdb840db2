/*
 * Marker kinds whose JSON names are the digit strings "1" to "9"; value repeats the same number.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

@Suppress("unused")
enum class MarkerType(val value: Int) {
    @Json(name = "1") Normal(1),
    @Json(name = "2") Person(2),
    @Json(name = "3") Moderation(3),
    @Json(name = "4") Intro(4),
    @Json(name = "5") Advert(5),
    @Json(name = "6") ClosingCredits(6),
    @Json(name = "7") Recap(7),
    @Json(name = "8") Skip(8),
    @Json(name = "9") Chapter(9)
}
