/*
 * Reads and writes TileCountry as a JSON object with a single key, Name, and hands the string
 * itself to a String adapter from Moshi. fromJson skips every other key and fails when Name is
 * absent or null. toJson writes just that one key.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TileCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileCountry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "Name")

    override fun toString(): String = "GeneratedJsonAdapter(TileCountry)"

    override fun fromJson(reader: JsonReader): TileCountry {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Name", "Name",
                        reader)
            }
        }
        reader.endObject()
        // An empty object such as {} reaches this point with name still null and throws
        // missingProperty.
        return TileCountry(
            name = name ?: throw missingProperty("Name", "Name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TileCountry?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
