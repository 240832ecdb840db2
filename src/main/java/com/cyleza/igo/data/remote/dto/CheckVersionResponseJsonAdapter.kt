/*
 * Converts CheckVersionResponse to and from JSON through Moshi, matching capitalised keys such as
 * "Action" to lower-case constructor parameters. fromJson collects each key into a local variable
 * and builds the object once the JSON object ends. It then sets the inherited result, which is not
 * a constructor parameter. Action is the only required field.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckVersionResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckVersionResponse>() {
  /**
   * Index order drives the when in fromJson: "Action" is 0, the six optional strings are 1 to 6,
   * and "Result", which belongs to the base class, is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Action", "DefaultTitle",
      "DefaultText", "HelpUrl", "ShopUrl", "Version", "ApiUrlOverride", "Result")

  private val checkVersionResponseActionAdapter: JsonAdapter<CheckVersionResponseAction> =
      moshi.adapter(CheckVersionResponseAction::class.java, emptySet(), "Action")

  /**
   * One adapter serves all six optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "DefaultTitle")

  /**
   * Result may be absent but may not be an explicit null.
   */
  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  /**
   * The capacity of 42 is the exact length: 21 characters of prefix, 20 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckVersionResponse").append(')') } 

  override fun fromJson(reader: JsonReader): CheckVersionResponse {
    var result: ServiceResponse.ServiceResult? = null
    var Action: CheckVersionResponseAction? = null
    var DefaultTitle: String? = null
    var DefaultText: String? = null
    var HelpUrl: String? = null
    var ShopUrl: String? = null
    var Version: String? = null
    var ApiUrlOverride: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> Action = checkVersionResponseActionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Action", "Action", reader)
        1 -> DefaultTitle = nullableStringAdapter.fromJson(reader)
        2 -> DefaultText = nullableStringAdapter.fromJson(reader)
        3 -> HelpUrl = nullableStringAdapter.fromJson(reader)
        4 -> ShopUrl = nullableStringAdapter.fromJson(reader)
        5 -> Version = nullableStringAdapter.fromJson(reader)
        6 -> ApiUrlOverride = nullableStringAdapter.fromJson(reader)
        7 -> result = serviceResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Result", "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Only Action is checked for absence; the optional strings pass through as null.
    reader.endObject()
    return CheckVersionResponse(
        action = Action ?: throw Util.missingProperty("Action", "Action", reader),
        defaultTitle = DefaultTitle,
        defaultText = DefaultText,
        helpUrl = HelpUrl,
        shopUrl = ShopUrl,
        version = Version,
        apiUrlOverride = ApiUrlOverride
    ).apply {
      // Result is assigned after construction because it is a base-class property. When the key
      // was absent, the value the new object already holds is kept.
      this.result = result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckVersionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Action")
    checkVersionResponseActionAdapter.toJson(writer, value_.action)
    writer.name("DefaultTitle")
    nullableStringAdapter.toJson(writer, value_.defaultTitle)
    writer.name("DefaultText")
    nullableStringAdapter.toJson(writer, value_.defaultText)
    writer.name("HelpUrl")
    nullableStringAdapter.toJson(writer, value_.helpUrl)
    writer.name("ShopUrl")
    nullableStringAdapter.toJson(writer, value_.shopUrl)
    writer.name("Version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("ApiUrlOverride")
    nullableStringAdapter.toJson(writer, value_.apiUrlOverride)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
