/*
 * Reads and writes UserProductResult as a JSON object with the capitalized keys ProductId,
 * ProductCodename, PaymentMethodServiceName and ProductType. fromJson collects each field into a
 * nullable local while scanning keys and skips unknown ones, then builds the result after
 * endObject. toJson writes all four keys in the same fixed order. Each field value is handed to an
 * adapter obtained from Moshi, including one for ProductType.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UserProductResult].
 */
public class UserProductResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserProductResult>() {
  /**
   * selectName returns a key's position in this list, so indexes 0 to 3 map to the when branches
   * in fromJson; reordering the list would mix up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "ProductCodename",
      "PaymentMethodServiceName", "ProductType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ProductId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ProductCodename")

  /**
   * This adapter is kept separate from the one for ProductCodename so the nullable field uses the
   * String? type while the required field does not.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "PaymentMethodServiceName")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      emptySet(), "ProductType")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(")
      append("UserProductResult")
      append(')')
    }

  override fun fromJson(reader: JsonReader): UserProductResult {
    var ProductId0: Int? = null
    var ProductCodename0: String? = null
    var PaymentMethodServiceName0: String? = null
    var ProductType_0: ProductType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ProductId0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ProductId",
            "ProductId", reader)
        1 -> ProductCodename0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ProductCodename", "ProductCodename", reader)
        // There is no null check here, so a JSON null and an absent key both leave this field
        // null.
        2 -> PaymentMethodServiceName0 = nullableStringAdapter.fromJson(reader)
        3 -> ProductType_0 = productTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ProductType_", "ProductType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that are still null here were absent from the input, so a missing-property
    // error is thrown. Named arguments are checked in order, so an object with only ProductId
    // fails on ProductCodename.
    return UserProductResult(
        productId = ProductId0 ?: throw Util.missingProperty("ProductId", "ProductId", reader),
        productCodename = ProductCodename0 ?: throw Util.missingProperty("ProductCodename",
            "ProductCodename", reader),
        paymentMethodServiceName = PaymentMethodServiceName0,
        productType = ProductType_0 ?: throw Util.missingProperty("ProductType_", "ProductType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProductResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("ProductCodename")
    stringAdapter.toJson(writer, value_.productCodename)
    writer.name("PaymentMethodServiceName")
    nullableStringAdapter.toJson(writer, value_.paymentMethodServiceName)
    writer.name("ProductType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.endObject()
  }
}
