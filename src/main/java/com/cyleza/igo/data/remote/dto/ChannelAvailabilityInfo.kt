package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Property names are the JSON keys. LocalDateTime needs its own registered Moshi adapter.
 */
@JsonClass(generateAdapter = true)
data class ChannelAvailabilityInfo(
  val Id: Int,
  val CanPlay: Boolean,
  val TimeshiftEnabled: Boolean,
  val TimeshiftSeconds: Int?,
  val NpvrEnabled: Boolean,
  val NpvrFrom: LocalDateTime?,
  val NpvrTo: LocalDateTime?,
  val CatchupEnabled: Boolean,
  val CatchupFrom: LocalDateTime?,
  val CatchupTo: LocalDateTime?,
  val CatchupBackDays: Int,
  val DisabledPlayerFeatures: Int?,
  val NpvrRetentionSeconds: Int?
)
