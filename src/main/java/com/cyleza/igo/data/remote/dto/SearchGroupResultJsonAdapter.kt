/*
 * Reads and writes SearchGroupResult as a JSON object with capitalized keys such as
 * "GroupCodename" and "Tiles". Each property goes through its own Moshi adapter, obtained once in
 * the constructor. The list adapter handles each SearchTileResult element with whatever adapter
 * Moshi resolves for it. fromJson collects values in nullable locals while walking the object,
 * then enforces the required fields when it builds the result. toJson writes all five keys in
 * declaration order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchGroupResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GroupCodename",
        "GroupDisplayName", "TilesCount", "Tiles", "IsFuzzySearch")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "GroupCodename")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "GroupDisplayName")

    /**
     * The boxed Int type is requested so that a JSON null is accepted and kept as null for
     * TilesCount, unlike the primitive adapters.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "TilesCount")

    private val listOfSearchTileResultAdapter: JsonAdapter<List<SearchTileResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchTileResult::class.java),
        emptySet(), "Tiles")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "IsFuzzySearch")

    override fun fromJson(reader: JsonReader): SearchGroupResult {
        var groupCodename: String? = null
        var groupDisplayName: String? = null
        var tilesCount: Int? = null
        var tiles: List<SearchTileResult>? = null
        var isFuzzySearch: Boolean? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, since each branch
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The codename, the tiles and the Boolean flag reject an explicit JSON null here.
                // The nullable display name and tile count simply store null.
                0 -> groupCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "GroupCodename", "GroupCodename", reader)
                1 -> groupDisplayName = nullableStringAdapter.fromJson(reader)
                2 -> tilesCount = nullableIntAdapter.fromJson(reader)
                3 -> tiles = listOfSearchTileResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Tiles",
                        "Tiles", reader)
                4 -> isFuzzySearch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsFuzzySearch",
                        "IsFuzzySearch", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its local null. For the optional fields that becomes
        // null in the result, while for the three required ones missingProperty throws. For
        // example, an object with only GroupCodename and Tiles fails on IsFuzzySearch.
        return SearchGroupResult(
                groupCodename = groupCodename ?: throw Util.missingProperty("GroupCodename",
                        "GroupCodename", reader),
                groupDisplayName = groupDisplayName,
                tilesCount = tilesCount,
                tiles = tiles ?: throw Util.missingProperty("Tiles", "Tiles", reader),
                isFuzzySearch = isFuzzySearch ?: throw Util.missingProperty("IsFuzzySearch",
                        "IsFuzzySearch", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SearchGroupResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupCodename")
        stringAdapter.toJson(writer, value_.groupCodename)
        writer.name("GroupDisplayName")
        nullableStringAdapter.toJson(writer, value_.groupDisplayName)
        writer.name("TilesCount")
        nullableIntAdapter.toJson(writer, value_.tilesCount)
        writer.name("Tiles")
        listOfSearchTileResultAdapter.toJson(writer, value_.tiles)
        writer.name("IsFuzzySearch")
        booleanAdapter.toJson(writer, value_.isFuzzySearch)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchGroupResult").append(')') }
}
