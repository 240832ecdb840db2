/*
 * Converts GetTilesArgs to and from a JSON object whose only known key is TilesIds. That key holds
 * a list of strings, handled by a list adapter taken from the Moshi instance at construction.
 * Reading requires the key to be present and non-null, and writing emits exactly that one key.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class GetTilesArgsJsonAdapter(moshi: Moshi) : JsonAdapter<GetTilesArgs>() {
  /**
   * selectName returns the key's position in this list, so 0 means TilesIds and -1 means any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TilesIds")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "TilesIds")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GetTilesArgs").append(')') }

  override fun fromJson(reader: JsonReader): GetTilesArgs {
    var TilesIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later at construction; a
        // repeated key keeps its last value.
        0 -> TilesIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TilesIds",
            "TilesIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTilesArgs(
        tilesIds = TilesIds ?: throw Util.missingProperty("TilesIds", "TilesIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetTilesArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TilesIds")
    listOfStringAdapter.toJson(writer, value_.tilesIds)
    writer.endObject()
  }
}
