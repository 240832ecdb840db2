/*
 * Holds the banners response: an optional slot, an optional banner list, and the inherited
 * ServiceResponse fields.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsysGoGetBannersResponse(
  val slot: SlotResult?,
  val banners: List<InsysGoBannerResult>?
) : ServiceResponse()
