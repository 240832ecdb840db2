/*
 * License acquisition details; drmSystem, the server URL and the challenge custom data are
 * required, and the other three strings may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DrmLicenseAcquisitionInfo(
  public val drmSystem: DrmSystemType,
  public val drmSystemId: String?,
  public val commonKeySystemName: String?,
  public val licenseServerUrl: String,
  public val drmChallengeCustomData: String,
  public val certificateUrl: String?,
)
