package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts ScheduleRecordingResponse to and from a JSON object keyed "RecordingId" and "Result".
 * fromJson reads the object in one pass, matching each key against a fixed option table and
 * holding the values in local variables. It then builds the object and copies the result onto it.
 * toJson writes both keys in a fixed order. The nested values go through adapters obtained from
 * the supplied Moshi when the adapter is constructed.
 */
class ScheduleRecordingResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ScheduleRecordingResponse>() {

    /**
     * Order matters here: selectName returns 0 for "RecordingId" and 1 for "Result", and the when
     * branches in fromJson depend on those indexes. Any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RecordingId", "Result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "RecordingId")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun fromJson(reader: JsonReader): ScheduleRecordingResponse {
        var recordingId: Int? = null
        var serviceResult: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null fails at once, while a missing key is
                // only detected after the loop. If a key repeats, the later value overwrites the
                // earlier one.
                0 -> recordingId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RecordingId", "RecordingId", reader)
                1 -> serviceResult = serviceResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only RecordingId is required, so {"Result": ...} on its own throws a missing-property
        // error.
        return if (recordingId == null) {
            throw Util.missingProperty("RecordingId", "RecordingId", reader)
        } else
            ScheduleRecordingResponse(recordingId).apply {
                // Result is not a constructor parameter, so it is set after construction. If the
                // JSON had no Result key, the object keeps whatever result it started with.
                result = serviceResult ?: result
            }
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleRecordingResponse?) {
        if (value_ == null) {
            // Null is rejected here, so callers must wrap the adapter with nullSafe to emit JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RecordingId")
        intAdapter.toJson(writer, value_.recordingId)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * A capacity of 47 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 25 for the
     * class name and 1 for ")".
     */
    override fun toString(): String =
            buildString(47) {
                append("GeneratedJsonAdapter(").append("ScheduleRecordingResponse")
                append(')')
            }
}
