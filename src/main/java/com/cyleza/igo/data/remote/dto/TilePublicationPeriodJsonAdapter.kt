/*
 * Reads and writes TilePublicationPeriod as a JSON object keyed PlatformCodename, From and To, and
 * all three are required. Each matched key is decoded into a local variable. A key present with a
 * JSON null fails at once, while a key that never appears raises a missing-property error only
 * after the object ends. Writing emits the three keys in that fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class TilePublicationPeriodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TilePublicationPeriod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "From", "To")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "PlatformCodename")

    /**
     * One LocalDateTime adapter serves both From and To. It is looked up from the Moshi instance
     * when this adapter is built, so that instance must be able to handle LocalDateTime.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
            emptySet(), "From")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TilePublicationPeriod").append(')')
    }

    public override fun fromJson(reader: JsonReader): TilePublicationPeriod {
        var PlatformCodename: String? = null
        var From: LocalDateTime? = null
        var To: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> PlatformCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlatformCodename",
                        "PlatformCodename", reader)
                1 -> From = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("From", "From", reader)
                // To is not compared with From, so a period whose end comes before its start is
                // accepted as read.
                2 -> To = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("To", "To", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the constructor call so the reader sits after this object for
        // whatever parses next.
        reader.endObject()
        return TilePublicationPeriod(
            platformCodename = PlatformCodename ?: throw Util.missingProperty("PlatformCodename",
                    "PlatformCodename", reader),
            from = From ?: throw Util.missingProperty("From", "From", reader),
            to = To ?: throw Util.missingProperty("To", "To", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TilePublicationPeriod?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("From")
        localDateTimeAdapter.toJson(writer, value_.from)
        writer.name("To")
        localDateTimeAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
