/*
 * Carries the server time as a nullable LocalDateTime on top of the base ServiceResponse result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ServerTimeResponse(
  val serverTime: LocalDateTime?,
) : ServiceResponse()
