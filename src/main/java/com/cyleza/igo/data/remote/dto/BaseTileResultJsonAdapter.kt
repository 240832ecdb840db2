/*
 * Reads and writes BaseTileResult as a JSON object with Id, Type, OriginEntityId and Codename
 * keys. The class has no constructor parameters, so fromJson first collects the values into
 * nullable locals. It then creates an empty instance and assigns each property afterwards. toJson
 * writes all four keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseTileResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseTileResult>() {
  /**
   * selectName returns each key's position in this list, and that position matches when branches 0
   * to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Type", "OriginEntityId",
      "Codename")

  /**
   * This one string adapter reads and writes Id, Type and Codename.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "Id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "OriginEntityId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BaseTileResult").append(')') } 

  public override fun fromJson(reader: JsonReader): BaseTileResult {
    var Id: String? = null
    var Type: String? = null
    var OriginEntityId: Int? = null
    var Codename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> Id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
        1 -> Type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type",
            reader)
        2 -> OriginEntityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OriginEntityId", "OriginEntityId",
            reader)
        3 -> Codename = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Codename", "Codename", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = BaseTileResult()
    // If a key was absent, the fallback reads the property before it has been set. The lateinit
    // fields then throw UninitializedPropertyAccessException, and originEntityId's notNull
    // delegate throws IllegalStateException. So a missing key fails here, not through
    // missingProperty.
    result.id = Id ?: result.id
    result.type = Type ?: result.type
    // Example: input {"Id":"a","Type":"t","Codename":"c"} assigns id and type, then throws on this
    // line because OriginEntityId is still null.
    result.originEntityId = OriginEntityId ?: result.originEntityId
    result.codename = Codename ?: result.codename
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: BaseTileResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // If an instance has properties that were never assigned, the getter throws partway through.
    // By then, beginObject and any earlier names have already been written.
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("OriginEntityId")
    intAdapter.toJson(writer, value_.originEntityId)
    writer.name("Codename")
    stringAdapter.toJson(writer, value_.codename)
    writer.endObject()
  }
}
