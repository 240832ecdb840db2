/*
 * Converts BaseProgramTileResult to and from JSON objects. fromJson collects each known key into a
 * local and builds the object from From and To. It then sets the four BaseTileResult properties on
 * it. toJson writes all six keys in the options order. The field adapters are resolved once from
 * the given Moshi and reused on every call.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDateTime

/**
 * The adapter Moshi's code generator would make for BaseProgramTileResult (the tree lacks it).
 * From, To and the BaseTileResult keys are required.
 */
class BaseProgramTileResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseProgramTileResult>() {
    /**
     * A key's position here is its branch number in fromJson, so adding or reordering a key means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("From", "To", "Id", "Type", "OriginEntityId", "Codename")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet())

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

    /**
     * javaObjectType asks for the boxed Integer adapter, which returns null for JSON null instead
     * of failing, and the branch below then rejects that null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

    override fun toString(): String = "GeneratedJsonAdapter(BaseProgramTileResult)"

    /**
     * A key present with null throws unexpectedNull at once, and a key never seen throws
     * missingProperty after the object ends. A repeated key keeps its last value.
     */
    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): BaseProgramTileResult {
        var from: LocalDateTime? = null
        var to: LocalDateTime? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key that is not in options.
            when (reader.selectName(options)) {
                0 -> from = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("from", "From", reader)
                1 -> to = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("to", "To", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "Type", reader)
                4 -> originEntityId = intAdapter.fromJson(reader) ?: throw unexpectedNull("originEntityId", "OriginEntityId", reader)
                5 -> codename = stringAdapter.fromJson(reader) ?: throw unexpectedNull("codename", "Codename", reader)
                -1 -> {
                    // Unknown keys are skipped without error.
                    reader.skipName()
                    // skipValue skips a nested object or array as a whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four inherited properties are not constructor parameters, so they are assigned on
        // the built object before it is returned.
        return BaseProgramTileResult(
            from = from ?: throw missingProperty("from", "From", reader),
            to = to ?: throw missingProperty("to", "To", reader),
        ).also { tile ->
            tile.id = id ?: throw missingProperty("id", "Id", reader)
            tile.type = type ?: throw missingProperty("type", "Type", reader)
            tile.originEntityId = originEntityId ?: throw missingProperty("originEntityId", "OriginEntityId", reader)
            tile.codename = codename ?: throw missingProperty("codename", "Codename", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseProgramTileResult?) {
        // Only non-null values are accepted here; writing a nullable value needs this adapter
        // wrapped by nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("From"); localDateTimeAdapter.toJson(writer, value.from)
        writer.name("To"); localDateTimeAdapter.toJson(writer, value.to)
        writer.name("Id"); stringAdapter.toJson(writer, value.id)
        writer.name("Type"); stringAdapter.toJson(writer, value.type)
        writer.name("OriginEntityId"); intAdapter.toJson(writer, value.originEntityId)
        writer.name("Codename"); stringAdapter.toJson(writer, value.codename)
        writer.endObject()
    }
}
