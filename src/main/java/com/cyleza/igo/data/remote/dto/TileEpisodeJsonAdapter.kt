/*
 * Converts TileEpisode to and from JSON, covering its four episode fields plus four more keys (Id,
 * Type, OriginEntityId, Codename) that it sets as mutable properties after construction. fromJson
 * collects every key into a local, builds the episode from the nullable episode fields, then
 * copies the other four onto it. toJson writes all eight keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class TileEpisodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileEpisode>() {
    /**
     * fromJson branch numbers are positions in this list: 0 to 3 go to the constructor, and 4 to 7
     * are assigned after construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EpisodeNumber", "SeasonNumber",
        "ProgressSeconds", "IsWatched", "Id", "Type", "OriginEntityId", "Codename")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "EpisodeNumber")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "IsWatched")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "Id")

    /**
     * This adapter is paired in fromJson with an unexpectedNull check, so a null result for
     * OriginEntityId always throws there.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "OriginEntityId")

    override fun toString(): String = "GeneratedJsonAdapter(TileEpisode)"

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): TileEpisode {
        reader.beginObject()
        var episodeNumber: Int? = null
        var seasonNumber: Int? = null
        var progress: Int? = null
        var isWatched: Boolean? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> episodeNumber = nullableIntAdapter.fromJson(reader)
                1 -> seasonNumber = nullableIntAdapter.fromJson(reader)
                2 -> progress = nullableIntAdapter.fromJson(reader)
                3 -> isWatched = nullableBooleanAdapter.fromJson(reader)
                // Id, Type, OriginEntityId and Codename may be absent, but a key that is present
                // with a JSON null value throws here.
                4 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "Id", "Id", reader
                )
                5 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "Type", "Type", reader
                )
                6 -> originEntityId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "OriginEntityId", "OriginEntityId", reader
                )
                7 -> codename = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "Codename", "Codename", reader
                )
            }
        }
        reader.endObject()
        // The constructor takes only the four episode fields, so the rest are set inside also on
        // the new instance.
        return TileEpisode(
            episodeNumber = episodeNumber,
            seasonNumber = seasonNumber,
            progressSeconds = progress,
            isWatched = isWatched,
        ).also { episode ->
            episode.id = id ?: episode.id
            episode.type = type ?: episode.type
            episode.originEntityId = originEntityId ?: episode.originEntityId
            episode.codename = codename ?: episode.codename
        }
    }

    override fun toJson(writer: JsonWriter, value: TileEpisode?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("EpisodeNumber")
        nullableIntAdapter.toJson(writer, value.episodeNumber)
        writer.name("SeasonNumber")
        nullableIntAdapter.toJson(writer, value.seasonNumber)
        writer.name("ProgressSeconds")
        nullableIntAdapter.toJson(writer, value.progressSeconds)
        writer.name("IsWatched")
        nullableBooleanAdapter.toJson(writer, value.isWatched)
        // The inherited properties are written from their current values, so a round trip emits
        // the instance's own values for keys that were absent on input.
        writer.name("Id"); stringAdapter.toJson(writer, value.id)
        writer.name("Type"); stringAdapter.toJson(writer, value.type)
        writer.name("OriginEntityId"); intAdapter.toJson(writer, value.originEntityId)
        writer.name("Codename"); stringAdapter.toJson(writer, value.codename)
        writer.endObject()
    }
}
