/*
 * Converts TileImage to and from JSON objects whose keys are Role, Url and IsMain. Reading walks
 * the object once, matching each key against the options table and keeping each value in a local
 * until the object ends. All three fields are required and non-null in both directions, and
 * unknown keys are skipped. Writing always emits all three keys in that order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TileImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileImage>() {

    /**
     * The order of these keys fixes the indices 0, 1 and 2 that fromJson switches on, so
     * reordering them without also changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Role", "Url", "IsMain")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "Role")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "IsMain")

    override fun toString(): String {
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("TileImage").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TileImage {
        reader.beginObject()
        var roleValue: String? = null
        var urlValue: String? = null
        var isMainValue: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the index of a listed key, or -1 for any other key, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    val v = stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once instead of leaving the local
                    // unset.
                    if (v != null) roleValue = v
                    else throw Util.unexpectedNull("Role", "Role", reader)
                }
                1 -> {
                    val v = stringAdapter.fromJson(reader)
                    if (v != null) urlValue = v
                    else throw Util.unexpectedNull("Url", "Url", reader)
                }
                2 -> {
                    val v = booleanAdapter.fromJson(reader)
                    if (v != null) isMainValue = v
                    else throw Util.unexpectedNull("IsMain", "IsMain", reader)
                }
                -1 -> {
                    // Both the name and the value must be skipped so that the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and a key absent from the object throws here: for
        // example, {"Role":"x","Url":"y"} fails on IsMain.
        return TileImage(
            role = roleValue
                ?: throw Util.missingProperty("Role", "Role", reader),
            url = urlValue
                ?: throw Util.missingProperty("Url", "Url", reader),
            isMain = isMainValue
                ?: throw Util.missingProperty("IsMain", "IsMain", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TileImage?) {
        if (value_ == null) {
            // Only non-null values can be written; the message names the nullSafe wrapper for
            // nullable use.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("IsMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.endObject()
    }
}
