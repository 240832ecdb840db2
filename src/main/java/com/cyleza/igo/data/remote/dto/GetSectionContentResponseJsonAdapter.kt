/*
 * Reads and writes GetSectionContentResponse as a JSON object keyed SectionContent, SectionId and
 * Result. fromJson collects each known key into a nullable local and skips unknown keys. It builds
 * the response only after the object ends, so key order in the input does not matter.
 * SectionContent and SectionId are required, and a missing key or a null value ends parsing with
 * an exception. toJson writes all three keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class GetSectionContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSectionContentResponse>() {
  /**
   * The indexes 0, 1 and 2 here must line up with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SectionContent",
      "SectionId", "Result")

  private val sectionContentAdapter: JsonAdapter<SectionContent> =
      moshi.adapter(SectionContent::class.java, emptySet(), "SectionContent")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "SectionId")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GetSectionContentResponse" + ")"

  override fun fromJson(reader: JsonReader): GetSectionContentResponse {
    var sectionContent: SectionContent? = null
    var sectionId: Int? = null
    var serviceResult: ServiceResponse.ServiceResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value, so the last occurrence wins.
        0 -> sectionContent = sectionContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SectionContent_",
            "SectionContent", reader)
        1 -> sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SectionId",
            "SectionId", reader)
        2 -> serviceResult = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result",
            "Result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required values are checked only now, after the whole object has been read. For
    // example, {"SectionId":4} reaches this point and throws a missing-property error for
    // SectionContent.
    return GetSectionContentResponse(
        sectionContent = sectionContent ?: throw Util.missingProperty("SectionContent_",
            "SectionContent", reader),
        sectionId = sectionId ?: throw Util.missingProperty("SectionId", "SectionId", reader)
    ).apply {
      // The result built with the object is kept unless the JSON supplied a Result.
      this.result = serviceResult ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSectionContentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // SectionContent and SectionId are never null here, so their adapters always receive values.
    writer.beginObject()
    writer.name("SectionContent")
    sectionContentAdapter.toJson(writer, value.sectionContent)

    writer.name("SectionId")
    intAdapter.toJson(writer, value.sectionId)

    writer.name("Result")
    serviceResultAdapter.toJson(writer, value.result)

    writer.endObject()
  }
}
