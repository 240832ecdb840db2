/*
 * Converts MediaFileResult to and from JSON objects with capitalised keys. fromJson reads keys in
 * any order into local variables and hands each value to an adapter obtained from the Moshi
 * instance. It skips keys it does not know. toJson writes all three keys in a fixed order. Every
 * property is nullable, so a key that is absent or null produces a null property rather than an
 * error, unlike MediaFileTimeMarkersJsonAdapter.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MediaFileResultJsonAdapter(moshi: Moshi) : JsonAdapter<MediaFileResult>() {
    /**
     * selectName returns the index of a matched name in this list, so the order must match the 0–2
     * branches in fromJson; reordering these strings would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Formats",
            "RoleCodename", "OrderNumber")

    private val nullableListOfMediaFormatResultAdapter:
            JsonAdapter<List<MediaFormatResult>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MediaFormatResult::class.java), emptySet(), "Formats")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "RoleCodename")

    /**
     * The boxed Integer type gives an adapter whose Int? can carry JSON null, which a primitive
     * int adapter would reject.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "OrderNumber")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MediaFileResult").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaFileResult {
        var _Formats: List<MediaFormatResult>? = null
        var _RoleCodename: String? = null
        var _OrderNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice in one object, the later value overwrites the earlier one
                // here.
                0 -> _Formats = nullableListOfMediaFormatResultAdapter.fromJson(reader)
                1 -> _RoleCodename = nullableStringAdapter.fromJson(reader)
                2 -> _OrderNumber = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed so the reader moves past the whole unknown name/value
                    // pair; skipping only the name would leave its value to be read as the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no presence check, so an empty object {} yields a MediaFileResult with all
        // three properties null.
        return MediaFileResult(
                formats = _Formats,
                roleCodename = _RoleCodename,
                orderNumber = _OrderNumber
        )
    }

    /**
     * A null value is refused outright; callers that need to write null must use the nullSafe()
     * wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: MediaFileResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Formats")
        nullableListOfMediaFormatResultAdapter.toJson(writer, value_.formats)
        writer.name("RoleCodename")
        nullableStringAdapter.toJson(writer, value_.roleCodename)
        writer.name("OrderNumber")
        nullableIntAdapter.toJson(writer, value_.orderNumber)
        writer.endObject()
    }
}
