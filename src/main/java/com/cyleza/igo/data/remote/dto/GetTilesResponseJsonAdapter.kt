/*
 * Converts GetTilesResponse to and from JSON with the keys Tiles and Result. Tiles is optional: an
 * absent key and an explicit null both produce a null list. Result, a ServiceResponse property, is
 * assigned after construction only when present, and an explicit null for it is an error.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class GetTilesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetTilesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Tiles",
      "Result")

  private val nullableListOfTileResultAdapter: JsonAdapter<List<TileResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TileResult::class.java), emptySet(),
      "Tiles")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetTilesResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): GetTilesResponse {
    var Tiles: List<TileResult>? = null
    var result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike for Result, because the tiles constructor parameter
        // is nullable.
        0 -> Tiles = nullableListOfTileResultAdapter.fromJson(reader)
        1 -> result = serviceResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Result", "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = GetTilesResponse(
        tiles = Tiles
    )
    // Skipping the assignment when Result is missing leaves the ServiceResponse value unchanged
    // rather than forcing null into it.
    if (result != null) {
      _result.result = result
    }
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: GetTilesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written every time, and a null list is handed to the list adapter as is.
    writer.name("Tiles")
    nullableListOfTileResultAdapter.toJson(writer, value_.tiles)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
