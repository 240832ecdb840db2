/*
 * Converts between ScrollInterval values and JSON objects with integer "Forward" and "Backward"
 * keys through Moshi. Reading matches each key against a prebuilt option table and passes each
 * value to one shared Int adapter. The result is built only after the object closes. Writing emits
 * both keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScrollIntervalJsonAdapter(moshi: Moshi) : JsonAdapter<ScrollInterval>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Forward", "Backward")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "Forward")

    override fun fromJson(reader: JsonReader): ScrollInterval {
        var forward: Int? = null
        var backward: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 otherwise; for example
            // "Backward" yields 1. For an unknown key, both its name and its value are skipped, so
            // extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    forward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Forward",
                            "Forward", reader)
                }
                1 -> {
                    backward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Backward",
                            "Backward", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required. A JSON null fails earlier with unexpectedNull, while an
        // absent key fails here with missingProperty.
        return ScrollInterval(
                forward = forward ?: throw Util.missingProperty("Forward", "Forward", reader),
                backward = backward ?: throw Util.missingProperty("Backward", "Backward", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ScrollInterval?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Forward")
        intAdapter.toJson(writer, value_.forward)
        writer.name("Backward")
        intAdapter.toJson(writer, value_.backward)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ScrollInterval").append(')') }
}
