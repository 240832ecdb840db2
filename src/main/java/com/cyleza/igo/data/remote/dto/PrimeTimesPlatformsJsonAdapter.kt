/*
 * Converts PrimeTimesPlatforms to and from a JSON object with one optional "Mapping" key. The
 * nested map-of-lists type is built once at construction, so Moshi supplies the adapters for its
 * keys, lists and elements. fromJson and toJson only delegate to that adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PrimeTimesPlatformsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrimeTimesPlatforms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Mapping")

    /**
     * Map<String, List<EpgPrimeTime>> is spelled out with Types so the element type of each list
     * is known at runtime.
     */
    private val nullableMapOfStringListOfEpgPrimeTimeAdapter:
            JsonAdapter<Map<String, List<EpgPrimeTime>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, EpgPrimeTime::class.java)), emptySet(),
            "Mapping")

    public override fun toString(): String {
        // 41 = 21 prefix characters + 19 for the class name + 1 closing parenthesis.
        val builder = StringBuilder(41)
        builder.append("GeneratedJsonAdapter(").append("PrimeTimesPlatforms").append(')')
        return builder.toString()
    }

    public override fun fromJson(reader: JsonReader): PrimeTimesPlatforms {
        var Mapping: Map<String, List<EpgPrimeTime>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit null both leave mapping null, while "Mapping":{}
                // gives an empty map.
                0 -> Mapping = nullableMapOfStringListOfEpgPrimeTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrimeTimesPlatforms(
            mapping = Mapping,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrimeTimesPlatforms?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Mapping")
        nullableMapOfStringListOfEpgPrimeTimeAdapter.toJson(writer, value_.mapping)
        writer.endObject()
    }
}
