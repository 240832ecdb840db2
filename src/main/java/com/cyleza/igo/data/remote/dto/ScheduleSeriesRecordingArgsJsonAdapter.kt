package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts ScheduleSeriesRecordingArgs to and from a JSON object with the three keys
 * "PlatformCodename", "Token" and "EpisodeIdOfSeries". fromJson scans the keys once, puts the
 * values in nullable locals, checks that all three were seen, and only then calls the constructor.
 * toJson writes the same three keys in a fixed order. Both string fields share one string adapter,
 * and the episode identifier goes through an EntityIdentifier adapter taken from the supplied
 * Moshi.
 */
class ScheduleSeriesRecordingArgsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ScheduleSeriesRecordingArgs>() {

    /**
     * Indexes 0, 1 and 2 map to these names in this order and must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "Token",
            "EpisodeIdOfSeries")

    /**
     * One adapter serves both PlatformCodename and Token, because they share the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PlatformCodename")

    private val entityIdentifierAdapter: JsonAdapter<EntityIdentifier> =
            moshi.adapter(EntityIdentifier::class.java, emptySet(), "EpisodeIdOfSeries")

    override fun fromJson(reader: JsonReader): ScheduleSeriesRecordingArgs {
        var platformCodename: String? = null
        var token: String? = null
        var episodeIdOfSeries: EntityIdentifier? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. A repeated key simply overwrites the earlier
                // value.
                0 -> platformCodename = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PlatformCodename", "PlatformCodename",
                                reader)
                // Token is read with the same string adapter as PlatformCodename.
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Token",
                        "Token", reader)
                2 -> episodeIdOfSeries = entityIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("EpisodeIdOfSeries", "EpisodeIdOfSeries",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so when several keys are missing only the first is reported.
        // For example, an empty object {} reports PlatformCodename.
        if (platformCodename == null) {
            throw Util.missingProperty("PlatformCodename", "PlatformCodename", reader)
        } else if (token == null) {
            throw Util.missingProperty("Token", "Token", reader)
        } else if (episodeIdOfSeries == null) {
            throw Util.missingProperty("EpisodeIdOfSeries", "EpisodeIdOfSeries", reader)
        } else
            return ScheduleSeriesRecordingArgs(platformCodename, token, episodeIdOfSeries)
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleSeriesRecordingArgs?) {
        if (value_ == null) {
            // Null is not written as JSON null; callers wanting that must use nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("Token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("EpisodeIdOfSeries")
        entityIdentifierAdapter.toJson(writer, value_.episodeIdOfSeries)
        writer.endObject()
    }

    /**
     * 49 equals 21 for "GeneratedJsonAdapter(", plus 27 for "ScheduleSeriesRecordingArgs", plus 1
     * for ")".
     */
    override fun toString(): String =
            buildString(49) {
                append("GeneratedJsonAdapter(").append("ScheduleSeriesRecordingArgs")
                append(')')
            }
}
