/*
 * Response carrying a From and To LocalDateTime pair, plus the result property inherited from
 * ServiceResponse.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class GetTilesAvailableDaysResponse (

  var from: LocalDateTime,

  var to: LocalDateTime
) : ServiceResponse()
