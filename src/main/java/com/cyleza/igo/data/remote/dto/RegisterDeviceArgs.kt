/*
 * Groups device details such as tokens, model, OS and connection type; only generalDeviceType,
 * connectionType and isJailbreakOrRooted are non-nullable, and Moshi generates its JSON adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceArgs(
  val platformCodename: String?,
  val userToken: String?,
  val deviceKey: String?,
  val deviceName: String?,
  val pushToken: String?,
  val generalDeviceType: GeneralDeviceType,
  val model: String?,
  val operatingSystem: String?,
  val versionOs: String?,
  val connectionType: ConnectionType,
  val isJailbreakOrRooted: Boolean
)
