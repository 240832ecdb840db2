/*
 * Converts between BannersInfoResult and a JSON object with SlotCodename and HasBanners keys,
 * accepting those keys in any order. Both keys must be present and neither may be null, or reading
 * fails with a JsonDataException.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannersInfoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannersInfoResult>() {
  /**
   * Key order fixes the indexes that selectName returns: 0 for SlotCodename and 1 for HasBanners.
   * Reordering these strings means the when branches must change too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SlotCodename", "HasBanners")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "SlotCodename")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "HasBanners")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BannersInfoResult").append(')') } 

  public override fun fromJson(reader: JsonReader): BannersInfoResult {
    var SlotCodename: String? = null
    var HasBanners: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, before the rest of the object is read.
        0 -> SlotCodename = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("SlotCodename", "SlotCodename", reader)
        1 -> HasBanners = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("HasBanners", "HasBanners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed only the key, so the value must be skipped too, or the next
          // selectName would land on it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and fails here via missingProperty. If a
    // key appears twice, the last value read is kept.
    return BannersInfoResult(
        slotCodename = SlotCodename ?: throw Util.missingProperty("SlotCodename", "SlotCodename",
            reader),
        hasBanners = HasBanners ?: throw Util.missingProperty("HasBanners", "HasBanners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannersInfoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SlotCodename")
    stringAdapter.toJson(writer, value_.slotCodename)
    writer.name("HasBanners")
    booleanAdapter.toJson(writer, value_.hasBanners)
    writer.endObject()
  }
}
