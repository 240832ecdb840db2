/*
 * Converts PlaylistMediaContentResponse to and from a JSON object that carries only a "Result"
 * key, read and written by the Moshi adapter for ServiceResponse.ServiceResult. Reading stores
 * that value, rejects an explicit null and skips every other key. It then sets the value on a
 * freshly constructed response. Writing emits the single Result key from the response's current
 * result.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaylistMediaContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistMediaContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Result")

    private val serviceResultAdapter:
        JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(),
                "Result")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PlaylistMediaContentResponse").append(')') }

    override fun fromJson(reader: JsonReader): PlaylistMediaContentResponse {
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately. If Result appears more than once, the last
                // value wins.
                0 -> result = serviceResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is constructed with no arguments and its result is assigned afterwards.
        // When the JSON had no Result key, the elvis assigns the instance's own initial result
        // back to it, so an absent key is not an error here.
        return PlaylistMediaContentResponse().apply {
        this.result = result ?: this.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistMediaContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
