/*
 * Maps TimeMarker to and from a JSON object with the keys StartSeconds, StopSeconds,
 * SecondsFromEnd and Type, each required and non-null. fromJson reads keys in any order into
 * nullable locals and skips unknown keys. Only after the object closes does it check that all four
 * were seen. toJson writes them back in a fixed order. Type is delegated to whatever adapter the
 * Moshi instance supplies for MarkerType.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeMarkerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeMarker>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "StartSeconds", "StopSeconds", "SecondsFromEnd", "Type"
    )

    /**
     * One adapter serves both StartSeconds and StopSeconds; the "StartSeconds" argument only names
     * the property in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "StartSeconds")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "SecondsFromEnd")

    private val markerTypeAdapter: JsonAdapter<MarkerType> =
        moshi.adapter(MarkerType::class.java, emptySet(), "Type")

    override fun fromJson(reader: JsonReader): TimeMarker {
        var startSeconds: Int? = null
        var stopSeconds: Int? = null
        var secondsFromEnd: Boolean? = null
        var type: MarkerType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key mapped to null fails here with unexpectedNull, whereas a missing key fails
            // later with missingProperty; for example {"StartSeconds":null} stops at this branch.
            when (reader.selectName(options)) {
                0 -> startSeconds = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("StartSeconds", "StartSeconds", reader)
                1 -> stopSeconds = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("StopSeconds", "StopSeconds", reader)
                2 -> secondsFromEnd = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("SecondsFromEnd", "SecondsFromEnd", reader)
                3 -> type = markerTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Type", "Type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No relation between startSeconds and stopSeconds is checked, so any two integers are
        // accepted, including a stop below the start.
        return TimeMarker(
            startSeconds = startSeconds ?: throw Util.missingProperty("StartSeconds", "StartSeconds", reader),
            stopSeconds = stopSeconds ?: throw Util.missingProperty("StopSeconds", "StopSeconds", reader),
            secondsFromEnd = secondsFromEnd ?: throw Util.missingProperty("SecondsFromEnd", "SecondsFromEnd", reader),
            type = type ?: throw Util.missingProperty("Type", "Type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeMarker?) {
        // Callers that may hold a null TimeMarker must use nullSafe() on this adapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("StartSeconds")
        intAdapter.toJson(writer, value.startSeconds)
        writer.name("StopSeconds")
        intAdapter.toJson(writer, value.stopSeconds)
        writer.name("SecondsFromEnd")
        booleanAdapter.toJson(writer, value.secondsFromEnd)
        writer.name("Type")
        markerTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeMarker)"
}
