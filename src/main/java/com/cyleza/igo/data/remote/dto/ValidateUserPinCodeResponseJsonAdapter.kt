/*
 * Reads and writes ValidateUserPinCodeResponse as a JSON object with a required
 * "IsCorrectedPinCode" flag and a "Result". "Result" belongs to the ServiceResponse base and is
 * not a constructor parameter. fromJson therefore builds the object from the flag alone and then
 * assigns the result onto it. Unknown keys are skipped, so extra server fields do not break
 * parsing.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateUserPinCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateUserPinCodeResponse>() {
  /**
   * Index 0 feeds the constructor argument and index 1 feeds the inherited result property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IsCorrectedPinCode", "Result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "IsCorrectedPinCode")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ValidateUserPinCodeResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ValidateUserPinCodeResponse {
    var IsCorrectedPinCode: Boolean? = null
    var Result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for the flag is rejected here, while a missing key is caught later by
            // missingProperty.
            IsCorrectedPinCode = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("IsCorrectedPinCode", "IsCorrectedPinCode", reader)
        }
        1 -> {
            Result = serviceResultAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("Result", "Result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateUserPinCodeResponse(
        isCorrectedPinCode = IsCorrectedPinCode ?: throw Util.missingProperty("IsCorrectedPinCode",
            "IsCorrectedPinCode", reader),
    ).apply {
      // If "Result" never appeared, the property keeps whatever value ServiceResponse gave it,
      // rather than being set to null.
      this.result = Result ?: this.result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateUserPinCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IsCorrectedPinCode")
    booleanAdapter.toJson(writer, value_.isCorrectedPinCode)
    writer.name("Result")
    // Result is written from the inherited property, whatever it holds at the time of the call.
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
