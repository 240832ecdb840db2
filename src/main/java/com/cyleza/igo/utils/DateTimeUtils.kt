/*
 * Converts between epoch milliseconds and LocalDateTime, reading and writing the wall time as UTC,
 * and passes null through unchanged.
 */
package com.cyleza.igo.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

object DateTimeUtils {

    fun dateTimeFromMillis(value: Long?): LocalDateTime? {
        return value?.let {
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneOffset.UTC,
            )
        }
    }

    fun dateTimeToMillis(date: LocalDateTime?): Long? {
        return date?.let {
            it.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        }
    }
}
