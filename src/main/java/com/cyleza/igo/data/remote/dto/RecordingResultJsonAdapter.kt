/*
 * Converts RecordingResult to and from a JSON object with capitalised keys, handing each value to
 * an adapter taken from the Moshi instance at construction. fromJson collects the fields into
 * nullable locals while it scans the object. It builds the result only after endObject, throwing
 * when RecordingId or Status is null or absent. toJson writes the four keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordingResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordingResult>() {
    /**
     * The position of each name here is the index selectName returns, so the cases 0 to 3 in
     * fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProgramId",
            "RecordingId", "RecordingOrderId", "Status")

    /**
     * The boxed Integer type lets this adapter return null; ProgramId and RecordingOrderId share
     * it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "ProgramId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "RecordingId")

    private val recordingStatusAdapter: JsonAdapter<RecordingStatus> =
            moshi.adapter(RecordingStatus::class.java, emptySet(), "Status")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RecordingResult").append(')')
    }

    override fun fromJson(reader: JsonReader): RecordingResult {
        var ProgramId: Int? = null
        // RecordingId stays nullable while scanning so that a missing key can be told apart from a
        // present value until the object is built.
        var RecordingId: Int? = null
        var RecordingOrderId: Int? = null
        var Status: RecordingStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is exact, so a lowercase key such as "programId" returns -1 and is skipped,
            // which leaves programId null without an error.
            when (reader.selectName(options)) {
                0 -> ProgramId = nullableIntAdapter.fromJson(reader)
                // An explicit null fails here at once, while a key that never appears fails later
                // in the constructor call.
                1 -> RecordingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RecordingId", "RecordingId", reader)
                2 -> RecordingOrderId = nullableIntAdapter.fromJson(reader)
                3 -> Status = recordingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Status", "Status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so
                    // the next loop pass starts at the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"RecordingId":5,"Status":"Recorded"} gives null programId and
        // recordingOrderId, while {"Status":"Failed"} throws missingProperty for RecordingId.
        return RecordingResult(
                programId = ProgramId,
                recordingId = RecordingId ?: throw Util.missingProperty("RecordingId", "RecordingId", reader),
                recordingOrderId = RecordingOrderId,
                status = Status ?: throw Util.missingProperty("Status", "Status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordingResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ProgramId")
        // Each key is named for every instance; how a null id then appears in the output depends
        // on the writer's null handling.
        nullableIntAdapter.toJson(writer, value_.programId)
        writer.name("RecordingId")
        intAdapter.toJson(writer, value_.recordingId)
        writer.name("RecordingOrderId")
        nullableIntAdapter.toJson(writer, value_.recordingOrderId)
        writer.name("Status")
        recordingStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
