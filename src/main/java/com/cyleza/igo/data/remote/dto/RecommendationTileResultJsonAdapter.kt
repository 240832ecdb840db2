/*
 * fromJson gathers each known key into a local and builds the result from the four dates and
 * OrderNumber. The dates may be absent or null, but a missing OrderNumber throws. The four
 * BaseTileResult keys only reassign the built object's properties when they were read. toJson
 * writes all nine keys in the options order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Reads and writes RecommendationTileResult (bootstrap Recommendations). Id, Type, OriginEntityId
 * and Codename belong to BaseTileResult and are set after construction.
 */
class RecommendationTileResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationTileResult>() {
    /**
     * Index i here is branch i in fromJson, from 0 for From to 8 for Codename.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("From", "To", "Start", "Stop",
        "OrderNumber", "Id", "Type", "OriginEntityId", "Codename")

    /**
     * The third argument names the field in Moshi's error messages. This one adapter serves all
     * four date keys.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "From")

    /**
     * Shared by OrderNumber and OriginEntityId, while Id, Type and Codename share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "OrderNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Id")

    /**
     * 46 is the exact length: 21 characters for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RecommendationTileResult").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationTileResult {
        var from: LocalDateTime? = null
        var to: LocalDateTime? = null
        var start: LocalDateTime? = null
        var stop: LocalDateTime? = null
        var orderNumber: Int? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so whatever the date adapter returns, null included, is
                // kept.
                0 -> from = nullableLocalDateTimeAdapter.fromJson(reader)
                1 -> to = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> start = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> stop = nullableLocalDateTimeAdapter.fromJson(reader)
                4 -> orderNumber = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("OrderNumber", "OrderNumber", reader)
                // A key given as JSON null throws here, even though the same key may be left out
                // entirely.
                5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id",
                    reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type",
                    "Type", reader)
                7 -> originEntityId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("OriginEntityId", "OriginEntityId", reader)
                8 -> codename = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Codename", "Codename", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only OrderNumber is mandatory for construction, and the dates pass through as they were
        // read.
        val result = RecommendationTileResult(
            from = from,
            to = to,
            start = start,
            stop = stop,
            orderNumber = orderNumber ?: throw Util.missingProperty("OrderNumber", "OrderNumber",
                reader)
        )
        // An absent key reassigns the property its current value, and a read value replaces it.
        // For {"OrderNumber": 3, "Id": "x"}, orderNumber becomes 3 and id becomes x, while type,
        // originEntityId and codename are only reassigned what they already held.
        result.id = id ?: result.id
        result.type = type ?: result.type
        result.originEntityId = originEntityId ?: result.originEntityId
        result.codename = codename ?: result.codename
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationTileResult?) {
        // Writing needs a non-null value; a nullable value needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine keys are written in the options order, and null dates go through the date
        // adapter's own null handling.
        writer.name("From")
        nullableLocalDateTimeAdapter.toJson(writer, value_.from)
        writer.name("To")
        nullableLocalDateTimeAdapter.toJson(writer, value_.to)
        writer.name("Start")
        nullableLocalDateTimeAdapter.toJson(writer, value_.start)
        writer.name("Stop")
        nullableLocalDateTimeAdapter.toJson(writer, value_.stop)
        writer.name("OrderNumber")
        intAdapter.toJson(writer, value_.orderNumber)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("OriginEntityId")
        intAdapter.toJson(writer, value_.originEntityId)
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.endObject()
    }
}
