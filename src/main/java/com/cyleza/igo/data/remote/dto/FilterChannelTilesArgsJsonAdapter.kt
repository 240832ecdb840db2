/*
 * Converts FilterChannelTilesArgs to and from a JSON object with capitalised keys such as
 * PlatformCodename and SortOrder, handing each value to a Moshi adapter obtained once in the
 * constructor. fromJson reads the keys in any order into local variables. It then builds the
 * object from PlatformCodename and Token and assigns the other five properties afterwards, so a
 * key missing from the input leaves whatever the constructed object already holds. toJson writes
 * the same seven keys in a fixed order. The options list and the when branches in fromJson share
 * index positions, so their orders must change together.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterChannelTilesArgsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FilterChannelTilesArgs>() {
  /**
   * The position of each name here is the number selectName returns and the when branches below
   * match on; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "Token",
      "SortOrder", "SortDesc", "HasPlayableStream", "IncludeHiddenEpgChannels",
      "CollectionCodename")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PlatformCodename")

  /**
   * Shared by Token and CollectionCodename; the last argument names only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Token")

  private val channelSortOrderTypeAdapter: JsonAdapter<ChannelSortOrderType> =
      moshi.adapter(ChannelSortOrderType::class.java, emptySet(), "SortOrder")

  /**
   * Shared by SortDesc and IncludeHiddenEpgChannels, neither of which may be JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "SortDesc")

  /**
   * Uses the boxed Boolean type so that a JSON null for HasPlayableStream can be read as null
   * instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "HasPlayableStream")

  /**
   * A capacity of 44 is the exact length of the appended text: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("FilterChannelTilesArgs").append(')')
  }

  override fun fromJson(reader: JsonReader): FilterChannelTilesArgs {
    reader.beginObject()
    var platformCodename: String? = null
    var token: String? = null
    var sortOrder: ChannelSortOrderType? = null
    var sortDesc: Boolean? = null
    var hasPlayableStream: Boolean? = null
    // Separates an explicit null from an absent key: hasPlayableStream is copied, null included,
    // only when the key was seen.
    var hasPlayableStreamSet = false
    var includeHiddenEpgChannels: Boolean? = null
    var collectionCodename: String? = null
    var collectionCodenameSet = false
    // A repeated key is read again and overwrites the earlier value, so its last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails with a JsonDataException naming the key and the reader path.
          platformCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "PlatformCodename", "PlatformCodename", reader)
        }
        1 -> {
          token = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          sortOrder = channelSortOrderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "SortOrder", "SortOrder", reader)
        }
        3 -> {
          sortDesc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SortDesc",
              "SortDesc", reader)
        }
        4 -> {
          hasPlayableStream = nullableBooleanAdapter.fromJson(reader)
          hasPlayableStreamSet = true
        }
        5 -> {
          includeHiddenEpgChannels = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "IncludeHiddenEpgChannels", "IncludeHiddenEpgChannels", reader)
        }
        6 -> {
          collectionCodename = nullableStringAdapter.fromJson(reader)
          collectionCodenameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only PlatformCodename is required, and its absence fails the whole read; an absent Token
    // simply stays null.
    return FilterChannelTilesArgs(
        platformCodename = platformCodename ?: throw Util.missingProperty("PlatformCodename",
            "PlatformCodename", reader),
        token = token
    ).apply {
      // Falling back to this.sortOrder keeps the constructor's value when the key was absent; a
      // JSON null cannot reach this line because it already threw above.
      this.sortOrder = sortOrder ?: this.sortOrder
      this.sortDesc = sortDesc ?: this.sortDesc
      if (hasPlayableStreamSet) {
        this.hasPlayableStream = hasPlayableStream
      }
      this.includeHiddenEpgChannels = includeHiddenEpgChannels ?: this.includeHiddenEpgChannels
      if (collectionCodenameSet) {
        this.collectionCodename = collectionCodename
      }
    }
  }

  /**
   * Every key is written, including keys that were absent when read, so a read followed by a write
   * can add keys; whether null values appear follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FilterChannelTilesArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PlatformCodename")
    stringAdapter.toJson(writer, value_.platformCodename)
    writer.name("Token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("SortOrder")
    channelSortOrderTypeAdapter.toJson(writer, value_.sortOrder)
    writer.name("SortDesc")
    booleanAdapter.toJson(writer, value_.sortDesc)
    writer.name("HasPlayableStream")
    nullableBooleanAdapter.toJson(writer, value_.hasPlayableStream)
    writer.name("IncludeHiddenEpgChannels")
    booleanAdapter.toJson(writer, value_.includeHiddenEpgChannels)
    writer.name("CollectionCodename")
    nullableStringAdapter.toJson(writer, value_.collectionCodename)
    writer.endObject()
  }
}
