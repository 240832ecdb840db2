/*
 * Reads and writes FilterChannelTilesResponse as a JSON object with the keys Channels and Result,
 * using one Moshi adapter for the tile list and one for ServiceResult. fromJson builds the
 * response from Channels, which may be absent or null, and then sets the inherited result only if
 * Result appeared. toJson always writes both keys in that order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse.ServiceResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterChannelTilesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FilterChannelTilesResponse>() {
  /**
   * Index 0 is Channels and index 1 is Result, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Channels", "Result")

  private val nullableListOfGrouppedTilesAdapter: JsonAdapter<List<GrouppedTiles>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GrouppedTiles::class.java),
      emptySet(), "Channels")

  private val serviceResultAdapter: JsonAdapter<ServiceResult> = moshi.adapter(
      ServiceResult::class.java, emptySet(), "Result")

  /**
   * A capacity of 48 is the exact length of the appended text: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("FilterChannelTilesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FilterChannelTilesResponse {
    reader.beginObject()
    var Channels: List<GrouppedTiles>? = null
    var Result: ServiceResult? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          Channels = nullableListOfGrouppedTilesAdapter.fromJson(reader)
        }
        1 -> {
          // Result may be absent but not JSON null; a null raises a JsonDataException.
          Result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
              "Result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FilterChannelTilesResponse(
        channels = Channels
    ).apply {
      // When Result was absent, the object keeps the result value it was created with.
      this.result = Result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterChannelTilesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Channels")
    nullableListOfGrouppedTilesAdapter.toJson(writer, value_.channels)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
