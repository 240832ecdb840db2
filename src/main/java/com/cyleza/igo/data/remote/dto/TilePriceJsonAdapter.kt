/*
 * Reads and writes TilePrice as a JSON object with one optional key, PaymentMethod. If the key is
 * missing, paymentMethod stays null, and unknown keys are skipped. Writing always emits the key,
 * as null when the field is null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TilePriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TilePrice>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("PaymentMethod")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "PaymentMethod")

    override fun toString(): String {
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("TilePrice").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TilePrice {
        reader.beginObject()
        var paymentMethodValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists, and a repeated PaymentMethod key keeps the last value.
                0 -> paymentMethodValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys are skipped whole, nested objects included, so both {} and
                    // {"Amount":{"v":1}} give paymentMethod null.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return TilePrice(paymentMethod = paymentMethodValue)
    }

    override fun toJson(writer: JsonWriter, value_: TilePrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
