/*
 * Reads and writes a DeviceResult as a JSON object with one key, "Id", whose value goes through
 * the Int adapter taken from the given Moshi; other keys are skipped on read.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeviceResult").append(')')
    }

  public override fun fromJson(reader: JsonReader): DeviceResult {
    var Id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "Id" in options; a JSON null value throws here, separately
        // from the absent-key check below.
        0 -> Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end without "Id" throws a missing-property error; if "Id" appears twice, the
    // later value wins.
    return DeviceResult(
        id = Id ?: throw Util.missingProperty("Id", "Id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
