/*
 * Converts TileRegionRestriction to and from a JSON object with the keys "Name" and "Codename"
 * using Moshi's streaming reader and writer. fromJson collects both strings in any key order,
 * skips unknown keys, and rejects a value that is null or absent; toJson writes both keys back in
 * a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileRegionRestrictionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileRegionRestriction>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Codename")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "Name")

    override fun toString(): String = "GeneratedJsonAdapter(TileRegionRestriction)"

    override fun fromJson(reader: JsonReader): TileRegionRestriction {
        reader.beginObject()
        var name: String? = null
        var codename: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example
            // {"Name":"a","Codename":"b","Name":"c"} yields name "c".
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Name", "Name", reader)
                    name = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Codename", "Codename", reader)
                    codename = value
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is read, so {"Name":"a"}
        // fails on Codename.
        return TileRegionRestriction(
            name = name ?: throw Util.missingProperty("Name", "Name", reader),
            codename = codename ?: throw Util.missingProperty("Codename", "Codename", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TileRegionRestriction?): Unit {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Codename")
        stringAdapter.toJson(writer, value.codename)
        writer.endObject()
    }
}
