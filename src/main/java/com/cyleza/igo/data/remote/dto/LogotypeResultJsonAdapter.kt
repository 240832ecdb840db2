/*
 * Maps JSON objects with the keys PlayerLogoUrl and MainLogoUrl to LogotypeResult and back. Both
 * fields are optional. fromJson starts each one as null, fills it only when its key appears and
 * skips any other key along with its value. One nullable string adapter serves both fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogotypeResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogotypeResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlayerLogoUrl",
        "MainLogoUrl"
    )

    /**
     * The type is String?, so a JSON null is accepted and stored rather than throwing, unlike the
     * required fields in the language entry adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "PlayerLogoUrl")

    /**
     * The capacity is 36 characters: 21 for the prefix, 14 for the type name and one for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogotypeResult").append(')') }

    override fun fromJson(reader: JsonReader): LogotypeResult {
        var playerLogoUrl: String? = null
        var mainLogoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playerLogoUrl = stringAdapter.fromJson(reader)
                1 -> mainLogoUrl = stringAdapter.fromJson(reader)
                -1 -> {
        reader.skipName()
        reader.skipValue() } } }
        reader.endObject()
        return LogotypeResult(
            playerLogoUrl = playerLogoUrl,
            mainLogoUrl = mainLogoUrl
        ) }

    override fun toJson(writer: JsonWriter, value_: LogotypeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written in this fixed order, whatever order they were read in.
        writer.name("PlayerLogoUrl")
        stringAdapter.toJson(writer, value_.playerLogoUrl)
        writer.name("MainLogoUrl")
        stringAdapter.toJson(writer, value_.mainLogoUrl)
        writer.endObject()
    }
}
