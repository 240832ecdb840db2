/*
 * Reads and writes SectionContent as a JSON object whose PascalCase keys, such as SectionType and
 * TilesIds, map to the matching camelCase properties. Each key has its own nested adapter, taken
 * from the Moshi instance at construction, and both fromJson and toJson pass every value through
 * those adapters. Every property is nullable, so reading never fails on a missing key; that
 * property is just left null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SectionContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionContent>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this exact order. Adding a key means appending a name here and adding a
   * matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SectionType", "PortalName",
      "SectionContentCodename", "TilesIds", "Pagination", "Items", "GetBannersResponse",
      "SectionTemplate")

  private val nullableSectionTypeAdapter: JsonAdapter<SectionType?> =
      moshi.adapter(SectionType::class.java, emptySet(), "SectionType")

  /**
   * One nullable String adapter serves both PortalName and SectionContentCodename.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "PortalName")

  private val nullableListOfRecommendationTileResultAdapter:
      JsonAdapter<List<RecommendationTileResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationTileResult::class.java),
      emptySet(), "TilesIds")

  private val nullablePaginationResultAdapter: JsonAdapter<PaginationResult?> =
      moshi.adapter(PaginationResult::class.java, emptySet(), "Pagination")

  private val nullableListOfContinueResultAdapter: JsonAdapter<List<ContinueResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContinueResult::class.java),
      emptySet(), "Items")

  private val nullableInsysGoGetBannersResponseAdapter:
      JsonAdapter<InsysGoGetBannersResponse?> =
      moshi.adapter(InsysGoGetBannersResponse::class.java, emptySet(), "GetBannersResponse")

  private val nullableSectionTemplateAdapter: JsonAdapter<SectionTemplate?> =
      moshi.adapter(SectionTemplate::class.java, emptySet(), "SectionTemplate")

  /**
   * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 of type name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SectionContent").append(')') }

  override fun fromJson(reader: JsonReader): SectionContent {
    reader.beginObject()
    var sectionType: SectionType? = null
    var portalName: String? = null
    var sectionContentCodename: String? = null
    var tilesIds: List<RecommendationTileResult>? = null
    var pagination: PaginationResult? = null
    var items: List<ContinueResult>? = null
    var getBannersResponse: InsysGoGetBannersResponse? = null
    var sectionTemplate: SectionTemplate? = null
    // Keys may arrive in any order, and if a key appears twice the later value overwrites the
    // earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sectionType = nullableSectionTypeAdapter.fromJson(reader)
        1 -> portalName = nullableStringAdapter.fromJson(reader)
        2 -> sectionContentCodename = nullableStringAdapter.fromJson(reader)
        3 -> tilesIds = nullableListOfRecommendationTileResultAdapter.fromJson(reader)
        4 -> pagination = nullablePaginationResultAdapter.fromJson(reader)
        5 -> items = nullableListOfContinueResultAdapter.fromJson(reader)
        6 -> getBannersResponse = nullableInsysGoGetBannersResponseAdapter.fromJson(reader)
        7 -> sectionTemplate = nullableSectionTemplateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen in the object leaves its property null, so an empty object yields a
    // SectionContent with all eight fields null.
    return SectionContent(
        sectionType = sectionType,
        portalName = portalName,
        sectionContentCodename = sectionContentCodename,
        tilesIds = tilesIds,
        pagination = pagination,
        items = items,
        getBannersResponse = getBannersResponse,
        sectionTemplate = sectionTemplate
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionContent?) {
    // A null top-level value is rejected here rather than written as JSON null; callers that need
    // null output wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in a fixed order even when a value is null; whether the null
    // entries reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("SectionType")
    nullableSectionTypeAdapter.toJson(writer, value_.sectionType)
    writer.name("PortalName")
    nullableStringAdapter.toJson(writer, value_.portalName)
    writer.name("SectionContentCodename")
    nullableStringAdapter.toJson(writer, value_.sectionContentCodename)
    writer.name("TilesIds")
    nullableListOfRecommendationTileResultAdapter.toJson(writer, value_.tilesIds)
    writer.name("Pagination")
    nullablePaginationResultAdapter.toJson(writer, value_.pagination)
    writer.name("Items")
    nullableListOfContinueResultAdapter.toJson(writer, value_.items)
    writer.name("GetBannersResponse")
    nullableInsysGoGetBannersResponseAdapter.toJson(writer, value_.getBannersResponse)
    writer.name("SectionTemplate")
    nullableSectionTemplateAdapter.toJson(writer, value_.sectionTemplate)
    writer.endObject()
  }
}
