package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * DrmSystemId, CommonKeySystemName and CertificateUrl accept JSON null. The other three fields do
 * not.
 */
@JsonClass(generateAdapter = true)
public data class DrmLicenseAcquisitionInfo(
  public val DrmSystem: DrmSystemType,
  public val DrmSystemId: String?,
  public val CommonKeySystemName: String?,
  public val LicenseServerUrl: String,
  public val DrmChallengeCustomData: String,
  public val CertificateUrl: String?,
)
