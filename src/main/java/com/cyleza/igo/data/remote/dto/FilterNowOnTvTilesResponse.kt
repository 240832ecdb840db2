/*
 * Response payload carrying a required list of channels now on TV plus the inherited result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterNowOnTvTilesResponse(val channels: List<NowOnTvChannel>) : ServiceResponse()
