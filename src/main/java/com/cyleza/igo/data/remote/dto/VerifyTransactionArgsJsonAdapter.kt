/*
 * Maps VerifyTransactionArgs to and from a JSON object whose keys are the capitalized forms of its
 * field names. fromJson reads the keys in any order and keeps each value in a nullable local. It
 * builds the object after endObject. The four string fields must be present and non-null, but
 * "Parameters" may be missing or null and then ends up as null. toJson names all five keys in
 * declaration order. Whether a null Parameters value appears in the output depends on the writer's
 * serializeNulls setting.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VerifyTransactionArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyTransactionArgs>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering these names also
   * requires reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UserToken", "PlatformCodename",
      "ProductCodename", "PaymentMethodCodename", "Parameters")

  /**
   * This one adapter is shared by all four string fields, and the "UserToken" label does not limit
   * it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "UserToken")

  /**
   * Built from a parameterized type so Moshi resolves an adapter for Map<String, String>. Its
   * nullable result type lets a JSON null be read as null.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "Parameters")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VerifyTransactionArgs").append(')')
  }

  public override fun fromJson(reader: JsonReader): VerifyTransactionArgs {
    var UserToken: String? = null
    var PlatformCodename: String? = null
    var ProductCodename: String? = null
    var PaymentMethodCodename: String? = null
    var Parameters: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Each string branch rejects an explicit null at once, so {"UserToken":null} fails
            // here with unexpectedNull.
            UserToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UserToken",
                "UserToken", reader)
        }
        1 -> {
            PlatformCodename = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("PlatformCodename", "PlatformCodename", reader)
        }
        2 -> {
            ProductCodename = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("ProductCodename", "ProductCodename", reader)
        }
        3 -> {
            PaymentMethodCodename = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("PaymentMethodCodename", "PaymentMethodCodename", reader)
        }
        4 -> {
            // This branch has no null check, so a JSON null is accepted as is. As in every branch,
            // a repeated key replaces the earlier value.
            Parameters = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested arrays or objects, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order. For input lacking only PaymentMethodCodename, the first
    // three pass and missingProperty fires for that key. Parameters is passed through unchanged
    // and is null if the key was never seen.
    return VerifyTransactionArgs(
        userToken = UserToken ?: throw Util.missingProperty("UserToken", "UserToken", reader),
        platformCodename = PlatformCodename ?: throw Util.missingProperty("PlatformCodename",
            "PlatformCodename", reader),
        productCodename = ProductCodename ?: throw Util.missingProperty("ProductCodename",
            "ProductCodename", reader),
        paymentMethodCodename = PaymentMethodCodename ?: throw
            Util.missingProperty("PaymentMethodCodename", "PaymentMethodCodename", reader),
        parameters = Parameters
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyTransactionArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UserToken")
    stringAdapter.toJson(writer, value_.userToken)
    writer.name("PlatformCodename")
    stringAdapter.toJson(writer, value_.platformCodename)
    writer.name("ProductCodename")
    stringAdapter.toJson(writer, value_.productCodename)
    writer.name("PaymentMethodCodename")
    stringAdapter.toJson(writer, value_.paymentMethodCodename)
    writer.name("Parameters")
    nullableMapOfStringStringAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }
}
