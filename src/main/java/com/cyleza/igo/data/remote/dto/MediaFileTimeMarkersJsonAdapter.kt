/*
 * Converts MediaFileTimeMarkers to and from JSON objects with capitalised keys. Every property is
 * required. While reading, fromJson rejects an explicit JSON null as soon as it meets one. After
 * the object closes, it rejects any key that never appeared. Both failures are raised through
 * Moshi's Util helpers. A single int adapter serves both integer fields, and toJson writes all
 * four keys in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaFileTimeMarkersJsonAdapter(moshi: Moshi) :
        JsonAdapter<MediaFileTimeMarkers>() {
    /**
     * These indexes must line up with the 0–3 branches in fromJson; selectName returns the
     * position of the matched name in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MediaFileId",
            "DurationSeconds", "MediaFileRoleCodename", "TimeMarkers")

    /**
     * This primitive int adapter is shared by MediaFileId and DurationSeconds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "MediaFileId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "MediaFileRoleCodename")

    private val listOfTimeMarkerAdapter: JsonAdapter<List<TimeMarker>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TimeMarker::class.java),
                    emptySet(), "TimeMarkers")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MediaFileTimeMarkers").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaFileTimeMarkers {
        // The locals are nullable so that "key not seen yet" stays distinct from a value that was
        // read. For example, {"MediaFileId":5} leaves _DurationSeconds null, and the
        // missingProperty check below then fails.
        var _MediaFileId: Int? = null
        var _DurationSeconds: Int? = null
        var _MediaFileRoleCodename: String? = null
        var _TimeMarkers: List<TimeMarker>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input like {"MediaFileId":null} throws here, naming the property and the reader
                // path, before the rest of the object is read.
                0 -> _MediaFileId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MediaFileId", "MediaFileId", reader)
                1 -> _DurationSeconds = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DurationSeconds", "DurationSeconds", reader)
                2 -> _MediaFileRoleCodename = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MediaFileRoleCodename", "MediaFileRoleCodename",
                                reader)
                3 -> _TimeMarkers = listOfTimeMarkerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TimeMarkers", "TimeMarkers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its value are both consumed so that parsing resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the presence checks, so a missing-key error is raised only
        // after the whole object has been consumed.
        reader.endObject()
        // The checks run in argument order. If both MediaFileId and TimeMarkers are missing, the
        // error names MediaFileId.
        return MediaFileTimeMarkers(
                mediaFileId = _MediaFileId ?: throw Util.missingProperty("MediaFileId", "MediaFileId", reader),
                durationSeconds = _DurationSeconds ?: throw
                        Util.missingProperty("DurationSeconds", "DurationSeconds",
                        reader),
                mediaFileRoleCodename = _MediaFileRoleCodename ?: throw
                        Util.missingProperty("MediaFileRoleCodename", "MediaFileRoleCodename",
                        reader),
                timeMarkers = _TimeMarkers ?: throw Util.missingProperty("TimeMarkers",
                        "TimeMarkers", reader)
        )
    }

    /**
     * Writing a null value throws; only a nullSafe() wrapper lets null through.
     */
    override fun toJson(writer: JsonWriter, value_: MediaFileTimeMarkers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MediaFileId")
        intAdapter.toJson(writer, value_.mediaFileId)
        writer.name("DurationSeconds")
        intAdapter.toJson(writer, value_.durationSeconds)
        writer.name("MediaFileRoleCodename")
        stringAdapter.toJson(writer, value_.mediaFileRoleCodename)
        writer.name("TimeMarkers")
        // The list adapter writes each element through the adapter for TimeMarker, so the marker
        // format is set there.
        listOfTimeMarkerAdapter.toJson(writer, value_.timeMarkers)
        writer.endObject()
    }
}
