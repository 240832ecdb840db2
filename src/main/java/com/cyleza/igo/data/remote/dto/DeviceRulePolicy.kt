/*
 * Rule policy whose JSON names "1", "2" and "3" map to Allow, Deny and Warning.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

public enum class DeviceRulePolicy(
  public val `value`: Int,
) {
  @Json(name = "1")
  Allow(1),
  @Json(name = "2")
  Deny(2),
  @Json(name = "3")
  Warning(3),
}
