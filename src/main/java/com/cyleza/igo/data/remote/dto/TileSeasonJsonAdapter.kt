/*
 * Reads and writes TileSeason as a JSON object that merges its own SeasonNumber with the Id, Type,
 * OriginEntityId and Codename properties held on the base class. fromJson builds the object from
 * seasonNumber alone, then assigns each base property that was present, so those four must be
 * settable after construction. toJson writes all five keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TileSeasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileSeason>() {

    /**
     * Branches 0 to 4 in fromJson follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("SeasonNumber", "Id", "Type", "OriginEntityId", "Codename")

    /**
     * Uses the boxed Integer type so that a JSON null is accepted and kept as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "SeasonNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "Id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "OriginEntityId")

    override fun toString(): String = "GeneratedJsonAdapter(TileSeason)"

    override fun fromJson(reader: JsonReader): TileSeason {
        var seasonNumber: Int? = null
        var idVal: String? = null
        var typeVal: String? = null
        var originEntityIdVal: Int? = null
        var codenameVal: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // SeasonNumber is the only key that may be null; a null value or an absent key
                // both leave seasonNumber null.
                0 -> seasonNumber = nullableIntAdapter.fromJson(reader)
                1 -> idVal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Id", "Id", reader)
                2 -> typeVal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Type", "Type", reader)
                3 -> originEntityIdVal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OriginEntityId", "OriginEntityId", reader)
                4 -> codenameVal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Codename", "Codename", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Base properties are only assigned when their key appeared, so an absent Id, Type,
        // OriginEntityId or Codename keeps whatever value the base class starts with rather than
        // raising missingProperty.
        return TileSeason(seasonNumber = seasonNumber).also {
            if (idVal != null) it.id = idVal
            if (typeVal != null) it.type = typeVal
            if (originEntityIdVal != null) it.originEntityId = originEntityIdVal
            if (codenameVal != null) it.codename = codenameVal
        }
    }

    /**
     * A null seasonNumber is written as JSON null through nullableIntAdapter, while the other four
     * go through non-null adapters.
     */
    override fun toJson(writer: JsonWriter, value: TileSeason?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("SeasonNumber")
        nullableIntAdapter.toJson(writer, value.seasonNumber)
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value.type)
        writer.name("OriginEntityId")
        intAdapter.toJson(writer, value.originEntityId)
        writer.name("Codename")
        stringAdapter.toJson(writer, value.codename)
        writer.endObject()
    }
}
