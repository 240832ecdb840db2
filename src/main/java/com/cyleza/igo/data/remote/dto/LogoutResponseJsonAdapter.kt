/*
 * Reads and writes LogoutResponse as a JSON object whose only known key is Result, parsed by the
 * ServiceResponse.ServiceResult adapter from Moshi. fromJson collects that value first. It then
 * creates a LogoutResponse and assigns the inherited result property, because the class takes no
 * constructor arguments.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Result"
    )

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    /**
     * The capacity is 36 characters: 21 for the prefix, 14 for the type name and one for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogoutResponse").append(')') }

    override fun fromJson(reader: JsonReader): LogoutResponse {
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for Result throws, but a missing Result key is allowed.
                0 -> result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Result", "Result", reader)
                -1 -> {
        reader.skipName()
        reader.skipValue() } } }
        reader.endObject()
        return LogoutResponse().also {
            // When Result was missing, the value set by the ServiceResponse constructor stays in
            // place instead of being replaced with null.
            it.result = result ?: it.result
        } }

    override fun toJson(writer: JsonWriter, value_: LogoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
