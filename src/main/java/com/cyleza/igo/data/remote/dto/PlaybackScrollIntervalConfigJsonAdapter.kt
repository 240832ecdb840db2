/*
 * Converts PlaybackScrollIntervalConfig to and from a JSON object whose keys are capitalized as
 * "DefaultScrollInterval" and "ScrollIntervalPerPlatform", unlike the Kotlin property names.
 * Reading walks the object once. It sends each known key to a nested adapter obtained from the
 * supplied Moshi instance and skips any other key. Writing emits both keys in a fixed order. Both
 * fields are nullable, so a key that is absent simply leaves its field null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaybackScrollIntervalConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackScrollIntervalConfig>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for the default
     * interval and 1 for the per-platform map. Reordering them requires matching changes in the
     * when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DefaultScrollInterval",
        "ScrollIntervalPerPlatform")

    private val scrollIntervalAdapter: JsonAdapter<ScrollInterval?> =
        moshi.adapter(ScrollInterval::class.java, emptySet(), "DefaultScrollInterval")

    /**
     * Built from a parameterized Map<String, ScrollInterval> type, so each map value is converted
     * as a ScrollInterval rather than as a raw nested map.
     */
    private val scrollIntervalPerPlatformAdapter:
        JsonAdapter<Map<String, ScrollInterval>?> =
            moshi.adapter(
                Types.newParameterizedType(Map::class.java, String::class.java,
                    ScrollInterval::class.java),
            emptySet(), "ScrollIntervalPerPlatform")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PlaybackScrollIntervalConfig").append(')') }

    override fun fromJson(reader: JsonReader): PlaybackScrollIntervalConfig {
        var defaultscrollinterval: ScrollInterval? = null
        var scrollintervalperplatform: Map<String, ScrollInterval>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For example, two DefaultScrollInterval
            // entries leave only the second one.
            when (reader.selectName(options)) {
                0 -> {
                    defaultscrollinterval =
                            scrollIntervalAdapter.fromJson(reader)
                }
                1 -> {
                    scrollintervalperplatform =
                            scrollIntervalPerPlatformAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is skipped along with its name, which keeps the
                    // reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check happens here, so an empty object {} yields a config with both
        // fields null.
        return PlaybackScrollIntervalConfig(
            defaultscrollinterval,
            scrollintervalperplatform
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackScrollIntervalConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DefaultScrollInterval")
        scrollIntervalAdapter.toJson(writer, value_.defaultScrollInterval)
        writer.name("ScrollIntervalPerPlatform")
        scrollIntervalPerPlatformAdapter.toJson(writer, value_.scrollIntervalPerPlatform)
        writer.endObject()
    }
}
