/*
 * Converts SetUserAttributesArgs to and from a JSON object keyed Token, PlatformCodename and
 * Attributes. Its delegate adapters come from the Moshi instance at construction: one for strings,
 * and one for the map, which is requested with the SerializeNull qualifier. Reading takes the keys
 * in any order, skips unknown ones, and fails if any of the three is absent or null. Writing
 * always emits all three in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.adapters.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SetUserAttributesArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserAttributesArgs>() {
  /**
   * The indices match the when branches in fromJson: 0 is Token, 1 is PlatformCodename and 2 is
   * Attributes. selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Token", "PlatformCodename",
      "Attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Token")

  private val mapOfStringNullableAnyAtSerializeNullAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      setOf(SerializeNull()), "Attributes")

  /**
   * Capacity 43 is the exact length: 21 characters for the prefix, 21 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SetUserAttributesArgs").append(')') }

  override fun fromJson(reader: JsonReader): SetUserAttributesArgs {
    var Token: String? = null
    var PlatformCodename: String? = null
    var Attributes: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull, while a key that never appears is caught after
        // the loop by missingProperty. A repeated key overwrites the earlier value.
        0 -> Token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Token", "Token",
            reader)
        1 -> PlatformCodename = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("PlatformCodename", "PlatformCodename", reader)
        2 -> Attributes = mapOfStringNullableAnyAtSerializeNullAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("Attributes", "Attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetUserAttributesArgs(
        token = Token ?: throw Util.missingProperty("Token", "Token", reader),
        platformCodename = PlatformCodename ?: throw Util.missingProperty("PlatformCodename",
            "PlatformCodename", reader),
        attributes = Attributes ?: throw Util.missingProperty("Attributes", "Attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetUserAttributesArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("PlatformCodename")
    stringAdapter.toJson(writer, value_.platformCodename)
    writer.name("Attributes")
    mapOfStringNullableAnyAtSerializeNullAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
