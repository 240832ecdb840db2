/*
 * Converts Pdga to and from a JSON object with the keys IsActive and PdgaIsConfirmed, using
 * Moshi's streaming reader and writer. fromJson matches each key by its index in the options table
 * and decodes every value with one shared Boolean adapter. toJson writes both keys in a fixed
 * order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PdgaJsonAdapter(moshi: Moshi) : JsonAdapter<Pdga>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is IsActive and 1 is
   * PdgaIsConfirmed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IsActive", "PdgaIsConfirmed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "IsActive")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Pdga").append(')') }

  override fun fromJson(reader: JsonReader): Pdga {
    var isActive: Boolean? = null
    var pdgaIsConfirmed: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either key fails at once; it is not treated as an absent key.
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsActive",
              "IsActive", reader)
        }
        1 -> {
          pdgaIsConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "PdgaIsConfirmed", "PdgaIsConfirmed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null and raises a missing-property error
    // here. If a key repeats, the last value wins.
    return Pdga(
        isActive = isActive ?: throw Util.missingProperty("IsActive", "IsActive", reader),
        pdgaIsConfirmed = pdgaIsConfirmed ?: throw Util.missingProperty("PdgaIsConfirmed",
            "PdgaIsConfirmed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pdga?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IsActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("PdgaIsConfirmed")
    booleanAdapter.toJson(writer, value_.pdgaIsConfirmed)
    writer.endObject()
  }
}
