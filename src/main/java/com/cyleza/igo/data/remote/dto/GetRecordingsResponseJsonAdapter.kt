/*
 * Reads and writes GetRecordingsResponse as a JSON object with the keys Recordings, Pagination and
 * Result. fromJson walks the object once. It matches each key against options and hands that key's
 * value to the adapter for its property. toJson writes the three keys back in a fixed order.
 * Recordings and Pagination may be absent or null. Result may be absent, but a null Result is
 * rejected.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class GetRecordingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRecordingsResponse>() {
  /**
   * The indexes here match the branches in fromJson: 0 Recordings, 1 Pagination, 2 Result.
   * Reordering this list changes which adapter reads which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Recordings",
      "Pagination", "Result")

  /**
   * Types.newParameterizedType gives Moshi List<RecordingResult> rather than a raw List, so each
   * element is parsed as RecordingResult.
   */
  private val nullableListOfRecordingResultAdapter: JsonAdapter<List<RecordingResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecordingResult::class.java),
      emptySet(), "Recordings")

  private val nullablePaginationResultAdapter: JsonAdapter<PaginationResult?> =
      moshi.adapter(PaginationResult::class.java, emptySet(), "Pagination")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GetRecordingsResponse" + ")"

  override fun fromJson(reader: JsonReader): GetRecordingsResponse {
    var recordings: List<RecordingResult>? = null
    var pagination: PaginationResult? = null
    var serviceResult: ServiceResponse.ServiceResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recordings = nullableListOfRecordingResultAdapter.fromJson(reader)
        1 -> pagination = nullablePaginationResultAdapter.fromJson(reader)
        // An explicit JSON null for Result throws here. An absent Result key leaves serviceResult
        // null.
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
    return GetRecordingsResponse(
        recordings = recordings,
        pagination = pagination
    ).apply {
      // Result is not a constructor parameter, so it is assigned after construction. If the key
      // was absent, the object keeps the result it was built with. Example:
      // {"Pagination":null,"Other":1} gives null recordings, null pagination and an unchanged
      // result.
      this.result = serviceResult ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value: GetRecordingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Recordings")
    nullableListOfRecordingResultAdapter.toJson(writer, value.recordings)

    writer.name("Pagination")
    nullablePaginationResultAdapter.toJson(writer, value.pagination)

    writer.name("Result")
    serviceResultAdapter.toJson(writer, value.result)

    writer.endObject()
  }
}
