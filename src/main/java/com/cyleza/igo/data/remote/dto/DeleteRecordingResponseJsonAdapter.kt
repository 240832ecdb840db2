/*
 * Maps DeleteRecordingResponse to and from a JSON object carrying one Result key, decoded by a
 * ServiceResult adapter, with any unrecognised keys skipped without error.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteRecordingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteRecordingResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Result")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteRecordingResponse)"

    override fun fromJson(reader: JsonReader): DeleteRecordingResponse {
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Result is the only entry in the options table, so selectName yields 0 for it and
                // -1 for everything else, and a JSON null here is rejected.
                0 -> result = serviceResultAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When Result never appears, result stays null and the elvis keeps the property's existing
        // value, instead of failing as the args adapters do for missing keys.
        return DeleteRecordingResponse().apply {
            this.result = result ?: this.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteRecordingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Built once per adapter instance during construction, before any fromJson or toJson call can
     * use it.
     */
    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")
}
