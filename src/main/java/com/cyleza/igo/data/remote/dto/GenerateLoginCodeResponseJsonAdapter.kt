/*
 * Reads and writes GenerateLoginCodeResponse as a JSON object with the keys LoginCode, LoginKey
 * and Result. The two strings go through the constructor. Result is read in the same pass but is
 * not a constructor parameter, so it is assigned to the inherited result property after the object
 * exists.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateLoginCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateLoginCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("LoginCode", "LoginKey", "Result")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "LoginCode")
    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("GenerateLoginCodeResponse").append(')') }

    override fun fromJson(reader: JsonReader): GenerateLoginCodeResponse {
        reader.beginObject()
        var loginCode: String? = null
        var loginKey: String? = null
        var serviceResult: ServiceResponse.ServiceResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // One string adapter serves both LoginCode and LoginKey. A JSON null for either of
                // them, or for Result, fails at once rather than at the presence check after the
                // loop.
                0 -> loginCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LoginCode", "LoginCode", reader)
                1 -> loginKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LoginKey", "LoginKey", reader)
                2 -> serviceResult = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // LoginCode is checked before LoginKey, so a body missing both reports LoginCode.
        return GenerateLoginCodeResponse(
            loginCode ?: throw Util.missingProperty("LoginCode", "LoginCode", reader),
            loginKey ?: throw Util.missingProperty("LoginKey", "LoginKey", reader),
        ).apply {
            // If Result never appeared, the object keeps the result value it was constructed with
            // instead of having it overwritten with null.
            this.result = serviceResult ?: this.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: GenerateLoginCodeResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("LoginCode"); stringAdapter.toJson(writer, value_.loginCode)
        writer.name("LoginKey"); stringAdapter.toJson(writer, value_.loginKey)
        // Result is written on every call, through the same non-null adapter that parsing uses.
        writer.name("Result"); serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
