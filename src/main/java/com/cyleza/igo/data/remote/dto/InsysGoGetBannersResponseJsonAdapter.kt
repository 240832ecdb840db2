/*
 * Reads and writes InsysGoGetBannersResponse as a JSON object with the keys "Slot", "Banners" and
 * "Result". Each value goes to a delegate adapter that the given Moshi resolves at construction.
 * Slot and Banners are passed to the constructor. Result is a property inherited from
 * ServiceResponse and is assigned only after the object exists.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsysGoGetBannersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsysGoGetBannersResponse>() {
  /**
   * Each name's index here is the branch number that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Slot",
      "Banners", "Result")

  private val nullableSlotResultAdapter: JsonAdapter<SlotResult?> =
      moshi.adapter(SlotResult::class.java, emptySet(), "Slot")

  /**
   * Types.newParameterizedType builds the List<InsysGoBannerResult> type, so Moshi returns a list
   * adapter instead of an adapter for the raw List class.
   */
  private val nullableListOfInsysGoBannerResultAdapter: JsonAdapter<List<InsysGoBannerResult>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java,
          InsysGoBannerResult::class.java), emptySet(), "Banners")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> = moshi.adapter(
      ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  /**
   * The capacity of 47 is 21 characters for "GeneratedJsonAdapter(", 25 for
   * "InsysGoGetBannersResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("InsysGoGetBannersResponse").append(')')
  }


  override fun fromJson(reader: JsonReader): InsysGoGetBannersResponse {
    var Slot: SlotResult? = null
    var Banners: List<InsysGoBannerResult>? = null
    var Result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> Slot = nullableSlotResultAdapter.fromJson(reader)
        1 -> Banners = nullableListOfInsysGoBannerResultAdapter.fromJson(reader)
        2 -> {
          Result = serviceResultAdapter.fromJson(reader)
          // An explicit JSON null for "Result" fails here, but an absent key does not.
          if (Result == null) {
            throw Util.unexpectedNull("Result", "Result", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InsysGoGetBannersResponse(
        slot = Slot,
        banners = Banners
    ).apply {

      // When "Result" is absent, result keeps the value it already had after construction, so a
      // missing key is not an error here.
      this@apply.result = Result ?: this@apply.result

    }
  }

  override fun toJson(writer: JsonWriter, value_: InsysGoGetBannersResponse?) {
    // Writing a null response requires wrapping this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Slot")
    nullableSlotResultAdapter.toJson(writer, value_.slot)
    writer.name("Banners")
    nullableListOfInsysGoBannerResultAdapter.toJson(writer, value_.banners)
    writer.name("Result")
    // result is always written, even when the JSON that was read had no "Result" key.
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
