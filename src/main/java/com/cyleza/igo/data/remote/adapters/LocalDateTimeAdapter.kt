package com.cyleza.igo.data.remote.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class LocalDateTimeAdapter {
    @ToJson
    fun toJson(value: LocalDateTime): String {
        return value.toString()
    }

    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // Input must carry an offset or zone. It is shifted to the device zone before the zone is
        // dropped.
        return ZonedDateTime.parse(value)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }
}
