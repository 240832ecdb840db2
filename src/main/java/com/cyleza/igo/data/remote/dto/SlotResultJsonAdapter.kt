/*
 * Converts SlotResult to and from a JSON object keyed Id, Name, Codename, Template and
 * ToplistCodename. Id goes through the Moshi Int adapter and is the only required key, while the
 * four strings share one nullable string adapter. Reading accepts keys in any order and skips
 * unknown ones. Writing emits all five names in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Codename",
      "Template", "ToplistCodename")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Name")

  /**
   * Capacity 32 is 21 for the prefix, 10 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SlotResult").append(')') }

  override fun fromJson(reader: JsonReader): SlotResult {
    var Id: Int? = null
    var Name: String? = null
    var Codename: String? = null
    var Template: String? = null
    var ToplistCodename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Id must be present and non-null: a JSON null throws here, and a missing key throws
        // missingProperty after the loop.
        0 -> Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
        // For the string fields, an absent key and a JSON null both end as null, so the two cases
        // cannot be told apart afterwards.
        1 -> Name = nullableStringAdapter.fromJson(reader)
        2 -> Codename = nullableStringAdapter.fromJson(reader)
        3 -> Template = nullableStringAdapter.fromJson(reader)
        4 -> ToplistCodename = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SlotResult(
        id = Id ?: throw Util.missingProperty("Id", "Id", reader),
        name = Name,
        codename = Codename,
        template = Template,
        toplistCodename = ToplistCodename
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlotResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    // When the value is null, whether the name and the null appear in the output depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Codename")
    nullableStringAdapter.toJson(writer, value_.codename)
    writer.name("Template")
    nullableStringAdapter.toJson(writer, value_.template)
    writer.name("ToplistCodename")
    nullableStringAdapter.toJson(writer, value_.toplistCodename)
    writer.endObject()
  }
}
