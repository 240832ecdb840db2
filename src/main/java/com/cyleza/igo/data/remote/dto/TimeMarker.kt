/*
 * Value type for a timed marker with start and stop seconds, a secondsFromEnd flag and a
 * MarkerType.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeMarker(
    val startSeconds: Int,
    val stopSeconds: Int,
    val secondsFromEnd: Boolean,
    val type: MarkerType
)
