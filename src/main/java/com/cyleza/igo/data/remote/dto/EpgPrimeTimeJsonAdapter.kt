/*
 * Reads and writes EpgPrimeTime as a JSON object with required Codename and Time string keys.
 * fromJson fills two locals, skips unknown keys and fails at once on an explicit null. After the
 * object closes, it fails if either key never appeared. toJson writes both keys in order and
 * rejects a null value.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpgPrimeTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgPrimeTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Codename", "Time")

    /**
     * Serves both the Codename and Time keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "Codename")

    /**
     * Capacity 34 matches the result length: 21 for the prefix, 12 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EpgPrimeTime").append(')')
    }

    override fun fromJson(reader: JsonReader): EpgPrimeTime {
        reader.beginObject()
        var codename: String? = null
        var time: String? = null
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the order of names in options; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    codename = stringAdapter.fromJson(reader)
                    if (codename == null) {
                        throw Util.unexpectedNull("Codename", "Codename", reader)
                    }
                }
                1 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("Time", "Time", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in this order, so when both keys are missing the error names Codename.
        if (codename == null) {
            throw Util.missingProperty("Codename", "Codename", reader)
        }
        if (time == null) {
            throw Util.missingProperty("Time", "Time", reader)
        }
        return EpgPrimeTime(
            codename = codename,
            time = time,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpgPrimeTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.name("Time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
