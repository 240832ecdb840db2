/*
 * Reads and writes PingResponseAdditionalData as a JSON object whose only known key is Adverts,
 * which holds a list of PlaybackConditionEntry values. A single list adapter, built once from a
 * parameterized List type, handles both directions. Unknown keys are skipped on read.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PingResponseAdditionalDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PingResponseAdditionalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Adverts")

  /**
   * Building the parameterized type keeps the element type, so Moshi returns a list adapter that
   * decodes each element as a PlaybackConditionEntry.
   */
  private val nullableListOfPlaybackConditionEntryAdapter: JsonAdapter<List<PlaybackConditionEntry>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackConditionEntry::class.java),
      emptySet(), "Adverts")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PingResponseAdditionalData").append(')') }

  override fun fromJson(reader: JsonReader): PingResponseAdditionalData {
    var adverts: List<PlaybackConditionEntry>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null and a missing Adverts key both leave adverts null; neither raises an
          // error.
          adverts = nullableListOfPlaybackConditionEntryAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The result is built only after endObject, so an object that is not properly closed fails
    // before anything is returned.
    reader.endObject()
    return PingResponseAdditionalData(
        adverts = adverts
    )
  }

  override fun toJson(writer: JsonWriter, value_: PingResponseAdditionalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Adverts")
    nullableListOfPlaybackConditionEntryAdapter.toJson(writer, value_.adverts)
    writer.endObject()
  }
}
