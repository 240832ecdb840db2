package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * GeneralDeviceType, ConnectionType and IsJailbreakOrRooted are non-null and have no defaults.
 * Moshi's generated adapter therefore rejects null or missing values for them.
 */
@JsonClass(generateAdapter = true)
data class RegisterDeviceArgs(
  val PlatformCodename: String?,
  val UserToken: String?,
  val DeviceKey: String?,
  val DeviceName: String?,
  val PushToken: String?,
  val GeneralDeviceType: GeneralDeviceType,
  val Model: String?,
  val OperatingSystem: String?,
  val VersionOs: String?,
  val ConnectionType: ConnectionType,
  val IsJailbreakOrRooted: Boolean
)
