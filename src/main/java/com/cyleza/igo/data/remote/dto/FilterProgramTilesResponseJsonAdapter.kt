package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for the [FilterProgramTilesResponse] class using Moshi.
 *
 * This adapter is responsible for serializing and deserializing instances of [FilterProgramTilesResponse]
 * to and from JSON.
 *
 * @constructor Creates a new instance of [FilterProgramTilesResponseJsonAdapter] with the given [Moshi] instance.
 * @param moshi The Moshi instance used for creating individual property adapters.
 */
class FilterProgramTilesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterProgramTilesResponse>() {

    /**
     * Options that specify the JSON keys for the properties of the [FilterProgramTilesResponse].
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Programs",
            "Result",
        )

    /**
     * Nullable map: a missing Programs key and an explicit null both give null Programs.
     */
    private val nullableMapOfStringListOfBaseProgramTileResultAdapter =
        moshi.adapter<Map<String, List<BaseProgramTileResult>>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    BaseProgramTileResult::class.java,
                ),
            ),
            emptySet(),
            "Programs",
        )
    private val serviceResultAdapter =
        moshi.adapter<ServiceResponse.ServiceResult>(
            ServiceResponse.ServiceResult::class.java,
            emptySet(),
            "Result",
        )

    /**
     * Key order in the input does not matter, and a later duplicate key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): FilterProgramTilesResponse? {
        var programs: Map<String, List<BaseProgramTileResult>>? = null
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> programs =
                    nullableMapOfStringListOfBaseProgramTileResultAdapter.fromJson(
                        reader,
                    )

                1 -> {
                    // Result may be absent but not null. An explicit null fails, while a missing
                    // key is tolerated below.
                    result =
                        serviceResultAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("Result", "Result", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FilterProgramTilesResponse(
            programs,
        ).apply {
            // Without a Result key, the property keeps whatever value ServiceResponse initialises
            // it with.
            this.result = result ?: this.result
        }
    }

    /**
     * Returns a string representation of the adapter for debugging purposes.
     */
    override fun toString(): String =
        buildString(48) {
            // Capacity 48 matches the full string: 21 for the prefix, 26 for the class name, 1 for
            // the parenthesis.
            append("GeneratedJsonAdapter(")
            append("FilterProgramTilesResponse")
            append(')')
        }

    override fun toJson(writer: JsonWriter, value_: FilterProgramTilesResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Only Programs and Result are written, whatever other state the instance holds.
        writer.beginObject()
        writer.name("Programs")
        nullableMapOfStringListOfBaseProgramTileResultAdapter.toJson(
            writer,
            value_.programs,
        )

        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
