/*
 * Holds one channel's play, timeshift, recording and catch-up availability as Moshi reads it from
 * JSON.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Non-null fields such as canPlay must appear in the JSON; nullable ones may be missing.
 */
@JsonClass(generateAdapter = true)
data class ChannelAvailabilityInfo(
  val id: Int,
  val canPlay: Boolean,
  val timeshiftEnabled: Boolean,
  val timeshiftSeconds: Int?,
  val npvrEnabled: Boolean,
  val npvrFrom: LocalDateTime?,
  val npvrTo: LocalDateTime?,
  val catchupEnabled: Boolean,
  val catchupFrom: LocalDateTime?,
  val catchupTo: LocalDateTime?,
  val catchupBackDays: Int,
  val disabledPlayerFeatures: Int?,
  val npvrRetentionSeconds: Int?
)
