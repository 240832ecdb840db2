package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts ScheduleSeriesRecordingResponse to and from a JSON object keyed "RecordingOrderId" and
 * "Result". fromJson walks the keys once, keeping values in locals, then requires
 * RecordingOrderId. It constructs the object and assigns the inherited result afterwards. toJson
 * always emits both keys, in a fixed order. The int and ServiceResult adapters come from the Moshi
 * instance passed in at construction.
 */
class ScheduleSeriesRecordingResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ScheduleSeriesRecordingResponse>() {

    /**
     * selectName maps "RecordingOrderId" to 0, "Result" to 1 and anything else to -1. The when
     * branches below use those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RecordingOrderId", "Result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "RecordingOrderId")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun fromJson(reader: JsonReader): ScheduleSeriesRecordingResponse {
        var recordingOrderId: Int? = null
        var serviceResult: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value throws immediately, while an absent key is checked only
                // after endObject. A repeated key keeps its last value.
                0 -> recordingOrderId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RecordingOrderId", "RecordingOrderId", reader)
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
        // RecordingOrderId is mandatory and Result is optional. For example, {"RecordingOrderId":
        // 5} succeeds, but {"Result": ...} alone throws.
        return if (recordingOrderId == null) {
            throw Util.missingProperty("RecordingOrderId", "RecordingOrderId", reader)
        } else
            ScheduleSeriesRecordingResponse(recordingOrderId).apply {
                // A Result that was present replaces the constructed object's result. A Result
                // that was absent leaves the constructed value untouched, because Result is not a
                // constructor parameter.
                result = serviceResult ?: result
            }
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleSeriesRecordingResponse?) {
        if (value_ == null) {
            // Writing null requires wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RecordingOrderId")
        intAdapter.toJson(writer, value_.recordingOrderId)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * 53 is 21 for "GeneratedJsonAdapter(", plus 31 for the class name, plus 1 for ")".
     */
    override fun toString(): String =
            buildString(53) {
                append("GeneratedJsonAdapter(").append("ScheduleSeriesRecordingResponse")
                append(')')
            }
}
