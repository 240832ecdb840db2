/*
 * Converts PingResponse to and from a JSON object with Moshi, using capitalised keys. The
 * sub-adapters are fetched from Moshi once, at construction, and reused on every call. fromJson
 * reads keys in any order into nullable locals. Once the object is closed, it checks the required
 * fields and builds the PingResponse. toJson always writes all six keys, in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PingResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the when
   * branches 0 to 5 in fromJson; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TimeLeftSeconds",
      "Signature", "Counter", "PlaybackCondition", "Ext", "Result")

  /**
   * A single Int adapter serves TimeLeftSeconds, Counter and PlaybackCondition.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "TimeLeftSeconds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Signature")

  private val nullablePingResponseAdditionalDataAdapter:
      JsonAdapter<PingResponseAdditionalData?> =
      moshi.adapter(PingResponseAdditionalData::class.java, emptySet(), "Ext")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PingResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): PingResponse {
    var timeLeftSeconds: Int? = null
    var signature: String? = null
    var counter: Int? = null
    var playbackCondition: Int? = null
    var ext: PingResponseAdditionalData? = null
    var result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required Int throws here. A key that is simply absent throws
        // later, at construction, with a different error.
        0 -> timeLeftSeconds = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("TimeLeftSeconds", "TimeLeftSeconds", reader)
        // Signature may be null or absent, and both cases leave it null. A repeated key overwrites
        // the earlier value, as every branch does.
        1 -> signature = nullableStringAdapter.fromJson(reader)
        2 -> counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Counter", "Counter",
            reader)
        3 -> playbackCondition = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("PlaybackCondition", "PlaybackCondition", reader)
        4 -> ext = nullablePingResponseAdditionalDataAdapter.fromJson(reader)
        5 -> result = serviceResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Result", "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the next hasNext/selectName
          // starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only after endObject, so a missing-property error comes
    // after the whole object has been consumed.
    return PingResponse(
        timeLeftSeconds = timeLeftSeconds ?: throw Util.missingProperty("TimeLeftSeconds",
        "TimeLeftSeconds", reader),
        signature = signature,
        counter = counter ?: throw Util.missingProperty("Counter", "Counter", reader),
        playbackCondition = playbackCondition ?: throw Util.missingProperty("PlaybackCondition",
        "PlaybackCondition", reader),
        ext = ext
    ).apply {
      // Result is set after construction rather than passed in. If the JSON had no Result key, the
      // value the PingResponse already holds is kept. For example,
      // {"TimeLeftSeconds":30,"Counter":1,"PlaybackCondition":0} leaves result at its initial
      // value.
      this.result = result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: PingResponse?) {
    if (value_ == null) {
      // A null PingResponse throws instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TimeLeftSeconds")
    intAdapter.toJson(writer, value_.timeLeftSeconds)
    writer.name("Signature")
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.name("Counter")
    intAdapter.toJson(writer, value_.counter)
    writer.name("PlaybackCondition")
    intAdapter.toJson(writer, value_.playbackCondition)
    writer.name("Ext")
    // Null Signature or Ext values go through the nullable adapters, so whether a null key is
    // emitted follows the writer's serializeNulls setting.
    nullablePingResponseAdditionalDataAdapter.toJson(writer, value_.ext)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
