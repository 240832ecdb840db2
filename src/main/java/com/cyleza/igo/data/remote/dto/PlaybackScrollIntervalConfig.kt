/*
 * Holds an optional default scroll interval and optional intervals keyed by platform string.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackScrollIntervalConfig(
    val defaultScrollInterval: ScrollInterval?,
    val scrollIntervalPerPlatform: Map<String, ScrollInterval>?
)
