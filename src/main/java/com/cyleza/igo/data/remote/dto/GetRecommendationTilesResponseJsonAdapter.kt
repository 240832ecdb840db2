/*
 * Converts GetRecommendationTilesResponse to and from a JSON object with two keys, TilesIds and
 * Result. Each key's value is delegated to an adapter fetched from Moshi at construction. fromJson
 * collects the values and builds the response, then sets Result afterwards; toJson writes both
 * keys in order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetRecommendationTilesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRecommendationTilesResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(GetRecommendationTilesResponse)"

    /**
     * The index that selectName returns for a key must match the when branches in fromJson, with
     * TilesIds at 0 and Result at 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TilesIds", "Result"
    )

    private val nullableListOfRecommendationTileResultAdapter = moshi.adapter<List<RecommendationTileResult>?>(
        Types.newParameterizedType(List::class.java, RecommendationTileResult::class.java),
        emptySet(),
        "TilesIds"
    )
    private val serviceResultAdapter = moshi.adapter<ServiceResponse.ServiceResult?>(
        ServiceResponse.ServiceResult::class.java,
        emptySet(),
        "Result"
    )

    /**
     * TilesIds may be absent or null and stays null. A null Result throws, while an absent Result
     * leaves the default.
     */
    override fun fromJson(reader: JsonReader): GetRecommendationTilesResponse {
        var tilesIds: List<RecommendationTileResult>? = null
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tilesIds = nullableListOfRecommendationTileResultAdapter.fromJson(reader)
                1 -> result = serviceResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Other keys are discarded together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Result is set after construction because it is not a constructor parameter.
        return GetRecommendationTilesResponse(tilesIds).apply {
            this.result = result ?: this.result
        }
    }

    /**
     * Non-null values are required; for nullable use, callers wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: GetRecommendationTilesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TilesIds")
        nullableListOfRecommendationTileResultAdapter.toJson(writer, value_.tilesIds)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
