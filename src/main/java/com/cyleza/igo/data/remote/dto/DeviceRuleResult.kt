/*
 * Device rule record with every field required and non-null; DeviceRuleResultJsonAdapter maps each
 * field to a capitalized JSON key.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeviceRuleResult(
  public val id: Int,
  public val name: String,
  public val formula: String,
  public val description: String,
  public val displayMessage: String,
  public val policy: DeviceRulePolicy,
  public val orderNumber: Int,
)
