/*
 * Maps RegisterDeviceResponse to and from a JSON object with the keys "IsNew" and "Result". IsNew
 * goes through the constructor, while Result belongs to the ServiceResponse base class and is
 * assigned after construction. Unknown keys are skipped, and both known keys reject an explicit
 * null.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegisterDeviceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("IsNew", "Result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "IsNew")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  /**
   * Capacity 44 is exact: a 21-character prefix, 22 characters of class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterDeviceResponse {
    var IsNew: Boolean? = null
    var Result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> IsNew = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("IsNew", "IsNew", reader)
        1 -> Result = serviceResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("Result", "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only IsNew is required; a missing key throws missingProperty once the object has been fully
    // read.
    val result = RegisterDeviceResponse(
        isNew = IsNew ?: throw Util.missingProperty("IsNew", "IsNew", reader)
    )
    // When Result was absent, the object keeps whatever result ServiceResponse initialised it
    // with, instead of being set to null.
    return result.apply {
      this.result = Result ?: this.result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IsNew")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("Result")
    // Result is always written, taken from the base-class property.
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
