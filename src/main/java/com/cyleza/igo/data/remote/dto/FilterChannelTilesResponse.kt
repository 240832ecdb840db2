/*
 * Response payload carrying an optional list of grouped channel tiles plus the inherited result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterChannelTilesResponse(val channels: List<GrouppedTiles>?) : ServiceResponse()
