/*
 * Reads and writes FilterNowOnTvTilesResponse as a JSON object with the keys Channels and Result.
 * Unlike the grouped-tiles response, Channels is required here: a null value or a missing key
 * makes fromJson throw. An absent Result leaves the inherited result as constructed. toJson writes
 * both keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse.ServiceResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterNowOnTvTilesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FilterNowOnTvTilesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Channels", "Result")

  /**
   * Non-null list type; each element is decoded by whatever adapter the Moshi instance supplies
   * for NowOnTvChannel.
   */
  private val listOfNowOnTvChannelAdapter: JsonAdapter<List<NowOnTvChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NowOnTvChannel::class.java),
      emptySet(), "Channels")

  private val serviceResultAdapter: JsonAdapter<ServiceResult> = moshi.adapter(
      ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("FilterNowOnTvTilesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FilterNowOnTvTilesResponse {
    reader.beginObject()
    var Channels: List<NowOnTvChannel>? = null
    var Result: ServiceResult? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for Channels fails here, with the key and reader path in the error.
          Channels = listOfNowOnTvChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "Channels", "Channels", reader)
        }
        1 -> {
          Result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
              "Result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FilterNowOnTvTilesResponse(
        channels = Channels ?: throw Util.missingProperty("Channels", "Channels", reader)
    ).apply {
      this.result = Result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterNowOnTvTilesResponse?) {
    // A null response is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Channels")
    listOfNowOnTvChannelAdapter.toJson(writer, value_.channels)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
