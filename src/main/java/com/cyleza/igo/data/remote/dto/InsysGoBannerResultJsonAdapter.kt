/*
 * Converts InsysGoBannerResult to and from a JSON object whose keys are the capitalized property
 * names, such as "ImageUrl" for imageUrl. Reading collects each known key into a local variable,
 * skips unknown keys, and builds the object only after the closing brace has been consumed.
 * Writing emits the ten keys in a fixed order. The String, Int, LocalDateTime and Boolean delegate
 * adapters are resolved from the given Moshi once, at construction, and are shared by both
 * directions.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class InsysGoBannerResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsysGoBannerResult>() {
  /**
   * Each name's position in this list is the branch number that fromJson matches on, so reordering
   * it without changing those branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TileId", "Id",
      "Name", "Codename", "Title", "Text", "ImageUrl", "StartPublishDate",
      "EndPublishDate", "DisableText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "TileId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "Id")

  /**
   * This adapter is resolved when the object is constructed, so the Moshi passed in must be able
   * to provide an adapter for LocalDateTime.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "StartPublishDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "DisableText")

  /**
   * The capacity of 41 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 19 for "InsysGoBannerResult" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InsysGoBannerResult").append(')')
  }


  override fun fromJson(reader: JsonReader): InsysGoBannerResult {
    // Null here means the key has not been seen yet, so an absent nullable key and an explicit
    // JSON null both end up as null in the result.
    var TileId: String? = null
    var Id: Int? = null
    var Name: String? = null
    var Codename: String? = null
    var Title: String? = null
    var Text: String? = null
    var ImageUrl: String? = null
    var StartPublishDate: LocalDateTime? = null
    var EndPublishDate: LocalDateTime? = null
    var DisableText: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> TileId = nullableStringAdapter.fromJson(reader)
        1 -> {
          Id = intAdapter.fromJson(reader)
          // An explicit JSON null for Id fails here with unexpectedNull, which is reported
          // separately from a missing key.
          if (Id == null) {
            throw Util.unexpectedNull("Id", "Id", reader)
          }
        }
        2 -> Name = nullableStringAdapter.fromJson(reader)
        3 -> Codename = nullableStringAdapter.fromJson(reader)
        4 -> Title = nullableStringAdapter.fromJson(reader)
        5 -> Text = nullableStringAdapter.fromJson(reader)
        6 -> ImageUrl = nullableStringAdapter.fromJson(reader)
        7 -> StartPublishDate = nullableLocalDateTimeAdapter.fromJson(reader)
        8 -> EndPublishDate = nullableLocalDateTimeAdapter.fromJson(reader)
        9 -> {
          DisableText = booleanAdapter.fromJson(reader)
          if (DisableText == null) {
            throw Util.unexpectedNull("DisableText", "DisableText", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come before skipValue, because the unmatched name has not been
          // consumed yet.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the same key appears twice, the last value wins. A missing Id or DisableText throws
    // missingProperty only here, after the whole object has been read.
    return InsysGoBannerResult(
        tileId = TileId,
        id = Id ?: throw Util.missingProperty("Id", "Id", reader),
        name = Name,
        codename = Codename,
        title = Title,
        text = Text,
        imageUrl = ImageUrl,
        startPublishDate = StartPublishDate,
        endPublishDate = EndPublishDate,
        disableText = DisableText ?: throw Util.missingProperty("DisableText",
            "DisableText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsysGoBannerResult?) {
    // To write a null banner, the caller must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys go out in the same order as the options list, so output read back through fromJson
    // maps each one to its matching branch.
    writer.beginObject()
    writer.name("TileId")
    nullableStringAdapter.toJson(writer, value_.tileId)
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Codename")
    nullableStringAdapter.toJson(writer, value_.codename)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("Text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("StartPublishDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startPublishDate)
    writer.name("EndPublishDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.endPublishDate)
    writer.name("DisableText")
    booleanAdapter.toJson(writer, value_.disableText)
    writer.endObject()
  }
}
