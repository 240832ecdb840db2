/*
 * Converts GetPageContentResponse to and from JSON with the keys SectionContents and Result. The
 * section list is optional, so a missing or null SectionContents yields a null list instead of an
 * error. Result is applied to the inherited property after construction.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPageContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPageContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SectionContents", "Result")

  private val nullableListOfSectionContentAdapter: JsonAdapter<List<SectionContent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionContent::class.java),
      emptySet(), "SectionContents")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  /**
   * A capacity of 44 is exact: a 21-character prefix, a 22-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetPageContentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPageContentResponse {
    var SectionContents: List<SectionContent>? = null
    var Result: ServiceResponse.ServiceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a JSON null stores null, and a later duplicate key
        // overwrites an earlier one.
        0 -> SectionContents = nullableListOfSectionContentAdapter.fromJson(reader)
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
    return GetPageContentResponse(
        sectionContents = SectionContents
    ).apply {
      // If Result was left unset, it keeps the value assigned at construction, and an explicit
      // null has already thrown above.
      result = Result ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetPageContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("SectionContents")
    nullableListOfSectionContentAdapter.toJson(writer, value_.sectionContents)
    writer.name("Result")
    serviceResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
