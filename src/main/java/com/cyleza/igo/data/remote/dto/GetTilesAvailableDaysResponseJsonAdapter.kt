/*
 * Converts GetTilesAvailableDaysResponse to and from JSON with the keys From, To and Result. Both
 * dates are constructor arguments decoded by a LocalDateTime adapter, which the given Moshi
 * instance must be able to supply. Each date must be present and non-null. Result is a
 * ServiceResponse property, set on the built object only when the input held a value for it.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

@OptIn(ExperimentalStdlibApi::class)
class GetTilesAvailableDaysResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTilesAvailableDaysResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("From", "To", "Result")

  /**
   * One adapter serves both From and To; the last argument only names the property for error
   * reporting.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "From")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetTilesAvailableDaysResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): GetTilesAvailableDaysResponse {
    var From: LocalDateTime? = null
    var To: LocalDateTime? = null
    var result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> From = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("From", "From", reader)
        1 -> To = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("To", "To",
            reader)
        // A Result key holding JSON null throws here instead of leaving the inherited value in
        // place.
        2 -> result = serviceResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Result", "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = GetTilesAvailableDaysResponse(
        from = From ?: throw Util.missingProperty("From", "From", reader),
        to = To ?: throw Util.missingProperty("To", "To", reader)
    )
    // When Result is absent, the property keeps whatever value ServiceResponse gives it.
    if (result != null) {
      _result.result = result
    }
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: GetTilesAvailableDaysResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("From")
    localDateTimeAdapter.toJson(writer, value_.from)
    writer.name("To")
    localDateTimeAdapter.toJson(writer, value_.to)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
