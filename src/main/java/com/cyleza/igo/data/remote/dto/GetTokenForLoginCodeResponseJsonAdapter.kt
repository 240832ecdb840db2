/*
 * Reads and writes GetTokenForLoginCodeResponse as JSON with capitalized keys, using one adapter
 * per value type. A nullable string adapter serves both tokens, a nullable date-time adapter
 * serves both expiry times, and separate adapters handle the status and the inherited result.
 * Reading stores each key in a local, then builds the object from the four nullable values plus
 * the required status. It assigns result afterwards because result is not a constructor parameter.
 * Writing emits all six keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Generated: от Moshi
 *
 * Нужен для кодогенерация JSONObject <-> ServiceResponse
 */
class GetTokenForLoginCodeResponseJsonAdapter(moshi: Moshi
) : JsonAdapter<GetTokenForLoginCodeResponse>() {

    /**
     * Indexes 0 to 5 follow this order. Result, at index 5, maps to the inherited ServiceResponse
     * result rather than to a constructor property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Token",
        "TokenExpirationTime", "RefreshToken", "RefreshTokenExpirationTime",
        "LoginCodeStatus", "Result")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "Token")
    private val nullableLocalDateTimeAdapter =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "TokenExpirationTime")
    private val loginCodeStatusAdapter =
        moshi.adapter<LoginCodeStatus>(LoginCodeStatus::class.java, emptySet(), "LoginCodeStatus")
    private val serviceResultAdapter =
        moshi.adapter<ServiceResponse.ServiceResult>(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun toString(): String {
        // The capacity matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 28 for
        // the class name and 1 for ")", giving 50.
        val builder = StringBuilder(50)
        builder.append("GeneratedJsonAdapter(")
        builder.append("GetTokenForLoginCodeResponse")
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): GetTokenForLoginCodeResponse {
        var Token: String? = null
        var TokenExpirationTime: LocalDateTime? = null
        var RefreshToken: String? = null
        var RefreshTokenExpirationTime: LocalDateTime? = null
        var LoginCodeStatus_: LoginCodeStatus? = null
        var Result_: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The token and time fields accept a JSON null, which leaves the local null, just
                // as an absent key does.
                0 -> Token = nullableStringAdapter.fromJson(reader)
                1 -> TokenExpirationTime = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> RefreshToken = nullableStringAdapter.fromJson(reader)
                3 ->
                    RefreshTokenExpirationTime = nullableLocalDateTimeAdapter.fromJson(reader)
                // Only LoginCodeStatus and Result reject an explicit JSON null.
                4 ->
                    LoginCodeStatus_ = loginCodeStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("LoginCodeStatus_", "LoginCodeStatus", reader)
                5 ->
                    Result_ = serviceResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next key, so unknown fields
                    // in the reply are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing LoginCodeStatus makes construction fail. Missing tokens and expiry times
        // simply stay null.
        return GetTokenForLoginCodeResponse(
            token = Token,
            tokenExpirationTime = TokenExpirationTime,
            refreshToken = RefreshToken,
            refreshTokenExpirationTime = RefreshTokenExpirationTime,
            loginCodeStatus = LoginCodeStatus_
                ?: throw Util.missingProperty("LoginCodeStatus_", "LoginCodeStatus", reader)
        ).apply {
            // If Result never appeared, result keeps the value it had after construction, so a
            // reply without Result still parses.
            this.result = Result_ ?: this@apply.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetTokenForLoginCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("TokenExpirationTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.tokenExpirationTime)
        writer.name("RefreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("RefreshTokenExpirationTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.refreshTokenExpirationTime)
        writer.name("LoginCodeStatus")
        loginCodeStatusAdapter.toJson(writer, value_.loginCodeStatus)
        writer.name("Result")
        // result is written from the inherited property, but it is not in the data class
        // constructor, so equals, hashCode and copy ignore it.
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
