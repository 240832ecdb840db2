/*
 * Converts MediaFormatResult to and from a JSON object keyed Url, Type and MediaTracks, handing
 * each value to a per-field adapter fetched from Moshi at construction. fromJson gathers keys in
 * any order, skips unknown ones and requires Type, while toJson writes all three keys in a fixed
 * order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MediaFormatResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaFormatResult>() {
  /**
   * selectName returns each key's position in this list (0 to 2), and the when branches in
   * fromJson depend on that numbering. Matching is exact, so a key spelled "url" takes the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Url", "Type", "MediaTracks")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Url")

  private val mediaFileFormatTypeAdapter: JsonAdapter<MediaFileFormatType> =
      moshi.adapter(MediaFileFormatType::class.java, emptySet(), "Type")

  private val nullableListOfMediaTrackResultAdapter: JsonAdapter<List<MediaTrackResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaTrackResult::class.java),
      emptySet(), "MediaTracks")

  public override fun toString(): String {
    val builder = StringBuilder(39)
    builder.append("GeneratedJsonAdapter(").append("MediaFormatResult").append(')')
    return builder.toString()
  }

  public override fun fromJson(reader: JsonReader): MediaFormatResult {
    var url: String? = null
    var type: MediaFileFormatType? = null
    var mediaTracks: List<MediaTrackResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for Type fails at once through unexpectedNull, which names the key
        // and the reader's path.
        1 -> type = mediaFileFormatTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type",
            "Type", reader)
        2 -> mediaTracks = nullableListOfMediaTrackResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Url and MediaTracks stay null when absent. A Type key that never appeared throws
    // missingProperty here, only after the whole object has been consumed.
    return MediaFormatResult(
        url = url,
        type = type ?: throw Util.missingProperty("Type", "Type", reader),
        mediaTracks = mediaTracks
    )
  }

  public override fun toJson(writer: JsonWriter, value: MediaFormatResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("Type")
    mediaFileFormatTypeAdapter.toJson(writer, value.type)
    writer.name("MediaTracks")
    nullableListOfMediaTrackResultAdapter.toJson(writer, value.mediaTracks)
    writer.endObject()
  }
}
