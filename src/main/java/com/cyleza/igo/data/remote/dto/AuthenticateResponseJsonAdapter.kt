/*
 * Converts AuthenticateResponse to and from JSON whose keys are capitalised, such as UserId, Token
 * and Result. fromJson collects each key into a nullable local and builds the response from the
 * four required fields plus the optional token and profile. It then sets the inherited result
 * separately, because result is not a constructor parameter. toJson writes all seven keys in a
 * fixed order. The option table and all six adapters are created once from the given Moshi.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class AuthenticateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticateResponse>() {
    /**
     * Index order here must match branches 0 to 6 in fromJson; Result comes last because it
     * belongs to ServiceResponse, not to the data class constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserId", "TokenExpirationTime",
            "IsNew", "ActivationRequired", "Token", "Profile", "Result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "UserId")

    /**
     * Moshi has no built-in LocalDateTime adapter, so this lookup needs one registered on the
     * Moshi passed in, or building this adapter fails.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "TokenExpirationTime")

    /**
     * Shared by IsNew and ActivationRequired, both required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "IsNew")

    /**
     * The nullable adapters used here and for Profile accept JSON null, so these two keys may be
     * null as well as absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "Token")

    private val nullableGetProfileResponseAdapter: JsonAdapter<GetProfileResponse?> =
            moshi.adapter<GetProfileResponse?>(GetProfileResponse::class.java, emptySet(), "Profile")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
            moshi.adapter<ServiceResponse.ServiceResult>(ServiceResponse.ServiceResult::class.java,
            emptySet(), "Result")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AuthenticateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticateResponse {
        var UserId: Int? = null
        var TokenExpirationTime: LocalDateTime? = null
        var IsNew: Boolean? = null
        var ActivationRequired: Boolean? = null
        var Token: String? = null
        var Profile: GetProfileResponse? = null
        var Result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> UserId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("UserId", "UserId", reader)
                1 -> TokenExpirationTime = localDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("TokenExpirationTime", "TokenExpirationTime",
                        reader)
                2 -> IsNew = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("IsNew", "IsNew", reader)
                3 -> ActivationRequired = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ActivationRequired", "ActivationRequired",
                        reader)
                // No null check: an explicit null and a missing key both leave token null.
                4 -> Token = nullableStringAdapter.fromJson(reader)
                5 -> Profile = nullableGetProfileResponseAdapter.fromJson(reader)
                6 -> Result = serviceResultAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body holding only UserId, TokenExpirationTime, IsNew and
        // ActivationRequired builds a response with null token and profile and throws nothing.
        return AuthenticateResponse(
            userId = UserId ?: throw Util.missingProperty("UserId", "UserId", reader),
                tokenExpirationTime = TokenExpirationTime ?:
                throw Util.missingProperty("TokenExpirationTime", "TokenExpirationTime", reader),
                isNew = IsNew ?: throw Util.missingProperty("IsNew", "IsNew", reader),
                activationRequired = ActivationRequired ?:
                throw Util.missingProperty("ActivationRequired", "ActivationRequired", reader),
            token = Token,
            profile = Profile
        ).apply {
            // If the Result key was absent, the result the ServiceResponse constructor set is kept
            // rather than replaced with null.
            this.result = Result ?: this.result
        }
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("TokenExpirationTime")
        localDateTimeAdapter.toJson(writer, value_.tokenExpirationTime)
        writer.name("IsNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("ActivationRequired")
        booleanAdapter.toJson(writer, value_.activationRequired)
        writer.name("Token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("Profile")
        nullableGetProfileResponseAdapter.toJson(writer, value_.profile)
        writer.name("Result")
        // Writing the inherited result means a read and then a write keeps the Result key.
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
