/*
 * Converts EpisodeGroup to and from JSON objects whose keys are PascalCase, such as "Title" and
 * "SeasonNumber", while the Kotlin properties are camelCase. fromJson reads each key, hands its
 * value to a shared per-type adapter built from the Moshi instance, and then builds the data
 * class. toJson writes the seven keys back in a fixed order. Every field is nullable, so a key
 * that is missing or null leaves that property null rather than failing.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EpisodeGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeGroup>() {
    /**
     * The positions here are the indices that selectName returns in fromJson, so reordering these
     * names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Title", "Episodes",
            "IsSelected", "IsSeason", "SeasonNumber", "FirstEpisodeNumber",
            "LastEpisodeNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "Title")

    /**
     * The parameterized List<TileEpisode> type makes Moshi look up an element adapter for
     * TileEpisode rather than reading raw maps.
     */
    private val nullableListOfTileEpisodeAdapter: JsonAdapter<List<TileEpisode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TileEpisode::class.java),
            emptySet(), "Episodes")

    /**
     * The boxed javaObjectType lets the adapter yield null; both boolean keys share this one
     * adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "IsSelected")

    /**
     * The three Int keys share this adapter, not only SeasonNumber.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "SeasonNumber")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EpisodeGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): EpisodeGroup {
        var Title: String? = null
        var Episodes: List<TileEpisode>? = null
        var IsSelected: Boolean? = null
        var IsSeason: Boolean? = null
        var SeasonNumber: Int? = null
        var FirstEpisodeNumber: Int? = null
        var LastEpisodeNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is exact and case-sensitive, so "title" in lowercase falls to -1 and is
            // skipped.
            when (reader.selectName(options)) {
                0 -> Title = nullableStringAdapter.fromJson(reader)
                1 -> Episodes = nullableListOfTileEpisodeAdapter.fromJson(reader)
                2 -> IsSelected = nullableBooleanAdapter.fromJson(reader)
                3 -> IsSeason = nullableBooleanAdapter.fromJson(reader)
                4 -> SeasonNumber = nullableIntAdapter.fromJson(reader)
                5 -> FirstEpisodeNumber = nullableIntAdapter.fromJson(reader)
                6 -> LastEpisodeNumber = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name, so extra
                    // server keys are ignored instead of breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen keeps its initial null, and a key that appears twice keeps its last
        // value.
        return EpisodeGroup(
            title = Title,
            episodes = Episodes,
            isSelected = IsSelected,
            isSeason = IsSeason,
            seasonNumber = SeasonNumber,
            firstEpisodeNumber = FirstEpisodeNumber,
            lastEpisodeNumber = LastEpisodeNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeGroup?) {
        if (value_ == null) {
            // A null group is rejected here; callers that need JSON null must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Episodes")
        nullableListOfTileEpisodeAdapter.toJson(writer, value_.episodes)
        writer.name("IsSelected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.name("IsSeason")
        nullableBooleanAdapter.toJson(writer, value_.isSeason)
        writer.name("SeasonNumber")
        nullableIntAdapter.toJson(writer, value_.seasonNumber)
        writer.name("FirstEpisodeNumber")
        nullableIntAdapter.toJson(writer, value_.firstEpisodeNumber)
        writer.name("LastEpisodeNumber")
        nullableIntAdapter.toJson(writer, value_.lastEpisodeNumber)
        writer.endObject()
    }
}
