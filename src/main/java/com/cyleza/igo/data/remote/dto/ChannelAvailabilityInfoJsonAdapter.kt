/*
 * Converts ChannelAvailabilityInfo to and from JSON through Moshi. fromJson reads the object once,
 * matches each key by its index in options and keeps each value in a local variable, so keys may
 * come in any order. The result is built only after the object ends. Id, CanPlay,
 * TimeshiftEnabled, NpvrEnabled, CatchupEnabled and CatchupBackDays must be present and non-null,
 * while the other seven fields default to null. toJson writes the keys back under the same names.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ChannelAvailabilityInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<ChannelAvailabilityInfo>() {
  /**
   * selectName returns a key's position in this list, so "Id" is 0 and "NpvrRetentionSeconds" is
   * 12. The when branches in fromJson depend on these exact positions. Matching is case-sensitive,
   * so "id" counts as an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "CanPlay",
      "TimeshiftEnabled", "TimeshiftSeconds", "NpvrEnabled", "NpvrFrom", "NpvrTo", "CatchupEnabled",
      "CatchupFrom", "CatchupTo", "CatchupBackDays", "DisabledPlayerFeatures",
      "NpvrRetentionSeconds")

  /**
   * One adapter serves both Id and CatchupBackDays.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "Id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "CanPlay")

  /**
   * It is looked up by the boxed Integer class so that a JSON null reads as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "TimeshiftSeconds")

  /**
   * Moshi has no built-in LocalDateTime adapter, so this lookup relies on the Moshi instance
   * passed in providing one.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "NpvrFrom")

  /**
   * The capacity of 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChannelAvailabilityInfo").append(')') } 

  override fun fromJson(reader: JsonReader): ChannelAvailabilityInfo {
    // Each field starts as null so that a key that never appeared can be detected at the end. A
    // repeated key simply overwrites the earlier value.
    var id: Int? = null
    var canPlay: Boolean? = null
    var timeshiftEnabled: Boolean? = null
    var timeshiftSeconds: Int? = null
    var npvrEnabled: Boolean? = null
    var npvrFrom: LocalDateTime? = null
    var npvrTo: LocalDateTime? = null
    var catchupEnabled: Boolean? = null
    var catchupFrom: LocalDateTime? = null
    var catchupTo: LocalDateTime? = null
    var catchupBackDays: Int? = null
    var disabledPlayerFeatures: Int? = null
    var npvrRetentionSeconds: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null here, naming the key in the error.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
        1 -> canPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CanPlay",
            "CanPlay", reader)
        2 -> timeshiftEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("TimeshiftEnabled", "TimeshiftEnabled", reader)
        // Optional fields accept null, so an absent key and an explicit null both end up as null.
        3 -> timeshiftSeconds = nullableIntAdapter.fromJson(reader)
        4 -> npvrEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("NpvrEnabled", "NpvrEnabled", reader)
        5 -> npvrFrom = nullableLocalDateTimeAdapter.fromJson(reader)
        6 -> npvrTo = nullableLocalDateTimeAdapter.fromJson(reader)
        7 -> catchupEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("CatchupEnabled", "CatchupEnabled", reader)
        8 -> catchupFrom = nullableLocalDateTimeAdapter.fromJson(reader)
        9 -> catchupTo = nullableLocalDateTimeAdapter.fromJson(reader)
        10 -> catchupBackDays = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("CatchupBackDays", "CatchupBackDays", reader)
        11 -> disabledPlayerFeatures = nullableIntAdapter.fromJson(reader)
        12 -> npvrRetentionSeconds = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipping only the name would leave its value to be read
          // as the next key.
          reader.skipValue()
        }
      }
    }
    // A required key that never appeared fails below with missingProperty, only after the whole
    // object has been consumed.
    reader.endObject()
    return ChannelAvailabilityInfo(
        id = id ?: throw Util.missingProperty("Id", "Id", reader),
        canPlay = canPlay ?: throw Util.missingProperty("CanPlay", "CanPlay", reader),
        timeshiftEnabled = timeshiftEnabled ?: throw Util.missingProperty("TimeshiftEnabled",
            "TimeshiftEnabled", reader),
        timeshiftSeconds = timeshiftSeconds,
        npvrEnabled = npvrEnabled ?: throw Util.missingProperty("NpvrEnabled", "NpvrEnabled",
            reader),
        npvrFrom = npvrFrom,
        npvrTo = npvrTo,
        catchupEnabled = catchupEnabled ?: throw Util.missingProperty("CatchupEnabled",
            "CatchupEnabled", reader),
        catchupFrom = catchupFrom,
        catchupTo = catchupTo,
        catchupBackDays = catchupBackDays ?: throw Util.missingProperty("CatchupBackDays",
            "CatchupBackDays", reader),
        disabledPlayerFeatures = disabledPlayerFeatures,
        npvrRetentionSeconds = npvrRetentionSeconds
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelAvailabilityInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the same names as options, so output from this method can be read back by fromJson.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("CanPlay")
    booleanAdapter.toJson(writer, value_.canPlay)
    writer.name("TimeshiftEnabled")
    booleanAdapter.toJson(writer, value_.timeshiftEnabled)
    writer.name("TimeshiftSeconds")
    nullableIntAdapter.toJson(writer, value_.timeshiftSeconds)
    writer.name("NpvrEnabled")
    booleanAdapter.toJson(writer, value_.npvrEnabled)
    writer.name("NpvrFrom")
    nullableLocalDateTimeAdapter.toJson(writer, value_.npvrFrom)
    writer.name("NpvrTo")
    nullableLocalDateTimeAdapter.toJson(writer, value_.npvrTo)
    writer.name("CatchupEnabled")
    booleanAdapter.toJson(writer, value_.catchupEnabled)
    writer.name("CatchupFrom")
    nullableLocalDateTimeAdapter.toJson(writer, value_.catchupFrom)
    writer.name("CatchupTo")
    nullableLocalDateTimeAdapter.toJson(writer, value_.catchupTo)
    writer.name("CatchupBackDays")
    intAdapter.toJson(writer, value_.catchupBackDays)
    writer.name("DisabledPlayerFeatures")
    nullableIntAdapter.toJson(writer, value_.disabledPlayerFeatures)
    writer.name("NpvrRetentionSeconds")
    nullableIntAdapter.toJson(writer, value_.npvrRetentionSeconds)
    writer.endObject()
  }
}
