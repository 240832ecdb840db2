/*
 * Converts PlatformFunctionalityConfig.AssetRecommendation to and from a JSON object holding three
 * required boolean flags. fromJson gathers the flags in any order and skips unknown keys. It
 * throws if any flag is null or missing. toJson writes all three, in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlatformFunctionalityConfig_AssetRecommendationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformFunctionalityConfig.AssetRecommendation>() {
  /**
   * Each name's index here must match the when branches 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EpgRelatedList",
      "EpgNextList", "VodRelatedList")

  /**
   * This one Boolean adapter is shared by all three flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "EpgRelatedList")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("PlatformFunctionalityConfig.AssetRecommendation")
      append(')')
    }

  /**
   * Every flag is required. For example, {"EpgRelatedList":true,"EpgNextList":false} throws
   * missingProperty for VodRelatedList once the object has been read.
   */
  override fun fromJson(reader: JsonReader): PlatformFunctionalityConfig.AssetRecommendation {
    var epgRelatedList: Boolean? = null
    var epgNextList: Boolean? = null
    var vodRelatedList: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull at once, unlike an absent key. A repeated key
        // keeps the last value.
        0 -> epgRelatedList = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("EpgRelatedList", "EpgRelatedList", reader)
        1 -> epgNextList = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("EpgNextList",
            "EpgNextList", reader)
        2 -> vodRelatedList = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("VodRelatedList", "VodRelatedList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before construction, so the reader is left just past this
    // object.
    reader.endObject()
    return PlatformFunctionalityConfig.AssetRecommendation(
        epgRelatedList = epgRelatedList ?: throw Util.missingProperty("EpgRelatedList",
        "EpgRelatedList", reader),
        epgNextList = epgNextList ?: throw Util.missingProperty("EpgNextList", "EpgNextList",
        reader),
        vodRelatedList = vodRelatedList ?: throw Util.missingProperty("VodRelatedList",
        "VodRelatedList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlatformFunctionalityConfig.AssetRecommendation?) {
    if (value_ == null) {
      // A null value is refused here, so callers wanting null output must wrap the adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EpgRelatedList")
    booleanAdapter.toJson(writer, value_.epgRelatedList)
    writer.name("EpgNextList")
    booleanAdapter.toJson(writer, value_.epgNextList)
    writer.name("VodRelatedList")
    booleanAdapter.toJson(writer, value_.vodRelatedList)
    writer.endObject()
  }
}
