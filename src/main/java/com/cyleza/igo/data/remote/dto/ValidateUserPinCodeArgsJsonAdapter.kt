/*
 * Converts ValidateUserPinCodeArgs to and from a JSON object with the keys "Token" and "Pin", and
 * both must be non-null strings. fromJson stores each value in a nullable local while it scans the
 * keys in any order. It builds the object only after endObject, so a missing key and an explicit
 * null fail with different errors.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateUserPinCodeArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateUserPinCodeArgs>() {
  /**
   * Positions in this list are the branch numbers in fromJson: 0 is Token and 1 is Pin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Token", "Pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Token")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ValidateUserPinCodeArgs").append(')')
  }

  public override fun fromJson(reader: JsonReader): ValidateUserPinCodeArgs {
    var token: String? = null
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit {"Token":null} is rejected here with unexpectedNull rather than leaving
            // the local null.
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Token", "Token",
                reader)
        }
        1 -> {
            pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Pin", "Pin",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here means the key never appeared, so {"Token":"a"} fails with missingProperty
    // for Pin.
    return ValidateUserPinCodeArgs(
        token = token ?: throw Util.missingProperty("Token", "Token", reader),
        pin = pin ?: throw Util.missingProperty("Pin", "Pin", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateUserPinCodeArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("Pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }
}
