/*
 * Converts ContinueResult to and from a JSON object whose keys are capitalised forms of the
 * property names. fromJson reads keys in any order into nullable locals and skips unknown keys. It
 * then builds the result, throwing if a required key was missing or held JSON null. toJson writes
 * the keys back in one fixed order. The per-type adapters are fetched from Moshi once, at
 * construction, and reused for every call.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ContinueResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContinueResult>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson hard-code
     * positions 0 to 9, so reordering these names remaps fields; matching is case-exact.
     */
    private val options = JsonReader.Options.of(
        "ContentId", "DenormalizedId", "Codename", "ProgressSeconds", "DurationSeconds",
        "ProgressPercent", "ProgressUpdateTime", "From", "To", "IsWatched"
    )
    /**
     * Shared by ContentId and ProgressSeconds; the name argument only labels errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "ContentId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "DenormalizedId")
    /**
     * javaObjectType asks for the boxed Integer, whose adapter can yield null for a JSON null,
     * where the primitive int adapter would fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "DurationSeconds")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "ProgressPercent")
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "ProgressUpdateTime")
    /**
     * Uses the same type as localDateTimeAdapter and is shared by From and To, so accepting JSON
     * null depends on the adapter Moshi returns for LocalDateTime.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "From")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "IsWatched")

    /**
     * Yields "GeneratedJsonAdapter(ContinueResult)", 21 + 14 + 1 = 36 characters, which matches
     * the capacity hint.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContinueResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ContinueResult {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent; a repeated key overwrites the earlier value.
        var ContentId: Int? = null
        var DenormalizedId: String? = null
        var Codename: String? = null
        var ProgressSeconds: Int? = null
        var DurationSeconds: Int? = null
        var ProgressPercent: Double? = null
        var ProgressUpdateTime: LocalDateTime? = null
        var From: LocalDateTime? = null
        var To: LocalDateTime? = null
        var IsWatched: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned; otherwise
                    // the next selectName would read the value as a name.
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, before the missing-key
                // checks after the loop.
                0 -> ContentId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ContentId", "ContentId", reader)

                1 -> DenormalizedId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DenormalizedId", "DenormalizedId", reader)

                2 -> Codename = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Codename", "Codename", reader)

                3 -> ProgressSeconds = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ProgressSeconds", "ProgressSeconds", reader)

                // Optional fields accept null and simply stay null when absent.
                4 -> DurationSeconds = nullableIntAdapter.fromJson(reader)
                5 -> ProgressPercent = nullableDoubleAdapter.fromJson(reader)
                6 -> ProgressUpdateTime = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ProgressUpdateTime", "ProgressUpdateTime", reader)

                7 -> From = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> To = nullableLocalDateTimeAdapter.fromJson(reader)
                9 -> IsWatched = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsWatched", "IsWatched", reader)

            }
        }
        // Consumes the closing brace so an enclosing parser continues after this object.
        reader.endObject()
        // Missing keys are only checked after the whole object is read, in constructor order: an
        // object lacking both Codename and IsWatched reports Codename.
        return ContinueResult(
            contentId = ContentId ?: throw Util.missingProperty("ContentId", "ContentId", reader),
            denormalizedId = DenormalizedId
                ?: throw Util.missingProperty("DenormalizedId", "DenormalizedId", reader),
            codename = Codename ?: throw Util.missingProperty("Codename", "Codename", reader),
            progressSeconds = ProgressSeconds
                ?: throw Util.missingProperty("ProgressSeconds", "ProgressSeconds", reader),
            durationSeconds = DurationSeconds,
            progressPercent = ProgressPercent,
            progressUpdateTime = ProgressUpdateTime
                ?: throw Util.missingProperty("ProgressUpdateTime", "ProgressUpdateTime", reader),
            from = From,
            to = To,
            isWatched = IsWatched ?: throw Util.missingProperty("IsWatched", "IsWatched", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContinueResult?) {
        // Only a top-level null is rejected; callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling as options, so fromJson can read this output
        // back.
        writer.beginObject()
        writer.name("ContentId")
        intAdapter.toJson(writer, value_.contentId)
        writer.name("DenormalizedId")
        stringAdapter.toJson(writer, value_.denormalizedId)
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.name("ProgressSeconds")
        intAdapter.toJson(writer, value_.progressSeconds)
        writer.name("DurationSeconds")
        nullableIntAdapter.toJson(writer, value_.durationSeconds)
        writer.name("ProgressPercent")
        nullableDoubleAdapter.toJson(writer, value_.progressPercent)
        writer.name("ProgressUpdateTime")
        localDateTimeAdapter.toJson(writer, value_.progressUpdateTime)
        writer.name("From")
        nullableLocalDateTimeAdapter.toJson(writer, value_.from)
        writer.name("To")
        nullableLocalDateTimeAdapter.toJson(writer, value_.to)
        writer.name("IsWatched")
        booleanAdapter.toJson(writer, value_.isWatched)
        writer.endObject()
    }
}
