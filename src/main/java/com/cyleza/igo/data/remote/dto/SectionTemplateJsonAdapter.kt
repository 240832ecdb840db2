/*
 * Converts SectionTemplate to and from a JSON object keyed Name, Size, ImageRole and
 * CustomCodename. Name and CustomCodename may be absent or null. Size and ImageRole must be
 * present and non-null, so reading fails for a template that lacks either one.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SectionTemplateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionTemplate>() {
  /**
   * Indexes 0 to 3 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Size", "ImageRole",
      "CustomCodename")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Name")

  /**
   * The enum adapters are typed non-null, so a null result from them is treated as an error below.
   */
  private val templateSizeEnumAdapter: JsonAdapter<TemplateSizeEnum> =
      moshi.adapter(TemplateSizeEnum::class.java, emptySet(), "Size")

  private val imageRoleEnumAdapter: JsonAdapter<ImageRoleEnum> =
      moshi.adapter(ImageRoleEnum::class.java, emptySet(), "ImageRole")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SectionTemplate").append(')') }

  override fun fromJson(reader: JsonReader): SectionTemplate {
    reader.beginObject()
    var name: String? = null
    var size: TemplateSizeEnum? = null
    var imageRole: ImageRoleEnum? = null
    var customCodename: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for Size throws at once, naming the key and the reader's path.
        1 -> size = templateSizeEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Size",
            "Size", reader)
        2 -> imageRole = imageRoleEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ImageRole",
            "ImageRole", reader)
        3 -> customCodename = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that is reported here after the whole
    // object has been consumed. For example, an object with only Name fails on Size first.
    return SectionTemplate(
        name = name,
        size = size ?: throw Util.missingProperty("Size", "Size", reader),
        imageRole = imageRole ?: throw Util.missingProperty("ImageRole", "ImageRole", reader),
        customCodename = customCodename
    )
  }

  /**
   * Null input throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SectionTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Size")
    templateSizeEnumAdapter.toJson(writer, value_.size)
    writer.name("ImageRole")
    imageRoleEnumAdapter.toJson(writer, value_.imageRole)
    writer.name("CustomCodename")
    nullableStringAdapter.toJson(writer, value_.customCodename)
    writer.endObject()
  }
}
