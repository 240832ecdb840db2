/*
 * Converts GetTilesAvailableDaysArgs to and from JSON with the keys PlatformCodename and
 * OrChannelCodenames, in any order. The platform name goes through the constructor and must be
 * present and non-null. The channel list is a body property, so it is assigned after the object is
 * built. Writing always names both keys and passes a null list to the list adapter unchanged.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class GetTilesAvailableDaysArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTilesAvailableDaysArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename",
      "OrChannelCodenames")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PlatformCodename")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "OrChannelCodenames")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetTilesAvailableDaysArgs")
      append(')') }

  override fun fromJson(reader: JsonReader): GetTilesAvailableDaysArgs {
    var PlatformCodename: String? = null
    var OrChannelCodenames: List<String>? = null
    // Records whether the key appeared at all, so the body property is overwritten only when the
    // input named it. An explicit null is then assigned as null, while an absent key leaves the
    // property's initial null untouched.
    var OrChannelCodenames_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> PlatformCodename = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("PlatformCodename", "PlatformCodename", reader)
        1 -> {
          OrChannelCodenames = nullableListOfStringAdapter.fromJson(reader)
          OrChannelCodenames_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, otherwise the loop would next read the
          // value as if it were a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens only after endObject, so a missing PlatformCodename is reported once
    // the whole object has been consumed.
    val result = GetTilesAvailableDaysArgs(
        platformCodename = PlatformCodename ?: throw Util.missingProperty("PlatformCodename",
            "PlatformCodename", reader)
    )
    if (OrChannelCodenames_set) {
      result.orChannelCodenames = OrChannelCodenames
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: GetTilesAvailableDaysArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PlatformCodename")
    stringAdapter.toJson(writer, value_.platformCodename)
    writer.name("OrChannelCodenames")
    nullableListOfStringAdapter.toJson(writer, value_.orChannelCodenames)
    writer.endObject()
  }
}
