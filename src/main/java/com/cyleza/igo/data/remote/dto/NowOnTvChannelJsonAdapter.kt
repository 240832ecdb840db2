/*
 * Converts between a JSON object keyed Programs, Id, Type, OriginEntityId and Codename and a
 * NowOnTvChannel, using delegate adapters that are fetched from the Moshi instance once, at
 * construction. fromJson collects each value into a nullable local, whatever order the keys arrive
 * in. It builds the channel from programs alone, then assigns the other four values onto its
 * mutable properties, so any key absent from the JSON leaves that property at its constructor
 * default. toJson writes all five keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NowOnTvChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NowOnTvChannel>() {
    /**
     * selectName returns the position of a name in this list, so 0 is Programs and 4 is Codename;
     * the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Programs", "Id",
        "Type", "OriginEntityId", "Codename")

    /**
     * The list type is nullable, so a JSON null for Programs is stored as null instead of failing.
     */
    private val nullableListOfBaseProgramTileResultAdapter:
            JsonAdapter<List<BaseProgramTileResult>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BaseProgramTileResult::class.java), emptySet(), "Programs")

    /**
     * This one adapter is shared by Id, Type and Codename, and each of those fields throws if its
     * JSON value is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "OriginEntityId")

    override fun toString(): String {
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("NowOnTvChannel").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): NowOnTvChannel {
        var programs: List<BaseProgramTileResult>? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> programs = nullableListOfBaseProgramTileResultAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
                    reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type",
                    "Type", reader)
                3 -> originEntityId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("OriginEntityId", "OriginEntityId", reader)
                4 -> codename = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Codename", "Codename", reader)
            }
        }
        reader.endObject()
        // Only programs goes through the constructor, and the other values are applied afterwards.
        val result = NowOnTvChannel(
            programs = programs
        )
        // For example, JSON without an "Id" key leaves id null here, so result.id keeps its
        // default value.
        result.id = id ?: result.id
        result.type = type ?: result.type
        result.originEntityId = originEntityId ?: result.originEntityId
        result.codename = codename ?: result.codename
        return result
    }

    /**
     * A null programs list is written as JSON null, while a null channel throws.
     */
    override fun toJson(writer: JsonWriter, value_: NowOnTvChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Programs")
        nullableListOfBaseProgramTileResultAdapter.toJson(writer, value_.programs)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("OriginEntityId")
        intAdapter.toJson(writer, value_.originEntityId)
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.endObject()
    }
}
