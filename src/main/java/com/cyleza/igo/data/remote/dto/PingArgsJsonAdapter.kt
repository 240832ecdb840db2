/*
 * Reads and writes PingArgs as a JSON object with capitalised keys through Moshi's streaming API.
 * fromJson scans the keys once, picks each by its index in the options table, and decodes it with
 * one of three delegate adapters. Unknown keys are skipped, and once the object closes, the four
 * non-null fields are checked for presence. toJson writes all six keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PingArgsJsonAdapter(moshi: Moshi) : JsonAdapter<PingArgs>() {
  /**
   * Position in this list is the branch number in fromJson: SessionId is 0, DurationSeconds 1,
   * ProgressSeconds 2, Counter 3, Signature 4 and Status 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SessionId", "DurationSeconds",
      "ProgressSeconds", "Counter", "Signature", "Status")

  /**
   * One adapter serves both SessionId and Signature, the two fields that accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionId")

  /**
   * One adapter serves all three Int fields: DurationSeconds, ProgressSeconds and Counter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "DurationSeconds")

  private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java,
      emptySet(), "Status")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PingArgs").append(')') }

  override fun fromJson(reader: JsonReader): PingArgs {
    var sessionId: String? = null
    var durationSeconds: Int? = null
    var progressSeconds: Int? = null
    var counter: Int? = null
    var signature: String? = null
    var status: EventType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored as null with no error, and so is a missing SessionId key,
          // because the variable starts at null.
          sessionId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // For Int fields a JSON null is rejected at once. For example, "DurationSeconds": null
          // throws before the loop reaches any later key.
          durationSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "DurationSeconds", "DurationSeconds", reader)
        }
        2 -> {
          progressSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "ProgressSeconds", "ProgressSeconds", reader)
        }
        3 -> {
          counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Counter", "Counter",
              reader)
        }
        4 -> {
          signature = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          status = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Status",
              "Status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and its whole value, including any nested object or array, are
          // consumed, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable fields pass through as they are. Each non-null field that was never seen throws a
    // missing-property error naming that JSON key.
    return PingArgs(
        sessionId = sessionId,
        durationSeconds = durationSeconds ?: throw Util.missingProperty("DurationSeconds",
            "DurationSeconds", reader),
        progressSeconds = progressSeconds ?: throw Util.missingProperty("ProgressSeconds",
            "ProgressSeconds", reader),
        counter = counter ?: throw Util.missingProperty("Counter", "Counter", reader),
        signature = signature,
        status = status ?: throw Util.missingProperty("Status", "Status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PingArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SessionId")
    // A null sessionId or signature is passed to the delegate adapter; whether the key then
    // appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("DurationSeconds")
    intAdapter.toJson(writer, value_.durationSeconds)
    writer.name("ProgressSeconds")
    intAdapter.toJson(writer, value_.progressSeconds)
    writer.name("Counter")
    intAdapter.toJson(writer, value_.counter)
    writer.name("Signature")
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.name("Status")
    eventTypeAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
