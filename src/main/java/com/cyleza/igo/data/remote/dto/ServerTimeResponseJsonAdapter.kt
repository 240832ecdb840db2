/*
 * Reads and writes ServerTimeResponse using the keys ServerTime and Result. ServerTime maps to the
 * constructor property, while Result belongs to the ServiceResponse base class and is assigned
 * after construction.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class ServerTimeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerTimeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ServerTime", "Result")

  /**
   * Parsing LocalDateTime relies on whatever adapter the Moshi instance has registered for that
   * type.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "ServerTime")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServerTimeResponse").append(')') }

  override fun fromJson(reader: JsonReader): ServerTimeResponse {
    reader.beginObject()
    var ServerTime: LocalDateTime? = null
    var Result: ServiceResponse.ServiceResult? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ServerTime = nullableLocalDateTimeAdapter.fromJson(reader)
        // The Result key may be absent, but an explicit JSON null throws.
        1 -> Result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
            "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerTimeResponse(
        serverTime = ServerTime
    ).apply {
        // result is not a constructor parameter, so it is set on the built object; when the key
        // was missing, the base class's own value is kept.
        result = Result ?: result
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServerTimeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ServerTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.serverTime)
    writer.name("Result")
    // Result is read from the base class property, so it is written even if fromJson never saw it.
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
