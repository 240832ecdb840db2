/*
 * Reads and writes GrouppedTiles as a JSON object with "GroupName", "GroupCodename" and "Tiles".
 * Every field is optional, so missing keys and JSON nulls both yield null and nothing is thrown
 * for them; unknown keys are skipped. The two string keys share one adapter, and the tiles go
 * through a list adapter for BaseTileResult. Writing emits all three keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GrouppedTilesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrouppedTiles>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so reordering this list
     * requires changing the when below to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("GroupName",
            "GroupCodename",
            "Tiles")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "GroupName")

    private val nullableListOfBaseTileResultAdapter: JsonAdapter<List<BaseTileResult>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseTileResult::class.java), emptySet(), "Tiles")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("GrouppedTiles").append(')')
        }

    override fun fromJson(reader: JsonReader): GrouppedTiles {
        var GroupName: String? = null
        var GroupCodename: String? = null
        var Tiles: List<BaseTileResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> GroupName = this.nullableStringAdapter.fromJson(reader)
                1 -> GroupCodename = this.nullableStringAdapter.fromJson(reader)
                // A repeated key replaces the value read earlier, since each branch simply
                // reassigns its local.
                2 -> Tiles = this.nullableListOfBaseTileResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GrouppedTiles(
            groupName = GroupName,
            groupCodename = GroupCodename,
            tiles = Tiles
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrouppedTiles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupName")
        this.nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("GroupCodename")
        this.nullableStringAdapter.toJson(writer, value_.groupCodename)
        writer.name("Tiles")
        this.nullableListOfBaseTileResultAdapter.toJson(writer, value_.tiles)
        writer.endObject()
    }
}
