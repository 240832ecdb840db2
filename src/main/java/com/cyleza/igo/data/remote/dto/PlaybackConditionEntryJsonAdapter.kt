/*
 * Converts PlaybackConditionEntry to and from a three-key JSON object with Moshi. fromJson accepts
 * keys in any order, skips unknown ones and requires only PlaybackConditionFlag, while toJson
 * writes all three keys in table order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackConditionEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackConditionEntry>() {
  /**
   * The branch numbers 0, 1 and 2 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StartSeconds", "StopSeconds",
      "PlaybackConditionFlag")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "StartSeconds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "PlaybackConditionFlag")

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlaybackConditionEntry").append(')') }

  override fun fromJson(reader: JsonReader): PlaybackConditionEntry {
    var StartSeconds: Int? = null
    var StopSeconds: Int? = null
    var PlaybackConditionFlag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null and a missing key both leave StartSeconds null, so the two cases
            // cannot be told apart after parsing.
            StartSeconds = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
            StopSeconds = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
            // An explicit null fails here; an absent key fails in the constructor call below.
            PlaybackConditionFlag = intAdapter.fromJson(reader)
            if (PlaybackConditionFlag == null) {
                throw Util.unexpectedNull("PlaybackConditionFlag", "PlaybackConditionFlag",
                    reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throw runs only when the flag key never appeared: {"StartSeconds":5} fails with a
    // missing-property error, while {"PlaybackConditionFlag":0} yields an entry with both offsets
    // null.
    return PlaybackConditionEntry(
        startSeconds = StartSeconds,
        stopSeconds = StopSeconds,
        playbackConditionFlag = PlaybackConditionFlag ?: throw Util.missingProperty("PlaybackConditionFlag", "PlaybackConditionFlag", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackConditionEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Offsets are written even when null; the writer's serializeNulls setting decides whether
    // those keys appear.
    writer.name("StartSeconds")
    nullableIntAdapter.toJson(writer, value_.startSeconds)
    writer.name("StopSeconds")
    nullableIntAdapter.toJson(writer, value_.stopSeconds)
    writer.name("PlaybackConditionFlag")
    intAdapter.toJson(writer, value_.playbackConditionFlag)
    writer.endObject()
  }
}
