/*
 * Converts GetContinueContentsResponse to and from JSON with the keys ContinueList and Result.
 * fromJson gathers both values in one pass and builds the response from the list. It then copies
 * Result onto the inherited result property, because that property is not a constructor parameter.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetContinueContentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetContinueContentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ContinueList", "Result")

  private val listOfContinueResultAdapter: JsonAdapter<List<ContinueResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContinueResult::class.java),
      emptySet(), "ContinueList")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  /**
   * A capacity of 49 fits exactly: a 21-character prefix, a 27-character class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetContinueContentsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetContinueContentsResponse {
    var ContinueList: List<ContinueResult>? = null
    var Result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // ContinueList is required: a JSON null throws here, and a missing key throws when the
        // response is built below.
        0 -> ContinueList = listOfContinueResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ContinueList", "ContinueList", reader)
        // Result may be absent, but if it is present it must not be null.
        1 -> Result = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
            "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetContinueContentsResponse(
        continueList = ContinueList ?: throw Util.missingProperty("ContinueList", "ContinueList",
            reader)
    ).apply {
      // When Result was absent, the property keeps whatever value the object got at construction.
      result = Result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetContinueContentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ContinueList")
    listOfContinueResultAdapter.toJson(writer, value_.continueList)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
