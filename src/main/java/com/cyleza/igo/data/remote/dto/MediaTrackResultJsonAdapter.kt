/*
 * Reads and writes MediaTrackResult as a JSON object of thirteen capitalized keys, delegating
 * values to five adapters obtained from Moshi when this adapter is built. The String and Int
 * adapters are shared by several fields. fromJson accepts keys in any order, ignores unknown ones
 * and builds the object only after endObject; Type is the one field that must be present and
 * non-null. toJson emits every key in the same order as the options list.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MediaTrackResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaTrackResult>() {
  /**
   * Positions 0 to 12 are the branch numbers in fromJson, so the list and the when must change
   * together. For example, inserting a key before Codec gives Codec index 3, and its string is
   * then read by the Int adapter and fails.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "SubType", "Codec",
      "Bitrate", "Index", "Name", "DisplayName", "MimeType", "ContentType", "Language", "ManifestId",
      "IsVisible", "LanguageDisplayName")

  private val mediaTrackTypeDtoAdapter: JsonAdapter<MediaTrackTypeDto> =
      moshi.adapter(MediaTrackTypeDto::class.java, emptySet(), "Type")

  private val nullableMediaTrackSubtypeAdapter: JsonAdapter<MediaTrackSubtype?> =
      moshi.adapter(MediaTrackSubtype::class.java, emptySet(), "SubType")

  /**
   * Serves all eight String? fields, not only Codec. The trailing name only labels this adapter in
   * Moshi's lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Codec")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null; both Bitrate and
   * Index go through it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "Bitrate")

  /**
   * Boxed Boolean for the same reason, so IsVisible may be null or absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsVisible")

  public override fun toString(): String {
    val builder = StringBuilder(38)
    builder.append("GeneratedJsonAdapter(").append("MediaTrackResult").append(')')
    return builder.toString()
  }

  public override fun fromJson(reader: JsonReader): MediaTrackResult {
    // The locals start as null, so an absent key and an explicit JSON null both end as a null
    // property; only Type is checked afterwards.
    var Type: MediaTrackTypeDto? = null
    var SubType: MediaTrackSubtype? = null
    var Codec: String? = null
    var Bitrate: Int? = null
    var Index: Int? = null
    var Name: String? = null
    var DisplayName: String? = null
    var MimeType: String? = null
    var ContentType: String? = null
    var Language: String? = null
    var ManifestId: String? = null
    var IsVisible: Boolean? = null
    var LanguageDisplayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> Type = mediaTrackTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type",
            "Type", reader)
        1 -> SubType = nullableMediaTrackSubtypeAdapter.fromJson(reader)
        2 -> Codec = nullableStringAdapter.fromJson(reader)
        3 -> Bitrate = nullableIntAdapter.fromJson(reader)
        4 -> Index = nullableIntAdapter.fromJson(reader)
        5 -> Name = nullableStringAdapter.fromJson(reader)
        6 -> DisplayName = nullableStringAdapter.fromJson(reader)
        7 -> MimeType = nullableStringAdapter.fromJson(reader)
        8 -> ContentType = nullableStringAdapter.fromJson(reader)
        9 -> Language = nullableStringAdapter.fromJson(reader)
        10 -> ManifestId = nullableStringAdapter.fromJson(reader)
        11 -> IsVisible = nullableBooleanAdapter.fromJson(reader)
        12 -> LanguageDisplayName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so an unknown key such as "Extra":
          // {...} leaves the loop positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A Type that never appeared throws missingProperty here. All other values pass through
    // unchanged, null included.
    return MediaTrackResult(
        type = Type ?: throw Util.missingProperty("Type", "Type", reader),
        subType = SubType,
        codec = Codec,
        bitrate = Bitrate,
        index = Index,
        name = Name,
        displayName = DisplayName,
        mimeType = MimeType,
        contentType = ContentType,
        language = Language,
        manifestId = ManifestId,
        isVisible = IsVisible,
        languageDisplayName = LanguageDisplayName
    )
  }

  public override fun toJson(writer: JsonWriter, value: MediaTrackResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still handed to their adapters; whether the key then appears with a null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Type")
    mediaTrackTypeDtoAdapter.toJson(writer, value.type)
    writer.name("SubType")
    nullableMediaTrackSubtypeAdapter.toJson(writer, value.subType)
    writer.name("Codec")
    nullableStringAdapter.toJson(writer, value.codec)
    writer.name("Bitrate")
    nullableIntAdapter.toJson(writer, value.bitrate)
    writer.name("Index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("DisplayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("MimeType")
    nullableStringAdapter.toJson(writer, value.mimeType)
    writer.name("ContentType")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("Language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("ManifestId")
    nullableStringAdapter.toJson(writer, value.manifestId)
    writer.name("IsVisible")
    nullableBooleanAdapter.toJson(writer, value.isVisible)
    writer.name("LanguageDisplayName")
    nullableStringAdapter.toJson(writer, value.languageDisplayName)
    writer.endObject()
  }
}
