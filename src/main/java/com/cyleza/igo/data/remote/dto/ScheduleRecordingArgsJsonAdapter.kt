/*
 * Reads and writes ScheduleRecordingArgs as a JSON object with the keys "PlatformCodename",
 * "Token" and "EpgId". EpgId is handled by the adapter Moshi supplies for EntityIdentifier. All
 * three fields are required: fromJson collects them into nullable locals, skips unknown keys, and
 * builds the object only after endObject. A missing or null value therefore aborts with an
 * exception instead of producing a partial object.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ScheduleRecordingArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduleRecordingArgs>() {
  /**
   * The index order here drives the when branches: 0 is PlatformCodename, 1 is Token and 2 is
   * EpgId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "Token",
      "EpgId")

  /**
   * One non-null String adapter is shared by PlatformCodename and Token.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PlatformCodename")

  private val entityIdentifierAdapter: JsonAdapter<EntityIdentifier> =
      moshi.adapter(EntityIdentifier::class.java, emptySet(), "EpgId")

  /**
   * Capacity 43 equals the 21-character prefix, 21 characters of class name and one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ScheduleRecordingArgs").append(')') }

  public override fun fromJson(reader: JsonReader): ScheduleRecordingArgs {
    var PlatformCodename: String? = null
    var Token: String? = null
    var EpgId: EntityIdentifier? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull at once, for example {"Token":null}; an absent key is
        // reported after the loop by missingProperty.
        0 -> PlatformCodename = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("PlatformCodename", "PlatformCodename", reader)
        1 -> Token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("Token", "Token", reader)
        2 -> EpgId = entityIdentifierAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("EpgId", "EpgId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduleRecordingArgs(
        platformCodename = PlatformCodename ?: throw Util.missingProperty("PlatformCodename",
            "PlatformCodename", reader),
        token = Token ?: throw Util.missingProperty("Token", "Token", reader),
        epgId = EpgId ?: throw Util.missingProperty("EpgId", "EpgId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScheduleRecordingArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds all three keys in declaration order.
    writer.beginObject()
    writer.name("PlatformCodename")
    stringAdapter.toJson(writer, value_.platformCodename)
    writer.name("Token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("EpgId")
    entityIdentifierAdapter.toJson(writer, value_.epgId)
    writer.endObject()
  }
}
