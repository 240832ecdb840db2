/*
 * Converts TileCategory to and from a JSON object whose keys are capitalised forms of its
 * properties, using Moshi. Three delegate adapters come from the given Moshi once and are shared
 * by both methods. fromJson collects each known key into a nullable local and skips unknown keys.
 * It then checks that Name, Codename and OrderNumber were all seen before building the object.
 * toJson writes all five keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileCategory>() {
    /**
     * The index order 0 to 4 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Name", "Codename", "OrderNumber", "TypeCodename", "ImageUrl")

    /**
     * Serves both Name and Codename.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "OrderNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "TypeCodename")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TileCategory" + ")"

    override fun fromJson(reader: JsonReader): TileCategory {
        reader.beginObject()
        var name: String? = null
        var codename: String? = null
        // Kept nullable so that a missing OrderNumber can be told apart from a decoded zero.
        var order: Int? = null
        var type: String? = null
        var image: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key given as JSON null throws unexpectedNull at once, and a repeated
                // key keeps its last value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Name", "Name", reader)
                1 -> codename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Codename", "Codename", reader)
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OrderNumber", "OrderNumber", reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Any required key that never appeared throws missingProperty. For example,
        // {"Name":"A","Codename":"b"} fails on OrderNumber, whereas leaving out ImageUrl just
        // yields null.
        return TileCategory(
            name = name ?: throw Util.missingProperty("Name", "Name", reader),
            codename = codename ?: throw Util.missingProperty("Codename", "Codename", reader),
            orderNumber = order ?: throw Util.missingProperty("OrderNumber", "OrderNumber", reader),
            typeCodename = type,
            imageUrl = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TileCategory?,
    ) {
        // Null values must be handled by wrapping this adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Codename")
        stringAdapter.toJson(writer, value.codename)
        writer.name("OrderNumber")
        intAdapter.toJson(writer, value.orderNumber)
        writer.name("TypeCodename")
        nullableStringAdapter.toJson(writer, value.typeCodename)
        writer.name("ImageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
