/*
 * Maps TileMediaTrack to and from JSON objects keyed Language, LanguageDisplayName, SubType and
 * IsOriginal. Every field is nullable, so reading never throws for a missing key; such a field
 * simply stays null. Unknown keys are skipped. Writing always emits all four keys, and a null
 * field is written as a JSON null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TileMediaTrackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileMediaTrack>() {

    /**
     * Indices 0 to 3 here match the branches in fromJson, in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Language", "LanguageDisplayName", "SubType", "IsOriginal")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "Language")

    /**
     * Decoding of SubType is delegated to whatever adapter this Moshi instance supplies for
     * MediaTrackSubtype.
     */
    private val nullableMediaTrackSubtypeAdapter: JsonAdapter<MediaTrackSubtype?> =
        moshi.adapter(MediaTrackSubtype::class.java, emptySet(), "SubType")

    /**
     * Uses the boxed Boolean type, matching the nullable isOriginal field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsOriginal")

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("TileMediaTrack").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TileMediaTrack {
        reader.beginObject()
        var languageValue: String? = null
        var languageDisplayNameValue: String? = null
        var subTypeValue: MediaTrackSubtype? = null
        var isOriginalValue: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> languageValue = nullableStringAdapter.fromJson(reader)
                1 -> languageDisplayNameValue = nullableStringAdapter.fromJson(reader)
                2 -> subTypeValue = nullableMediaTrackSubtypeAdapter.fromJson(reader)
                3 -> isOriginalValue = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means the key is not in options, and skipping both the name
                    // and the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return TileMediaTrack(
            language = languageValue,
            languageDisplayName = languageDisplayNameValue,
            subType = subTypeValue,
            isOriginal = isOriginalValue,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TileMediaTrack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("LanguageDisplayName")
        nullableStringAdapter.toJson(writer, value_.languageDisplayName)
        writer.name("SubType")
        nullableMediaTrackSubtypeAdapter.toJson(writer, value_.subType)
        writer.name("IsOriginal")
        nullableBooleanAdapter.toJson(writer, value_.isOriginal)
        writer.endObject()
    }
}
