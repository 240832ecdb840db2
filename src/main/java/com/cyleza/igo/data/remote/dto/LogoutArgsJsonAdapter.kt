/*
 * Converts LogoutArgs to and from a JSON object with the single key token. Unlike the other keys
 * here, this one is lowercase and must match exactly. Any other key is skipped with its value, and
 * a missing or null token gives null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogoutArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "token")

    /**
     * The capacity is 32 characters: 21 for the prefix, 10 for the type name and one for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LogoutArgs").append(')') }

    override fun fromJson(reader: JsonReader): LogoutArgs {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                -1 -> {
        reader.skipName()
        reader.skipValue() } } }
        reader.endObject()
        return LogoutArgs(
            token = token
        ) }

    override fun toJson(writer: JsonWriter, value_: LogoutArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // toJson throws on a null LogoutArgs but passes a null token straight to the nullable
        // string adapter.
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
