/*
 * Response holding a nullable list of TileResult plus the inherited ServiceResponse result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTilesResponse (
    val tiles: List<TileResult>?
    ) : ServiceResponse()
