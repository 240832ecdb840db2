/*
 * Reads and writes GetSeriesDetailsResponse as a JSON object keyed EpisodeGroups, EpisodeToPlay
 * and Result. fromJson reads keys in any order into locals and hands each value to its property
 * adapter. It skips unknown keys together with their values. EpisodeGroups and EpisodeToPlay may
 * be absent or null, and Result may be absent but not null. toJson emits the three keys in this
 * order.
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
class GetSeriesDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSeriesDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EpisodeGroups",
      "EpisodeToPlay", "Result")

  /**
   * Types.newParameterizedType gives Moshi List<EpisodeGroup> rather than a raw List, so each
   * element is parsed as EpisodeGroup.
   */
  private val nullableListOfEpisodeGroupAdapter: JsonAdapter<List<EpisodeGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeGroup::class.java),
      emptySet(), "EpisodeGroups")

  private val nullableTileEpisodeAdapter: JsonAdapter<TileEpisode?> =
      moshi.adapter(TileEpisode::class.java, emptySet(), "EpisodeToPlay")

  private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
      moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GetSeriesDetailsResponse" + ")"

  override fun fromJson(reader: JsonReader): GetSeriesDetailsResponse {
    var episodeGroups: List<EpisodeGroup>? = null
    var episodeToPlay: TileEpisode? = null
    var serviceResult: ServiceResponse.ServiceResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> episodeGroups = nullableListOfEpisodeGroupAdapter.fromJson(reader)
        1 -> episodeToPlay = nullableTileEpisodeAdapter.fromJson(reader)
        // A null Result value throws, and the error names the Result key and the reader's path.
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
    return GetSeriesDetailsResponse(
        episodeGroups = episodeGroups,
        episodeToPlay = episodeToPlay
    ).apply {
      // Example: {"EpisodeToPlay":{...}} yields null episodeGroups and leaves result as built,
      // because no Result key was read.
      this.result = serviceResult ?: this.result
    }
  }

  override fun toJson(writer: JsonWriter, value: GetSeriesDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EpisodeGroups")
    nullableListOfEpisodeGroupAdapter.toJson(writer, value.episodeGroups)

    writer.name("EpisodeToPlay")
    nullableTileEpisodeAdapter.toJson(writer, value.episodeToPlay)

    writer.name("Result")
    serviceResultAdapter.toJson(writer, value.result)

    writer.endObject()
  }
}
