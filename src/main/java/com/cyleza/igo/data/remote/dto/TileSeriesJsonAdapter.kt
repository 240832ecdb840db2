/*
 * Turns a JSON object with the keys Title, Id, Type, OriginEntityId and Codename into a TileSeries
 * and back. fromJson gathers each known key into a local nullable and throws on an explicit JSON
 * null. It then builds the object with the title in the constructor and assigns the four other
 * fields afterwards. toJson writes all five keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The adapter Moshi's code generator would make for TileSeries (the tree lacks it). Title and the
 * BaseTileResult keys are required.
 */
class TileSeriesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileSeries>() {
    /**
     * selectName answers with the position of a name in this list, or -1 for any other name, so
     * the branches 0 to 4 in fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Title", "Id", "Type", "OriginEntityId", "Codename")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

    /**
     * Asks for the boxed Integer type so the adapter can be typed Int? and its result checked with
     * the elvis operator, like the string fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

    override fun toString(): String = "GeneratedJsonAdapter(TileSeries)"

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): TileSeries {
        var title: String? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key occurs twice the later value wins, since each branch simply overwrites
                // its local.
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "Title", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "Type", reader)
                3 -> originEntityId = intAdapter.fromJson(reader) ?: throw unexpectedNull("originEntityId", "OriginEntityId", reader)
                4 -> codename = stringAdapter.fromJson(reader) ?: throw unexpectedNull("codename", "Codename", reader)
                -1 -> {
                    // Unknown keys are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in the order title, id, type, originEntityId, codename, so
        // only the first absent key is reported: {"Title":"A","Id":"1"} fails on type.
        return TileSeries(
            title = title ?: throw missingProperty("title", "Title", reader),
        ).also { tile ->
            tile.id = id ?: throw missingProperty("id", "Id", reader)
            tile.type = type ?: throw missingProperty("type", "Type", reader)
            tile.originEntityId = originEntityId ?: throw missingProperty("originEntityId", "OriginEntityId", reader)
            tile.codename = codename ?: throw missingProperty("codename", "Codename", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: TileSeries?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The key names match the options list, so an object written here reads back through
        // fromJson.
        writer.name("Title"); stringAdapter.toJson(writer, value.title)
        writer.name("Id"); stringAdapter.toJson(writer, value.id)
        writer.name("Type"); stringAdapter.toJson(writer, value.type)
        writer.name("OriginEntityId"); intAdapter.toJson(writer, value.originEntityId)
        writer.name("Codename"); stringAdapter.toJson(writer, value.codename)
        writer.endObject()
    }
}
