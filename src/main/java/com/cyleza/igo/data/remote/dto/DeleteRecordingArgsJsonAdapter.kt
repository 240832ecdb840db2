/*
 * Converts DeleteRecordingArgs to and from a JSON object whose keys are PlatformCodename, Token
 * and RecordingId. Reading walks the object's names once and matches each against the options
 * table. Each value goes to the string or int adapter and is held in a local nullable variable
 * until the object is closed. Only then is the instance built, failing for any key that never
 * appeared. Writing emits the three keys in that fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteRecordingArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteRecordingArgs>() {

    /**
     * Index order here drives the when branches in fromJson (0 is PlatformCodename, 1 is Token, 2
     * is RecordingId), and matching is exact and case-sensitive, so reordering these names means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "Token", "RecordingId")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteRecordingArgs)"

    override fun fromJson(reader: JsonReader): DeleteRecordingArgs {
        var platformCodename: String? = null
        var token: String? = null
        var recordingId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside the table, and a key seen twice simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> platformCodename = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("PlatformCodename", "PlatformCodename", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("Token", "Token", reader)
                2 -> recordingId = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("RecordingId", "RecordingId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null at this point means its key was absent, so missingProperty
        // throws instead of building a partial instance.
        return DeleteRecordingArgs(
                platformCodename = platformCodename ?: throw Util.missingProperty("PlatformCodename",
                        "PlatformCodename", reader), token = token ?: throw Util.missingProperty("Token",
                        "Token", reader), recordingId = recordingId ?: throw Util.missingProperty("RecordingId",
                        "RecordingId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeleteRecordingArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("Token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("RecordingId")
        intAdapter.toJson(writer, value_.recordingId)
        writer.endObject()
    }

    /**
     * Property initializers run at construction in declaration order, so this adapter exists
     * before fromJson or toJson can be called even though it is declared after them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PlatformCodename")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "RecordingId")
}
