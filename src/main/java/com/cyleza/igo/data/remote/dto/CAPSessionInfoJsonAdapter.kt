/*
 * Converts CAPSessionInfo to and from a JSON object with Moshi. fromJson matches each key by its
 * position in options, reads it into a local with the string or int adapter, skips unknown keys,
 * and builds the object only after endObject. toJson writes all six keys in one fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CAPSessionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CAPSessionInfo>() {
  /**
   * The index of each name is the number selectName returns in fromJson, so reordering these names
   * means renumbering the when branches. Matching is exact, so "sessionId" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "CAPPublicUrl",
      "CAPIntervalSeconds",
      "CAPRetryCount",
      "CAPRetrySeconds",
      "CAPConnectionTimeoutSeconds",
      "SessionId")

  /**
   * Shared by both string keys; a JSON null gives null here rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "CAPPublicUrl")

  /**
   * Reused for all four int keys; a JSON null comes back as null, which each caller turns into an
   * unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "CAPIntervalSeconds")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CAPSessionInfo").append(')') }

  override fun fromJson(reader: JsonReader): CAPSessionInfo {
    var _reader = reader
    // Locals start as null so the build step can tell a key never seen from one that was read.
    var cAPPublicUrl: String? = null
    var cAPIntervalSeconds: Int? = null
    var cAPRetryCount: Int? = null
    var cAPRetrySeconds: Int? = null
    var cAPConnectionTimeoutSeconds: Int? = null
    var sessionId: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> cAPPublicUrl = nullableStringAdapter.fromJson(_reader)
        1 -> {
          // A JSON null for a required int fails at once, before the rest of the object is read;
          // for example, "CAPRetryCount": null throws here.
          cAPIntervalSeconds = intAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("CAPIntervalSeconds", "CAPIntervalSeconds", _reader)
        }
        2 -> {
          cAPRetryCount = intAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("CAPRetryCount", "CAPRetryCount", _reader)
        }
        3 -> {
          cAPRetrySeconds = intAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("CAPRetrySeconds", "CAPRetrySeconds", _reader)
        }
        4 -> {
          cAPConnectionTimeoutSeconds = intAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("CAPConnectionTimeoutSeconds",
              "CAPConnectionTimeoutSeconds", _reader)
        }
        // A repeated key is not rejected: the later value overwrites the earlier one.
        5 -> sessionId = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Any of the four ints still null here means its key was absent, which throws missingProperty;
    // the two strings may stay null.
    return CAPSessionInfo(
        CAPPublicUrl = cAPPublicUrl,
        CAPIntervalSeconds = cAPIntervalSeconds ?:
            throw Util.missingProperty("CAPIntervalSeconds", "CAPIntervalSeconds", _reader),
        CAPRetryCount = cAPRetryCount ?:
            throw Util.missingProperty("CAPRetryCount", "CAPRetryCount", _reader),
        CAPRetrySeconds = cAPRetrySeconds ?:
            throw Util.missingProperty("CAPRetrySeconds", "CAPRetrySeconds", _reader),
        CAPConnectionTimeoutSeconds = cAPConnectionTimeoutSeconds ?:
            throw Util.missingProperty("CAPConnectionTimeoutSeconds",
            "CAPConnectionTimeoutSeconds", _reader),
        sessionId = sessionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CAPSessionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CAPPublicUrl")
    nullableStringAdapter.toJson(writer, value_.CAPPublicUrl)
    writer.name("CAPIntervalSeconds")
    intAdapter.toJson(writer, value_.CAPIntervalSeconds)
    writer.name("CAPRetryCount")
    intAdapter.toJson(writer, value_.CAPRetryCount)
    writer.name("CAPRetrySeconds")
    intAdapter.toJson(writer, value_.CAPRetrySeconds)
    writer.name("CAPConnectionTimeoutSeconds")
    intAdapter.toJson(writer, value_.CAPConnectionTimeoutSeconds)
    writer.name("SessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
