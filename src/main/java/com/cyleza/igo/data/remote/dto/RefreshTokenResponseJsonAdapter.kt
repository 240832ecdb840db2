/*
 * Converts RefreshTokenResponse to and from a JSON object with the keys "Token",
 * "TokenExpirationTime", "Profile" and "Result", handing each value to an adapter taken from the
 * Moshi instance at construction. fromJson reads the keys in any order into locals. It builds the
 * object from the first three and sets result afterwards. toJson always writes all four keys in a
 * fixed order, and the nullable adapters write JSON null for absent values.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class RefreshTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so branches 0 to 3 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Token", "TokenExpirationTime",
      "Profile", "Result")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Token")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "TokenExpirationTime")

  private val nullableGetProfileResponseAdapter: JsonAdapter<GetProfileResponse?> =
      moshi.adapter(GetProfileResponse::class.java, emptySet(), "Profile")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var token: String? = null
    var tokenExpirationTime: LocalDateTime? = null
    var profile: GetProfileResponse? = null
    var result: ServiceResponse.ServiceResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> tokenExpirationTime = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> profile = nullableGetProfileResponseAdapter.fromJson(reader)
        // An explicit JSON null for "Result" throws, but a missing "Result" key is accepted and
        // handled after the loop.
        3 -> result =
            serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result", "Result",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one in its local.
    return RefreshTokenResponse(
        token = token,
        tokenExpirationTime = tokenExpirationTime,
        profile = profile
    ).apply {
      // When "Result" was absent, the local is null and the property keeps the value the new
      // object already holds.
      this.result = result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
    if (value == null) {
      // Null values are rejected here, so callers needing null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("TokenExpirationTime")
    nullableLocalDateTimeAdapter.toJson(writer, value.tokenExpirationTime)
    writer.name("Profile")
    nullableGetProfileResponseAdapter.toJson(writer, value.profile)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
