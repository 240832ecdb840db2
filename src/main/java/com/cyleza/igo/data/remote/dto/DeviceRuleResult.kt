package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so a JSON null or an absent key fails parsing.
 */
@JsonClass(generateAdapter = true)
public data class DeviceRuleResult(
  public val Id: Int,
  public val Name: String,
  public val Formula: String,
  public val Description: String,
  public val DisplayMessage: String,
  public val Policy: DeviceRulePolicy,
  public val OrderNumber: Int,
)
