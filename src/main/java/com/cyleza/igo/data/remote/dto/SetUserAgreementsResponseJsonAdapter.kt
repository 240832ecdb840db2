/*
 * Reads and writes SetUserAgreementsResponse as a JSON object with a single Result key, handing
 * the value to the ServiceResult adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetUserAgreementsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserAgreementsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Result")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    /**
     * Capacity 47 is 21 for the prefix, 25 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SetUserAgreementsResponse")
        append(')') } // 1 char

    override fun fromJson(reader: JsonReader): SetUserAgreementsResponse {
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null Result throws, but a missing Result key is tolerated.
                0 -> result = serviceResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> { reader.skipName(); reader.skipValue() } }
        }
        reader.endObject()
        // The instance is created first and result is assigned afterwards, because result is an
        // inherited mutable property, not a constructor parameter. Without a Result key, whatever
        // value the new instance already holds is kept.
        return SetUserAgreementsResponse().apply {
            this.result = result ?: this.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: SetUserAgreementsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
