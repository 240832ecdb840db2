/*
 * Writes zoned date-times as ISO offset strings, which keep the offset but drop any region ID, and
 * parses them back with ZonedDateTime.parse.
 */
package com.cyleza.igo.data.remote.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {
    @ToJson
    fun toJson(value: ZonedDateTime): String {
        return value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    @FromJson
    fun fromJson(value: String): ZonedDateTime {
        return ZonedDateTime.parse(value)
    }
}
