/*
 * Converts PlaylistMediaContentResult to and from JSON objects keyed by the capitalized property
 * names. fromJson collects keys in any order into local slots, then requires all five to be
 * present and non-null before it builds the object. toJson writes the same keys back, so its
 * output reads back cleanly through fromJson.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaylistMediaContentResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaylistMediaContentResult>() {
    /**
     * Each name's position here is the index selectName returns, so the branches in fromJson must
     * keep this order; matching is exact, so a lowercase "id" counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Codename", "Title",
            "TileId", "ContentType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

    /**
     * This one adapter serves all four string fields; the "Codename" label does not limit it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "Codename")

    public override fun toString(): String {
        // Capacity 48 is the exact result length: 21 characters of prefix, 26 of the class name
        // and one closing parenthesis.
        val builder = StringBuilder(48)
        builder.append("GeneratedJsonAdapter(").append("PlaylistMediaContentResult").append(')')
        return builder.toString()
    }

    /**
     * Duplicate keys overwrite earlier values. An explicit null throws immediately; an absent key
     * is caught only after the whole object is read.
     */
    public override fun fromJson(reader: JsonReader): PlaylistMediaContentResult {
        var Id: Int? = null
        var Codename: String? = null
        var Title: String? = null
        var TileId: String? = null
        var ContentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
                        reader)
                1 -> Codename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Codename",
                        "Codename", reader)
                2 -> Title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Title",
                        "Title", reader)
                3 -> TileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TileId",
                        "TileId", reader)
                4 -> ContentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ContentType", "ContentType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unconsumed;
                    // skipValue then passes over nested objects or arrays whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"Id":3,"Title":"a","TileId":"t","ContentType":"c"} lacks Codename, so this
        // throws missingProperty for Codename even though every present value was valid.
        return PlaylistMediaContentResult(
            id = Id ?: throw Util.missingProperty("Id", "Id", reader),
            codename = Codename ?: throw Util.missingProperty("Codename", "Codename", reader),
            title = Title ?: throw Util.missingProperty("Title", "Title", reader),
            tileId = TileId ?: throw Util.missingProperty("TileId", "TileId", reader),
            contentType = ContentType ?: throw Util.missingProperty("ContentType", "ContentType",
                    reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlaylistMediaContentResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("TileId")
        stringAdapter.toJson(writer, value_.tileId)
        writer.name("ContentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }
}
