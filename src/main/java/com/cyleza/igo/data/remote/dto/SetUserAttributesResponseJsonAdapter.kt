/*
 * Reads and writes SetUserAttributesResponse as a JSON object with a single Result key, passing
 * the value to the Moshi adapter for ServiceResult. Reading builds the object with its no-argument
 * constructor and then assigns result, so the property is set after construction rather than
 * passed in.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse.ServiceResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetUserAttributesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserAttributesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Result")

  private val serviceResultAdapter: JsonAdapter<ServiceResult> =
      moshi.adapter(ServiceResult::class.java, emptySet(), "Result")

  /**
   * Capacity 47 is 21 for the prefix, 25 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SetUserAttributesResponse").append(')') }

  override fun fromJson(reader: JsonReader): SetUserAttributesResponse {
    var Result: ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> Result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
            "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When Result is absent, the property keeps the value the constructor gave it. An explicit
    // JSON null has already thrown inside the loop.
    return SetUserAttributesResponse().apply {
      this.result = Result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: SetUserAttributesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
