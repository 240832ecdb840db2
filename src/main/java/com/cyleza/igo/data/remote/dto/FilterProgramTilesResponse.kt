package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonClass

/**
 * Data class representing the response for a program tile filter request.
 *
 * This class extends [ServiceResponse] and includes a map of program lists keyed by string.
 * It is annotated with [JsonClass] to enable code generation with Moshi for JSON serialization.
 *
 * @property Programs A map of string keys to their respective lists of [BaseProgramTileResult].
 */
@JsonClass(generateAdapter = true)
data class FilterProgramTilesResponse(
    val programs: Map<String, List<BaseProgramTileResult>>?,
) : ServiceResponse()
