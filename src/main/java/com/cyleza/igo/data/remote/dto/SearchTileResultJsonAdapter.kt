/*
 * Reads and writes SearchTileResult JSON through Moshi, using the keys Highlight, Id, Type,
 * OriginEntityId and Codename. Only Highlight goes through the constructor, and it may be null or
 * missing. The other four are mutable properties that are assigned after construction and keep the
 * object's own values when their keys are missing. None of the keys is required, but any key other
 * than Highlight throws if its value is an explicit JSON null. Unknown keys are skipped, and
 * output always contains all five keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchTileResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTileResult>() {
    /**
     * The order of the names gives the when indices: 0 is Highlight, 1 is Id, 2 is Type, 3 is
     * OriginEntityId and 4 is Codename.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Highlight",
        "Id",
        "Type", "OriginEntityId", "Codename")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "Highlight")
    /**
     * This is the same String adapter type as the one above, and only the declared type differs;
     * the non-null rule is enforced by the throwing fallbacks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "Id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "OriginEntityId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchTileResult" +
            ")"

    override fun fromJson(reader: JsonReader): SearchTileResult {
        reader.beginObject()
        var highlight: String? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value and a missing key give the same result here, because highlight
                    // stays null in both cases.
                    highlight = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
                        reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type",
                        "Type",
                        reader)
                }
                3 -> {
                    originEntityId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("OriginEntityId", "OriginEntityId", reader)
                }
                4 -> {
                    codename = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("Codename", "Codename", reader)
                }
            }
        }
        reader.endObject()
        // A JSON object with only Highlight still succeeds: id, type, originEntityId and codename
        // each fall back to whatever value the new object already holds.
        return SearchTileResult(highlight = highlight).apply {
            this.id = id ?: this.id
            this.type = type ?: this.type
            this.originEntityId = originEntityId ?: this.originEntityId
            this.codename = codename ?: this.codename
        }
    }

    /**
     * Null input throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchTileResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Highlight")
        nullableStringAdapter.toJson(writer, value_.highlight)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("OriginEntityId")
        // The Int is written as a JSON number.
        intAdapter.toJson(writer, value_.originEntityId)
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.endObject()
    }
}
