/*
 * Converts DeleteRecordingOrderArgs to and from JSON using the keys PlatformCodename, Token,
 * RecordingOrderId and DeleteRelatedRecordings. fromJson gathers values into local nullables while
 * scanning the object and then builds the instance. The first three keys are required, while the
 * last may be absent or null. toJson writes all four keys in that order, and one string adapter
 * serves both string fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteRecordingOrderArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteRecordingOrderArgs>() {

    /**
     * Positions 0 to 3 map to the when branches in fromJson, so the list order and the branch
     * numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "Token", "RecordingOrderId",
            "DeleteRelatedRecordings")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteRecordingOrderArgs)"

    override fun fromJson(reader: JsonReader): DeleteRecordingOrderArgs {
        var platformCodename: String? = null
        var token: String? = null
        var recordingOrderId: Int? = null
        var deleteRelatedRecordings: DeleteRelatedRecording? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> platformCodename = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("PlatformCodename", "PlatformCodename", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("Token", "Token", reader)
                2 -> recordingOrderId = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("RecordingOrderId", "RecordingOrderId", reader)
                // Unlike the other branches there is no null check here: an explicit JSON null and
                // a missing key both leave the field null, which the constructor accepts.
                3 -> deleteRelatedRecordings = nullableDeleteRelatedRecordingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only PlatformCodename and Token fails at RecordingOrderId
        // with missingProperty, whereas omitting just DeleteRelatedRecordings still succeeds.
        return DeleteRecordingOrderArgs(
                platformCodename = platformCodename ?: throw Util.missingProperty("PlatformCodename",
                        "PlatformCodename", reader), token = token ?: throw Util.missingProperty("Token",
                        "Token", reader), recordingOrderId = recordingOrderId ?: throw
                        Util.missingProperty("RecordingOrderId", "RecordingOrderId", reader),
                deleteRelatedRecordings = deleteRelatedRecordings)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteRecordingOrderArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("Token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("RecordingOrderId")
        intAdapter.toJson(writer, value_.recordingOrderId)
        writer.name("DeleteRelatedRecordings")
        // A null value is still passed to the adapter after its name has been written, so whether
        // the key appears in the output depends on the writer's serializeNulls setting.
        nullableDeleteRelatedRecordingAdapter.toJson(writer, value_.deleteRelatedRecordings)
        writer.endObject()
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PlatformCodename")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "RecordingOrderId")

    /**
     * Typed as nullable so that fromJson can store a JSON null for this field without throwing.
     */
    private val nullableDeleteRelatedRecordingAdapter: JsonAdapter<DeleteRelatedRecording?> =
            moshi.adapter(DeleteRelatedRecording::class.java, emptySet(), "DeleteRelatedRecordings")
}
