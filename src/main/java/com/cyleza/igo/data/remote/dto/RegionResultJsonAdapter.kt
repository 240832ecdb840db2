/*
 * Reads and writes RegionResult as a JSON object with the keys "Id", "Name" and "Codename". One
 * string adapter serves both string fields. fromJson requires all three keys to be present with
 * non-null values, and it skips unknown keys.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegionResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegionResult>() {
  /**
   * The indices of these names, 0 to 2, must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Codename")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "Id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Name")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RegionResult").append(')') }

  override fun fromJson(reader: JsonReader): RegionResult {
    var id: Int? = null
    var name: String? = null
    var codename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here, which is separate from the missingProperty
        // error thrown when the key is absent.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Name", "Name",
            reader)
        2 -> codename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Codename",
            "Codename", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's whole value is skipped, including any nested object or array, so
          // reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The locals are still null only for keys never seen, and each of those throws
    // missingProperty.
    return RegionResult(
        id = id ?: throw Util.missingProperty("Id", "Id", reader),
        name = name ?: throw Util.missingProperty("Name", "Name", reader),
        codename = codename ?: throw Util.missingProperty("Codename", "Codename", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegionResult?) {
    if (value == null) {
      // Null values are rejected, so the adapter needs nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Codename")
    stringAdapter.toJson(writer, value.codename)
    writer.endObject()
  }
}
